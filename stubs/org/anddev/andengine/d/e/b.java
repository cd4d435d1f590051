/* Stand-in for the engine's sprite: an entity the size of its region and a touch area. */
package org.anddev.andengine.d.e;

public class b extends org.anddev.andengine.d.a implements org.anddev.andengine.d.c.e {
	public final org.anddev.andengine.f.c.b.b region;

	public b(float x, float y, org.anddev.andengine.f.c.b.b region) {
		this.region = region;
		c(x, y);
	}

	public void c(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean a(float x, float y) {
		return visible && x >= this.x && x < this.x + region.width && y >= this.y && y < this.y + region.height;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 event) {
		return false;
	}
}
