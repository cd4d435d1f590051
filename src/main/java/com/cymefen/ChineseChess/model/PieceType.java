/*
 * Names each of the 32 piece ids with its side and kind: red ids 1–16 and black 17–32, each side
 * having five soldiers, two each of cannon, car, horse, elephant and bishop, and one king. A
 * static map built once at class load lets forIndex turn a numeric id back into its constant. The
 * two offset methods turn the kind and side ordinals into 48-pixel steps.
 */
package com.cymefen.ChineseChess.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum PieceType {
	RED_SOLDIER_ONE(Side.RED, PieceKind.SOLDIER, 1),
	RED_SOLDIER_TWO(Side.RED, PieceKind.SOLDIER, 2),
	RED_SOLDIER_THREE(Side.RED, PieceKind.SOLDIER, 3),
	RED_SOLDIER_FOUR(Side.RED, PieceKind.SOLDIER, 4),
	RED_SOLDIER_FIVE(Side.RED, PieceKind.SOLDIER, 5),
	RED_CANNON_ONE(Side.RED, PieceKind.CANNON, 6),
	RED_CANNON_TWO(Side.RED, PieceKind.CANNON, 7),
	RED_CAR_ONE(Side.RED, PieceKind.CAR, 8),
	RED_CAR_TWO(Side.RED, PieceKind.CAR, 9),
	RED_HORSE_ONE(Side.RED, PieceKind.HORSE, 10),
	RED_HORSE_TWO(Side.RED, PieceKind.HORSE, 11),
	RED_ENLEPHENT_ONE(Side.RED, PieceKind.ELEPHENT, 12),
	RED_ENLEPHENT_TWO(Side.RED, PieceKind.ELEPHENT, 13),
	RED_BISHOP_ONE(Side.RED, PieceKind.BISHOP, 14),
	RED_BISHOP_TWO(Side.RED, PieceKind.BISHOP, 15),
	RED_KING_ONE(Side.RED, PieceKind.KING, 16),
	BLACK_SOLDIER_ONE(Side.BLACK, PieceKind.SOLDIER, 17),
	BLACK_SOLDIER_TWO(Side.BLACK, PieceKind.SOLDIER, 18),
	BLACK_SOLDIER_THREE(Side.BLACK, PieceKind.SOLDIER, 19),
	BLACK_SOLDIER_FOUR(Side.BLACK, PieceKind.SOLDIER, 20),
	BLACK_SOLDIER_FIVE(Side.BLACK, PieceKind.SOLDIER, 21),
	BLACK_CANNON_ONE(Side.BLACK, PieceKind.CANNON, 22),
	BLACK_CANNON_TWO(Side.BLACK, PieceKind.CANNON, 23),
	BLACK_CAR_ONE(Side.BLACK, PieceKind.CAR, 24),
	BLACK_CAR_TWO(Side.BLACK, PieceKind.CAR, 25),
	BLACK_HORSE_ONE(Side.BLACK, PieceKind.HORSE, 26),
	BLACK_HORSE_TWO(Side.BLACK, PieceKind.HORSE, 27),
	BLACK_ENLEPHENT_ONE(Side.BLACK, PieceKind.ELEPHENT, 28),
	BLACK_ENLEPHENT_TWO(Side.BLACK, PieceKind.ELEPHENT, 29),
	BLACK_BISHOP_ONE(Side.BLACK, PieceKind.BISHOP, 30),
	BLACK_BISHOP_TWO(Side.BLACK, PieceKind.BISHOP, 31),
	BLACK_KING_ONE(Side.BLACK, PieceKind.KING, 32);

	public final Side side;
	public final PieceKind kind;
	public final int index;
	
	/**
	 * Raw map from boxed Integer index to constant; only the static block below fills it, and that
	 * block runs after every constant has been constructed.
	 */
	private static final Map byIndex = new HashMap();

	static {
		for (PieceType pieceType : EnumSet.allOf(PieceType.class)) {
			byIndex.put(pieceType.index, pieceType);
		}
	}

	private PieceType(Side side, PieceKind kind, int index) {
		this.side = side;
		this.kind = kind;
		this.index = index;
	}

	/**
	 * Returns null for an id with no constant, such as 0 for an empty cell or 33.
	 */
	public static PieceType forIndex(int index) {
		return (PieceType) byIndex.get(index);
	}

	/**
	 * Kind ordinal times 48, e.g. HORSE (ordinal 3) gives 144.
	 */
	public final int getKindOffset() {
		return kind.ordinal() * 48;
	}

	/**
	 * RED gives 0 and BLACK gives 48.
	 */
	public final int getSideOffset() {
		return side.ordinal() * 48;
	}

}
