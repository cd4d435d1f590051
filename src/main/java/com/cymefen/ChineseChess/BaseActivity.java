package com.cymefen.ChineseChess;

import android.app.Activity;
import android.os.Bundle;

/**
 * Joins the game engine to the activity: on create it makes the engine with a(), loads the
 * resources with b(), hands the scene from c() to the engine, puts the engine's view on screen
 * and then calls d().
 */
public abstract class BaseActivity extends Activity
{
	protected org.anddev.andengine.c.a_2 o;

	public abstract org.anddev.andengine.c.a_2 a();

	public abstract void b();

	public abstract org.anddev.andengine.d.c.b c();

	public abstract void d();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		o = a();
		b();
		o.a(c());
		setContentView(new org.anddev.andengine.c.d(this, o));
		d();
	}
}
