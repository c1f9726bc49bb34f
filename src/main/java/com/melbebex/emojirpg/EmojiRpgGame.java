/*
 * Runs as the libGDX application: create builds the sprite batch, screen metrics, assets and the
 * GameWorld, and each render frame polls touches, plays queued sounds, ticks the world, then
 * clears and draws it. Screen metrics live in public static fields that create and resize
 * recompute, and keyDown routes the Back key through a prioritised chain of popup and battle-menu
 * states.
 */
package com.melbebex.emojirpg;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.melbebex.emojirpg.BattleMenu.MenuState;

public class EmojiRpgGame extends ApplicationAdapter implements ApplicationListener, InputProcessor {

    public static GameWorld player;
    public static SpriteBatch batch;
    public static float screenWidth, screenHeight;
    /**
     * Set only in resize, not in create; for 1080x1920 it is 1920/1080, about 1.78.
     */
    public static float screenAspect;

    public static float centerX, halfHeight;
    public static float halfWidthRatio;

    public static BillingApi billing;
    public static Margins margins;

    /**
     * Goes false once a Back press is handled and returns to true on key release or resume, so a
     * held key acts only once.
     */
    public static boolean backKeyReady = true;

    /**
     * Stores billing in a static field so resize can read margins later.
     */
    public EmojiRpgGame(BillingApi billing) {
        this.billing = billing;
    }

    @Override
    public void create() {
        // If construction throws, the app exits and batch stays null.
        try {
            batch = new SpriteBatch();
        } catch (IllegalArgumentException e) {
            Gdx.app.exit();
            return;
        }
        // Catching Back sends it to keyDown rather than letting the system close the app.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        centerX = screenWidth / 2;
        halfHeight = screenHeight / 2;
        // For a 1080x1920 screen: centerX 540, halfWidthRatio 540/1920 = 0.28125.
        halfWidthRatio = centerX / screenHeight;
        // Maps batch coordinates one to one onto pixels, with the origin at the bottom left.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, screenWidth, screenHeight);
        Localization.init();
        RenderHelper.initShader();
        GameAssets.load();
        AudioManager.reset();
        GamePreferences.updateVersionCode();

        GamePreferences.setBoolean("restart", false);
        // The world is built only after localization, shader, assets and audio are set up.
        player = new GameWorld();
        player.create();
        GamePreferences.resetSeenNotification();

        GamePreferences.initInstallTime();
        GamePreferences.markVideoAdTime();

        player.dispose();

    }

    @Override
    public void dispose() {
        // batch is null when create failed.
        if (batch != null) {
            batch.dispose();
        }
        GameAssets.dispose();
        AudioManager.disposeAll();
        // A null batch makes the next render call exit instead of drawing with a disposed batch.
        batch = null;
    }

    @Override
    public void render() {
        // Input, sounds and the world tick run every frame before the batch check.
        TouchTracker.update();
        AudioManager.playQueuedSounds();
        player.tick();
        if (batch == null) {
            Gdx.app.exit();
        } else {
            // The clear colour follows the map tint at full alpha, and depth is cleared too.
            Gdx.gl.glClearColor(MapRenderBase.tintRed, MapRenderBase.tintGreen, MapRenderBase.tintBlue, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT
                    | GL20.GL_DEPTH_BUFFER_BIT);
            // World drawing must sit between begin and end, or SpriteBatch rejects the draws.
            batch.begin();
            player.render();
            batch.end();
        }
    }

    @Override
    public void resize(int width, int height) {

        // Sizes come from Gdx.graphics, not from the width and height arguments.
        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        centerX = screenWidth / 2;
        halfHeight = screenHeight / 2;
        halfWidthRatio = centerX / screenHeight;
        screenAspect = screenHeight / screenWidth;
        try {
            batch.getProjectionMatrix().setToOrtho2D(0, 0, screenWidth, screenHeight);
        } catch (Exception e) {
            Gdx.app.exit();
        }

        // Margins are re-read from billing on every resize.
        margins = billing.getMargins();

    }

    @Override
    public void pause() {
        GamePreferences.saveTime();
        player.stats.save();
    }

    @Override
    public void resume() {
        // Re-arms Back in case its release was missed while paused.
        backKeyReady = true;
        player.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.B) {
            // ignore key presses while the Back key is still unreleased
            if (backKeyReady) {
                // Only the first matching branch runs, so an open unlock popup or an animating
                // dialog takes Back before any menu state.
                if (player.unlockPopup.active) {
                    player.unlockPopup.dismiss();
                } else if (player.battleMenu.dialog.animating) {
                    player.battleMenu.dialog.onButton1Pressed();
                } else if (player.battleMenu.previousState != null && player.battleMenu.state == MenuState.CLOSING) {
                    player.battleMenu.onTouchUp();
                } else if (player.battleMenu.bonusLocked) {
                    player.battleMenu.handleTap();
                } else if (player.battleMenu.state == MenuState.PRESSED) {
                    player.battleMenu.toggleMenu();
                } else if (player.battleMenu.active && player.battleMenu.state == MenuState.IDLE) {
                    // Back exits only from an active menu that is IDLE, or that is EXIT with isOn
                    // false.
                    Gdx.app.exit();
                } else if (player.battleMenu.active && player.battleMenu.state == MenuState.EXIT && !player.battleMenu.isOn) {
                    Gdx.app.exit();
                } else if ((player.battleMenu.canGoBack) && player.battleMenu.state == MenuState.ANIMATING) {
                    player.battleMenu.onBackPressed();
                } else if (player.battleMenu.canGoBack && player.battleMenu.fadeComplete && player.battleMenu.state == MenuState.CLOSING) {
                    player.battleMenu.onConfirmPressed();
                } else if (player.battleMenu.active && (player.battleMenu.state == MenuState.CLOSING || player.battleMenu.state == MenuState.CHARGING || player.battleMenu.state == MenuState.CASTING || player.battleMenu.state == MenuState.ACHIEVEMENTS || player.battleMenu.state == MenuState.BONUS || player.battleMenu.state == MenuState.ANIMATING)) {
                    player.battleMenu.beginWaiting();
                } else if (player.battleMenu.active && player.battleMenu.state == MenuState.BONUS2) {
                    player.battleMenu.enterFinished();
                } else if (player.battleMenu.active && player.battleMenu.state == MenuState.CHOOSING) {
                    player.battleMenu.leaveSlotMachine();
                }
                // Cleared even when no branch matched.
                backKeyReady = false;
            }
        }
        // Every key is reported as unhandled.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Keys.BACK || keycode == Keys.B) {
            backKeyReady = true;
        }
        return false;
    }

    /**
     * Typed keys, touches, mouse moves and scrolls are ignored here and reported as unhandled.
     */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
