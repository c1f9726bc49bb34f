/*
 * Starts the game fresh and checks the path from the title screen through the main menu into
 * World1. Also checks that a failing music load still lets the world open.
 */
package com.melbebex.emojirpg;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.melbebex.emojirpg.BattleMenu.MenuState;
import org.junit.Test;

public class StartTest extends GameHarness {
    @Test
    public void titleTapOpensMainMenuAndAdventureEntersWorld1() {
        launch();
        // The first tap comes too early and is ignored. The second, 200 frames later, opens the
        // main menu (EXIT, active).
        tapPx(270, 700);
        frames(200);
        assertEquals("a tap before TAP TO PLAY blinks is ignored", MenuState.IDLE, world().battleMenu.state);
        tapPx(270, 700);
        frames(300);
        assertEquals(MenuState.EXIT, world().battleMenu.state);
        assertTrue(world().battleMenu.active);
        // Adventure button. After 300 frames the player is in World1 and the menu is closed.
        tapPx(380, 545);
        frames(300);
        assertEquals(MenuState.PRESSED, world().battleMenu.state);
        assertFalse(world().battleMenu.active);
        assertEquals("World1", world().map.mapName);
        assertTrue(world().playerEmoji.isPlayer);
        // The map is spied after entry and one frame is drawn. verify with no count requires
        // exactly one drawTiles call.
        MapRenderBase map = world().map = spy(world().map);
        frames(1);
        verify(map).drawTiles(); // once a frame: a second pass would cover the speech bubbles
    }

    /** A music file that cannot be read, even after all audio is freed, leaves the game running in silence. */
    @Test
    public void unreadableMusicLeavesTheGameRunningSilently() {
        // Every newMusic call throws, whatever the file. The spy is set as Gdx.audio before
        // enterGame, so the game's music loading meets it.
        MockAudio audio = spy(new MockAudio());
        doThrow(new GdxRuntimeException("unreadable")).when(audio).newMusic(any());
        Gdx.audio = audio;
        enterGame();
        assertEquals("World1", world().map.mapName);
        // The map's music id stays marked as not loaded.
        assertFalse(AudioManager.musicLoaded[world().map.musicId]);
    }
}
