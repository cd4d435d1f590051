/* Stand-in for the engine's text entity. */
package org.anddev.andengine.d.f;

public class a extends org.anddev.andengine.d.a {
	public final String text;

	public a(org.anddev.andengine.f.b.a font, String text, org.anddev.andengine.g.c alignment) {
		this.text = text;
	}
}
