/*
 * Checks the welcome screen right after launch: the welcome sprite and both menu buttons are shown
 * and touchable, and the start and help buttons respond to a touch-down alone.
 */
package com.cymefen.ChineseChess;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class LaunchTest extends GameTestBase
{
	@Test
	public void launchShowsTheWelcomeScreenWithWorkingButtons()
	{
		assertTrue(activity.welcomeSprite.visible && activity.singleButton.visible && activity.helpButton.visible);
		assertFalse(activity.enterSprite.visible);
		assertTrue(activity.scene.touchAreas.contains(activity.singleButton));
		assertTrue(activity.scene.touchAreas.contains(activity.helpButton));

		// Only a touch-down is sent, so this checks what the press itself does; the game screen
		// comes with the release.
		touch(MotionEvent.ACTION_DOWN, 200, 350);
		assertTrue(activity.enterSprite.visible);
		touch(MotionEvent.ACTION_DOWN, 200, 490);
		assertNotNull(activity.helpContentRegion);
	}
}
