package com.melbebex.emojirpg;
import com.badlogic.gdx.graphics.Color;
import java.util.List;

public class BattleMenu {
    public float scrollOffset;
    public boolean dragging;
    public float contentHeight;
    public boolean showScrollbar;
    public List<DroppedItem.ItemType> items;
    public List<Float> damagePercents;
    public List<Float> heights;
    public List<Float> rangePercents;
    public List<Float> alphas;
    public int selectedIndex;
    public float fadeAlpha;
    public DialogBox dialog = new DialogBox();

    Color accentColor2 = new Color(0.36862746f, 0.7411765f, 0.8156863f, 1f);

    public final void render(){
        EmojiRpgGame.batch.setColor(accentColor2);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        renderWatermark(0.4f);
        float diffY = 0.1f;
        diffY += scrollOffset / EmojiRpgGame.scale;
        // Only the area below the 0.1 header is the stencil mask, so scrolled rows are clipped
        // under it.
        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1, 0.9f);
        RenderHelper.enableStencilTest();
        // Rows are 0.2 tall and scrollOffset is scrolled down as a negative value, so this is the
        // first visible row. For example, an offset of -0.5 (after dividing by scale) gives row 2,
        // and diffY becomes 0.1 - 0.5 + 0.4 = 0.0. A positive offset would make the index
        // negative.
        int startIndex = (int) ((scrollOffset / EmojiRpgGame.scale) / - 0.2f);
        int listItemTypeSize = items.size();
        diffY += startIndex * 0.2f;
        // At most 6 rows (1.2 high) are drawn, which covers the 0.9 visible area plus partly
        // scrolled rows.
        for (int i = startIndex; i < listItemTypeSize && i < startIndex + 6; i++) {
            // Draw Shadow and Icon
            RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.042f, 0.11f + diffY + 0.02f, 0.077f, 0.077f);
            // The entry equal to Equipment.PRIMARY scales with fadeAlpha. At fadeAlpha 1 it sits
            // at x -0.042, y 0.08 with size 0.077, close to the normal icon.
            if(items.get(i) == EmojiRpgGame.Player.PlayerPosition.Equipment.PRIMARY)
                RenderHelper.drawRegion(GameAssets.regions[DroppedItem.ItemType.values()[items.get(i).ordinal()].texture], -0.078f + (fadeAlpha / 28f), 0.18f + diffY - (fadeAlpha / 10f), 0.077f * fadeAlpha, 0.077f * fadeAlpha);
            else
                RenderHelper.drawRegion(GameAssets.regions[DroppedItem.ItemType.values()[items.get(i).ordinal()].texture], -0.042f, 0.09f + diffY, 0.077f, 0.077f);

            // Draw Name
            if(items.get(i) == EmojiRpgGame.Player.PlayerPosition.Equipment.PRIMARY)
                RenderHelper.setFont(GameAssets.outlinedSmallFont);
            else
                RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            float textBoundWidth = RenderHelper.drawTextLeft(items.get(i).displayName, 0.05f, 0.03f + diffY, 1, false);

            // Draw Description
            if(items.get(i).description.equals("")) {
                if(items.get(i) == EmojiRpgGame.Player.PlayerPosition.Equipment.PRIMARY)
                    RenderHelper.setFont(GameAssets.outlinedFont);
                else
                    RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(1, 1, 1, 1);
                RenderHelper.drawTextLeft("Damage", 0.05f, 0.08f + diffY - 0.007f, 1, false);
                RenderHelper.drawTextLeft("Speed", 0.05f, 0.11f + diffY - 0.007f, 1, false);
                RenderHelper.drawTextLeft("Range", 0.05f, 0.14f + diffY - 0.007f, 1, false);
                RenderHelper.drawTextLeft("Rate", 0.05f, 0.17f + diffY - 0.007f, 1, false);
                renderProgressBar(0.075f + diffY, damagePercents.get(i), 100);
                renderProgressBar(0.105f + diffY, heights.get(i), 100);
                renderProgressBar(0.135f + diffY, rangePercents.get(i), 100);
                renderProgressBar(0.165f + diffY, alphas.get(i), 100);
                // This restores the white tint so later rows are not drawn in the bar colors.
                EmojiRpgGame.batch.setColor(1, 1, 1, 1);
            } else {
                RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(1, 1, 1, 1);
                // The wrap width is the screen fraction left after a 0.2 margin, scaled.
                RenderHelper.drawTextLeft(items.get(i).description, 0.05f, 0.08f + diffY, (EmojiRpgGame.screenWidth - 0.2f * EmojiRpgGame.scale) / EmojiRpgGame.screenWidth, true);
            }

            // Draw Count
            if(!items.get(i).infinite) {
                if(items.get(i) == EmojiRpgGame.Player.PlayerPosition.Equipment.PRIMARY)
                    RenderHelper.setFont(GameAssets.outlinedFont);
                else
                    RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(1, 1, 1, 1);
                RenderHelper.drawTextRight("x " + String.valueOf(EmojiRpgGame.Player.Inventory.counts[items.get(i).ordinal()]), -0.05f, 0.03f + diffY, 1, false);
            }

            if(items.get(i) == EmojiRpgGame.Player.PlayerPosition.Equipment.PRIMARY)
                RenderHelper.drawRegionLeft(GameAssets.regions[GameAssets.SpriteRegion.CHECK_MARK_2.ordinal()], 0.06f + textBoundWidth, 0.019f + diffY + 0.007f, 0.035f, 0.035f);

            // The press highlight is skipped while dragging or while the dialog animates.
            if(selectedIndex == i && !dragging && TouchTracker.touching[0] && !dialog.animating) {
                // Touch down effect
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1, 0.2f);
            }
            // Line
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0,0.2f + diffY - 0.001f, (EmojiRpgGame.screenWidth * 0.9f) / EmojiRpgGame.scale, 0.002f);
            diffY += 0.2f;
        }

        if(showScrollbar) {
            RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                    -0.005f, 0.1f + (0.6f * (-scrollOffset / EmojiRpgGame.scale)) / (contentHeight - 0.9f), 0.008f, 0.3f);
        }

        // The header is drawn after this so it is not clipped.
        RenderHelper.disableStencil();
        // Header BG
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0, 1, 0.1f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Items", 0.09f, 0.04f + computeInset(), 1, false);
        // The returned text width places the coin left of the number.
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.Player.Inventory.coins), -0.035f, 0.04f + computeInset(), 1, false);
        // coin shadow
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.3f);
        // The shadow is drawn 0.003 below the coin.
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.038f + computeInset(), 0.034f, 0.034f);

        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.035f + computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegionLeft(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }
}
