package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.form.Form;
import com.hlge.lib.widget.Widget;

/**
 * One page of selectable slots. count is the total number of entries across all pages.
 */
public class BaseItemBar extends Form
{
  public int count;
  protected Widget[] items;
  protected String[] itemNames;
  protected int selection = -1;
  protected int page;
  
  public BaseItemBar(Form parent)
  {
    super(parent);
  }
  
  /**
   * Must be called before onLayout() runs, because onLayout() builds the slots from these names.
   */
  public final void setItems(int itemNum, String... names)
  {
    itemNames = names;
    count = itemNum;
  }
  
  protected final void onLayout()
  {
    super.onLayout();
    if (itemNames != null)
    {
      items = new Widget[itemNames.length];
      for (int i = 0; i < items.length; i++)
      {
        items[i] = findChild(itemNames[i]);
        if (items[i] == null) {
          System.out.println(itemNames[i] + " is null!");
        } else {
          // Each slot is first given its own index. setPage later replaces it with the global
          // index.
          BubbleTools.sendParams(items[i], i);
        }
      }
    }
  }
  
  /**
   * Copies every non-null slot of the template into a new child. Null slots stay null in the copy.
   */
  public final void copyFrom(BaseItemBar template)
  {
    copy(template);
    setRotation(0.0F);
    if (template.items != null)
    {
      items = new Widget[template.items.length];
      for (int i = 0; i < items.length; i++) {
        if (template.items[i] != null)
        {
          items[i] = new Widget(this);
          items[i].copy(template.items[i]);
          addChild(items[i]);
        }
      }
    }
  }
  
  public final Widget hit(float tx, float ty)
  {
    Widget firstResult = super.hit(tx, ty);
    
    boolean isFound = false;
    if (firstResult != null)
    {
      // items must be non-null here, which requires onLayout() or copyFrom to have run with names set.
      for (int i = 0; i < items.length; i++) {
        if (items[i] == null)
        {
          System.out.println("BaseItemBar: " + getName() + "objs[" + i + "] is null!");
        }
        else if (firstResult.getName().equals(items[i].getName()))
        {
          isFound = true;
          // global index = slot number from the name suffix + page offset
          selection = (BubbleTools.parseSuffixInt(firstResult.getName()) + page * items.length);
          break;
        }
      }
    }
    if (isFound) {
      return this;
    }
    return firstResult != null ? firstResult : this;
  }
  
  /**
   * Fires onDeselect only if a slot was selected, then clears the selection before handing on.
   */
  public final boolean touchUp(float tx, float ty)
  {
    if (selection >= 0) {
      onDeselect();
    }
    selection = -1;
    return super.touchUp(tx, ty);
  }
  
  protected void onDeselect() {}
  
  public final void setPage(int page)
  {
    this.page = page;
    if (items != null) {
      for (int i = 0; i < items.length; i++)
      {
        // Global index of this slot. Slots at or past count are hidden, so the last page can be
        // partly empty; a slot that onLayout() did not find is left out.
        int index = items.length * page + i;
        if (items[i] == null) {
          continue;
        }
        if (index < count) {
          BubbleTools.sendParams(items[i], index);
          items[i].setVisible(true);
        } else {
          items[i].setVisible(false);
        }
      }
    }
  }
  
  public final void releaseItems()
  {
    for (int i = 0; i < items.length; i++) {
      BubbleTools.playFlash(items[i]);
    }
  }
  
  /**
   * Rounds up. Example: count 10 with 4 slots gives 3 pages. Zero slots would divide by zero.
   */
  public final int getPageCount()
  {
    return (int)Math.ceil((double)count / items.length);
  }
}
