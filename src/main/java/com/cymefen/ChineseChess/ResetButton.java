/*
 * Touch handler for a button at (190, 646) that resets the game. On ACTION_DOWN it records the
 * press, clears gameOver and calls a(false) on both path sprites. A release that follows that
 * press resets the board, clears whichever of the lose and win notices is flagged, and zeroes
 * moveCount.
 */
package com.cymefen.ChineseChess;

import android.view.MotionEvent;

final class ResetButton
  extends org.anddev.andengine.d.e.b
{
  final ChinesChessActivity activity;
  /**
   * Only a release that follows a press on this button performs the reset, and the reset then
   * clears the flag again.
   */
  boolean pressed;
  
  ResetButton(ChinesChessActivity chessActivity, org.anddev.andengine.f.c.b.b textureRegion)
  {
    super(190.0F, 646.0F, textureRegion);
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
      activity.pathSprite.a(false);
      activity.pathTwoSprite.a(false);
      ChinesChessActivity.gameOver = false;
      break;
    case MotionEvent.ACTION_UP:
      if (pressed)
      {
        ChinesChessActivity.resetBoard(activity);
        if (ChinesChessActivity.loseNoticeShown)
        {
          activity.loseNotice.a(false);
          ChinesChessActivity.loseNoticeShown = false;
        }
        if (ChinesChessActivity.winTextShown)
        {
          activity.winNotice.a(false);
          ChinesChessActivity.clearWinTextShown();
        }
        ChinesChessActivity.moveCount = 0;
        pressed = false;
      }
      break;
    default:
      break;
    }
    return true;
  }
}
