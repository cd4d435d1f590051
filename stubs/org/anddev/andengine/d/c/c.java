/* Stand-in for the engine's holders: a scene's layer of entities, and the loaded textures and fonts. */
package org.anddev.andengine.d.c;

import java.util.ArrayList;
import java.util.List;

public class c<T> {
	public final List<T> items = new ArrayList<>();

	public void a(T item) {
		items.add(item);
	}
}
