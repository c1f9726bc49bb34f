/*
 * Builds a headless libGDX environment in which the real EmojiRpgGame can be created, resized and
 * rendered frame by frame. It gives subclasses helpers that script one finger and the back key.
 * setUpGdx runs before every test and installs fresh Gdx globals, and launch, toMainMenu and
 * enterGame then build the game on top of them. The finger lives in static fields that the
 * MockInput subclass reads, so the helpers steer input just by writing fields between render
 * calls. Preference objects are cached per name for the whole test, so a second launch reads back
 * what the first one flushed.
 */
package com.melbebex.emojirpg;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;

/**
 * Runs the whole game in the JVM as a phone would: headless libGDX with a mocked GL that accepts
 * every shader, a 540x960 portrait screen, preferences in a fresh folder, and a finger scripted
 * frame by frame. Positions are given in the game's units: y and x in screen heights from the top
 * left, or from the centre (tapCentered) or the right edge (tapRight), as RenderHelper draws.
 */
public abstract class GameHarness {
    static final int W = 540, H = 960;
    static boolean down;
    static int fingerX, fingerY;
    static File prefsDir;
    /**
     * One HeadlessPreferences per file name, so every getPreferences call in a test shares one
     * object and its unflushed values.
     */
    static final Map<String, Preferences> prefs = new HashMap<>();
    static boolean exitCalled;
    protected EmojiRpgGame game;
    protected BillingApi billing;

    @Before
    public void setUpGdx() throws Exception {
        GdxNativesLoader.load();
        // A new temporary folder per test means no saved state carries over from one test to the
        // next.
        prefsDir = Files.createTempDirectory("prefs").toFile();
        prefs.clear();
        exitCalled = false;
        down = false;
        Gdx.files = new HeadlessFiles();
        Gdx.audio = new MockAudio();
        Application app = mock(Application.class);
        when(app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
        when(app.getPreferences(anyString())).thenAnswer(i -> prefs.computeIfAbsent(i.getArgument(0),
                n -> new HeadlessPreferences(new HeadlessFileHandle(new File(prefsDir, n), FileType.Absolute))));
        // exit only sets a flag instead of ending the JVM, so a test can check that the game asked
        // to quit.
        org.mockito.Mockito.doAnswer(i -> exitCalled = true).when(app).exit();
        Gdx.app = app;
        GL20 gl = mock(GL20.class);
        // Non-zero handles let libGDX treat shaders, programs, textures and buffers as created.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        when(gl.glGenBuffer()).thenReturn(1);
        when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
        // Writes 1 into the result of every shader query, so each shader reports itself compiled.
        org.mockito.Mockito.doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl)
                .glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any(IntBuffer.class));
        // Only the link status reads 1, and any other program query reads 0.
        org.mockito.Mockito.doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0,
                (int) i.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0)).when(gl)
                .glGetProgramiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(W);
        when(graphics.getHeight()).thenReturn(H);
        when(graphics.getBackBufferWidth()).thenReturn(W);
        when(graphics.getBackBufferHeight()).thenReturn(H);
        // Each render call is one frame at 60 fps, so tests measure time in frames: 60 frames is
        // one second.
        when(graphics.getDeltaTime()).thenReturn(1 / 60f);
        when(graphics.getGL20()).thenReturn(gl);
        Gdx.graphics = graphics;
        Gdx.input = new MockInput() {
            @Override
            public boolean isTouched(int pointer) {
                // Only pointer 0 exists; every other pointer is never touched and sits at 0, 0.
                return pointer == 0 && down;
            }

            @Override
            public boolean isTouched() {
                return down;
            }

            @Override
            public int getX(int pointer) {
                return pointer == 0 ? fingerX : 0;
            }

            @Override
            public int getY(int pointer) {
                return pointer == 0 ? fingerY : 0;
            }
        };
        TouchTracker.reset();
    }

    /** Starts the game as the launcher does: create, then the first resize. */
    protected void launch() {
        // The billing mock returns empty margins and version 1.0, and anything else it is asked
        // yields Mockito's defaults.
        billing = mock(BillingApi.class);
        when(billing.getMargins()).thenReturn(new Margins());
        when(billing.getVersionName()).thenReturn("1.0");
        game = new EmojiRpgGame(billing);
        game.create();
        game.resize(W, H);
    }

    /** The title, a tap once it takes taps, then the main menu. */
    protected void toMainMenu() {
        launch();
        // 210 frames is 3.5 s of title before the tap is taken, and the 300 after it let the menu
        // appear.
        frames(210);
        tapPx(270, 700);
        frames(300);
    }

    /** The main menu's ADVENTURE: the player stands in the saved map. Emojis wander the same way every run. */
    protected void enterGame() {
        // Set before launch, so that even the random draws made while the title runs come out the
        // same.
        GameUtils.random.setSeed(7);
        toMainMenu();
        tapPx(380, 545);
        frames(300);
    }

    protected void frames(int n) {
        for (int i = 0; i < n; i++) {
            game.render();
        }
    }

    /** A press of a few frames and the release, at pixel (x, y) from the top left. */
    protected void tapPx(int x, int y) {
        fingerX = x;
        fingerY = y;
        down = true;
        // Three frames down and three up, so the game sees both the press and the release.
        frames(3);
        down = false;
        frames(3);
    }

    protected void tapLeft(float x, float y) {
        // Game units are screen heights for both axes: x = 0.5 becomes pixel 480 across the 540 px
        // width.
        tapPx((int) (x * H), (int) (y * H));
    }

    protected void tapCentered(float x, float y) {
        // x counts from the centre column 270: x = 0.1 gives 270 + 96 = 366.
        tapPx((int) (W / 2f + x * H), (int) (y * H));
    }

    protected void tapRight(float x, float y) {
        // x is measured back from the right edge and is negative inside the screen: x = -0.1 gives
        // 540 - 96 = 444.
        tapPx((int) (W + x * H), (int) (y * H));
    }

    /** Holds the finger down, moving it from (x1, y1) to (x2, y2) pixels over the given frames. */
    protected void dragPx(int x1, int y1, int x2, int y2, int n) {
        // The finger stays down after the last step until release lifts it. n must be at least 1,
        // since each step divides by n.
        down = true;
        for (int i = 0; i <= n; i++) {
            // Integer steps from i = 0 to n render n + 1 frames, and the last one sits exactly on
            // (x2, y2).
            fingerX = x1 + (x2 - x1) * i / n;
            fingerY = y1 + (y2 - y1) * i / n;
            frames(1);
        }
    }

    protected void release() {
        down = false;
        frames(2);
    }

    protected void back() {
        // The back key goes straight to the game's key handlers, not through Gdx.input.
        game.keyDown(Keys.BACK);
        game.keyUp(Keys.BACK);
        frames(2);
    }

    protected GameWorld world() {
        // The world comes from a static field of EmojiRpgGame, so after a second enterGame it is
        // the new game's world.
        return EmojiRpgGame.player;
    }

    protected Preferences prefs() {
        return Gdx.app.getPreferences("AppPreferences");
    }
}
