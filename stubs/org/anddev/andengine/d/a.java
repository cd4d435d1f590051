/* Stand-in for the engine's entity: a position and whether it is shown. */
package org.anddev.andengine.d;

public abstract class a {
	public float x;
	public float y;
	public boolean visible = true;

	public void a(boolean visible) {
		this.visible = visible;
	}
}
