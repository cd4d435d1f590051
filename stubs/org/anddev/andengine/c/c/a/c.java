/* Stand-in for the engine's resolution policy. */
package org.anddev.andengine.c.c.a;

public class c {
}
