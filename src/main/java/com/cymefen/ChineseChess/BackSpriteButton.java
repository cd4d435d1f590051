package com.cymefen.ChineseChess;

/**
 * The player's side label, below the board.
 */
final class BackSpriteButton
  extends org.anddev.andengine.d.e.b
{
  BackSpriteButton(ChinesChessActivity chessActivity, org.anddev.andengine.f.c.b.b textureRegion)
  {
    super(180.0F, 598.0F, textureRegion);
  }
}
