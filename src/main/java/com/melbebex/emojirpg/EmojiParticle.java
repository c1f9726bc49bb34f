/*
 * Animates one emoji at x 0 on a 500-frame loop, moving it vertically in two windows and then
 * restarting with a new random species through reset.
 */
package com.melbebex.emojirpg;

import com.melbebex.emojirpg.Emoji.Species;

public class EmojiParticle {

    private int frame;

    private float posX, posY;
    private int textureIndex;

    EmojiParticle() {
        reset();
    }

    public void update() {
        frame++;

        // Frames 300 to 338 lower y by 0.78 in total and frames 390 to 439 raise it by 1.0, so it
        // rests near 1.73 until the reset at frame 500.
        if (frame >= 300 && frame < 339) {
            posY -= 0.02f;
        } else if (frame >= 390 && frame < 440) {
            posY += 0.02f;
        } else if (frame >= 500) {
            reset();
        }
    }

    public void reset() {
        posX = 0.f;
        posY = 1.51f;

        textureIndex = Species.values()[GameUtils.randomInt(0, Species.values().length - 1)].textureIndex;

        frame = 0;
    }

    public void render() {
        RenderHelper.drawCentered(GameAssets.regions[textureIndex], posX, posY, 0.31f, 0.31f);
    }
}
