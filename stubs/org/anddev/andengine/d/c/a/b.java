/* Stand-in for the engine's colour background. */
package org.anddev.andengine.d.c.a;

public class b {
	public b(float red, float green, float blue) {
	}
}
