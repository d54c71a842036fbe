/*
 * Tests the dress-up screen, form 1, which openDressUp reaches from the menu. Girl is a singleton:
 * items holds a widget for each part type, and ids holds the item worn for each type, or -1 for
 * none. Boxes are switched with "pre" and "pass", items are picked with slot(), items are nudged
 * with the d-pad, and "done" carries the outfit to the share screen. Touches and keys idle 600 ms
 * each, so the screen has settled before each assertion.
 */
package com.rensavio.topgame.SoapBubbles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.h.ads.ad.IAd;
import com.hlge.lib.audio.SoundManager;
import com.hlge.lib.form.FormManager;
import com.hlge.lib.widget.Widget;
import com.rensavio.topgame.SoapBubbles.dressup.AccessoriesBox;
import com.rensavio.topgame.SoapBubbles.dressup.ClothesBox;
import com.rensavio.topgame.SoapBubbles.dressup.Girl;
import com.rensavio.topgame.SoapBubbles.dressup.SkinBox;
import com.rensavio.topgame.SoapBubbles.screens.DressUpScreen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class DressUpTest extends GameTest {
    @Before
    public void openDressUp() {
        tap("start");
    }

    /**
     * Widget that draws part type on the model.
     */
    private static Widget part(int type) {
        return Girl.getInstance().items[type];
    }

    /**
     * Id of the item worn for type, or -1 when none is worn.
     */
    private static int worn(int type) {
        return Girl.getInstance().ids[type];
    }

    /** Taps slot k of the page shown in the open box. */
    private void slot(int k) {
        touch(646, 646, 185 + 95 * k);
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startOpensTheSkinBoxOnAResetModel() {
        // All ten box buttons share one place, and only the first one (the skin box) is visible.
        assertEquals(1, formId());
        for (int i = 0; i < 10; i++) {
            Widget box = node(DressUpScreen.buttonNames[i]);
            assertEquals(506f, box.getX(), 0f);
            assertEquals(130f, box.getY(), 0f);
            assertEquals(i == 0, box.isVisible());
        }
        // Types 2, 4 and 9 start with nothing worn.
        assertArrayEquals(new int[] { 0, 0, -1, 0, -1, 0, 0, 0, 0, -1 }, Girl.getInstance().ids);
        assertFalse(part(2).isVisible());
        // No banner is shown on this screen.
        assertNull(activity.bannerPos);
    }

    @Test
    public void categoriesWrapBothWaysAndWaitForTheOpenBox() {
        // "pre" from the skin box wraps round to the accessories box.
        tap("pre");
        assertTrue(AccessoriesBox.instance.isVisible());
        assertFalse(SkinBox.instance.isVisible());
        // item_name shows frame 9 for accessories, 0 for skin and 1 for clothes.
        assertEquals(9, shown(node("item_name")));
        tap("pass");
        assertTrue(SkinBox.instance.isVisible());
        assertEquals(0, shown(node("item_name")));
        // Commands don't idle by themselves, so frames(600) is what lets the box opening finish.
        FormManager.command((byte) 16);
        FormManager.command((byte) 16);
        frames(600);
        assertTrue(ClothesBox.instance.isVisible());
        assertEquals(1, shown(node("item_name")));
    }

    @Test
    public void pickingPutsItemsOnAndTakesAccessoriesOff() {
        slot(1);
        // A skin pick changes the frame of part 0 without playing the put_on sound.
        assertEquals(1, shown(part(0)));
        assertNotEquals("put_on.ogg", SoundManager.lastSound);

        tap("pass");
        // A leftward drag across the box, after which slot 2 picks item 5.
        touch(700, 550, 425);
        slot(2);
        assertEquals(5, worn(1));
        assertEquals(5, shown(part(1)));
        assertEquals("put_on.ogg", SoundManager.lastSound);
        // Picking the worn item again keeps it on.
        slot(2);
        assertTrue(part(1).isVisible());
        assertEquals(5, worn(1));

        // Two "pre" steps from the clothes box wrap round to the accessories box.
        tap("pre");
        tap("pre");
        slot(0);
        assertTrue(part(9).isVisible());
        assertEquals(0, worn(9));
        // A second pick of the same accessory removes it, sets its id back to -1 and hides it.
        slot(0);
        assertEquals("remove.ogg", SoundManager.lastSound);
        assertFalse(part(9).isVisible());
        assertEquals(-1, worn(9));
    }

    @Test
    public void replayResetsTheModelOnlyOnYes() {
        slot(1);
        tap("replay");
        assertEquals("Replay?", Shadows.shadowOf(dialog()).getTitle());
        // Declining keeps item 1 on.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        frames(100);
        assertEquals(1, worn(0));
        tap("replay");
        // Accepting puts the model back to its start state.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames(100);
        assertEquals(0, worn(0));
    }

    @Test
    public void backReturnsToTheMenu() {
        tap("back");
        // Form 4 is the menu.
        assertEquals(4, formId());
    }

    @Test
    public void dpadNudgesTheLastPlacedItemOnly() {
        tap("pass");
        // No item has been placed yet, so the nudge does nothing and CENTER opens no dialog.
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(0f, part(1).getX(), 0f);
        assertNull(dialog());

        slot(1);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        // Left, then right twice gives x = 1; up twice, then down once gives y = -1.
        assertEquals(1f, part(1).getX(), 0f);
        assertEquals(-1f, part(1).getY(), 0f);
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        // CENTER reports the last item's name together with its offset.
        assertEquals("clothes_01: (1.0 , -1.0)", Shadows.shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void doneShowsTheSameItemsOnTheShareScreen() {
        tap("pre");
        // Puts accessory 1 on, which the share screen must repeat.
        slot(1);
        tap("done");
        assertEquals(2, formId());
        assertTrue(part(9).isVisible());
        // The share screen shows the same accessory frame and keeps part 2 hidden.
        assertEquals(1, shown(part(9)));
        assertFalse(part(2).isVisible());
        // Leaving dress-up asks for an ad at the pass-level position.
        assertEquals(IAd.AD_POS.GAME_PASSLEVEL, activity.adPos);
    }
}
