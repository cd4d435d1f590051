/* Stand-in for the engine's frame-rate logger: an update handler that logs the frames a second. */
package org.anddev.andengine.d.g;

import android.util.Log;

public class c implements org.anddev.andengine.c.b.a {
	private float seconds;
	private int frames;

	@Override
	public void a(float elapsed) {
		seconds += elapsed;
		frames++;
		if (seconds >= 1) {
			Log.d("AndEngine", String.format("FPS: %.2f", frames / seconds));
			seconds = 0;
			frames = 0;
		}
	}
}
