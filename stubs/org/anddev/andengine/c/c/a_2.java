/* Stand-in for the engine options: orientation, resolution policy and camera. */
package org.anddev.andengine.c.c;

public class a_2 {
	public a_2(b orientation, org.anddev.andengine.c.c.a.c resolutionPolicy, org.anddev.andengine.c.a.a_2 camera) {
	}

	public a_2 l() {
		return this;
	}

	public a_2 j() {
		return this;
	}
}
