/* Stand-in for the engine's texture region: a place and size in a texture. */
package org.anddev.andengine.f.c.b;

public class b {
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public b(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
