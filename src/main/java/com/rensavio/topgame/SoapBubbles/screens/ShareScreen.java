/*
 * Shows the finished look. On layout it rebuilds the girl from DressUpScreen.savedItems, syncs the
 * sound sprite and shows an ad. Its commands replay, go back to the game form, toggle music, or
 * share or save a screenshot. The screenshot is captured once per instance, and share and save
 * both reuse it.
 */
package com.rensavio.topgame.SoapBubbles.screens;

import android.graphics.Bitmap;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.hlge.lib.HlgeActivity;
import com.hlge.lib.audio.SoundManager;
import com.hlge.lib.form.Form;
import com.hlge.lib.widget.Widget;
import com.h.a.z.cloud.Facade;
import com.h.ads.ad.IAd;
import com.rensavio.topgame.SoapBubbles.animation.BaseModel;
import com.rensavio.topgame.SoapBubbles.animation.BubbleTools;
import com.rensavio.topgame.SoapBubbles.dressup.Girl;
import com.rensavio.topgame.SoapBubbles.main.GameApp;

public final class ShareScreen extends Form {
    public static final String[] buttonNames = new String[] { "replay", "back", "sound", "share", "savepic" };
    private static ShareScreen instance;
    private Bitmap screenshot;
    public Widget[] buttons;
    public Widget replayButton;
    public Widget backButton;
    public Widget soundButton;
    public Widget shareButton;
    public Widget savePicButton;

    public ShareScreen(Widget parent) {
        super(parent);
        instance = this;
    }

    public static ShareScreen getInstance() {
        if (instance == null) {
            new ShareScreen(null);
        }
        return instance;
    }

    /**
     * Sets only the visibility of the five buttons; share and save use it to hide them around the
     * capture call.
     */
    private void setButtonsEnabled(boolean enabled) {
        replayButton.setVisible(enabled);
        soundButton.setVisible(enabled);
        savePicButton.setVisible(enabled);
        backButton.setVisible(enabled);
        shareButton.setVisible(enabled);
    }

    public final void handleCommand(byte commandID) {
        switch (commandID) {
            case 54:
                SoundManager.playSound("warning.ogg");
                BubbleTools.showConfirmDialog("Replay?",
                        "If you want to replay, all the decoration put on will be lost. Are you sure want to do it?", "No",
                        "Yes", new MainCallback(this, BubbleTools.getInstance()));
                break;
            case 55:
                SoundManager.playSound("button_sound.ogg");
                BubbleTools.showMessage(GameApp.getInstance().getCurrentForm(), "GameForm", "gameform");
                break;
            case 56:
                SoundManager.playSound("button_sound.ogg");
                // Same flip, save and apply order as DressUpScreen, with sprite parameter 0 for
                // music on and 1 for off.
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
            case 57:
                SoundManager.playSound("button_sound.ogg");
                // The buttons are hidden while captureFrame runs and shown again afterwards. Once
                // screenshot is set, they are just hidden and reshown, and the first image is
                // shared again.
                setButtonsEnabled(false);
                if (screenshot == null) {
                    screenshot = BubbleTools.captureFrame(BubbleTools.getScreenWidth(), BubbleTools.getScreenHeight());
                }
                setButtonsEnabled(true);
                Facade.Instance().share(screenshot);
                break;
            case 58:
                SoundManager.playSound("save_pic.ogg");
                setButtonsEnabled(false);
                if (screenshot == null) {
                    screenshot = BubbleTools.captureFrame(BubbleTools.getScreenWidth(), BubbleTools.getScreenHeight());
                }
                setButtonsEnabled(true);
                // picNum is raised before the name is built, so with picNum at 4 the file becomes
                // "model5"; saveSettings then stores the new count.
                GameApp.picNum++;
                BubbleTools.saveBitmapAsync(screenshot, "/Soap Bubbles Princess/Pic", "model" + GameApp.picNum);
                GameApp.saveSettings();
                break;
        }
    }

    @Override
    public final void draw(Batch spriteBatch, float parentAlpha, float x) {
        BubbleTools.updateFlashes();
        super.draw(spriteBatch, parentAlpha, x);
    }

    @Override
    protected final void onLayout() {
        super.onLayout();
        // Fields below are read by position, so index i matches buttonNames[i].
        buttons = BubbleTools.findItems(this, buttonNames);
        replayButton = buttons[0];
        backButton = buttons[1];
        soundButton = buttons[2];
        shareButton = buttons[3];
        savePicButton = buttons[4];
        // Put array items back onto our model.
        BaseModel model = Girl.getInstance();
        int[] model_items = DressUpScreen.savedItems;
        // Called with no item types to keep, before refilling from the copy taken on command 14.
        model.removeAllExcept();
        if (model_items != null) {
            // The index is passed as the item type and the value as the item, and negative values
            // are skipped; with savedItems null nothing is put on.
            for (byte i = 0; i < model_items.length; i++) {
                if (model_items[i] >= 0) {
                    model.putOn(i, model_items[i]);
                }
            }
        }
        // Set the sound button's sprite.
        if (GameApp.isMusicOn) {
            BubbleTools.sendParams(soundButton, 0);
        } else {
            BubbleTools.sendParams(soundButton, 1);
        }
        HlgeActivity.instance.showAd(IAd.AD_POS.GAME_PASSLEVEL);
    }
}
