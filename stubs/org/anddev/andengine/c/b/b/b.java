/* Stand-in for the engine's timer: an update handler that calls its callback each time the seconds pass. */
package org.anddev.andengine.c.b.b;

public class b implements org.anddev.andengine.c.b.a {
	private final float interval;
	private final boolean repeat;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, boolean repeat, a callback) {
		this.interval = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	@Override
	public void a(float seconds) {
		if (done) {
			return;
		}
		elapsed += seconds;
		if (elapsed >= interval) {
			elapsed -= interval;
			done = !repeat;
			callback.a(this);
		}
	}
}
