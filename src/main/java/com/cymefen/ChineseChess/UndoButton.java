/*
 * Touch handler for a button at (180, 470) that opens the help content. A press loads that content
 * if helpLoaded is unset, passes singleButton to scene.b and sets the help-shown flag. A release
 * after that press shows the content.
 */
package com.cymefen.ChineseChess;

import android.view.MotionEvent;

final class UndoButton
  extends org.anddev.andengine.d.e.b
{
  final ChinesChessActivity activity;
  boolean pressed;
  
  UndoButton(ChinesChessActivity chessActivity, org.anddev.andengine.f.c.b.b textureRegion)
  {
    super(180.0F, 470.0F, textureRegion);
    pressed = false;
    activity = chessActivity;
  }
  
  @Override
  public final boolean a(org.anddev.andengine.e.a.a_2 event)
  {
    switch (event.e())
    {
    case MotionEvent.ACTION_DOWN:
      if (!ChinesChessActivity.helpLoaded) {
        ChinesChessActivity.loadHelpContent(activity);
      }
      activity.scene.b(activity.singleButton);
      ChinesChessActivity.setHelpShown();
      pressed = true;
      break;
    case MotionEvent.ACTION_UP:
      if (pressed)
      {
        ChinesChessActivity.showHelpContent(activity);
        // With helpLoaded set, later presses skip loadHelpContent.
        ChinesChessActivity.setHelpLoaded();
        pressed = false;
      }
      break;
    default:
      break;
    }
    return true;
  }
}
