/*
 * Stand-in for the engine's texture region factory: it reads the size of an asset image into a
 * region, and a missing image fails as in the engine.
 */
package org.anddev.andengine.f.c.b;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class c {
	/** The size of a region cut from a texture: one piece cell, as PieceType's 48-pixel offsets give it. */
	private static final int CELL_SIZE = 48;
	private static String assetBasePath = "";

	public static void a(String path) {
		assetBasePath = path;
	}

	public static b a(org.anddev.andengine.f.c.a_2 texture, Context context, String file, int x, int y) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetBasePath + file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to load " + assetBasePath + file, e);
		}
		Log.d("AndEngine", "Loaded " + assetBasePath + file + " (" + options.outWidth + "x" + options.outHeight + ")");
		return new b(x, y, options.outWidth, options.outHeight);
	}

	public static b a(org.anddev.andengine.f.c.a_2 texture, int x, int y) {
		return new b(x, y, CELL_SIZE, CELL_SIZE);
	}
}
