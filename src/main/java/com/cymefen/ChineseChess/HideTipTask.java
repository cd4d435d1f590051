package com.cymefen.ChineseChess;

import java.util.TimerTask;

/**
 * Timer task that hides the enter tip.
 */
final class HideTipTask
  extends TimerTask
{
  final StartGameButton outer;
  
  HideTipTask(StartGameButton button)
  {
    super();
    outer = button;
  }
  
  @Override
  public final void run()
  {
    // Runs on the timer thread, not the touch handler.
    outer.activity.enterSprite.a(false);
  }
}
