/*
 * Shows one child widget per type slot, found by typeNames in onLayout, and keeps in ids the item
 * id each slot shows, with -1 meaning removed. selectItem and selectShade toggle a slot: a new id
 * places it and the same id removes it. Types given to setFixedTypes can be placed but never
 * removed.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import com.hlge.lib.audio.SoundManager;
import com.hlge.lib.form.Form;
import com.hlge.lib.widget.Widget;

public class BaseModel extends Form
{
  public Widget[] items;
  public int[] ids;
  public String[] typeNames;
  public int[] fixedTypes;
  
  public BaseModel(Form parent)
  {
    super(parent);
    setRotation(0.0F);
  }
  
  /**
   * Stores the id even when the slot's widget is missing, and in that case sets lastPlaced to
   * null.
   */
  private void placeItem(byte type, int id, boolean withFlash)
  {
    if (isInvalidType(type)) {
      return;
    }
    if (!isMissing(type))
    {
      items[type].setVisible(true);
      BubbleTools.sendParams(items[type], id);
      if (withFlash) {
        BubbleTools.playFlashAt(items[type], 0.0F, 1.0F);
      }
    }
    ids[type] = id;
    lastPlaced = items[type];
  }
  
  private void removeItem(byte type, boolean withFlash)
  {
    if (isInvalidType(type)) {
      return;
    }
    boolean isFixedType = false;
    if (fixedTypes != null) {
      for (int i = 0; i < fixedTypes.length; i++) {
        if (fixedTypes[i] == type)
        {
          isFixedType = true;
          break;
        }
      }
    }
    if (isFixedType) {
      System.out.println("BaseModel: " + typeNames[type] + " is fixed type!");
    }
    if (!isFixedType)
    {
      if (!isMissing(type)) {
        if (withFlash) {
          // The widget stays visible until ModelCallback.onElapsed hides it after the fade.
          BubbleTools.playFlashAt(items[type], 1.0F, 0.0F).setListener(new ModelCallback(this, BubbleTools.getInstance(), items[type]));
        } else {
          items[type].setVisible(false);
        }
      }
      ids[type] = -1;
    }
  }
  
  private boolean isInvalidType(byte type)
  {
    boolean isInvalid = (type < 0) || (type >= items.length) || (type >= ids.length);
    if (isInvalid) {
      System.out.println("BaseModel: IndexError! type = " + type);
    }
    return isInvalid;
  }
  
  private boolean isPlaced(byte type, int id)
  {
    return (!isInvalidType(type)) && (ids[type] == id);
  }
  
  private boolean isMissing(byte typeID)
  {
    boolean isMissing = items[typeID] == null;
    if (isMissing) {
      System.out.println("BaseModel: NullError! typeID = " + typeID);
    }
    return isMissing;
  }
  
  /**
   * typeNames must be set before layout; the arrays are made only while items is still null, and
   * then every slot is looked up again by name.
   */
  protected final void onLayout()
  {
    super.onLayout();
    if (typeNames == null)
    {
      System.out.println("BaseModel: Initialized Error!");
    }
    else
    {
      if (items == null)
      {
        items = new Widget[typeNames.length];
        ids = new int[typeNames.length];
      }
      for (int i = 0; i < items.length; i++)
      {
        items[i] = findChild(typeNames[i]);
        if ((items[i] == null) && (typeNames[i].length() > 0)) {
          System.out.println("BaseModel: " + typeNames[i] + " is null!");
        }
      }
      BubbleTools.resetAll(items);
    }
  }
  
  /**
   * Sends id 0 to the slot with no flash or sound.
   */
  public final void clearType(byte t)
  {
    placeItem(t, 0, false);
  }
  
  public final void putOn(byte t, int id)
  {
    placeItem(t, id, true);
    SoundManager.playSound("put_on.ogg");
  }
  
  /**
   * The int type is narrowed to byte, so 200 becomes -56 and is rejected. Picking the id already
   * shown removes it with a fade-out and the remove sound.
   */
  public final void selectItem(int t, int id)
  {
    if (!isPlaced((byte)t, id))
    {
      putOn((byte)t, id);
    }
    else
    {
      removeItem((byte)t, true);
      SoundManager.playSound("remove.ogg");
    }
  }
  
  public final void selectShade(int t, int id)
  {
    if (!isPlaced((byte)t, id)) {
      placeItem((byte)t, id, false);
    } else {
      removeItem((byte)t, false);
    }
  }
  
  /**
   * A null array does nothing, while a call with no arguments removes every non-fixed type at
   * once, without a flash.
   */
  public final void removeAllExcept(byte... keptTypes)
  {
    if (keptTypes != null) {
      for (byte i = 0; i < items.length; i++)
      {
        boolean isKeptType = false;
        if (keptTypes != null) {
          for (byte keptType : keptTypes) {
            if (i == keptType)
            {
              isKeptType = true;
              break;
            }
          }
        }
        if (!isKeptType) 
          removeItem(i, false);
      }
    }
  }
  
  /**
   * Copies the array; null keeps the previous fixed types.
   */
  public final void setFixedTypes(int... ft)
  {
    if (ft != null) {
      fixedTypes = ft.clone();
    }
  }
  
  /**
   * Shared by all models and overwritten by each placement.
   */
  public static Widget lastPlaced = null;
  
}
