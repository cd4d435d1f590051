package com.cymefen.ChineseChess;

import android.content.DialogInterface;

/**
 * The exit dialog's OK button: leaves the app, ending its process.
 */
final class ConfirmExitListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
