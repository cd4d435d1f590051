/* Stand-in for the engine's texture. */
package org.anddev.andengine.f.c;

public class a_2 {
	public a_2(int width, int height, e options) {
	}
}
