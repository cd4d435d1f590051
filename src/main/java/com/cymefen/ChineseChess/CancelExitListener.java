package com.cymefen.ChineseChess;

import android.content.DialogInterface;

/**
 * The exit dialog's Cancel button: closes the dialog, and the game goes on.
 */
final class CancelExitListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
