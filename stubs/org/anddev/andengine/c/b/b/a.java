/* Stand-in for the engine's timer callback: called each time a timer's seconds pass. */
package org.anddev.andengine.c.b.b;

public interface a {
	void a(b timer);
}
