/*
 * Creates and shows an AlertDialog from a prepared builder once showConfirmDialog posts it to the
 * UI thread.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.app.AlertDialog;

final class AlertShowTask
  implements Runnable
{
  final AlertDialog.Builder builder;
  
  AlertShowTask(AlertDialog.Builder builder)
  {
    this.builder = builder;
  }
  
  public final void run()
  {
    builder.create().show();
  }
}
