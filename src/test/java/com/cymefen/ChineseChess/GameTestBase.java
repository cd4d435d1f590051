package com.cymefen.ChineseChess;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.cymefen.ChineseChess.model.Board;

/** Launches the app on a 480x800 portrait screen and touches it as a player would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port")
public abstract class GameTestBase
{
	ChinesChessActivity activity;

	@Before
	public void launch()
	{
		// A new app process: the activity's static state starts over.
		ChinesChessActivity.helpShown = ChinesChessActivity.helpLoaded = ChinesChessActivity.buttonsLoaded = false;
		ChinesChessActivity.gameOver = ChinesChessActivity.winTextShown = ChinesChessActivity.loseNoticeShown = false;
		ChinesChessActivity.piecesHidden = ChinesChessActivity.moveRequested = ChinesChessActivity.touchHandled = false;
		ChinesChessActivity.moveCount = 0;
		GameState.aiTurn = false;
		activity = Robolectric.buildActivity(ChinesChessActivity.class).setup().get();
	}

	void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tapSquare(int col, int row)
	{
		tap(col * 54 + 25, row * 54 + 80);
	}

	void startGame()
	{
		tap(200, 350);
	}

	/** Runs the main loop for the given milliseconds. */
	void run(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Sets up a position: moves a piece on the live board and its sprite. */
	void relocate(int fromCol, int fromRow, int toCol, int toRow)
	{
		int id = Board.pieceIds[fromRow][fromCol];
		Board.pieceIds[toRow][toCol] = id;
		Board.kinds[toRow][toCol] = Board.kinds[fromRow][fromCol];
		Board.pieceIds[fromRow][fromCol] = 0;
		Board.kinds[fromRow][fromCol] = 0;
		activity.pieceSprites[id].c(toCol * 54 + 1, toRow * 54 + 56);
	}

	/** The java.util.Timer threads now running. */
	public static Set<Thread> timerThreads()
	{
		Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
		threads.removeIf(thread -> !thread.getName().startsWith("Timer-"));
		return threads;
	}

	static int[][] copy(int[][] board)
	{
		int[][] copy = new int[10][];
		for (int row = 0; row < 10; row++)
			copy[row] = board[row].clone();
		return copy;
	}

	/** placePieces puts the player's pieces one pixel above the square's y. */
	boolean atSquare(int id, int col, int row)
	{
		return activity.pieceSprites[id].x == col * 54 + 1 && Math.abs(activity.pieceSprites[id].y - (row * 54 + 56)) <= 1;
	}
}
