/*
 * Stand-in for the engine's render view: it draws nothing, ticks the engine on the main thread
 * and hands the screen's touches to it as touch events in the view's pixels.
 */
package org.anddev.andengine.c;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class d extends View implements Runnable {
	private static final long TICK_MILLIS = 20;
	private final a_2 engine;
	private long lastTick = SystemClock.uptimeMillis();

	public d(Context context, a_2 engine) {
		super(context);
		this.engine = engine;
		postDelayed(this, TICK_MILLIS);
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		engine.a((now - lastTick) / 1000f);
		lastTick = now;
		postDelayed(this, TICK_MILLIS);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		engine.a(new org.anddev.andengine.e.a.a_2(event.getActionMasked(), event.getX(), event.getY()));
		return true;
	}
}
