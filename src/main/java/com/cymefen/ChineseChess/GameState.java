package com.cymefen.ChineseChess;

/**
 * Whose turn it is, and whether the player's pending move may be made.
 */
final class GameState
{
	/**
	 * Set by applyMove after the player's move, so that the computer replies; cleared when it has.
	 */
	static boolean aiTurn = false;

	private final Evaluator evaluator = new Evaluator();

	/**
	 * Turns the touched pixel in targetCol and targetRow into the board square under it.
	 */
	static void update()
	{
		ChinesChessActivity.targetCol = Math.max(0, Math.min(8, (ChinesChessActivity.targetCol - 1) / 54));
		ChinesChessActivity.targetRow = Math.max(0, Math.min(9, (ChinesChessActivity.targetRow - 56) / 54));
	}

	/**
	 * True when the selected piece may go to the target by the rules, on the player's turn, before
	 * the game is over.
	 */
	boolean canMove()
	{
		return !aiTurn && !ChinesChessActivity.gameOver
				&& evaluator.isLegalMove(ChinesChessActivity.selectedCol, ChinesChessActivity.selectedRow,
						ChinesChessActivity.targetCol, ChinesChessActivity.targetRow);
	}
}
