package com.cymefen.ChineseChess;

import android.view.MotionEvent;
import com.cymefen.ChineseChess.model.Board;
import java.util.Timer;

/**
 * Button that leaves the welcome screen and shows the game screen.
 */
final class StartGameButton
  extends org.anddev.andengine.d.e.b
{
  final ChinesChessActivity activity;
  boolean pressed;
  
  StartGameButton(ChinesChessActivity chessActivity, org.anddev.andengine.f.c.b.b textureRegion)
  {
    super(180.0F, 330.0F, textureRegion);
    pressed = false;
    activity = chessActivity;
  }
  
  @Override
  public final boolean a(org.anddev.andengine.e.a.a_2 event)
  {
    switch (event.e())
    {
    case MotionEvent.ACTION_DOWN:
      // The enter tip shows only on a fresh start, not when returning with hidden pieces.
      if (!ChinesChessActivity.piecesHidden)
      {
        activity.enterSprite.a(true);
        // A new Timer starts on every press; its one task fires after 1000 ms and ends the timer.
        Timer timer = new Timer();
        timer.schedule(new HideTipTask(this, timer), 1000L);
      }
      pressed = true;
      break;
    // touch up: show the game screen
    case MotionEvent.ACTION_UP:
      // Only a release that follows a press on this button acts.
      if (!pressed)
        break;
      // Button setup runs once, while buttonsLoaded is still false.
      if (!ChinesChessActivity.buttonsLoaded)
      {
        ChinesChessActivity.addBackgroundSprite(activity);
        ChinesChessActivity.addPathSprite(activity);
        ChinesChessActivity.addPathTwoSprite(activity);
        ChinesChessActivity.addUndoSprite(activity, activity.aiRegion);
        ChinesChessActivity.addBackSprite(activity, activity.humanRegion);
      }
      activity.backgroundSprite.a(true);
      activity.undoSprite.a(true);
      activity.backSprite.a(true);
      // A notice still shown from before restores gameOver to true, so the finished game stays
      // finished.
      if (ChinesChessActivity.loseNoticeShown)
      {
        activity.loseNotice.a(true);
        ChinesChessActivity.gameOver = true;
      }
      if (ChinesChessActivity.winTextShown)
      {
        activity.winNotice.a(true);
        ChinesChessActivity.gameOver = true;
      }
      // Hidden pieces are restored rather than rebuilt, keeping the game in progress.
      if (ChinesChessActivity.piecesHidden)
      {
        // bring back the pieces still on the board
        int row = 0;
        while (row < 10)
        {
          int col = 0;
          while (col < 9)
          {
            // A zero entry means an empty square; non-zero entries are piece sprite indices.
            if (Board.pieceIds[row][col] != 0)
            {
              activity.pieceSprites[Board.pieceIds[row][col]].a(true);
              activity.scene.a(activity.pieceSprites[Board.pieceIds[row][col]]);
            }
            col++;
          }
          row++;
        }
        ChinesChessActivity.piecesHidden = false;
      }
      else
      {
        ChinesChessActivity.placePieces(activity);
      }
      ChinesChessActivity.showGameButtons(activity);
      ChinesChessActivity.setButtonsLoaded();
      // The welcome items are hidden, and pressed is cleared for the next press.
      if (pressed)
      {
        activity.welcomeSprite.a(false);
        activity.singleButton.a(false);
        activity.scene.b(activity.singleButton);
        activity.helpButton.a(false);
        activity.scene.b(activity.helpButton);
        pressed = false;
      }
      break;
    default:
      break;
    }
    return true;
  }
}
