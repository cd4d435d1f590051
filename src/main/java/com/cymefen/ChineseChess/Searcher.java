package com.cymefen.ChineseChess;

import com.cymefen.ChineseChess.model.Board;
import com.cymefen.ChineseChess.model.Position;

/**
 * A negamax search on Board.kinds over both sides' legal moves, the computer's side (kinds 1 to 7)
 * first. Position.evaluate scores a board by the kings left on it, so the search takes the
 * player's king when it can and keeps its own.
 */
public final class Searcher
{
	/**
	 * Searches depth plies and leaves the computer's best move in Position.lastMove.
	 */
	public void search(Position position, int depth)
	{
		position.setTurn(depth);
		negamax(position, depth);
	}

	private int negamax(Position position, int depth)
	{
		int score = position.evaluate(Board.kinds, depth);
		if (score != 0 || depth == 0)
			return score;
		boolean computer = (position.getTurn() - depth) % 2 == 0;
		// With no move left, the side to move has lost.
		int best = -20000 - depth;
		for (int from = 0; from < 90; from++)
		{
			int kind = Board.kinds[from / 9][from % 9];
			if (computer ? !Board.isRedKind(kind) : !Board.isBlackKind(kind))
				continue;
			for (int to = 0; to < 90; to++)
			{
				if (!position.evaluator.isLegalMove(from % 9, from / 9, to % 9, to / 9))
					continue;
				Move move = new Move();
				move.from.setCol(from % 9);
				move.from.setRow(from / 9);
				move.to.setCol(to % 9);
				move.to.setRow(to / 9);
				int captured = Position.movePiece(move);
				int value = -negamax(position, depth - 1);
				Position.undoMove(move, captured);
				if (value > best)
				{
					best = value;
					if (depth == position.getTurn())
						Position.lastMove = move;
				}
			}
		}
		return best;
	}
}
