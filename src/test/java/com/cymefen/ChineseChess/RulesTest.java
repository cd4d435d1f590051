/*
 * Checks Evaluator.isLegalMove piece by piece on boards that hold only what each test puts, and
 * the pixel-to-square mapping in GameState.update.
 */
package com.cymefen.ChineseChess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.cymefen.ChineseChess.model.Board;

/** The rules of each piece, on boards that the tests set up. */
public class RulesTest
{
	private final Evaluator evaluator = new Evaluator();

	@Before
	public void clearBoard()
	{
		// Board.kinds is shared static state, so each test starts from an empty board; pieces put
		// earlier in a test stay and can block later moves.
		for (int[] row : Board.kinds)
			java.util.Arrays.fill(row, 0);
	}

	private void put(int col, int row, int kind)
	{
		Board.kinds[row][col] = kind;
	}

	private boolean legal(int fromCol, int fromRow, int toCol, int toRow)
	{
		return evaluator.isLegalMove(fromCol, fromRow, toCol, toRow);
	}

	@Test
	public void kingTakesOneStepInsideItsPalace()
	{
		// Kind 8 is the bottom king; (4, 7) is two steps away and (3, 8) a diagonal step, so both
		// fail even inside the palace.
		put(4, 9, 8);
		assertTrue(legal(4, 9, 4, 8) && legal(4, 9, 3, 9));
		assertFalse(legal(4, 9, 4, 7) || legal(4, 9, 3, 8));
		put(3, 7, 8);
		assertFalse(legal(3, 7, 2, 7) || legal(3, 7, 3, 6));
		put(4, 2, 1);
		assertTrue(legal(4, 2, 4, 1));
		assertFalse(legal(4, 2, 4, 3));
	}

	@Test
	public void advisorTakesOneDiagonalStepInsideItsPalace()
	{
		put(3, 9, 12);
		assertTrue(legal(3, 9, 4, 8));
		assertFalse(legal(3, 9, 3, 8) || legal(3, 9, 2, 8));
		put(3, 0, 5);
		assertTrue(legal(3, 0, 4, 1));
		put(5, 2, 5);
		assertFalse(legal(5, 2, 6, 3));
	}

	@Test
	public void elephantTakesTwoDiagonalStepsOnItsSideUnlessItsEyeIsBlocked()
	{
		put(2, 9, 13);
		assertTrue(legal(2, 9, 4, 7) && legal(2, 9, 0, 7));
		assertFalse(legal(2, 9, 3, 8) || legal(2, 9, 2, 7));
		put(3, 8, 14);
		assertFalse(legal(2, 9, 4, 7));
		put(2, 5, 13);
		assertFalse(legal(2, 5, 4, 3));
		put(2, 4, 6);
		assertTrue(legal(2, 4, 0, 2));
		assertFalse(legal(2, 4, 4, 6));
	}

	@Test
	public void horseMovesInAnLUnlessItsLegIsBlocked()
	{
		put(1, 9, 10);
		assertTrue(legal(1, 9, 2, 7) && legal(1, 9, 0, 7) && legal(1, 9, 3, 8));
		assertFalse(legal(1, 9, 2, 8) || legal(1, 9, 1, 7));
		// (1, 8) blocks the leg of both moves two rows up, and (2, 9) the leg of the move two
		// columns right.
		put(1, 8, 14);
		put(2, 9, 13);
		assertFalse(legal(1, 9, 2, 7) || legal(1, 9, 0, 7) || legal(1, 9, 3, 8));
	}

	@Test
	public void chariotMovesAlongAClearLine()
	{
		put(0, 9, 9);
		assertTrue(legal(0, 9, 0, 1) && legal(0, 9, 8, 9));
		assertFalse(legal(0, 9, 1, 8));
		put(0, 6, 7);
		assertTrue(legal(0, 9, 0, 6));
		assertFalse(legal(0, 9, 0, 5));
	}

	@Test
	public void cannonCapturesOverExactlyOnePiece()
	{
		put(1, 7, 11);
		put(1, 0, 3);
		assertTrue(legal(1, 7, 1, 3));
		assertFalse(legal(1, 7, 1, 0));
		// With exactly one piece between, the capture at (1, 0) becomes legal and the empty (1, 1)
		// illegal; the second piece at (1, 4) makes two between, so the capture fails again.
		put(1, 2, 4);
		assertTrue(legal(1, 7, 1, 0));
		assertFalse(legal(1, 7, 1, 1));
		put(1, 4, 7);
		assertFalse(legal(1, 7, 1, 0));
	}

	@Test
	public void soldierStepsForwardAndSidewaysOnceOverTheRiver()
	{
		put(0, 6, 14);
		assertTrue(legal(0, 6, 0, 5));
		assertFalse(legal(0, 6, 0, 7) || legal(0, 6, 1, 6));
		// Row 4 is over the river for the bottom side, so a sideways step is allowed there, but a
		// step backward never is.
		put(0, 4, 14);
		assertTrue(legal(0, 4, 0, 3) && legal(0, 4, 1, 4));
		assertFalse(legal(0, 4, 0, 5));
		put(8, 3, 7);
		assertTrue(legal(8, 3, 8, 4));
		assertFalse(legal(8, 3, 8, 2) || legal(8, 3, 7, 3));
		put(8, 5, 7);
		assertTrue(legal(8, 5, 7, 5));
	}

	@Test
	public void noPieceTakesItsOwnSide()
	{
		put(0, 9, 9);
		put(0, 6, 14);
		put(0, 3, 7);
		assertFalse(legal(0, 9, 0, 6) || legal(0, 9, 0, 9) || legal(4, 4, 4, 5));
		assertTrue(legal(0, 6, 0, 5));
		put(0, 5, 7);
		assertTrue(legal(0, 6, 0, 5));
	}

	@Test
	public void touchedPixelBecomesTheSquareUnderIt()
	{
		// Each entry is pixel x, pixel y, column, row: (217 - 1) / 54 = 4 and (380 - 56) / 54 = 6;
		// 800 gives (800 - 1) / 54 = 14, clamped to column 8, and y 31 gives -25 / 54 = 0.
		int[][] pixelAndSquare = { { 217, 380, 4, 6 }, { 0, 31, 0, 0 }, { 479, 579, 8, 9 }, { 800, 560, 8, 9 } };
		for (int[] touch : pixelAndSquare)
		{
			ChinesChessActivity.targetCol = touch[0];
			ChinesChessActivity.targetRow = touch[1];
			GameState.update();
			assertEquals(touch[2], ChinesChessActivity.targetCol);
			assertEquals(touch[3], ChinesChessActivity.targetRow);
		}
	}
}
