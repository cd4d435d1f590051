package com.cymefen.ChineseChess.model;

public enum PieceKind {
	SOLDIER,
	CANNON,
	CAR,
	HORSE,
	ELEPHENT,
	BISHOP,
	KING;

	// The kind of the piece with the given id
	public static PieceKind fromId(int id) {
		return PieceType.forIndex(id).kind;
	}

	// The kind's cell in Chess.png, at PieceType's kind offset
	public final int getTextureX() {
		return ordinal() * 48;
	}

	public final int getTextureY() {
		return 0;
	}
}
