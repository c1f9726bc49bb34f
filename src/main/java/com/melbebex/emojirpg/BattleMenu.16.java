package com.melbebex.emojirpg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

/**
 * Draws the settings list and the scrolling About page. Positions are fractions of screen height,
 * measured down from the top.
 */
public class BattleMenu {
    public float scrollOffset;
    public float contentHeight;
    public DialogBox dialog = new DialogBox();
    Color colorSettings = new Color(0.4392157f, 0.46666667f, 0.48235294f, 1f);
    /**
     * A value of -1 matches no row constant, so no row is highlighted.
     */
    public int hoveredIndex = -1;
    // Settings
    private final static int FEATURE_A = 0, FEATURE_B = 1, FEATURE_C = 2, ABOUT_GAME = 3, PRIVACY_POLICY = 4, RESTORE_PURCHASES = 5;
    // Cache preference values at startup so rendering is cheap.
    public boolean featureFlagA = GamePreferences.isMusicOn();
    public boolean featureFlagB = GamePreferences.isSoundOn();
    public boolean featureFlagC = GamePreferences.isOnScreenJoystickOn();
    private final String creditsText;

    /**
     * Rows are 0.1 apart and follow the order of the index constants. Keep both in step, or the
     * highlight lands on the wrong row.
     */
    public final void drawSettings() {
        float diffY, diffX, xAlignment;

        EmojiRpgGame.batch.setColor(colorSettings);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0, 1f, 1f);
        renderWatermark(0.3f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0, 1, 0.10f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Settings", 0.09f, 0.04f + computeInset(), 1f, false);

        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1, 1, 1, 1);

        // Starting at 0.1 puts the first row just under the 0.10-tall header band. Row k starts at
        // 0.1 + 0.1k, so Privacy Policy (index 4) starts at 0.5.
        diffY = 0.1f;
        xAlignment = -0.05f;
        diffX = 0.03f;
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.MUSIC_ICON.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
        RenderHelper.drawTextRight(featureFlagA ? "on" : "off", xAlignment, 0.045f + diffY, 1f, false);

        RenderHelper.drawTextLeft("Music", 0.10f, 0.045f + diffY, 1f, false);

        // The highlight shows only while the first touch is held and the dialog is not animating.
        if (hoveredIndex == FEATURE_A && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        // A 0.002-tall bar centred 0.001 above the new row's top sits on the boundary between
        // rows. Its width is 0.9 × screenWidth / screenHeight, so a 1080×1920 screen gives
        // 0.50625.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.SOUND_ICON.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
        RenderHelper.drawTextRight(featureFlagB ? "on" : "off", xAlignment, 0.045f + diffY, 1f, false);

        RenderHelper.drawTextLeft("Sound", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == FEATURE_B && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.GAME_PAD.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
        RenderHelper.drawTextRight(featureFlagC ? "on" : "off", xAlignment, 0.045f + diffY, 1f, false);

        RenderHelper.drawTextLeft("On-screen joystick", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == FEATURE_C && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.INFORMATION_SOURCE.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);

        RenderHelper.drawTextLeft("About", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == ABOUT_GAME && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.INFORMATION_SOURCE.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);

        RenderHelper.drawTextLeft("Privacy Policy", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == PRIVACY_POLICY && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);

        // The Restore Purchases row is drawn only on iOS. Elsewhere the list has five rows and
        // index 5 is never highlighted.
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.EMOJI1.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
            RenderHelper.drawTextLeft("Restore Purchases", 0.10f, 0.045f + diffY, 1f, false);

            if (hoveredIndex == RESTORE_PURCHASES && TouchTracker.touching[0] && !dialog.animating)
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

            diffY += 0.1f;
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        }

        // The back arrow uses the same computeInset() offset as the title so the two stay aligned.
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }


    /**
     * The scrollbar moves from y 0.1 at offset 0 to 0.7 when -scrollOffset / screenHeight equals
     * contentHeight - 0.9. Its 0.3-tall thumb then ends at 1.0, so contentHeight must exceed 0.9.
     */
    public final void drawAbout() {
        float diffY, startX, y, width;
        diffY = 0.13f;
        // scrollOffset is in pixels and is turned into a height fraction. A negative offset moves
        // the content up.
        diffY += scrollOffset / EmojiRpgGame.screenHeight;

        EmojiRpgGame.batch.setColor(colorSettings);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0, 1f, 1f);
        renderWatermark(0.3f);

        // Mask the scrollable content to the area below the header
        RenderHelper.enableStencilTest();
        // Only what is drawn between enableStencilTest and applyStencilMask forms the mask. Here
        // that is y 0.1 to 1.0.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1f, 0.9f);
        RenderHelper.applyStencilMask();

        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TITLE.ordinal()], 0, 0.04f + diffY, 0.4f, 0.26057145f);

        RenderHelper.setFont(GameAssets.outlinedFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        startX = 0.03f;
        y = 0.41f + diffY;
        // This leaves a margin of 0.06 × screenHeight, which matches the 0.03 left start on each
        // side. A 1080×1920 screen gives (1080 - 115.2) / 1080 ≈ 0.893.
        width = (EmojiRpgGame.screenWidth - EmojiRpgGame.screenHeight * 0.06f) / EmojiRpgGame.screenWidth;

        RenderHelper.drawTextLeft(creditsText, startX, y, width, true);

        // Scrollbar:
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], -0.005f, 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f) + 0.1f, 0.008f, 0.3f);

        RenderHelper.disableStencil();

        // The header is drawn after the stencil is turned off, so it lies on top of the scrolled
        // content.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0f, 1f, 0.10f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("About", 0.09f, 0.04f + computeInset(), 1f, false);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, computeInset() + 0.035f, 0.03f, 0.03f);
    }

}
