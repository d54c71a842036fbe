/*
 * Tests the share screen, form 2, reached from the menu through "start" and "done". Replay goes to
 * the menu only after the dialog is accepted, and back returns to dress-up. Sharing and saving
 * both produce an 800 × 480 capture: share writes it to a registered content stream and sends it
 * in a chooser, and save writes a file and counts it in preferences. A save that can't create its
 * folder reports a failure.
 */
package com.rensavio.topgame.SoapBubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ShareTest extends GameTest {
    @Before
    public void openShareScreen() {
        tap("start");
        tap("done");
    }

    /** Waits for the saver thread's dialog. */
    private static String savedMessage() throws InterruptedException {
        // The saver reports from another thread, so this polls up to 100 times at 50 ms (about 5
        // s), running looper tasks between sleeps.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void assertSize(Bitmap capture) {
        assertEquals(800, capture.getWidth());
        assertEquals(480, capture.getHeight());
    }

    @Test
    public void replayAsksThenReturnsToTheMenu() {
        tap("replay");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(600);
        assertEquals(4, formId());
    }

    @Test
    public void backReturnsToDressUp() {
        tap("back");
        assertEquals(1, formId());
    }

    @Test
    public void shareSendsTheCaptureInAChooser() {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Whatever is written to this URI lands in image, so the capture can be decoded
        // afterwards.
        Shadows.shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), image);
        tap("share");
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://media/external/images/media/1", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The bytes written to the stream must decode to a full-screen capture.
        assertSize(BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size()));
    }

    @Test
    public void savePictureWritesTheCaptureAndCountsIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap("savepic");
        // The first save is numbered 1.
        assertEquals("This image was saved to \"/Soap Bubbles Princess/Pic/model1.jpg\"", savedMessage());
        File file = new File(Environment.getExternalStorageDirectory(), "Soap Bubbles Princess/Pic/model1.jpg");
        assertSize(BitmapFactory.decodeFile(file.getPath()));
        // The picture count is stored under hlge_settings.
        assertEquals(1, activity.getSharedPreferences("hlge_settings", Context.MODE_PRIVATE).getInt("SoapBubbles_pic_num", 0));
    }

    @Test
    public void saveReportsAFailureWhenStorageCannotBeWritten() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file takes the folder's name, so the picture directory can't be created under
        // it.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Soap Bubbles Princess").createNewFile());
        tap("savepic");
        assertEquals("Save failed", savedMessage());
    }
}
