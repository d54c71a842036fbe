package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.form.Form;
import com.hlge.lib.widget.PageView;
import com.hlge.lib.widget.Widget;
import com.rensavio.topgame.SoapBubbles.screens.DressUpScreen;

/**
 * Picker box that lays out one item bar per page. The static inProgress flag is shared by every
 * instance, so only one box can run open() at a time.
 */
public class BaseChoiceBox extends Form
{
  private PageView container;
  private byte state = 0;
  static boolean inProgress = false;
  protected String title;
  private BaseItemBar[] items;
  
  public BaseChoiceBox(Form parent)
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
   * Runs at setup. If the template or its sprite is null, no container or pages are built and items
   * stays null, so a later open() would throw on items.length.
   */
  protected final void onLayout()
  {
    super.onLayout();
    boolean isNull = false;
    BaseItemBar itemTemplate = createTemplate();
    if (itemTemplate == null)
    {
      isNull = true;
      System.out.println("BaseChoiceBox: " + title + " is null!");
    }
    else if (itemTemplate.sprite == null)
    {
      isNull = true;
      System.out.println("BaseChoiceBox: " + title + " texture is null!");
    }
    if (!isNull)
    {
      // Page count comes from the template, so the template's count and items must already be set
      // here.
      items = new BaseItemBar[itemTemplate.getPageCount()];
      this.container = new PageView(this, this.state);
      this.container.setTemplate(itemTemplate);
      this.container.setSize(getWidth(), getHeight());
      // The template is taken off this box and reset to the origin before copies are made, so each
      // page starts at 0,0.
      removeChild(itemTemplate);
      itemTemplate.setPosition(0.0F, 0.0F);
      // one page per item bar, each a copy of the template
      for (int i = 0; i < items.length; i++)
      {
        items[i] = createItem();
        items[i].copyFrom(itemTemplate);
        items[i].setPage(i);
        container.addChild(items[i]);
      }
      container.arrange();
      addChild(container);
      container.setVisible(true);
    }
    // The box starts hidden; open() shows it.
    setVisible(false);
  }
  
  /**
   * Returns false while a previous open is still counting down. The flag clears about 20 frames
   * later, when ChoiceBoxCallback fires.
   */
  public final boolean open()
  {
    if (!inProgress)
    {
      inProgress = true;
      for (int k = 0; k < items.length; k++) {
        items[k].releaseItems();
      }
      DressUpScreen.clearState();
      DressUpScreen.resetAll();
      setVisible(true);
      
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
  public final Widget hit(float tx, float ty)
  {
    Widget result = super.hit(tx, ty);
    return result != null ? result : this;
  }
}
