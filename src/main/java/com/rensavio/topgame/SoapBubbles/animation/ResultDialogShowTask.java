/*
 * Creates and shows ImageSaver's result dialog on the UI thread; owner is held, but run uses only
 * the builder.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.app.AlertDialog;

final class ResultDialogShowTask implements Runnable
{
  final ImageSaver owner;
  final AlertDialog.Builder builder;
  
  ResultDialogShowTask(ImageSaver owner, AlertDialog.Builder builder) {
    this.owner = owner;
    this.builder = builder;
  }
  
  public final void run()
  {
    builder.create().show();
  }
}
