/* Stand-in for the engine's touch area. */
package org.anddev.andengine.d.c;

public interface e {
	/** Whether the area is shown and holds the point. */
	boolean a(float x, float y);

	/** Handles a touch on the area; true when it takes it. */
	boolean a(org.anddev.andengine.e.a.a_2 event);
}
