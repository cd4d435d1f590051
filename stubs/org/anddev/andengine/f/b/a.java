/* Stand-in for the engine's font. */
package org.anddev.andengine.f.b;

public class a {
	public a(org.anddev.andengine.f.c.a_2 texture, android.graphics.Typeface typeface, int color) {
	}
}
