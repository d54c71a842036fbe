/*
 * Tests the menu, form 4, which GameTest reaches after 2500 ms of intro. They check its layout,
 * the music toggle and how that toggle is saved in shared preferences and read back, the
 * more-games page, and the log lines switched on by a system property. node() and shown() read the
 * static active form, so they always look at the game that was launched last.
 */
package com.rensavio.topgame.SoapBubbles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.h.a.z.u.df.PluginConfig;
import com.h.ads.ad.IAd;
import com.hlge.lib.audio.SoundManager;
import com.hlge.lib.widget.Widget;
import com.rensavio.topgame.SoapBubbles.main.GameApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends GameTest {
    @Test
    public void startShowsTheMenuAfterItsIntro() {
        // Scale 1 and these positions hold only once the intro has ended.
        assertEquals(4, formId());
        assertEquals(1f, node("name").getScaleX(), 0.001f);
        assertEquals(1f, node("sound").getScaleY(), 0.001f);
        Widget more = node("moregame"), start = node("start");
        assertEquals(159f, more.getX(), 0.001f);
        assertEquals(243f, more.getY(), 0.001f);
        assertEquals(453f, start.getX(), 0.001f);
        assertEquals(243f, start.getY(), 0.001f);
        assertTrue(GameApp.isMusicOn);
        assertEquals("game_music.ogg", SoundManager.music);
        // The menu asks for a banner at the right-bottom position.
        assertEquals(IAd.AD_POS.RIGHT_BOTTOM, activity.bannerPos);
    }

    @Test
    public void musicToggleIsSavedAndReadBackOnEveryScreen() {
        tap("sound");
        assertFalse(GameApp.isMusicOn);
        assertEquals(1, shown(node("sound")));
        assertNull(SoundManager.music);
        // The toggle is saved at once under hlge_settings.
        assertFalse(activity.getSharedPreferences("hlge_settings", Context.MODE_PRIVATE).getBoolean("SoapBubbles_isMusicOn", true));

        // A fresh launch must read the saved value back; the static active form now belongs to
        // this new game.
        Robolectric.buildActivity(NewActivity.class).setup();
        frames(2500);
        assertFalse(GameApp.isMusicOn);
        assertEquals(1, shown(node("sound")));

        // The sound button on the dress-up screen shows the same saved state.
        tap("start");
        assertEquals(1, shown(node("sound")));
        tap("sound");
        assertTrue(GameApp.isMusicOn);
        assertEquals(0, shown(node("sound")));
        // On the share screen the toggle switches the music off again.
        tap("done");
        tap("sound");
        assertFalse(GameApp.isMusicOn);
        assertEquals(1, shown(node("sound")));
    }

    @Test
    public void moreGamesOpensTheConfiguredPage() {
        // A loopback address, so the WebView's load stays on this machine.
        PluginConfig.CONF_MORE_URL = "http://127.0.0.1:9/more";
        tap("moregame");
        ViewGroup page = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("http://127.0.0.1:9/more", Shadows.shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void logReporterLogsOnlyWithItsFlags() {
        // These flags switch on the form-loaded and command-handled lines.
        System.setProperty("hlge.log.flags", "12");
        try {
            ShadowLog.clear();
            tap("start");
            assertTrue(logged("form loaded: heap "));
            assertTrue(logged("command handled: heap "));
            // Clearing the property mid-test must stop both lines for the next action.
            System.clearProperty("hlge.log.flags");
            ShadowLog.clear();
            tap("back");
            assertFalse(logged("form loaded"));
            assertFalse(logged("command handled"));
        } finally {
            // Cleared again on failure, so the flags can't leak into other tests.
            System.clearProperty("hlge.log.flags");
        }
    }

    /**
     * Matches only messages that start with text, under the HLGE tag.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("HLGE").stream().anyMatch(l -> l.msg.startsWith(text));
    }
}
