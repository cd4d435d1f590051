package com.cymefen.ChineseChess.model;

public enum PieceKind {
	SOLDIER,
	CANNON,
	CAR,
	HORSE,
	ELEPHENT,
	BISHOP,
	KING
}
