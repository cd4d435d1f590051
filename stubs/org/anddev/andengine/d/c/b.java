/*
 * Stand-in for the engine's scene: a layer of entities, the touch areas, a background, update
 * handlers and a touch listener. A touch goes to the shown touch areas under it, topmost (last
 * registered) first, and to the listener only when none of them takes it.
 */
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.List;

public class b implements org.anddev.andengine.c.b.a {
	public final List<e> touchAreas = new ArrayList<>();
	private final c<org.anddev.andengine.d.a> layer = new c<>();
	private final c<org.anddev.andengine.c.b.a> updateHandlers = new c<>();
	private org.anddev.andengine.d.c.a.b background;
	private d touchListener;

	public c<org.anddev.andengine.d.a> a() {
		return layer;
	}

	public void a(e touchArea) {
		touchAreas.remove(touchArea);
		touchAreas.add(touchArea);
	}

	public void b(e touchArea) {
		touchAreas.remove(touchArea);
	}

	public void a(org.anddev.andengine.d.c.a.b background) {
		this.background = background;
	}

	public void a(org.anddev.andengine.c.b.a updateHandler) {
		updateHandlers.a(updateHandler);
	}

	public void a(d touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void a(float seconds) {
		for (org.anddev.andengine.c.b.a updateHandler : new ArrayList<>(updateHandlers.items)) {
			updateHandler.a(seconds);
		}
	}

	public boolean a(org.anddev.andengine.e.a.a_2 event) {
		List<e> areas = new ArrayList<>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			if (areas.get(i).a(event.b(), event.c()) && areas.get(i).a(event)) {
				return true;
			}
		}
		return touchListener != null && touchListener.a(event);
	}
}
