/*
 * Applies and reverts moves on the shared Board.kinds grid, and scores a game by whether each king
 * is still in a palace. The kind that movePiece returns must be passed to undoMove for the same
 * move, with undos run in the reverse order of the moves. turn and status are plain fields that
 * callers set.
 */
package com.cymefen.ChineseChess.model;

import com.cymefen.ChineseChess.Evaluator;
import com.cymefen.ChineseChess.History;
import com.cymefen.ChineseChess.Move;
import com.cymefen.ChineseChess.Searcher;

public final class Position {
	private  int turn;
	private  int status;
	
	public Searcher search = new Searcher();
	public Evaluator evaluator = new Evaluator();
	
	public static Move lastMove = new Move();
	public static History history = new History();
	
	public final int getStatus() {
		return status;
	}
	
	public final void setTurn(int turn) {
		this.turn = turn;
	}
	
	public final void markFinished() {
		status = 2;
	}

	public final int getTurn() {
		return turn;
	}

	/**
	 * Scans the two 3x3 palace blocks for kind 1 and kind 8; if both are found the score is 0,
	 * otherwise the side whose king is missing decides the sign.
	 */
	public final int evaluate(int[][] board, int turn) {
		boolean bRed = false, bBlack = false, bFlag = false;

		for (int i = 7; i < 10; i++) {
			for (int j = 3; j < 6; j++) {
				if (board[i][j] == 1)
					bRed = true;
				if (board[i][j] == 8)
					bBlack = true;
			}
		}
		
		for (int i = 0; i < 3; i++) {
			for (int j = 3; j < 6; j++) {
				if (board[i][j] == 1)
					bRed = true;
				if (board[i][j] == 8)
					bBlack = true;
			}
		}
		
		// Parity of the stored turn against the given one; Java's % keeps the sign, so this.turn 0
		// with turn 2 gives -1, which counts as nonzero.
		int tempturn = (this.turn - turn + 1) % 2;
		
		if (!bBlack)
			bFlag = tempturn != 0 ? true : false;
		else if (!bRed) 
			bFlag = tempturn == 0 ? true : false;
		else
			// both kings are still on the board
			return 0;
		
		// The score moves past ±19990 by turn, e.g. turn 3 gives 19993 or -19993.
		return bFlag ? (turn + 19990) : (-19990 - turn);
	}

	public static int movePiece(Move mv) {
		int destKind = Board.kinds[mv.to.getRow()][mv.to.getCol()];
		
		Board.kinds[mv.to.getRow()][mv.to.getCol()] = Board.kinds[mv.from.getRow()][mv.from.getCol()];
		Board.kinds[mv.from.getRow()][mv.from.getCol()] = 0;
		
		return destKind;
	}
	
	/**
	 * from must be restored before to is overwritten, or the moved piece would be lost.
	 */
	public static void undoMove(Move move, int capturedKind) {
		Board.kinds[move.from.getRow()][move.from.getCol()] =
				Board.kinds[move.to.getRow()][move.to.getCol()];
		Board.kinds[move.to.getRow()][move.to.getCol()] = capturedKind;
	}

}
