/* Stand-in for the engine's scene touch listener: gets a touch that no touch area took. */
package org.anddev.andengine.d.c;

public interface d {
	boolean a(org.anddev.andengine.e.a.a_2 event);
}
