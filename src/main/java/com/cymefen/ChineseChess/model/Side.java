/*
 * Two sides whose ordinals, RED 0 and BLACK 1, feed PieceType's side offset.
 */
package com.cymefen.ChineseChess.model;

public enum Side {
	RED,
	BLACK;
}
