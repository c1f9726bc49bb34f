package com.melbebex.emojirpg;
import java.util.List;

public class BattleMenu {

    public enum MenuState {
        IDLE,
        PRESSED,
        CLOSING,
        CASTING,
        CHARGING,
        ACHIEVEMENTS,
        BONUS,
        ANIMATING,
        CASTING_OFF,
        BONUS2,
        CHOOSING,
        EXIT
    }

    public DialogBox dialog = new DialogBox();
    public List<GlowDotEffect> glowingDots;
    public float offset;
    float inset;

    private float computeInset() {
        // Any positive inset gives the fixed 0.019, whatever its size.
        return inset > 0.0f ? 0.019f : 0.0f;
    }

    public void renderHud() {
        float fadeOffset = 0.1f;
        float yOffset = dialog.offset;
        float centerX = 0.0f;
        
        // Background overlay
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                centerX, centerX, 2.0f, 2.0f
        );

        // Dots draw after the background overlay and before the buttons. glowingDots must be
        // non-null here.
        updateGlowingDots();

        // Button 1 background (gray)
        EmojiRpgGame.batch.setColor(0.7f, 0.7f, 0.7f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                centerX, 0.1f + yOffset, 0.4f, 0.8f
        );

        // Button 1 strip (dark gray)
        EmojiRpgGame.batch.setColor(0.2f, 0.2f, 0.2f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                centerX, 0.8f + yOffset, 0.4f, 0.1f
        );

        // Button 1 icon
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[dialog.button1Texture],
                -0.14f, 0.815f + yOffset, 0.06f, 0.06f
        );

        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawTextCenter(dialog.button1Caption, 0.03f, 0.838f + yOffset, 1.0f, false);

        // Drawn after the icon and caption, using the white color set above, so the gray covers
        // the whole button 1 strip.
        if (dialog.active) {
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                    centerX, 0.8f + yOffset, 0.4f, 0.1f
            );
        }

        if (dialog.showButton2) {
            // Button 2 background (gray)
            EmojiRpgGame.batch.setColor(0.5f, 0.5f, 0.5f, 1.0f);
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                    centerX, 0.7f + yOffset, 0.4f, 0.1f
            );

            // Button 2 icon
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderHelper.drawCentered(
                    GameAssets.regions[dialog.button2Texture],
                    -0.14f, 0.715f + yOffset, 0.06f, 0.06f
            );

            RenderHelper.drawTextCenter(dialog.button2Caption, 0.03f, 0.738f + yOffset, 1.0f, false);

            // Covers the button 2 strip the same way, after its icon and caption.
            if (dialog.paused) {
                RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                        centerX, 0.7f + yOffset, 0.4f, 0.1f
                );
            }
        }

        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawTextCenter(dialog.title, centerX, 0.15f + yOffset, 1.0f, false);

        // Tints the texture black, drawing it as a silhouette. White is restored right after so
        // the coin and text below are not tinted.
        if (dialog.textureTransparent) {
            EmojiRpgGame.batch.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        }

        RenderHelper.drawCentered(
                GameAssets.regions[dialog.texture],
                centerX, 0.22f + yOffset, 0.1f, 0.1f
        );

        if (dialog.textureTransparent) {
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }

        if (dialog.coinAmount > 0) {
            RenderHelper.setFont(GameAssets.outlinedFont);
            RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            
            float textWidth = RenderHelper.drawTextCenter(
                    GameUtils.formatNumber(dialog.coinAmount),
                    0.025f, 0.384f + yOffset, 1.0f, false
            );

            // Uses the returned width to put the coin just left of the centered amount. With width
            // 0.1 the text starts at -0.025 and the coin centers at -0.049.
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()],
                    0.001f - textWidth / 2.0f, 0.374f + yOffset, 0.037f, 0.037f
            );
        }

        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        
        // Maps barValue/barMax onto 0..0.36, so half full gives 0.18. barMax must be nonzero, or
        // float division gives infinity or NaN.
        float animProgress = EmojiRpgGame.barValue * 0.36f / EmojiRpgGame.barMax;
        // Without coins the text moves down into the freed space
        float fadeThreshold = dialog.coinAmount != 0 ? 0.0f : fadeOffset;

        RenderHelper.drawTextLeft(dialog.text, EmojiRpgGame.screenWidth - 0.18f, 0.48f + yOffset - fadeThreshold, animProgress, true);
    }

    public void updateGlowingDots() {
        for (GlowDotEffect dot : glowingDots) {
            dot.render();
        }
    }

    public void renderWatermark(float alpha) {
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, alpha);
        for (int row = 0; row < 12; ++row) {
            for (int col = 0; col < 14; ++col) {
                // Cells whose row and column share parity are skipped, giving a checkerboard of 84
                // of the 168 cells.
                if ((GameUtils.isEven(row) && GameUtils.isEven(col)) || (!GameUtils.isEven(row) && !GameUtils.isEven(col))) {
                    continue;
                }
                // Row drives x and column drives y. Offset is added to x and subtracted from y, so
                // the pattern shifts diagonally.
                RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.EMOJI_WATER_MARK.ordinal()],
                        -0.7f + row * 0.1f + offset, -0.1f + col * 0.1f - offset, 0.06f, 0.06f
                );
            }
        }
        // Restores opaque white so the watermark alpha does not carry into later draws.
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void renderProgressBar(float y, float value, float max) {
        // Ratios of 0.99 and above snap to full, so a nearly full bar draws completely filled and
        // gets the green right cap below.
        if (value / max >= 0.99f) {
            value = max;
        }

        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                -0.105000004f, y, 0.01f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_BACKGROUND.ordinal()],
                0.0f, y, 0.2f, 0.02f
        );
        // The negative width mirrors the cap for the right end. The caps sit at ±0.105, just
        // outside the 0.2-wide track's edges at ±0.1.
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                0.105000004f, y, -0.01f, 0.02f
        );

        // The light gray track goes under the fill only while the bar is not full, so the unfilled
        // remainder shows light gray.
        if (value / max < 0.99f) {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                    0.0f, y, 0.2f, 0.02f
            );
        }

        // Fill color steps by ratio: one color below 0.25, another below 0.5, then green from 0.5
        // up.
        if (value / max < 0.25f) {
            EmojiRpgGame.batch.setColor(0.93333334f, 0.39215687f, 0.14117648f, 1.0f);
        } else if (value / max < 0.5f) {
            EmojiRpgGame.batch.setColor(0.98039216f, 0.8117647f, 0.12941177f, 1.0f);
        } else {
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        }

        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                -0.105000004f, y, 0.01f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                -0.1f + 0.2f * value / max / 2.0f, y, 0.2f * value / max, 0.02f
        );

        // The right cap is green only when full; otherwise it matches the light gray empty track.
        if (value / max >= 0.99f) {
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        } else {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
        }

        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                0.105000004f, y, -0.01f, 0.02f
        );

        // The white layers go last so they sit on top of the colored fill. The color is left white
        // for later draws.
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                -0.105000004f, y, 0.01f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_WHITE.ordinal()],
                0.0f, y, 0.2f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                0.105000004f, y, -0.01f, 0.02f
        );
    }

    /**
     * Same layered bar as renderProgressBar, but placed from x instead of centered on 0, with the
     * track from x - 0.2 to x.
     */
    public void renderProgressBarAt(float x, float y, float value, float max) {
        if (value / max >= 0.99f) {
            value = max;
        }

        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_BACKGROUND.ordinal()],
                x, y, 0.2f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                x, y, -0.01f, 0.02f
        );

        if (value / max < 0.99f) {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
            RenderHelper.drawRightAligned(
                    GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                    x, y, 0.2f, 0.02f
            );
        }

        // Unlike renderProgressBar, the fill here is always green whatever the ratio.
        EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f
        );
        // The fill keeps its start at the left cap, x - 0.2. At ratio 0.5 the anchor is x - 0.1
        // and the width 0.1.
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                x - 0.2f + 0.2f * value / max, y, 0.2f * value / max, 0.02f
        );

        if (value / max >= 0.99f) {
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        } else {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
        }

        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                x, y, -0.01f, 0.02f
        );

        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_WHITE.ordinal()],
                x, y, 0.2f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                x, y, -0.01f, 0.02f
        );
    }
}
