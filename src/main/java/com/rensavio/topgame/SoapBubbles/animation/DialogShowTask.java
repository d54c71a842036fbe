/*
 * Creates and shows the dialog built by showInfo once runOnUiThread runs it on the UI thread.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.app.AlertDialog;

final class DialogShowTask
  implements Runnable
{
  final AlertDialog.Builder builder;
  
  DialogShowTask(AlertDialog.Builder builder)
  {
    this.builder = builder;
  }
  
  public final void run()
  {
    builder.create().show();
  }
}
