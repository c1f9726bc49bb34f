/*
 * Keeps a pool of 50 fading emoji effects as shared static state. init must run before update or
 * render, because it creates the list. update advances each effect and then forces its opacity to
 * targetOpacity. render draws the effects over a black backdrop.
 */
package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.List;

public class EffectManager {
    public static List<FadingEmoji> effects;

    public static float targetOpacity;

    public static void init() {
        effects = new ArrayList<FadingEmoji>();
        for (int i=0; i<50; i++) {
            FadingEmoji e = new FadingEmoji();
            e.opacity = 0;
            effects.add(e);
        }
    }

    public static final void update() {
        for (FadingEmoji e : effects) {
            e.update();
            e.opacity = targetOpacity;
        }
    }

    public static void render() {
        // draw black background
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BLACK.ordinal()], 0, 0, 1, 1);

        // draw the effects layer by layer, from 1 to 10
        for (int level = 1; level <= 10; level++) {
            for (FadingEmoji e : effects) {
                // An effect whose sizePercent is outside 1 to 10 is never drawn; each of the ten
                // passes scans all 50 effects.
                if (e.sizePercent == level) {
                    e.render();
                }
            }
        }


    }
}
