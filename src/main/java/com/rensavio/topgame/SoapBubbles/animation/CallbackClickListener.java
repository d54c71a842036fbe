/*
 * Runs the callback's onElapsed as soon as the button is clicked, skipping any countdown; with a
 * null callback the click does nothing.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.content.DialogInterface;

final class CallbackClickListener
  implements DialogInterface.OnClickListener
{
  final TimedCallback callback;
  
  CallbackClickListener(TimedCallback callback)
  {
    this.callback = callback;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    if (callback != null) {
      callback.onElapsed();
    }
  }
}
