/*
 * Drives the dress-up form. On layout it binds its named child widgets, then routes the byte
 * command IDs they send to item-box switching, music toggling, replay and navigation. It also
 * nudges the last placed item. The ten item-box singletons share one screen position, and
 * selectCategory opens them one at a time, indexed by itemIndex. On command 14 it copies the
 * girl's item IDs into the static savedItems, which ShareScreen later reads to dress the model
 * again. Other classes reach the screen through the static instance, which whichever constructor
 * ran last has set.
 */
package com.rensavio.topgame.SoapBubbles.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.hlge.lib.HlgeActivity;
import com.hlge.lib.audio.SoundManager;
import com.hlge.lib.form.Form;
import com.hlge.lib.widget.Widget;
import com.rensavio.topgame.SoapBubbles.animation.BaseChoiceBox;
import com.rensavio.topgame.SoapBubbles.animation.BaseModel;
import com.rensavio.topgame.SoapBubbles.animation.BubbleTools;
import com.rensavio.topgame.SoapBubbles.dressup.AccessoriesBox;
import com.rensavio.topgame.SoapBubbles.dressup.BlushBox;
import com.rensavio.topgame.SoapBubbles.dressup.ClothesBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyebrowBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyelashBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyesBox;
import com.rensavio.topgame.SoapBubbles.dressup.EyeshadowBox;
import com.rensavio.topgame.SoapBubbles.dressup.Girl;
import com.rensavio.topgame.SoapBubbles.dressup.HairBox;
import com.rensavio.topgame.SoapBubbles.dressup.LipsBox;
import com.rensavio.topgame.SoapBubbles.dressup.SkinBox;
import com.rensavio.topgame.SoapBubbles.main.GameApp;

public final class DressUpScreen extends Form {
    /**
     * Copy of Girl's ids taken on command 14. ShareScreen.onLayout treats each index as an item
     * type and each non-negative value as the item to put on. It is null until the first done
     * press.
     */
    public static int[] savedItems;
    private static DressUpScreen instance;
    /**
     * Order matters because onLayout reads the widgets returned by findItems by position: index 0
     * is "skinbox" and index 19 is "pre", and inserting a name shifts every later field.
     */
    public static final String[] buttonNames = new String[] { "skinbox", "clothesbox", "eyesbox", "eyelashbox", "eyebrowbox",
            "blushbox", "lipsbox", "hairbox", "eyeshadowbox", "accessoriesbox", "itembg", "back", "done", "pre1", "pass1", "sound",
            "pass", "replay", "item_name", "pre" };
    public Widget[] buttons;
    public Widget skinBox;
    public Widget clothesBox;
    public Widget eyesBox;
    public Widget eyelashBox;
    public Widget eyebrowBox;
    public Widget blushBox;
    public Widget lipsBox;
    public Widget hairBox;
    public Widget eyeshadowBox;
    public Widget accessoriesBox;
    public Widget itemBg;
    public Widget backButton;
    public Widget doneButton;
    public Widget pre1Button;
    public Widget pass1Button;
    public Widget soundButton;
    public Widget passButton;
    public Widget replayButton;
    public Widget itemName;
    public Widget preButton;
    /**
     * Current category, kept in 0..9 by commands 16 and 18 and matching the case numbers in
     * selectCategory.
     */
    private int itemIndex = 0;

    public DressUpScreen(Widget parent) {
        super(parent);
        instance = this;
    }

    /**
     * Keeps only the seven listed item types on the girl, then calls clearType on each of those
     * same types in the same order. It is package-private so ReplayCallback can run it again when
     * a replay is confirmed.
     */
    static void sendInitialMessages() {
        Girl.getInstance().removeAllExcept(new byte[] { 0, 8, 6, 3, 5, 7, 1 });
        Girl.getInstance().clearType((byte) 0);
        Girl.getInstance().clearType((byte) 8);
        Girl.getInstance().clearType((byte) 6);
        Girl.getInstance().clearType((byte) 3);
        Girl.getInstance().clearType((byte) 5);
        Girl.getInstance().clearType((byte) 7);
        Girl.getInstance().clearType((byte) 1);
    }

    /**
     * Builds a screen with no parent on first use; the constructor itself stores the instance, so
     * the new object's reference is not kept here.
     */
    public static DressUpScreen getInstance() {
        if (instance == null) {
            new DressUpScreen(null);
        }
        return instance;
    }

    /**
     * Forgets the last placed item, so the nudge commands 49-53 act on nothing until another item
     * is placed.
     */
    public static void clearState() {
        BaseModel.lastPlaced = null;
    }

    public static void resetAll() {
        // Hide every item box.
        SkinBox.instance.setVisible(false);
        ClothesBox.instance.setVisible(false);
        EyesBox.instance.setVisible(false);
        EyelashBox.instance.setVisible(false);
        EyebrowBox.instance.setVisible(false);
        BlushBox.instance.setVisible(false);
        LipsBox.instance.setVisible(false);
        HairBox.instance.setVisible(false);
        EyeshadowBox.instance.setVisible(false);
        AccessoriesBox.instance.setVisible(false);
    }

    /**
     * Opens the item box for index 0 to 9, and any other index opens nothing. Either way it then
     * sends the field itemIndex, not the argument, to the item-name widget, so callers set
     * itemIndex first, as commands 16 and 18 do.
     */
    private void selectCategory(int index) {
        switch (index) {
            case 0:
                SkinBox.instance.open();
                break;
            case 1:
                ClothesBox.instance.open();
                break;
            case 2:
                EyesBox.instance.open();
                break;
            case 3:
                EyelashBox.instance.open();
                break;
            case 4:
                EyebrowBox.instance.open();
                break;
            case 5:
                BlushBox.instance.open();
                break;
            case 6:
                LipsBox.instance.open();
                break;
            case 7:
                HairBox.instance.open();
                break;
            case 8:
                EyeshadowBox.instance.open();
                break;
            case 9:
                AccessoriesBox.instance.open();
                break;
        }
        BubbleTools.sendParams(itemName, itemIndex);
    }

    @Override
    public final Widget hit(float x, float y) {
        // Where no child widget is hit, the form returns itself, so this method never returns
        // null.
        Widget result = super.hit(x, y);
        if (result == null) {
            return this;
        } else {
            return result;
        }
    }

    /**
     * Unknown IDs fall through and do nothing. 13 returns to main, 14 finishes, 15 toggles music,
     * 17 asks to replay, 16 and 18 step categories, and 49 to 53 nudge or inspect the last placed
     * item.
     */
    public final void handleCommand(byte commandID) {
        switch (commandID) {
            case 13:
                SoundManager.playSound("button_sound.ogg");
                BubbleTools.showMessage(this, null, "main");
                break;
            case 14:
                SoundManager.playSound("button_sound.ogg");
                HlgeActivity.instance.hideBanner();
                // The clone is a separate int array, so later changes to the girl's ids do not
                // alter the copy ShareScreen reads.
                savedItems = Girl.getInstance().ids.clone();
                BubbleTools.showMessage(this, "GameOver", "gameover");
                break;
            case 15:
                SoundManager.playSound("button_sound.ogg");
                // The setting is flipped and saved first, then applied. Sprite parameter 0 shows
                // music on and 1 shows it off, the same mapping onLayout uses.
                GameApp.isMusicOn = !GameApp.isMusicOn;
                GameApp.saveSettings();
                SoundManager.setMusicEnabled(GameApp.isMusicOn);
                if (GameApp.isMusicOn) {
                    SoundManager.playMusic("game_music.ogg");
                    BubbleTools.sendParams(soundButton, 0);
                } else {
                    SoundManager.stopMusic();
                    BubbleTools.sendParams(soundButton, 1);
                }
                break;
            case 17:
                SoundManager.playSound("warning.ogg");
                // Once elapsed, ReplayCallback runs sendInitialMessages again.
                BubbleTools.showConfirmDialog("Replay?",
                        "If you want to replay, all the decoration put on will be lost. Are you sure want to do it?", "No",
                        "Yes", new ReplayCallback(this, BubbleTools.getInstance()));
                break;
            case 18:
                SoundManager.playSound("button_sound.ogg");
                // Category steps are ignored while BaseChoiceBox reports an operation in progress.
                // Stepping back from 0, itemIndex becomes -1, the check adds 10 to give 9, and %
                // 10 leaves 9.
                if (!BaseChoiceBox.isInProgress()) {
                    itemIndex--;
                    if (itemIndex < 0)
                        itemIndex += 10;
                    itemIndex %= 10;
                    selectCategory(itemIndex);
                }
                break;
            case 16:
                SoundManager.playSound("button_sound.ogg");
                // Stepping forward from 9, itemIndex becomes 10 and % 10 wraps it to 0.
                if (!BaseChoiceBox.isInProgress()) {
                    itemIndex++;
                    if (itemIndex < 0)
                        itemIndex += 10;
                    itemIndex %= 10;
                    selectCategory(itemIndex);
                }
                break;
            case 49:
                Girl.getInstance();
                // Moves the last placed item one unit down on x; 51 adds one to x, 52 subtracts
                // one from y and 53 adds one to y.
                if (BaseModel.lastPlaced != null) {
                    BaseModel.lastPlaced.setPosition(BaseModel.lastPlaced.getX() - 1, BaseModel.lastPlaced.getY());
                }
                break;
            case 51:
                Girl.getInstance();
                if (BaseModel.lastPlaced != null) {
                    BaseModel.lastPlaced.setPosition(BaseModel.lastPlaced.getX() + 1, BaseModel.lastPlaced.getY());
                }
                break;
            case 52: {
                Girl.getInstance();
                if (BaseModel.lastPlaced != null) {
                    BaseModel.lastPlaced.setPosition(BaseModel.lastPlaced.getX(), BaseModel.lastPlaced.getY() - 1);
                }
                break;
            }
            case 50:
                BubbleTools.showInfo(Girl.lastPlaced);
                break;
            case 53:
                Girl.getInstance();
                if (BaseModel.lastPlaced != null) {
                    BaseModel.lastPlaced.setPosition(BaseModel.lastPlaced.getX(), BaseModel.lastPlaced.getY() + 1);
                }
                break;
        }
    }

    @Override
    public final void draw(Batch spriteBatch, float parentAlpha, float x) {
        // Flashes are updated once per frame before the children draw, so they render with this
        // frame's state.
        BubbleTools.updateFlashes();
        super.draw(spriteBatch, parentAlpha, x);
    }

    @Override
    protected final void onLayout() {
        super.onLayout();
        buttons = BubbleTools.findItems(this, buttonNames);
        skinBox = buttons[0];
        clothesBox = buttons[1];
        eyesBox = buttons[2];
        eyelashBox = buttons[3];
        eyebrowBox = buttons[4];
        blushBox = buttons[5];
        lipsBox = buttons[6];
        hairBox = buttons[7];
        eyeshadowBox = buttons[8];
        accessoriesBox = buttons[9];
        itemBg = buttons[10];
        backButton = buttons[11];
        doneButton = buttons[12];
        pre1Button = buttons[13];
        pass1Button = buttons[14];
        soundButton = buttons[15];
        passButton = buttons[16];
        replayButton = buttons[17];
        itemName = buttons[18];
        preButton = buttons[19];
        BubbleTools.sendParams(this, 0);
        // Position every item box.
        SkinBox.instance.setPosition(506, 130);
        ClothesBox.instance.setPosition(506, 130);
        EyesBox.instance.setPosition(506, 130);
        EyelashBox.instance.setPosition(506, 130);
        EyebrowBox.instance.setPosition(506, 130);
        BlushBox.instance.setPosition(506, 130);
        LipsBox.instance.setPosition(506, 130);
        HairBox.instance.setPosition(506, 130);
        EyeshadowBox.instance.setPosition(506, 130);
        AccessoriesBox.instance.setPosition(506, 130);
        // Open the first category's box.
        SkinBox.instance.open();
        // Set the sound button's sprite.
        if (GameApp.isMusicOn) {
            BubbleTools.sendParams(soundButton, 0);
        } else {
            BubbleTools.sendParams(soundButton, 1);
        }
        // Resets the listed item types on the girl each time the form lays out, after the boxes
        // are placed and the first one opened.
        sendInitialMessages();
        HlgeActivity.instance.hideBanner();
    }
}
