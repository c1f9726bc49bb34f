/*
 * Animates one emoji that appears at a random spot and size, fades in, drifts along x, fades out
 * and respawns through reset.
 */
package com.melbebex.emojirpg;

import com.melbebex.emojirpg.Emoji.Species;

public class FadingEmoji {

    public int sizePercent;
    public float opacity = 1.f;
    private float posX, posY, drift, size, alpha;
    private int textureIndex, frame;

    FadingEmoji() {
        reset();
        // A random starting frame keeps instances out of step. A start above 200 skips the fade-in
        // and respawns on the next update.
        frame = GameUtils.randomInt(0, 200);
    }

    public void update() {
        frame++;

        // Alpha rises by 0.015 per frame, about 67 frames to full, and falls after frame 200. At
        // exactly frame 200 neither branch runs.
        if (alpha < 1.f && frame < 200) {
            alpha += 0.015f;
            if (alpha > 1.f) {
                alpha = 1.f;
            }
        } else if (alpha > 0.f && frame > 200) {
            alpha -= 0.015f;
            if (alpha < 0.f) {
                alpha = 0.f;
            }
        }

        posX += drift;

        if (alpha == 0.f && frame > 100) {
            reset();
        }
    }

    public void reset() {
        posX = GameUtils.randomInt(0, 100) / 100.f - 0.5f;
        posY = GameUtils.randomInt(0, 100) / 100.f;
        alpha = 0.f;
        sizePercent = GameUtils.randomInt(1, 10);
        size = sizePercent / 100.f;
        // Drift scales with size: sizePercent 5 gives a size of 0.05 and a drift of 0.0005 per
        // frame.
        drift = size / 100.f;

        textureIndex = Species.values()[GameUtils.randomInt(0, Species.values().length - 1)].textureIndex;

        frame = 0;
    }

    public void render() {
        EmojiRpgGame.batch.setColor(1.f, 1.f, 1.f, alpha * opacity);
        RenderHelper.drawCentered(GameAssets.regions[textureIndex], posX, posY, size, size);
        // Restoring the tint keeps later batch draws opaque.
        EmojiRpgGame.batch.setColor(1.f, 1.f, 1.f, 1.f);
    }
}
