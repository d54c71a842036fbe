package com.rensavio.topgame.SoapBubbles.animation;

/**
 * Clears BaseChoiceBox.inProgress when its countdown ends, which lets open() succeed again.
 */
final class ChoiceBoxCallback extends TimedCallback
{
  ChoiceBoxCallback(BaseChoiceBox owner, BubbleTools tools)
  {
    super(tools);
  }
  
  public final void onElapsed()
  {
    BaseChoiceBox.inProgress = false;
  }
}
