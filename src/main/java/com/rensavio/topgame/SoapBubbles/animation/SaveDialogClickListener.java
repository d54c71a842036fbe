/*
 * OK listener for the save-result dialog; onClick does nothing, and owner is only stored.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.content.DialogInterface;

final class SaveDialogClickListener
  implements DialogInterface.OnClickListener
{
  final ImageSaver owner;
  
  SaveDialogClickListener(ImageSaver owner)
  {
    this.owner = owner;
  }
  
  public final void onClick(DialogInterface dialog, int which) {}
}
