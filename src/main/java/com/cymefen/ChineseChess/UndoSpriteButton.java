package com.cymefen.ChineseChess;

/**
 * The computer's side label, above the board.
 */
final class UndoSpriteButton
  extends org.anddev.andengine.d.e.b
{
  UndoSpriteButton(ChinesChessActivity chessActivity, org.anddev.andengine.f.c.b.b textureRegion)
  {
    super(180.0F, 6.0F, textureRegion);
  }
}
