package com.cymefen.ChineseChess;

import android.view.MotionEvent;

/**
 * Button that, on release after a press, takes back the computer's reply and the player's move
 * before it.
 */
final class UndoMoveButton
  extends org.anddev.andengine.d.e.b
{
  final ChinesChessActivity activity;
  boolean pressed;
  
  UndoMoveButton(ChinesChessActivity chessActivity, org.anddev.andengine.f.c.b.b textureRegion)
  {
    super(20.0F, 646.0F, textureRegion);
    pressed = false;
    activity = chessActivity;
  }
  
  @Override
  public final boolean a(org.anddev.andengine.e.a.a_2 event)
  {
    switch (event.e())
    {
    case MotionEvent.ACTION_DOWN:
      pressed = true;
      break;
    case MotionEvent.ACTION_UP:
      if (pressed)
      {
        ChinesChessActivity.undoMove(activity);
        ChinesChessActivity.undoMove(activity);
        pressed = false;
      }
      break;
    default:
      break;
    }
    return true;
  }
}
