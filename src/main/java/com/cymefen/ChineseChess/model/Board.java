/*
 * Holds the 10-row, 9-column Chinese chess layout as static arrays: piece ids 1–32 and kind codes
 * 1–14, with 0 for an empty cell, plus helpers that tell which side a kind belongs to. Kinds 1–7
 * count as red and 8–14 as black. The live arrays pieceIds and kinds are static, so every caller
 * shares them, and Position moves pieces by rewriting kinds.
 */
package com.cymefen.ChineseChess.model;

public final class Board {
	private int value;

	// Initial chess pieces layout
	
	public static int[][] initialPieceIds = {
    		{24, 26, 28, 30, 32, 31, 29, 27, 25},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{0,  22, 0,  0,  0,  0,  0,  23, 0},
    		{17, 0,  18, 0,  19, 0,  20, 0,  21},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{1,  0,  2,  0,  3,  0,  4,  0,  5},
    		{0,  6,  0,  0,  0,  0,  0,  7,  0},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{8,  10, 12, 14, 16, 15, 13, 11, 9}
    };
	
	/**
	 * Kind codes per cell, read by isRedKind and isBlackKind: rows 0–3 hold 1–7 and rows 6–9 hold
	 * 8–14, so kind 1 sits at row 0, col 4 and kind 8 at row 9, col 4.
	 */
	public static int[][] initialKinds = {
			{2, 3, 6, 5, 1, 5, 6, 3, 2},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{0, 4, 0, 0, 0, 0, 0, 4, 0},
			{7, 0, 7, 0, 7, 0, 7, 0, 7},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{14, 0, 14, 0, 14, 0, 14, 0, 14},
			{0, 11, 0, 0, 0, 0, 0, 11, 0},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{9, 10, 13, 12, 8, 12, 13, 10, 9}		
	};
	
	/**
	 * Same entries as initialPieceIds; initialKindsAlt likewise repeats initialKinds.
	 */
	public static int[][] initialPieceIdsAlt = {
			{24, 26, 28, 30, 32, 31, 29, 27, 25},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{0,  22, 0,  0,  0,  0,  0,  23, 0},
    		{17, 0,  18, 0,  19, 0,  20, 0,  21},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{1,  0,  2,  0,  3,  0,  4,  0,  5},
    		{0,  6,  0,  0,  0,  0,  0,  7,  0},
    		{0,  0,  0,  0,  0,  0,  0,  0,  0},
    		{8,  10, 12, 14, 16, 15, 13, 11, 9}
	};
	
	public static int[][] initialKindsAlt = {
			{2, 3, 6, 5, 1, 5, 6, 3, 2},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{0, 4, 0, 0, 0, 0, 0, 4, 0},
			{7, 0, 7, 0, 7, 0, 7, 0, 7},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{14, 0, 14, 0, 14, 0, 14, 0, 14},
			{0, 11, 0, 0, 0, 0, 0, 11, 0},
			{0, 0, 0, 0, 0, 0, 0, 0, 0},
			{9, 10, 13, 12, 8, 12, 13, 10, 9}		
	};
	
	// The live board of the game in progress, [row][col]; BoardSetup fills it from the initial layout
	
	public static int[][] pieceIds = new int[10][9];
	
	/**
	 * Position.movePiece and undoMove rewrite only kinds; pieceIds is left as it was by those
	 * moves.
	 */
	public static int[][] kinds = new int[10][9];
	
	public final int getValue() {
		return value;
	}
	
	public static int absolute(int num) {
		return num >= 0 ? num : -num; 
	}

	public static boolean isRedKind(int kind) {
		return ((kind > 0) && (kind <= 7));
	}

	public static boolean isBlackKind(int kind) {
		return ((kind >= 8) && (kind <= 14));
	}

	/**
	 * Zero, the empty cell, and any value above 14 fall in neither range, so isSameSide(0, 0) is
	 * false; (3, 7) gives true and (3, 8) gives false.
	 */
	public static boolean isSameSide(int kind1, int kind2) {
		return (((kind1 > 0) && (kind1 <= 7) && (kind2 > 0) && (kind2 <= 7)) || 
				((kind1 >= 8) && (kind1 <= 14) && (kind2 >= 8) && (kind2 <= 14)));
	}
	
}
