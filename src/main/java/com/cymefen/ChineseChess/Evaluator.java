package com.cymefen.ChineseChess;

import com.cymefen.ChineseChess.model.Board;

/**
 * The rules of Chinese chess on Board.kinds. Kinds 1 to 7 are the side at the top (rows 0 to 4),
 * kinds 8 to 14 the side at the bottom; in both, the kinds run king, chariot, horse, cannon,
 * advisor, elephant, soldier.
 */
public final class Evaluator
{
	/**
	 * True when the piece on the from square may move to the to square.
	 */
	public boolean isLegalMove(int fromCol, int fromRow, int toCol, int toRow)
	{
		int kind = Board.kinds[fromRow][fromCol];
		if (kind == 0 || Board.isSameSide(kind, Board.kinds[toRow][toCol]) || (fromCol == toCol && fromRow == toRow))
			return false;
		boolean top = Board.isRedKind(kind);
		int colStep = Board.absolute(toCol - fromCol);
		int rowStep = Board.absolute(toRow - fromRow);
		switch (top ? kind : kind - 7)
		{
		case 1: // king: one step inside the palace
			return colStep + rowStep == 1 && inPalace(toCol, toRow, top);
		case 2: // chariot: along a clear line
			return (colStep == 0 || rowStep == 0) && piecesBetween(fromCol, fromRow, toCol, toRow) == 0;
		case 3: // horse: one orthogonal and one diagonal step, its leg not blocked
			if (colStep == 1 && rowStep == 2)
				return Board.kinds[(fromRow + toRow) / 2][fromCol] == 0;
			return colStep == 2 && rowStep == 1 && Board.kinds[fromRow][(fromCol + toCol) / 2] == 0;
		case 4: // cannon: along a clear line, or over exactly one piece to capture
			return (colStep == 0 || rowStep == 0)
					&& piecesBetween(fromCol, fromRow, toCol, toRow) == (Board.kinds[toRow][toCol] == 0 ? 0 : 1);
		case 5: // advisor: one diagonal step inside the palace
			return colStep == 1 && rowStep == 1 && inPalace(toCol, toRow, top);
		case 6: // elephant: two diagonal steps on its own side, its eye not blocked
			return colStep == 2 && rowStep == 2 && (top ? toRow <= 4 : toRow >= 5)
					&& Board.kinds[(fromRow + toRow) / 2][(fromCol + toCol) / 2] == 0;
		default: // soldier: one step forward, and sideways once over the river
			int forward = top ? toRow - fromRow : fromRow - toRow;
			boolean overRiver = top ? fromRow >= 5 : fromRow <= 4;
			return (forward == 1 && colStep == 0) || (overRiver && rowStep == 0 && colStep == 1);
		}
	}

	private static boolean inPalace(int col, int row, boolean top)
	{
		return col >= 3 && col <= 5 && (top ? row <= 2 : row >= 7);
	}

	private static int piecesBetween(int fromCol, int fromRow, int toCol, int toRow)
	{
		int colStep = Integer.signum(toCol - fromCol);
		int rowStep = Integer.signum(toRow - fromRow);
		int count = 0;
		for (int col = fromCol + colStep, row = fromRow + rowStep; col != toCol || row != toRow; col += colStep, row += rowStep)
		{
			if (Board.kinds[row][col] != 0)
				count++;
		}
		return count;
	}
}
