package com.rensavio.topgame.SoapBubbles;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.hlge.lib.form.FormManager;
import com.hlge.lib.widget.Widget;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the game as the launcher does and plays it by touches and keys on the activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected NewActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(NewActivity.class).setup().get();
        // 2500 ms lets the intro finish, so every test starts on the menu.
        frames(2500);
    }

    /** Lets a running open of a box end, so the next test starts from a settled game. */
    @After
    public void settle() {
        frames(1000);
    }

    protected static void frames(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static Widget node(String name) {
        return FormManager.app.activeForm.findChild(name);
    }

    protected static int shown(Widget widget) {
        // Throws when the widget has no sprite.
        return widget.sprite.values[0];
    }

    protected static int formId() {
        return FormManager.app.activeForm.id;
    }

    /** A touch down at (x0, y) released at (x1, y). */
    protected void touch(float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up are 50 ms apart; the 600 ms after them lets the game act on the touch.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y, 0));
        frames(600);
    }

    /** Taps the middle of the node as it lies on the screen. */
    protected void tap(Widget widget) {
        // A widget's x and y are relative to its parent, so each ancestor's are added; a widget at
        // 50 in a parent at 200 lies at 250.
        float x = widget.getWidth() / 2, y = widget.getHeight() / 2;
        for (Widget w = widget; w != null; w = w.parent) {
            x += w.getX();
            y += w.getY();
        }
        touch(x, x, y);
    }

    protected void tap(String name) {
        tap(node(name));
    }

    protected void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frames(600);
    }
}
