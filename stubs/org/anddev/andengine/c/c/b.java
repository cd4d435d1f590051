/* Stand-in for the engine's screen orientation. */
package org.anddev.andengine.c.c;

public enum b {
	PORTRAIT
}
