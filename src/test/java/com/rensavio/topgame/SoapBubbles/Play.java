package com.rensavio.topgame.SoapBubbles;

import com.hlge.lib.form.FormManager;
import com.hlge.lib.widget.Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;

/**
 * The game's start under Robolectric: launches NewActivity, lets the intro play, sends the
 * commands given in -Dplay.commands (comma separated, a second apart) and prints the active form.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        Robolectric.buildActivity(NewActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (String c : System.getProperty("play.commands", "").split(",")) {
            if (!c.isEmpty()) {
                FormManager.command(Byte.parseByte(c.trim()));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
        System.out.println("form " + FormManager.app.activeForm.id);
        print(FormManager.app.activeForm, "");
    }

    private static void print(Widget w, String indent) {
        for (Widget c : w.children) {
            if (c.isVisible()) {
                System.out.println(indent + c.getName() + " at (" + c.getX() + ", " + c.getY() + ") scale " + c.getScaleX()
                        + (c.sprite == null ? "" : " sprite " + Arrays.toString(c.sprite.values)));
                print(c, indent + "  ");
            }
        }
    }
}
