/*
 * Plays through touches on the board after starting the game and checks the live board arrays,
 * piece sprites, move history and turn flags: selecting a piece, moving it, refusing a move
 * against the rules, capturing, winning by taking the king, and undoing.
 */
package com.cymefen.ChineseChess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.cymefen.ChineseChess.model.Board;

public class PlayTest extends GameTestBase
{
	@Test
	public void touchingOwnPieceSelectsIt()
	{
		startGame();
		// tapSquare taps pixel (241, 404), which GameState.update maps back to (241 - 1) / 54 = 4
		// and (404 - 56) / 54 = 6; the soldier with id 3 stands there.
		tapSquare(4, 6);
		assertEquals(4, ChinesChessActivity.selectedCol);
		assertEquals(6, ChinesChessActivity.selectedRow);
		assertTrue(activity.pathSprite.visible);
		assertTrue(activity.pathSprite.x == 4 * 54 + 1 && activity.pathSprite.y == 6 * 54 + 56);
		assertTrue(ChinesChessActivity.moveRequested);
	}

	@Test
	public void touchingAnEmptySquareMovesTheSelectedPiece()
	{
		startGame();
		tapSquare(4, 6);
		tapSquare(4, 5);
		assertTrue(atSquare(3, 4, 5));
		assertEquals(3, Board.pieceIds[5][4]);
		assertEquals(0, Board.pieceIds[6][4]);
		assertEquals(14, Board.kinds[5][4]);
		assertEquals(0, Board.kinds[6][4]);
		History history = (History) activity.moveHistory.get(0);
		assertEquals(3, history.pieceId);
		assertEquals(6, history.move.from.getRow());
		assertEquals(5, history.move.to.getRow());
		assertTrue(activity.pathTwoSprite.visible && activity.pathTwoSprite.y == 5 * 54 + 56);
		assertTrue(GameState.aiTurn);
		assertFalse(ChinesChessActivity.moveRequested);
	}

	@Test
	public void moveAgainstTheRulesMovesNothingAndKeepsTheSelection()
	{
		startGame();
		tapSquare(4, 6);
		// Two rows forward breaks the soldier's rule, and (3, 6) is a sideways step before the
		// river, so both taps are refused.
		tapSquare(4, 4);
		tapSquare(3, 6);
		assertEquals(3, Board.pieceIds[6][4]);
		assertTrue(activity.moveHistory.isEmpty());
		assertTrue(ChinesChessActivity.moveRequested);

		tapSquare(4, 5);
		assertEquals(3, Board.pieceIds[5][4]);
	}

	@Test
	public void touchingTheComputersPieceCapturesIt()
	{
		startGame();
		// The cannon, id 6, jumps the one piece between it and (1, 0), as the cannon rule requires
		// for a capture, and takes the horse, id 26.
		tapSquare(1, 7);
		tapSquare(1, 0);
		assertEquals(6, Board.pieceIds[0][1]);
		assertEquals(11, Board.kinds[0][1]);
		assertTrue(atSquare(6, 1, 0));
		assertFalse(activity.pieceSprites[26].visible);
		assertFalse(activity.scene.touchAreas.contains(activity.pieceSprites[26]));
		assertEquals(26, ((History) activity.moveHistory.get(0)).capturedId);
	}

	@Test
	public void takingTheComputersKingWinsAndEndsTheGame()
	{
		startGame();
		relocate(1, 7, 4, 4);
		tapSquare(4, 4);
		tapSquare(4, 0);
		assertTrue(activity.winNotice.visible);
		assertEquals("赢!!!\n", activity.winNotice.text);
		assertTrue(ChinesChessActivity.gameOver);
		assertFalse(GameState.aiTurn);

		// Once the game is over, the timer's tick, a soldier move and the undo button at (80, 660)
		// all leave the board and history as they were.
		run(200);
		tapSquare(0, 6);
		tapSquare(0, 5);
		tap(80, 660);
		assertEquals(1, activity.moveHistory.size());
		assertEquals(6, Board.pieceIds[0][4]);
	}

	@Test
	public void undoTakesBackTheReplyAndTheMove()
	{
		startGame();
		tapSquare(1, 7);
		tapSquare(1, 0);
		run(100);
		History reply = (History) activity.moveHistory.get(1);

		// The undo button undoes twice, first the computer's reply and then the capture, so both
		// arrays match the initial layout again.
		tap(80, 660);
		for (int row = 0; row < 10; row++)
			assertArrayEquals(Board.initialPieceIds[row], Board.pieceIds[row]);
		for (int row = 0; row < 10; row++)
			assertArrayEquals(Board.initialKinds[row], Board.kinds[row]);
		assertTrue(atSquare(6, 1, 7));
		assertTrue(atSquare(reply.pieceId, reply.move.from.getCol(), reply.move.from.getRow()));
		assertTrue(activity.pieceSprites[26].visible);
		assertTrue(activity.scene.touchAreas.contains(activity.pieceSprites[26]));
		assertEquals(0, ChinesChessActivity.moveCount);
	}
}
