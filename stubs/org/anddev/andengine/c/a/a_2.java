/* Stand-in for the engine's camera. */
package org.anddev.andengine.c.a;

public class a_2 {
}
