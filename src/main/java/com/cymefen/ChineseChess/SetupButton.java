/*
 * Touch handler for a button at (360, 646) that leaves the game for the welcome screen.
 * ACTION_DOWN sets the shared piecesHidden flag, clears gameOver and, for every piece sprite,
 * calls a(false) and passes it to scene.b. A release after that press calls a(true) on the welcome
 * sprite and the single and help buttons, then moves the game buttons out through scene.b.
 */
package com.cymefen.ChineseChess;

import android.view.MotionEvent;

final class SetupButton
  extends org.anddev.andengine.d.e.b
{
  final ChinesChessActivity activity;
  boolean pressed;
  
  SetupButton(ChinesChessActivity chessActivity, org.anddev.andengine.f.c.b.b textureRegion)
  {
    super(360.0F, 646.0F, textureRegion);
    pressed = false;
    activity = chessActivity;
  }
  
  @Override
  public final boolean a(org.anddev.andengine.e.a.a_2 event)
  {
    int i = 1;
    switch (event.e())
    {
    // touch down: hide the board and all pieces
    case MotionEvent.ACTION_DOWN:
      pressed = true;
      // StartGameButton reads this flag on its next release and restores the pieces from
      // Board.pieceIds instead of placing a fresh set.
      ChinesChessActivity.piecesHidden = true;
      activity.pathSprite.a(false);
      activity.pathTwoSprite.a(false);
      ChinesChessActivity.gameOver = false;
      // Indices 1 through 32 are walked, so pieceSprites needs at least 33 entries, and index 0 is
      // skipped.
      while (i <= 32)
      {
        activity.pieceSprites[i].a(false);
        activity.scene.b(activity.pieceSprites[i]);
        i++;
      }
      break;
    // touch up: back to the welcome screen
    case MotionEvent.ACTION_UP:
      if (pressed)
      {
        activity.welcomeSprite.a(true);
        activity.singleButton.a(true);
        activity.scene.a(activity.singleButton);
        activity.helpButton.a(true);
        activity.scene.a(activity.helpButton);
        activity.undoButton.a(false);
        activity.scene.b(activity.undoButton);
        activity.backgroundSprite.a(false);
        activity.replayButton.a(false);
        activity.scene.b(activity.replayButton);
        activity.backButton.a(false);
        activity.scene.b(activity.backButton);
        activity.undoSprite.a(false);
        activity.backSprite.a(false);
        // The lose and win flags stay set, unlike in ResetButton, so StartGameButton shows the
        // notice again and sets gameOver.
        if (ChinesChessActivity.loseNoticeShown) {
          activity.loseNotice.a(false);
        }
        if (ChinesChessActivity.winTextShown) {
          activity.winNotice.a(false);
        }
        pressed = false;
      }
      break;
    default:
      break;
    }
    return true;
  }
}
