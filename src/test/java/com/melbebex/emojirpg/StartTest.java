package com.melbebex.emojirpg;

import static org.junit.Assert.*;

import com.melbebex.emojirpg.BattleMenu.MenuState;
import org.junit.Test;

public class StartTest extends GameHarness {
    @Test
    public void titleTapOpensMainMenuAndAdventureEntersWorld1() {
        launch();
        tapPx(270, 700);
        frames(200);
        assertEquals("a tap before TAP TO PLAY blinks is ignored", MenuState.IDLE, world().input.state);
        tapPx(270, 700);
        frames(300);
        assertEquals(MenuState.EXIT, world().input.state);
        assertTrue(world().input.active);
        tapPx(380, 545);
        frames(300);
        assertEquals(MenuState.PRESSED, world().input.state);
        assertFalse(world().input.active);
        assertEquals("World1", world().map.mapName);
        assertTrue(world().playerEmoji.isPlayer);
    }
}
