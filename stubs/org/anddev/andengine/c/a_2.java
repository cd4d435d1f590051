/*
 * Stand-in for the game engine (AndEngine, under the names that the code calls): it holds the
 * scene, the loaded textures and fonts and the update handlers, ticks them and hands touches to
 * the scene. It renders nothing.
 */
package org.anddev.andengine.c;

import org.anddev.andengine.c.b.a;
import org.anddev.andengine.d.c.c;

public class a_2 implements a {
	private final c<org.anddev.andengine.f.c.a_2> textures = new c<>();
	private final c<org.anddev.andengine.f.b.a> fonts = new c<>();
	private final c<a> updateHandlers = new c<>();
	private org.anddev.andengine.d.c.b scene;

	public a_2(org.anddev.andengine.c.c.a_2 options) {
	}

	/** The texture manager. */
	public c<org.anddev.andengine.f.c.a_2> f() {
		return textures;
	}

	/** The font manager. */
	public c<org.anddev.andengine.f.b.a> g() {
		return fonts;
	}

	public void a(a updateHandler) {
		updateHandlers.a(updateHandler);
	}

	public void a(org.anddev.andengine.d.c.b scene) {
		this.scene = scene;
	}

	/** One tick of the main loop: the engine's update handlers, then the scene's. */
	@Override
	public void a(float seconds) {
		for (a updateHandler : updateHandlers.items) {
			updateHandler.a(seconds);
		}
		scene.a(seconds);
	}

	/** A touch on the screen, handed to the scene. */
	public boolean a(org.anddev.andengine.e.a.a_2 event) {
		return scene.a(event);
	}
}
