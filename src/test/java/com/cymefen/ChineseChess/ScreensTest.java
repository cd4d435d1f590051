/*
 * Walks through the screens by touches and the back key: the tip on start and then the game
 * screen, the help page, the exit dialog, leaving a game for the welcome screen and coming back to
 * it unchanged, and replaying from the start.
 */
package com.cymefen.ChineseChess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import com.cymefen.ChineseChess.model.Board;

public class ScreensTest extends GameTestBase
{
	private void pressBack()
	{
		// Calls onKeyDown directly, as a back key press would, so the activity's own back handling
		// is what is tested.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void startShowsTheTipThenTheGameScreen() throws InterruptedException
	{
		// The timer threads already running, so the end of the test can check that none started by
		// the tip is still alive.
		Set<Thread> timers = timerThreads();
		touch(MotionEvent.ACTION_DOWN, 200, 350);
		assertTrue(activity.enterSprite.visible);
		touch(MotionEvent.ACTION_UP, 200, 350);

		assertTrue(activity.backgroundSprite.visible && activity.undoSprite.visible && activity.backSprite.visible);
		assertTrue(activity.undoButton.visible && activity.replayButton.visible && activity.backButton.visible);
		assertTrue(activity.undoButton instanceof UndoMoveButton && activity.replayButton instanceof ResetButton
				&& activity.backButton instanceof SetupButton);
		for (int row = 0; row < 10; row++)
			for (int col = 0; col < 9; col++)
			{
				int id = Board.initialPieceIds[row][col];
				if (id != 0)
					assertTrue("piece " + id, activity.pieceSprites[id].visible && atSquare(id, col, row));
			}
		assertFalse(activity.welcomeSprite.visible || activity.singleButton.visible || activity.helpButton.visible);
		assertFalse(activity.scene.touchAreas.contains(activity.singleButton));
		// After 1.5 s the tip must have hidden itself, and every timer thread left must be one
		// that was running before the start.
		Thread.sleep(1500);
		assertFalse(activity.enterSprite.visible);
		assertTrue(timers.containsAll(timerThreads()));
	}

	@Test
	public void helpShowsThePageAndBackHidesIt()
	{
		touch(MotionEvent.ACTION_DOWN, 200, 490);
		// The menu button leaves the touch areas on touch-down, so it can't be pressed under the
		// help page; back puts it back.
		assertFalse(activity.scene.touchAreas.contains(activity.singleButton));
		touch(MotionEvent.ACTION_UP, 200, 490);
		assertTrue(activity.helpSprite.visible);

		pressBack();
		assertFalse(activity.helpSprite.visible);
		assertTrue(activity.scene.touchAreas.contains(activity.singleButton));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backKeyAsksBeforeLeaving()
	{
		pressBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_app), shadowOf(dialog).getMessage().toString());
		// The negative button is the dialog's Cancel and the positive one its OK; run(0) lets the
		// click's queued work run on the main looper before the checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(0);
		assertFalse(dialog.isShowing());
		// Robolectric's ShadowProcess records the kill instead of ending the test's process.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		pressBack();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backToWelcomeAndReturnKeepsTheGameInProgress()
	{
		startGame();
		tapSquare(1, 7);
		tapSquare(1, 0); // the cannon takes the horse (id 26)
		run(100);
		int[][] before = copy(Board.pieceIds);

		// A touch-down on the button at (400, 660) hides all 32 piece sprites and takes them out
		// of the touch areas, so no piece can be touched from the welcome screen.
		touch(MotionEvent.ACTION_DOWN, 400, 660);
		for (int id = 1; id <= 32; id++)
			assertFalse(activity.pieceSprites[id].visible || activity.scene.touchAreas.contains(activity.pieceSprites[id]));
		touch(MotionEvent.ACTION_UP, 400, 660);
		assertTrue(activity.welcomeSprite.visible && activity.singleButton.visible);
		assertFalse(activity.backgroundSprite.visible);

		// Starting again must show the saved position, not the initial one: the same ids on the
		// same squares, and the captured horse still hidden and untouchable.
		startGame();
		assertTrue(Arrays.deepEquals(before, Board.pieceIds));
		for (int row = 0; row < 10; row++)
			for (int col = 0; col < 9; col++)
				if (before[row][col] != 0)
					assertTrue(activity.pieceSprites[before[row][col]].visible && atSquare(before[row][col], col, row));
		assertFalse(activity.pieceSprites[26].visible);
		assertFalse(activity.scene.touchAreas.contains(activity.pieceSprites[26]));
	}

	@Test
	public void replayPutsEverythingBack()
	{
		startGame();
		tapSquare(1, 7);
		tapSquare(1, 0);
		run(100);
		assertEquals(2, activity.moveHistory.size());

		// After one move by each side, the replay button at (250, 660) restores the initial
		// layout, including the horse the cannon took.
		tap(250, 660);
		assertTrue(Arrays.deepEquals(Board.initialPieceIds, Board.pieceIds));
		assertTrue(Arrays.deepEquals(Board.initialKinds, Board.kinds));
		for (int row = 0; row < 10; row++)
			for (int col = 0; col < 9; col++)
			{
				int id = Board.initialPieceIds[row][col];
				if (id != 0)
					assertTrue(activity.pieceSprites[id].visible && atSquare(id, col, row));
			}
		assertTrue(activity.scene.touchAreas.contains(activity.pieceSprites[26]));
		assertTrue(activity.moveHistory.isEmpty());
		assertEquals(0, ChinesChessActivity.moveCount);
	}
}
