/*
 * Lays out and animates the main menu on whatever form GameApp currently shows, and turns menu
 * command IDs into navigation, the more-games page and music toggling. layoutScreen shrinks the
 * title and sound button to scale 0 and moves two buttons off their final spots. It then starts a
 * chain: the title tween's callback is MenuIntroCallback, which in turn chains MenuSlideCallback.
 */
package com.rensavio.topgame.SoapBubbles.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Back;

import com.hlge.lib.Engine;
import com.hlge.lib.HlgeActivity;
import com.hlge.lib.audio.SoundManager;
import com.hlge.lib.widget.Widget;
import com.h.ads.ad.IAd;
import com.rensavio.topgame.SoapBubbles.animation.BubbleTools;
import com.rensavio.topgame.SoapBubbles.main.GameApp;

public final class MenuScreen {
    private static MenuScreen instance;
    public static final String[] buttonNames = new String[] { "sound", "moregame", "name", "start" };
    public Widget[] buttons;
    public Widget soundButton;
    public Widget moreGameButton;
    public Widget nameButton;
    public Widget startButton;

    public MenuScreen() {
        instance = this;
    }

    public static MenuScreen getInstance() {
        if (instance == null) {
            new MenuScreen();
        }
        return instance;
    }

    /**
     * With toggle false only the stored setting is applied, as layoutScreen does; with true it is
     * flipped and saved first. Sprite parameter 0 means music on and 1 means off.
     */
    private void toggleSound(boolean toggle) {
        if (toggle) {
            GameApp.isMusicOn = !GameApp.isMusicOn;
            GameApp.saveSettings();
        }
        SoundManager.setMusicEnabled(GameApp.isMusicOn);
        if (GameApp.isMusicOn) {
            SoundManager.playMusic("game_music.ogg");
            BubbleTools.sendParams(soundButton, 0);
        } else {
            SoundManager.stopMusic();
            BubbleTools.sendParams(soundButton, 1);
        }
    }

    public final void handleCommand(byte commandID) {
        switch (commandID) {
            case 62:
                SoundManager.playSound("button_sound.ogg");
                BubbleTools.showMessage(GameApp.getInstance().getCurrentForm(), "GameForm", "gameform");
                break;
            case 60:
                SoundManager.playSound("button_sound.ogg");
                GameApp.getInstance().showMoreGames();
                break;
            case 59:
                SoundManager.playSound("button_sound.ogg");
                toggleSound(true);
                break;
        }
    }

    public final void layoutScreen() {
        buttons = BubbleTools.findItems(GameApp.getInstance().getCurrentForm(), buttonNames);
        soundButton = buttons[0];
        moreGameButton = buttons[1];
        nameButton = buttons[2];
        startButton = buttons[3];
        nameButton.setScale(0, 0);
        soundButton.setScale(0, 0);
        moreGameButton.setPosition(-266, 243);
        startButton.setPosition(453, 864);
        // Only the first tween is started here; each later step starts from the previous tween's
        // callback, so the sound button grows only after the title finishes.
        Tween.to(nameButton, 1, 0.6f).ease(Back.OUT).target(1f, 1f).start(Engine.tweenManager).setCallback(new MenuIntroCallback(this));
        toggleSound(false);
        HlgeActivity.instance.showBanner(IAd.AD_POS.RIGHT_BOTTOM);
    }
}
