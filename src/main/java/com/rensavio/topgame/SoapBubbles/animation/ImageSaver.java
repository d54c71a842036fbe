/*
 * Saves a bitmap off the calling thread: run appends ".jpg" to the name, so saveBitmap always
 * encodes JPEG. It then builds a message from the folder and file name, or "Save failed", and
 * posts the dialog to the UI thread.
 */
package com.rensavio.topgame.SoapBubbles.animation;

import android.app.AlertDialog;
import android.graphics.Bitmap;

import com.rensavio.topgame.SoapBubbles.NewActivity;

final class ImageSaver extends Thread
{
  final Bitmap bitmap;
  final String folder;
  final String fileName;
  
  ImageSaver(Bitmap bitmap, String folder, String fileName)
  {
    this.bitmap = bitmap;
    this.folder = folder;
    this.fileName = fileName;
  }
  
  public final void run()
  {
    String message = BubbleTools.saveBitmap(bitmap, folder, fileName + ".jpg") ? "This image was saved to \"" + folder + "/" + fileName + ".jpg" + "\"" : "Save failed";
    AlertDialog.Builder builder = new AlertDialog.Builder(NewActivity.getInstance()).setMessage(message).setPositiveButton("Ok", new SaveDialogClickListener(this));
    NewActivity.getInstance().runOnUiThread(new ResultDialogShowTask(this, builder));
  }
}
