/*
 * Serves the more-games and cloud URLs from a GameServer on this machine and sets them before the
 * activity launches, so the game reads them at startup. After the commands run, the active form's
 * widget tree is printed depth-first with position, scale and sprite frames. It asserts nothing;
 * its output is for reading.
 */
package com.rensavio.topgame.SoapBubbles;

import com.h.a.z.cloud.GameServer;
import com.h.a.z.u.df.PluginConfig;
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
 * The game's start under Robolectric, with the game-server stand-in on this machine: launches
 * NewActivity, lets the intro play, sends the commands given in -Dplay.commands (comma
 * separated, a second apart) and prints the active form.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        GameServer server = new GameServer();
        // The more-games path answers with an empty JSON object.
        server.files.put("/more", "{}".getBytes("UTF-8"));
        PluginConfig.CONF_MORE_URL = server.url("/more");
        PluginConfig.CLOUD_API_URL = server.url("/api");
        PluginConfig.HAS_RANK = true;
        Robolectric.buildActivity(NewActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // With no property the split yields one empty string, which the check below skips.
        for (String c : System.getProperty("play.commands", "").split(",")) {
            if (!c.isEmpty()) {
                // Each command must fit in a byte; anything else throws NumberFormatException.
                FormManager.command(Byte.parseByte(c.trim()));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
        System.out.println("form " + FormManager.app.activeForm.id);
        print(FormManager.app.activeForm, "");
        server.stop();
    }

    /**
     * Indent grows by two spaces per level; hidden widgets are skipped along with all their
     * children.
     */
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
