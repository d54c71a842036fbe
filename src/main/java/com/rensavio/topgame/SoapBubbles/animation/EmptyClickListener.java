/*
 * Button listener that does nothing, so the click only closes the dialog.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener
{
  public final void onClick(DialogInterface dialog, int which) {}
}
