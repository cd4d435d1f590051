package com.cymefen.ChineseChess;

import com.cymefen.ChineseChess.model.Board;

/**
 * Sets up the live board (Board.pieceIds and Board.kinds) from the initial layout.
 */
final class BoardSetup
{
	BoardSetup()
	{
		copyBoard(Board.kinds, Board.initialKinds);
		copyBoard(Board.pieceIds, Board.initialPieceIds);
	}

	static void copyBoard(int[][] dest, int[][] src)
	{
		for (int row = 0; row < 10; row++)
		{
			System.arraycopy(src[row], 0, dest[row], 0, 9);
		}
	}
}
