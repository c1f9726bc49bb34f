package com.melbebex.emojirpg;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop stand-in for the phone, not part of the Android app: runs the game in a 540x960 portrait
 * window with libGDX's LWJGL3 backend, DesktopBilling standing in for the store. The mouse is finger
 * 0 and the B key is Back. Start it with the working directory set to assets/, where libGDX looks
 * up internal files (data/...); the README gives the command.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Emoji Quest");
        config.setWindowedMode(540, 960);
        // As on a phone: 60 frames a second (the game's speeds are per frame) and a stencil buffer
        // for the shadows, keeping the other defaults.
        config.setForegroundFPS(60);
        config.setBackBufferConfig(8, 8, 8, 8, 16, 8, 0);
        new Lwjgl3Application(new EmojiRpgGame(new DesktopBilling()), config);
    }
}
