package com.melbebex.emojirpg;
import com.badlogic.gdx.graphics.Color;
import java.util.List;

/**
 * Draws the pause-style side panel shown over a battle: a header with the current emoji, its level
 * and progress, then a column of up to eight buttons. The `angles` list and `board` must be set
 * before `renderMenu` runs, or it throws.
 */
public class BattleMenu {

    // --- Per-button states (8 buttons) -------------------------------------
    // Index mapping:
    //   0 = Continue
    //   1 = Bonus
    //   2 = Emojis
    //   3 = Items
    //   4 = Progress
    //   5 = Map
    //   6 = Settings
    //   7 = Main Menu (only drawn when both offsets are 0)
    public boolean[] buttonStates = new boolean[8];

    // --- Panel position state ----------------------------------------------
    public float baseX = 0.4f;
    /**
     * These two are only ever compared with exact zero here. When both are 0, the header name sits
     * higher (y 0.05 instead of 0.07) and the eighth button is shown.
     */
    float inset, offsetY;

    // --- Angle passed to the draw of each of the 8 menu icons --------------
    public List<Float> angles;

    // --- Emoji drawn in the panel header -----------------------------------
    public Emoji board;

    // --- Background colors of the menu buttons -----------------------------
    Color colorContinue = new Color(0.627451f, 0.6666667f, 0.6901961f, 1f);
    Color accentColor = new Color(1.6064516f, 0.56078434f, 0.41568628f, 1f);
    Color colorEmojis = new Color(0.6901961f, 0.84313726f, 0.45882353f, 1f);
    Color accentColor2 = new Color(0.36862746f, 0.7411765f, 0.8156863f, 1f);
    Color accentColor3 = new Color(0.4862745f, 0.62352943f, 0.9254902f, 1f);
    Color colorMap = new Color(0.67058825f, 0.41568628f, 0.8509804f, 1f);
    Color colorSettings = new Color(0.4392157f, 0.46666667f, 0.48235294f, 1f);
    Color colorExit = new Color(0.3254902f, 0.34509805f, 0.35686275f, 1f);

    /**
     * Draws the side menu panel with its buttons, one below the other
     * (vertical offset of 0.1 per button). The Main Menu button is only
     * drawn when both offsets are 0.
     */
    public final void renderMenu() {
        // Full-screen semi-transparent overlay
        RenderHelper.drawRegionAt(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0f, 0f, 2f, 2f);

        // Runs after the full-screen overlay and before the panel, so anything it draws lies under
        // the panel.
        updateGlowingDots();


        // ---- Panel background ---------------------------------------------
        EmojiGame.batch.setColor(.33f, .33f, .33f, 1f);
        // The panel spans y 0 to 1. With eight buttons of 0.1 starting at 0.2, the last one ends
        // exactly at 1.0.
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0f, 0.4f, 1f);

        // ---- Header emoji and its name ------------------------------------
        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);

        // Same condition as the Main Menu button below. Keep the two in step, or the name offset
        // will no longer match the button count.
        if (offsetY == 0 && inset == 0) {
            RenderHelper.drawTextLeft(EmojiGame.player.position.species.displayName, EmojiGame.screenWidth / EmojiGame.screenHeight - 0.38f + baseX,
                    0.05f, 1f, false);
        } else {
            RenderHelper.drawTextLeft(EmojiGame.player.position.species.displayName, EmojiGame.screenWidth / EmojiGame.screenHeight - 0.38f + baseX,
                    0.07f, 1f, false);
        }

        // The batch tint is still the gray from the panel background. Without this reset, the
        // shadow and the header emoji would be darkened.
        EmojiGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.027f + baseX, 0.086f,
                0.082499996f, 0.082499996f);

        // The emoji moves with `bounceOffset`: its y shifts by the full offset and its x by one
        // sixth of it.
        RenderHelper.drawRightAligned(GameAssets.regions[board.species.textureIndex],
                -0.068f - board.bounceOffset / 6 + board.size / 2 + baseX,
                0.07f - board.bounceOffset + (0.075f - board.size * 1.8f)
                        + board.size / 1.4f * board.scaleY,
                board.size * board.scaleY, board.size * board.scaleX);

        // ---- Level & progress bar ----------------------------------------
        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Level " + String.valueOf(EmojiGame.player.inventory.levels[EmojiGame.player.position.species.ordinal()]), EmojiGame.screenWidth / EmojiGame.screenHeight - 0.38f + baseX, 0.113f, 1f,
                false);

        // `levels` and `levelThresholds` are indexed by species ordinal, so both must have an
        // entry for every species. At level 100 or more, the progress label and bar are not drawn.
        if (EmojiGame.player.inventory.levels[EmojiGame.player.position.species.ordinal()] < 100) {
            RenderHelper.drawTextLeft("Progress", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.38f + baseX, 0.148f, 1f, false);
            renderProgressBarAt(-0.03f + baseX, 0.151f, EmojiGame.player.inventory.levelThresholds[EmojiGame.player.position.species.ordinal()],
                    EmojiGame.player.inventory.levels[EmojiGame.player.position.species.ordinal()] + 5);
            EmojiGame.batch.setColor(1, 1, 1, 1);
        }

        // --------------------------------------------------------------------
        // Button 1: Continue  (y offset 0)
        // --------------------------------------------------------------------
        float counterY = 0f;
        // Each button follows the same order: tinted background, dark translucent icon shadow,
        // white icon, label, then the optional highlight. Each later layer must be drawn after the
        // one it covers.
        EmojiGame.batch.setColor(colorContinue);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        // Shadow layer for icon
        EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        // This shadow is the same icon at 30% opacity, drawn 0.004 lower and before the real icon
        // so it peeks out underneath.
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.CONTINUE.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(0));
        // Resets the 0.3-alpha shadow tint. Without it, the icon would be drawn dark and
        // translucent.
        EmojiGame.batch.setColor(1, 1, 1, 1);
        // The icon sits at y = button top + 0.02 with height 0.06, leaving 0.02 above and below
        // inside the 0.1-high button.
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.CONTINUE.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(0));

        // Set once here and reused by every later button label. Changing the font inside one
        // button changes all the labels after it.
        RenderHelper.setFont(GameAssets.smallShadowFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Continue", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);

        // Highlight overlay when the button's state is set
        if (buttonStates[0]) {
            // Drawn last, so it dims the background, icon and label together. It uses the white
            // tint left by the icon draw.
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 2: Bonus  (y offset increments by 0.1)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        // `accentColor` has a red component above 1.
        EmojiGame.batch.setColor(accentColor);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.BONUS.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(1));
        EmojiGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.BONUS.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(1));
        RenderHelper.drawTextLeft("Bonus", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[1]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 3: Emojis  (y offset 0.2)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiGame.batch.setColor(colorEmojis);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EMOJI2.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(2));
        EmojiGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EMOJI2.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(2));
        RenderHelper.drawTextLeft("Emojis", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[2]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 4: Items  (y offset 0.3)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiGame.batch.setColor(accentColor2);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        // `angles` is read by button index, so index 3 here must stay paired with
        // `buttonStates[3]`.
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_POKE.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(3));
        EmojiGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_POKE.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(3));
        RenderHelper.drawTextLeft("Items", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[3]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 5: Progress  (y offset 0.4)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiGame.batch.setColor(accentColor3);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.PROGRESS.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(4));
        EmojiGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.PROGRESS.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(4));
        RenderHelper.drawTextLeft("Progress", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[4]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 6: Map  (y offset 0.5)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiGame.batch.setColor(colorMap);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WORLD_MAP.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(5));
        EmojiGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WORLD_MAP.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(5));
        RenderHelper.drawTextLeft("Map", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[5]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 7: Settings  (y offset 0.6)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiGame.batch.setColor(colorSettings);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SETTINGS.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(6));
        EmojiGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SETTINGS.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(6));
        RenderHelper.drawTextLeft("Settings", EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[6]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 8: Main Menu  (y offset 0.7)
        //   Only drawn when both offsets are 0.
        // --------------------------------------------------------------------
        if (offsetY == 0 && inset == 0) {
            // `counterY` reaches 0.7 here, placing this button from y 0.9 to 1.0. The increment
            // sits inside the check, so hiding the button leaves nothing else shifted.
            counterY += 0.1f;
            EmojiGame.batch.setColor(colorExit);
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                    0.4f, 0.1f);

            EmojiGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
            // `angles.get(7)` is only reached when this button is shown. With the button hidden, a
            // seven-entry list is enough.
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EXIT.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(7));
            EmojiGame.batch.setColor(1, 1, 1, 1);
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EXIT.ordinal()], -0.27f + baseX, 0.22f + counterY,
                    0.06f, 0.06f, angles.get(7));
            String str = "Main Menu";
            RenderHelper.drawTextLeft(str, EmojiGame.screenWidth / EmojiGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
            if (buttonStates[7]) {
                RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                        0.2f + counterY, 0.4f, 0.1f);
            }
        }


        // Reset batch color
        EmojiGame.batch.setColor(1, 1, 1, 1);
    }

}
