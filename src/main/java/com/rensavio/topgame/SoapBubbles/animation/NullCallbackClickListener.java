/*
 * callback is always null, so this cancel-button listener never does anything on click.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.content.DialogInterface;

final class NullCallbackClickListener
  implements DialogInterface.OnClickListener
{
  final TimedCallback callback = null;
  
  public final void onClick(DialogInterface dialog, int which)
  {
    if (callback != null) {
      callback.onElapsed();
    }
  }
}
