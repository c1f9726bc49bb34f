package com.melbebex.emojirpg;
import com.badlogic.gdx.graphics.Color;

public class BattleMenu {
    public int bonusSpins;
    public DroppedItem.ItemType[][] reels;
    public float column0Offset;
    public float column1Offset;
    public float column2Offset;
    public DroppedItem.ItemType centerItem;
    public boolean blinkOn;
    public boolean blinkAlt;
    Color accentColor = new Color(1.6064516f, 0.56078434f, 0.41568628f, 1.0f);
    /**
     * Draws the daily bonus slot machine screen from back to front. This covers the accent fill,
     * the header with the coin total, the machine base, the clipped reel symbols, the frame
     * overlay, the twelve side lights and the spin count. Later draws cover earlier ones, so the
     * order of the calls sets what appears on top.
     */
    public final void drawPanel() {
        EmojiRpgGame.batch.setColor(this.accentColor);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0.0f, 0.0f, 1.0f, 1.0f);
        renderWatermark(0.5f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0.0f, 0.0f, 1.0f, 0.2f);
        RenderHelper.setFont(GameAssets.smallFont);
        // With no centre item, the icon and name row are skipped entirely.
        if (this.centerItem != null) {
            // Drop shadow: a dim copy 0.004 lower is drawn first, and then the white copy covers
            // all of it except the offset edge. Reversing the order would hide the icon under its
            // shadow.
            EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.5f);
            RenderHelper.drawCentered(GameAssets.regions[this.centerItem.texture], -0.01f, 0.114f, 0.055f, 0.055f);
            // Restores full white so the real icon is not drawn with the shadow's dark tint.
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderHelper.drawCentered(GameAssets.regions[this.centerItem.texture], -0.01f, 0.11f, 0.055f, 0.055f);
            RenderHelper.drawTextLeft(String.valueOf(EmojiRpgGame.player.inventory.itemNames[this.centerItem.ordinal()]), EmojiRpgGame.hudX + 0.03f, 0.127f, 1.0f, false);
        }
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Header text and coin row are shifted by computeInset(), which is added on every call
        // here.
        RenderHelper.drawTextLeft("Daily Bonus", 0.09f, 0.04f + computeInset(), 1.0f, false);
        // drawTextRight returns the drawn width, which places the coin icon just left of the
        // number. For example, a width of 0.1 puts the icon's right edge at x -0.136.
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f, 0.04f + computeInset(), 1.0f, false);
        // Same shadow trick for the coin, offset by 0.003.
        EmojiRpgGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.038f + computeInset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.035f + computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BASE.ordinal()], 0.0f, 0.23f, 0.5f, 0.8403042f);
        // Reel symbols are clipped to the machine's white window
        RenderHelper.beginStencil();
        // The white window is drawn first as the stencil mask; only after enableStencilTest do
        // later draws get clipped to it, so this must stay between beginStencil and
        // enableStencilTest.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_WHITE.ordinal()], -0.005f, 0.66f, 0.31f, 0.205f);
        RenderHelper.enableStencilTest();
        // reels is indexed [row][column] and must hold at least 5 rows of 3 non-null items. Rows
        // sit 0.10 apart from y 0.51 to 0.91, and columns at x -0.112, -0.008 and 0.1. Each
        // column's offset slides all five of its symbols together.
        RenderHelper.drawCentered(GameAssets.regions[this.reels[0][0].texture], -0.112f, 0.51f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[0][1].texture], -0.008f, 0.51f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[0][2].texture], 0.1f, 0.51f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[1][0].texture], -0.112f, 0.60999995f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[1][1].texture], -0.008f, 0.60999995f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[1][2].texture], 0.1f, 0.60999995f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[2][0].texture], -0.112f, 0.71f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[2][1].texture], -0.008f, 0.71f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[2][2].texture], 0.1f, 0.71f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[3][0].texture], -0.112f, 0.81f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[3][1].texture], -0.008f, 0.81f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[3][2].texture], 0.1f, 0.81f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[4][0].texture], -0.112f, 0.90999997f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[4][1].texture], -0.008f, 0.90999997f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[4][2].texture], 0.1f, 0.90999997f + this.column2Offset, 0.1f, 0.1f);
        // Stencil is turned off before the overlay and buttons so the machine frame and lights are
        // drawn whole rather than clipped to the window.
        RenderHelper.disableStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_OVERLAY.ordinal()], -0.005f, 0.635f, 0.35f, 0.25221932f);
        // Six lights per side, 0.10 apart. The bottom pair sits slightly closer in, at ±0.22
        // instead of ±0.235.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.22f, 0.43f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.53f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.63f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.73f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.83f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.93f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.22f, 0.43f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.53f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.63f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.73f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.83f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.93f, 0.06f, 0.06f);
        // Lights are tinted only while bonus spins remain. Each side alternates blinkOn and
        // blinkAlt from bottom to top, and the right side starts on the opposite flag from the
        // left, so facing lights are always out of phase. Each light takes one colour when its
        // flag is set and the other when it is clear.
        if (this.bonusSpins > 0) {
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.22f, 0.43f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.53f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.63f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.73f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.83f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.93f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.22f, 0.43f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.53f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.63f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.73f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.83f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.93f, 0.06f, 0.06f);
            // Batch colour persists between draws, so it is reset to white here; otherwise later
            // sprites would keep the last light's tint.
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        // The remaining spin count is always shown, including zero, and is drawn over the machine
        // in the outlined font.
        RenderHelper.drawTextCenter(String.valueOf(this.bonusSpins), 0.1f, 0.915f, 1.0f, false);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
