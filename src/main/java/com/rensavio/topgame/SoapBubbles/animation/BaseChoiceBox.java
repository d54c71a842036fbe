package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.b.d;
import com.hlge.lib.h.l;
import com.rensavio.topgame.SoapBubbles.screen.DressUpScreen;

/**
 * Picker box that lays out one item bar per page. The static inProgress flag is shared by every
 * instance, so only one box can run enter() at a time.
 */
public class BaseChoiceBox extends d
{
  private l container;
  private byte state = 0;
  static boolean inProgress = false;
  protected String title;
  private BaseItemBar[] items;
  
  public BaseChoiceBox(d parent)
  {
    super(parent);
  }
  
  protected final void setTitle(String t)
  {
    title = t;
    state = 1;
  }
  
  protected BaseItemBar createTemplate()
  {
    return null;
  }
  
  protected BaseItemBar createItem()
  {
    return null;
  }
  
  /**
   * Runs at setup. If the template or its L is null, no container or pages are built and items
   * stays null, so a later enter() would throw on items.length.
   */
  protected final void c()
  {
    super.c();
    boolean isNull = false;
    BaseItemBar itemTemplate = createTemplate();
    if (itemTemplate == null)
    {
      isNull = true;
      System.out.println("BaseChoiceBox: " + title + " is null!");
    }
    else if (itemTemplate.L == null)
    {
      isNull = true;
      System.out.println("BaseChoiceBox: " + title + " texture is null!");
    }
    if (!isNull)
    {
      // Page count comes from the template, so the template's count and items must already be set
      // here.
      items = new BaseItemBar[itemTemplate.getPageCount()];
      this.container = new l(this, this.state);
      this.container.b(itemTemplate);
      this.container.H = H;
      this.container.I = I;
      // The template is taken off this box and reset to the origin before copies are made, so each
      // page starts at 0,0.
      d(itemTemplate);
      itemTemplate.y = 0.0F;
      itemTemplate.z = 0.0F;
      // one page per item bar, each a copy of the template
      for (int i = 0; i < items.length; i++)
      {
        items[i] = createItem();
        items[i].copyFrom(itemTemplate);
        items[i].setPage(i);
        container.c(items[i]);
      }
      container.a();
      c(container);
      container.a(true);
    }
    // The box starts hidden; enter() shows it.
    a(false);
  }
  
  /**
   * Returns false while a previous enter is still counting down. The flag clears about 20 frames
   * later, when ChoiceBoxCallback fires.
   */
  public final boolean enter()
  {
    if (!inProgress)
    {
      inProgress = true;
      for (int k = 0; k < items.length; k++) {
        items[k].releaseItems();
      }
      DressUpScreen.clearState();
      DressUpScreen.resetAll();
      a(true);
      
      BubbleTools.addCallback(new ChoiceBoxCallback(this, BubbleTools.getInstance()));
      return true;
    }
    return false;
  }
  
  public static boolean isInProgress()
  {
    return inProgress;
  }
  
  /**
   * Never returns null, so a touch inside the box is treated as handled by this box.
   */
  public final d a(float tx, float ty)
  {
    d result = super.a(tx, ty);
    return result != null ? result : this;
  }
}
