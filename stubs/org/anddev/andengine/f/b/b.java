/* Stand-in for the engine's font factory: a(path) sets the assets folder for fonts. */
package org.anddev.andengine.f.b;

public class b {
	private static String assetBasePath = "";

	public static void a(String path) {
		assetBasePath = path;
	}
}
