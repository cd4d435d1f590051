package com.cymefen.ChineseChess;

import android.view.MotionEvent;

/**
 * The sprite of one piece. A touch on one of the player's pieces (ids 1-16) selects it; a touch on
 * one of the computer's pieces, while a piece is selected, captures it when the rules allow.
 */
final class PieceSprite
  extends org.anddev.andengine.d.e.b
{
  final ChinesChessActivity activity;
  final int pieceId;

  PieceSprite(ChinesChessActivity chessActivity, float x, float y, org.anddev.andengine.f.c.b.b textureRegion, int id)
  {
    super(x, y, textureRegion);
    activity = chessActivity;
    pieceId = id;
  }

  @Override
  public final boolean a(org.anddev.andengine.e.a.a_2 event)
  {
    if (event.e() == MotionEvent.ACTION_DOWN)
    {
      if (pieceId <= 16)
      {
        ChinesChessActivity.selectPiece(activity, pieceId);
        activity.pathSprite.c(ChinesChessActivity.selectedCol * 54 + 1, ChinesChessActivity.selectedRow * 54 + 56);
        activity.pathSprite.a(true);
        ChinesChessActivity.moveRequested = true;
      }
      else if (ChinesChessActivity.moveRequested)
      {
        ChinesChessActivity.markPiece(activity, pieceId);
        if (activity.gameState.canMove())
        {
          ChinesChessActivity.requestMove(activity, ChinesChessActivity.selectedCol, ChinesChessActivity.selectedRow,
              ChinesChessActivity.targetCol, ChinesChessActivity.targetRow);
          ChinesChessActivity.moveRequested = false;
          ChinesChessActivity.touchHandled = false;
        }
      }
    }
    return true;
  }
}
