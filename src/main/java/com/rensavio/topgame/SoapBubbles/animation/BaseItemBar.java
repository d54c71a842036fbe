package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.b.d;

/**
 * One page of selectable slots. count is the total number of entries across all pages.
 */
public class BaseItemBar extends d
{
  public int count;
  protected d[] items;
  protected String[] itemNames;
  protected int selectedIndex = -1;
  
  public BaseItemBar(d parent)
  {
    super(parent);
  }
  
  /**
   * Must be called before c() runs, because c() builds the slots from these names.
   */
  public final void setItems(int itemNum, String... names)
  {
    itemNames = names;
    count = itemNum;
  }
  
  protected final void c()
  {
    super.c();
    if (itemNames != null)
    {
      items = new d[itemNames.length];
      for (int i = 0; i < items.length; i++)
      {
        items[i] = c(itemNames[i]);
        if (items[i] == null) {
          System.out.println(itemNames[i] + " is null!");
        } else {
          // Each slot is first given its own index. setPage later replaces it with the global
          // index.
          BubbleTools.sendParams(items[i], new int[] { i });
        }
      }
    }
  }
  
  /**
   * Copies every non-null slot of the template into a new child. Null slots stay null in the copy.
   */
  public final void copyFrom(BaseItemBar template)
  {
    a(template);
    b(0.0F);
    if (template.items != null)
    {
      items = new d[template.items.length];
      for (int i = 0; i < items.length; i++) {
        if (template.items[i] != null)
        {
          items[i] = new d(this);
          items[i].a(template.items[i]);
          c(items[i]);
        }
      }
    }
  }
  
  public final d a(float tx, float ty)
  {
    d firstResult = super.a(tx, ty);
    
    boolean isFound = false;
    if (firstResult != null)
    {
      // items must be non-null here, which requires c() or copyFrom to have run with names set.
      for (int i = 0; i < items.length; i++) {
        if (items[i] == null)
        {
          System.out.println("BaseItemBar: " + D + "objs[" + i + "] is null!");
        }
        else if (firstResult.D.equals(items[i].D))
        {
          isFound = true;
          // global index = slot number from the name suffix + page offset
          selectedIndex = (BubbleTools.parseSuffixInt(firstResult.D) + x_2 * items.length);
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
  public final boolean b(float tx, float ty)
  {
    if (selectedIndex >= 0) {
      onDeselect();
    }
    selectedIndex = -1;
    return super.b(tx, ty);
  }
  
  protected void onDeselect() {}
  
  public final void setPage(int page)
  {
    x_2 = page;
    if (items != null) {
      for (int i = 0; i < items.length; i++)
      {
        // Global index of this slot. Slots at or past count are hidden, so the last page can be
        // partly empty.
        int h = items.length * page + i;
        if (h < count) {
          BubbleTools.sendParams(items[i], new int[] { h });
        } else {
          items[i].a(false);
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
