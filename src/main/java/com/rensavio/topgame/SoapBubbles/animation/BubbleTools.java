/*
 * Static helpers for the game screens. Two shared queues drive timing: createFlash adds tweens, at
 * most 64, and addCallback adds TimedCallbacks with a countdown of 20, at most 16. Each
 * updateFlashes call advances both and drops finished entries, while findItems empties both. Other
 * helpers push parameters to sprites, capture the rendered frame as a Bitmap and save it to
 * external storage, and show Android dialogs by posting builders to NewActivity's UI thread.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.ScreenUtils;
import com.hlge.lib.Engine;
import com.hlge.lib.form.Form;
import com.hlge.lib.form.FormManager;
import com.hlge.lib.widget.Sprite;
import com.hlge.lib.widget.Widget;
import com.rensavio.topgame.SoapBubbles.NewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.Random;

public final class BubbleTools
{
  /**
   * Set by every constructor call, so the most recently built BubbleTools becomes the instance
   * handed to Tween and TimedCallback.
   */
  private static BubbleTools instance;
  /**
   * Both lists are null when empty and are created lazily by createFlash and addCallback.
   */
  private static LinkedList<Tween> flashes;
  private static LinkedList<TimedCallback> callbacks;
  private static Random random = null;
  
  public BubbleTools()
  {
    instance = this;
  }
  
  public static BubbleTools getInstance()
  {
    if (instance == null) {
      new BubbleTools();
    }
    return instance;
  }
  
  /**
   * When storage is mounted, path is taken as relative to its root; otherwise it is used as given.
   * Missing folders and the file are created, the file is overwritten, and any exception is
   * printed and gives false.
   */
  public static boolean saveBitmap(Bitmap bitmap, String path, String picName)
  {
    boolean result = false;
    if (getSdCardPath() != null) {
      path = getSdCardPath() + path;
    }
    try
    {
      File groupPathFile = new File(path);
      String fileFullName = path + "/" + picName;
      File fileFullNameFile = new File(fileFullName);
      if (!groupPathFile.exists()) {
        groupPathFile.mkdirs();
      }
      if (!fileFullNameFile.exists()) {
        fileFullNameFile.createNewFile();
      }
      try (FileOutputStream out = new FileOutputStream(fileFullNameFile)) {
        // Only names ending in .png or .jpg are encoded, both at quality 90.
        if (picName.endsWith(".png")) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } else if (picName.endsWith(".jpg")) {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        out.flush();
      }
      System.out.println("This image have be saved to " + fileFullName);
      result = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }
  
  /**
   * Runs saveBitmap on a new ImageSaver thread, which appends ".jpg" to picName and reports the
   * result in a dialog.
   */
  public static void saveBitmapAsync(Bitmap bitmap, String path, String picName)
  {
    new ImageSaver(bitmap, path, picName).start();
  }
  
  /**
   * Returns null unless external storage reports MEDIA_MOUNTED.
   */
  private static String getSdCardPath()
  {
    boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    File sdDir = null;
    if (exist) {
      sdDir = Environment.getExternalStorageDirectory();
    }
    return sdDir != null ? sdDir.toString() : null;
  }
  
  /**
   * Tweens are updated first and then ended or null ones are pruned, walking backward so
   * removal does not skip entries. Empty lists are dropped back to null.
   */
  public static void updateFlashes()
  {
    int i;
    if (flashes != null)
    {
      for (i = 0; i < flashes.size(); i++) {
        if (flashes.get(i) != null) {
          flashes.get(i).update();
        }
      }
      for (i = flashes.size() - 1; i >= 0; i--) {
        if ((flashes.get(i) == null) || (flashes.get(i).ended)) {
          flashes.remove(i);
        }
      }
      if (flashes.isEmpty()) {
        flashes = null;
      }
    }
    if (callbacks != null)
    {
      // Walking backward keeps indices valid while removing. The post-decrement means a countdown
      // of 20 fires on the 21st call: the check sees 20, 19, down to 0, and only 0 passes.
      // onElapsed runs before its entry is removed.
      for (i = callbacks.size() - 1; i >= 0; i--) {
        if (callbacks.get(i).countdown-- <= 0)
        {
          callbacks.get(i).onElapsed();
          callbacks.remove(i);
        }
      }
      if (callbacks.isEmpty()) {
        callbacks = null;
      }
    }
  }
  
  /**
   * Sends a single 0 parameter with command 4, but only when the sprite is exactly a Sprite and not
   * a subclass. The sprite must be non-null.
   */
  public static void resetAll(Widget[] items)
  {
    if (items != null) {
      for (int i = 0; i < items.length; i++) {
        if (items[i] != null)
        {
          Class<?> cls = items[i].sprite.getClass();
          if (Sprite.class == cls) {
            items[i].sprite.send((byte)4, new short[] { 0 });
          }
        }
      }
    }
  }
  
  /**
   * Drops both queues, so pending tweens stop updating and pending callbacks never reach
   * onElapsed.
   */
  private static void clearLists()
  {
    if (flashes != null) {
      flashes = null;
    }
    if (callbacks != null) {
      callbacks = null;
    }
  }
  
  /**
   * Clears both queues before the lookup, then resets each found widget through resetAll; a
   * missing name leaves a null entry and is logged.
   */
  public static Widget[] findItems(Widget sender, String[] itemNames)
  {
    clearLists();
    Widget[] items = new Widget[itemNames.length];
    for (int i = 0; i < items.length; i++)
    {
      items[i] = sender.findChild(itemNames[i]);
      if (items[i] == null) {
        System.out.println(itemNames[i] + " is null!");
      }
    }
    resetAll(items);
    return items;
  }
  
  public static Widget[] findItems(Form sender, String[] itemNames)
  {
    clearLists();
    Widget[] items = new Widget[itemNames.length];
    for (int i = 0; i < items.length; i++)
    {
      items[i] = sender.findChild(itemNames[i]);
      if (items[i] == null) {
        System.out.println(itemNames[i] + " is null!");
      }
    }
    resetAll(items);
    return items;
  }
  
  public static void showMessage(Widget sender, String title, String msg, Object... otherBtn)
  {
    // Moves the sender far off screen before the form is shown.
    sender.setPosition(-10000.0F, -10000.0F);
    FormManager.show(title, msg, false, otherBtn);
  }
  
  public static Tween playFlash(Widget item)
  {
    return createFlash(item, Tween.SCALE, 0.1F, 1.0F, 0.08F);
  }
  
  public static Tween playFlashAt(Widget item, float fromVal, float toVal)
  {
    return createFlash(item, Tween.ALPHA, fromVal, toVal, 0.05F);
  }
  
  private static Tween createFlash(Widget item, byte flashType, float fromVal, float toVal, float ratio)
  {
    if (flashes == null) {
      flashes = new LinkedList<>();
    }
    // Once 64 tweens are queued, the new Tween gets a null widget and is not queued, so
    // updateFlashes never advances it, but callers still receive an object.
    if (flashes.size() < 64)
    {
      Tween flash = new Tween(getInstance(), item, flashType, fromVal, toVal, ratio);
      flashes.add(flash);
      return flash;
    }
    System.out.println("MyTools.addFlash:动画队列达到上限，添加失败！");
    return new Tween(getInstance(), null, flashType, fromVal, toVal, ratio);
  }
  
  /**
   * Each int is cast to short, keeping only the low 16 bits: 70000 becomes 4464. Sprites of a
   * Sprite subclass are skipped, and item.sprite must be non-null.
   */
  public static void sendParams(Widget item, int... params)
  {
    short[] paramsShort = new short[params.length];
    for (int i = 0; i < paramsShort.length; i++) {
      paramsShort[i] = ((short)params[i]);
    }
    if (item != null)
    {
      Class<?> cls = item.sprite.getClass();
      if (Sprite.class == cls) {
        item.sprite.send((byte)4, paramsShort);
      }
    }
  }
  
  public static int getScreenWidth()
  {
    return Gdx.graphics.getWidth();
  }
  
  public static int getScreenHeight()
  {
    return Gdx.graphics.getHeight();
  }
  
  // parses the last character of the string as a digit
  public static int parseSuffixInt(String str)
  {
    // Only the final character is parsed: "item3" gives 3, "item12" gives 2, and a non-digit last
    // character throws NumberFormatException.
    int index = str.length() - 1;
    if ((str != null) && (!"".equals(str)) && (index >= 0)) {
      return Integer.parseInt(str.substring(index));
    }
    return -1;
  }
  
  /**
   * An accepted callback's countdown is reset to 20 whatever it held; with 16 already pending, the
   * new one is dropped and never runs.
   */
  public static void addCallback(TimedCallback callback)
  {
    if (callbacks == null) {
      callbacks = new LinkedList<>();
    }
    if (callbacks.size() < 16)
    {
      callback.countdown = 20;
      callbacks.add(callback);
    }
    else
    {
      System.out.println("MyTools.setCallBack:回调队列达到上限，添加失败！");
    }
  }
  
  /**
   * Clears to transparent black, advances Engine.tweenManager by one frame delta and redraws every
   * form, then reads width by height pixels from the origin with rows flipped. It calls Gdx.gl, so
   * it must run on the GL thread.
   */
  public static Bitmap captureFrame(int width, int height)
  {
    GL20 gl = Gdx.gl;
    gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
    gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
    Engine.tweenManager.update(Gdx.graphics.getDeltaTime());
    Engine.batch.begin();
    FormManager.draw(Engine.batch);
    Engine.batch.end();
    byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, width, height, true);
    int[] colors = new int[width * height];
    // RGBA bytes to ARGB ints
    for (int i = 0; i < pixels.length; i += 4) {
      // Example: bytes R=0x11, G=0x22, B=0x33, A=0xFF become 0xFF112233, the ARGB_8888 int order
      // Bitmap.createBitmap expects.
      colors[(i / 4)] = ((pixels[(i + 3)] & 0xFF) << 24 | (pixels[i] & 0xFF) << 16 | (pixels[(i + 1)] & 0xFF) << 8 | pixels[(i + 2)] & 0xFF);
    }
    return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
  }
  
  public static void showInfo(Widget item)
  {
    if (item != null)
    {
      // Shows the item's name and its getX()/getY() values. The dialog is built here and shown on the UI
      // thread.
      AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.getInstance()).setMessage(item.getName() + ": (" + item.getX() + " , " + item.getY() + ")").setPositiveButton("Ok", new EmptyClickListener());
      NewActivity.getInstance().runOnUiThread(new DialogShowTask(builder));
    }
  }
  
  /**
   * A null argument leaves that part of the dialog out; OK runs callback.onElapsed at once,
   * without any countdown, and cancel does nothing.
   */
  public static void showConfirmDialog(String title, String msg, String cancelLabel, String okLabel, TimedCallback callback)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.getInstance());
    if (title != null) {
      builder.setTitle(title);
    }
    if (msg != null) {
      builder.setMessage(msg);
    }
    if (cancelLabel != null) {
      builder.setNegativeButton(cancelLabel, new NullCallbackClickListener());
    }
    if (okLabel != null) {
      builder.setPositiveButton(okLabel, new CallbackClickListener(callback));
    }
    NewActivity.getInstance().runOnUiThread(new AlertShowTask(builder));
  }
}
