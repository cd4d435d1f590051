/*
 * Checks the computer's replies: the scene's timer plays one legal move soon after the player's,
 * Searcher takes the player's king and keeps its own covered, and losing the king ends the game
 * until replay.
 */
package com.cymefen.ChineseChess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.cymefen.ChineseChess.model.Board;
import com.cymefen.ChineseChess.model.Position;

public class SearchTest extends GameTestBase
{
	@Test
	public void computerRepliesWithALegalMoveWithinATick()
	{
		startGame();
		tapSquare(4, 6);
		tapSquare(4, 5);
		int[][] kindsBefore = copy(Board.kinds);
		// 60 ms covers one tick of the 0.05 s timer, which searches and plays the reply.
		run(60);

		assertEquals(2, activity.moveHistory.size());
		History reply = (History) activity.moveHistory.get(1);
		int toCol = reply.move.to.getCol(), toRow = reply.move.to.getRow();
		assertTrue(reply.pieceId >= 17 && reply.pieceId <= 32);
		assertEquals(reply.pieceId, Board.pieceIds[toRow][toCol]);
		assertEquals(kindsBefore[reply.move.from.getRow()][reply.move.from.getCol()], Board.kinds[toRow][toCol]);
		assertEquals(0, Board.kinds[reply.move.from.getRow()][reply.move.from.getCol()]);
		assertTrue(atSquare(reply.pieceId, toCol, toRow));
		assertTrue(activity.pathTwoSprite.visible && activity.pathTwoSprite.x == toCol * 54 + 1);
		assertFalse(GameState.aiTurn);
		int[][] kindsAfter = copy(Board.kinds);
		// The reply's legality is judged on the board as it was before it, then the live array is
		// put back.
		Board.kinds = kindsBefore;
		assertTrue(new Evaluator().isLegalMove(reply.move.from.getCol(), reply.move.from.getRow(), toCol, toRow));
		Board.kinds = kindsAfter;
	}

	private static Move search(int[][] kinds)
	{
		Board.kinds = kinds;
		new Searcher().search(new Position(), SceneTouchListener.SEARCH_DEPTH);
		return Position.lastMove;
	}
	@Test
	public void searchTakesThePlayersKing()
	{
		// The top chariot at (4, 2) has a clear column down to the bottom king at (4, 9), so one
		// move takes it.
		int[][] kinds = new int[10][9];
		kinds[0][3] = 1;
		kinds[2][4] = 2;
		kinds[9][4] = 8;
		Move move = search(kinds);
		assertEquals(2, move.from.getRow());
		assertEquals(4, move.to.getCol());
		assertEquals(9, move.to.getRow());
		assertEquals(8, kinds[9][4]);
	}

	@Test
	public void searchKeepsItsKingCovered()
	{
		int[][] kinds = new int[10][9];
		kinds[0][4] = 1;
		kinds[0][2] = 3; // the horse covers the king from the chariot; its first moves uncover it
		kinds[0][0] = 9;
		kinds[9][4] = 8;
		int[][] before = copy(kinds);
		Move move = search(kinds);
		assertArrayEquals(before, kinds);

		// After the chosen move, the scan finds where the top king stands, and the bottom chariot
		// at (0, 0) must not be able to reach it.
		Position.movePiece(move);
		int king = 0;
		for (int square = 0; square < 90; square++)
			if (kinds[square / 9][square % 9] == 1)
				king = square;
		assertFalse(new Evaluator().isLegalMove(0, 0, king % 9, king / 9));
	}

	@Test
	public void computerTakingTheKingLosesTheGameUntilReplay()
	{
		startGame();
		// The top piece moved to (4, 5), id 22, lets the computer's tick after the soldier move
		// take the king, id 16, at (4, 9).
		relocate(1, 2, 4, 5);
		tapSquare(0, 6);
		tapSquare(0, 5);
		run(60);

		assertEquals(22, Board.pieceIds[9][4]);
		assertFalse(activity.pieceSprites[16].visible);
		assertTrue(activity.loseNotice.visible);
		assertEquals("输!!!\n", activity.loseNotice.text);
		assertTrue(ChinesChessActivity.loseNoticeShown && ChinesChessActivity.gameOver);
		// While the game is lost, the undo button and a soldier move change nothing: the history
		// keeps only the player's move and the reply.
		tap(80, 660);
		tapSquare(2, 6);
		tapSquare(2, 5);
		assertEquals(2, activity.moveHistory.size());

		tap(250, 660);
		assertFalse(activity.loseNotice.visible || ChinesChessActivity.loseNoticeShown || ChinesChessActivity.gameOver);
	}
}
