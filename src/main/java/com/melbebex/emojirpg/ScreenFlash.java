/*
 * Runs two separate full-screen overlays whose alphas change once per update() call. The white
 * overlay has three modes (fade in, fade out, pulse), checked in that priority order. The black
 * overlay ramps to opaque and then back to clear. draw() paints each active overlay over a 2×2
 * area at the origin, tinted by its alpha. The start methods reset state and are ignored while
 * their own effect is already running.
 */
package com.melbebex.emojirpg;

/**
 * Full-screen white and black overlays: white fade in/out, a short white pulse,
 * and a black fade that goes to full and back.
 */
public class ScreenFlash {
    public boolean whiteFading = false;
    public boolean whiteFull = false;
    public boolean pulsing = false;
    public boolean pulseReturning = false;
    public float whiteAlpha = 0.0f;
    public float fadeSpeed = 0.0025f;
    public boolean whiteFadingOut = false;
    public boolean blackFadeRunning = false;
    public float blackAlpha = 0.0f;
    public boolean blackFull = false;

    public final void update() {
        // Once a fade-in reaches full, clearing whiteFading here stops further increments on later
        // calls.
        if (this.whiteFull) {
            this.whiteFading = false;
        }
        if (this.whiteFading) {
            // At the default 0.0025 per call, alpha passes 1.0 after about 400 updates; at the
            // fast rate of 0.006, after about 167.
            this.whiteAlpha += this.fadeSpeed;
            if (this.whiteAlpha > 1.0f) {
                this.whiteAlpha = 1.0f;
                this.whiteFull = true;
            }
        } else if (this.whiteFadingOut) {
            this.whiteAlpha -= this.fadeSpeed;
            if (this.whiteAlpha < 0.0f) {
                this.whiteAlpha = 0.0f;
                this.whiteFadingOut = false;
            }
        } else if (this.pulsing) {
            // The pulse climbs 0.15 per call (0.15, 0.30, 0.45, 0.60), reverses once it exceeds
            // 0.5, and then falls by 0.15 until it drops below zero.
            if (!this.pulseReturning) {
                this.whiteAlpha += 0.15f;
            } else {
                this.whiteAlpha -= 0.15f;
            }
            if (!this.pulseReturning && this.whiteAlpha > 0.5f) {
                this.pulseReturning = true;
            } else if (this.pulseReturning && this.whiteAlpha < 0.0f) {
                this.pulsing = false;
                this.whiteAlpha = 0.0f;
                this.pulseReturning = false;
            }
        }
        // The black fade uses a fixed 0.025 step, so each half takes about 40 updates; using >=
        // clamps it exactly at 1.0.
        if (this.blackFadeRunning) {
            if (!this.blackFull) {
                this.blackAlpha += 0.025f;
            } else {
                this.blackAlpha -= 0.025f;
            }
            if (!this.blackFull && this.blackAlpha >= 1.0f) {
                this.blackAlpha = 1.0f;
                this.blackFull = true;
            } else if (this.blackFull && this.blackAlpha < 0.0f) {
                this.blackFadeRunning = false;
                this.blackAlpha = 0.0f;
                this.blackFull = false;
            }
        }
    }
    
    public final void draw() {
        if (this.whiteFading || this.whiteFadingOut || this.pulsing) {
            // The batch tint's alpha scales the white region, and the tint is restored to opaque
            // white so later draws are unaffected.
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, this.whiteAlpha);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0.0f, 0.0f, 2.0f, 2.0f);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        if (this.blackFadeRunning) {
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, this.blackAlpha);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BLACK.ordinal()], 0.0f, 0.0f, 2.0f, 2.0f);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
    
    /**
     * startFadeOut never sets fadeSpeed, so a fade-out uses whichever speed the last fade-in
     * chose.
     */
    public final void startFadeIn(boolean isFast) {
        if (!this.whiteFading) {
            this.whiteAlpha = 0.0f;
            this.whiteFull = false;
            this.whiteFading = true;
            this.whiteFadingOut = false;
            this.pulsing = false;
            if (isFast) {
                this.fadeSpeed = 0.006f;
            } else {
                this.fadeSpeed = 0.0025f;
            }
        }
    }

    public final void startFadeIn() {
        this.startFadeIn(false);
    }
    
    public final void startFadeOut() {
        if (!this.whiteFadingOut) {
            // The fade-out always starts from full opacity, whatever the current alpha.
            this.whiteAlpha = 1.0f;
            this.whiteFading = false;
            this.whiteFadingOut = true;
            this.pulsing = false;
        }
    }

    public final void startPulse() {
        // A pulse is refused during either white fade, since it would overwrite their alpha.
        if (!this.pulsing && !this.whiteFading && !this.whiteFadingOut) {
            this.whiteAlpha = 0.0f;
            this.pulsing = true;
            this.pulseReturning = false;
        }
    }
    
    public final void startBlackFade() {
        if (!this.blackFadeRunning) {
            this.blackAlpha = 0.0f;
            this.blackFadeRunning = true;
            this.blackFull = false;
        }
    }
}
