package com.cymefen.ChineseChess;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that hides the enter tip and then ends its timer.
 */
final class HideTipTask
  extends TimerTask
{
  final StartGameButton button;
  final Timer timer;
  
  HideTipTask(StartGameButton button, Timer tipTimer)
  {
    super();
    this.button = button;
    timer = tipTimer;
  }
  
  @Override
  public final void run()
  {
    // Runs on the timer thread, not the touch handler.
    button.activity.enterSprite.a(false);
    timer.cancel();
  }
}
