/*
 * Hides the target widget when onElapsed runs; BaseModel attaches it to fade-out tweens.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.widget.Widget;

final class ModelCallback extends TimedCallback
{
  ModelCallback(BaseModel owner, BubbleTools tools, Widget target)
  {
    super(tools, target);
  }
  
  public final void onElapsed()
  {
    target.setVisible(false);
  }
}
