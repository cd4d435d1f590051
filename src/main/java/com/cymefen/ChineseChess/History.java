package com.cymefen.ChineseChess;

/**
 * One move as makeMove records it: the ids and kinds of both squares before the move, so that
 * undoMove can put them back.
 */
public final class History
{
	public final Move move = new Move();
	public int pieceId, capturedId, sourceKind, destKind;
}
