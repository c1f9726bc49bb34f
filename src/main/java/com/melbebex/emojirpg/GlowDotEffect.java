/*
 * Moves a glowing dot along a slow circle, adds an x-only wobble from a second angle, and draws it
 * scaled by a random factor.
 */
package com.melbebex.emojirpg;

public class GlowDotEffect {
    public float posX, posY, scale, orbitAngle, pulseAngle;

    public GlowDotEffect() {
        // x starts between about -0.33 and 0.33, y between 0 and 1, and scale between 1 and 1.4.
        posX = (GameUtils.randomInt(0, 100) - 50.f) / 150.f;
        posY = GameUtils.randomInt(0, 100) / 100.f;
        scale = 1.f + (GameUtils.randomInt(0, 20) / 50.f);

        orbitAngle = GameUtils.randomInt(0, 359);
        pulseAngle = GameUtils.randomInt(0, 359);
    }

    public void update() {

        // At 0.2 degrees per frame, a full circle of 0.001-unit steps takes 1800 frames. The
        // second angle, at 0.5 degrees per frame, shifts only x.
        orbitAngle = GameUtils.normalizeAngle(orbitAngle + 0.2f);
        posX += (float) (Math.cos(orbitAngle * Math.PI / 180.f) * 0.001f);
        posY += (float) (Math.sin(orbitAngle * Math.PI / 180.f) * 0.001f);

        pulseAngle = GameUtils.normalizeAngle(pulseAngle + 0.5f);
        posX += (float) (Math.cos(pulseAngle * Math.PI / 180.f) * 0.0005f);
    }

    public void render() {
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.GLOWING_DOT.ordinal()], posX, posY, scale * 0.007f, scale * 0.007f);
    }
}
