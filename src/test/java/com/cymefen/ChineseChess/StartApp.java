package com.cymefen.ChineseChess;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app (the README's start command): ChinesChessActivity on a 480x800 portrait screen,
 * its log on the console, for a few seconds of its main loop. It asserts nothing and is kept out
 * of the test run.
 */
public class StartApp extends GameTestBase
{
	@Override
	public void launch()
	{
		ShadowLog.stream = System.out;
		super.launch();
	}

	@Test
	public void start() throws InterruptedException
	{
		System.out.println("ChinesChessActivity created: " + activity.scene.a().items.size() + " entities, "
				+ activity.scene.touchAreas.size() + " touch areas");
		for (int i = 0; i < 60; i++)
		{
			run(50);
			Thread.sleep(50);
		}
	}
}
