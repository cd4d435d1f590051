/* Stand-in for the engine's update handler: called on each tick with the seconds since the last. */
package org.anddev.andengine.c.b;

public interface a {
	void a(float seconds);
}
