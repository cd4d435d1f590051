/* Stand-in for the engine's horizontal alignment. */
package org.anddev.andengine.g;

public enum c {
	CENTER
}
