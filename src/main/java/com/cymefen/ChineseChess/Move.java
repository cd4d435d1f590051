package com.cymefen.ChineseChess;

/**
 * A move from one board square to another.
 */
public final class Move
{
	public final Square from = new Square();
	public final Square to = new Square();

	/**
	 * A board square by row and column.
	 */
	public static final class Square
	{
		private int row, col;

		public final int getRow()
		{
			return row;
		}

		public final void setRow(int row)
		{
			this.row = row;
		}

		public final int getCol()
		{
			return col;
		}

		public final void setCol(int col)
		{
			this.col = col;
		}
	}
}
