package com.melbebex.emojirpg;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameHarness {
    @Test
    public void titleTapOpensMainMenuAndPlayEntersWorld1() {
        launch();
        frames(210);
        System.out.println("state " + world().input.state + " active " + world().input.active);
        tapPx(270, 700);
        frames(300);
        System.out.println("state " + world().input.state + " active " + world().input.active);
        tapPx(380, 545);
        for (int k = 0; k < 10; k++) { frames(60); System.out.println(k + " state " + world().input.state + " active " + world().input.active + " canTap " + world().input.canTap + " isOn " + world().input.isOn); }
        System.out.println("state " + world().input.state + " active " + world().input.active + " map " + (world().map == null ? null : world().map.mapName));
        System.out.println("player " + world().playerEmoji.posX + "," + world().playerEmoji.posY);
    }
}
