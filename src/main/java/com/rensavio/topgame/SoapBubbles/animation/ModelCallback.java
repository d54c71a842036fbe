package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.b.d;

/**
 * Hides its target when it fires, which completes a fade-out removal.
 */
final class ModelCallback extends TimedCallback
{
  ModelCallback(BaseModel owner, BubbleTools tools, d target)
  {
    super(tools, target);
  }
  
  public final void onElapsed()
  {
    target.a(false);
  }
}
