package com.melbebex.emojirpg;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.List;

public class BattleMenu{
    /**
     * emojis, flags, energies, slotSpeeds, slotPayouts and prices are read with the same index.
     * Each must hold at least emojis.size() entries.
     */
    public List<Emoji> emojis;
    public List<Float> slotSpeeds, slotPayouts;
    public List<Integer> energies;
    public List<Boolean> flags;
    public List<Integer> prices;
    public int selectedIndex;
    public float scrollOffset, scrollPosition, contentHeight;
    public boolean dragging;
    public boolean bonusLocked = false, hasBanner;
    float offsetY;

    public DialogBox dialog = new DialogBox();
    Color colorEmojis = new Color(0.6901961f, 0.84313726f, 0.45882353f, 1f);

    public final void draw(){
        EmojiRpgGame.batch.setColor(colorEmojis);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0f, 0f, 1f, 1f);
        renderWatermark(0.5f);
        if(!bonusLocked){
            float yF = 0.1f;
            // scrollOffset is in pixels and is converted to screen-height units here. The list
            // starts 0.1 down, just below the top bar.
            yF += (scrollOffset / EmojiRpgGame.screenHeight);
            // clip the scrolling list to the area below the top bar
            RenderHelper.beginStencil();
            // The stencil mask spans y 0.1 to 1.0, so rows scrolled under the top bar are not
            // drawn.
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0f, 0.1f, 1f, 0.9f);
            RenderHelper.enableStencilTest();
            // Rows are 0.2 screen heights tall, so this is the index of the first row that reaches
            // the visible area. The cast truncates toward zero. For example, scrollOffset = -0.5 *
            // screenHeight gives 2.5, so drawing starts at row 2.
            int startIndex = (int)((scrollOffset / EmojiRpgGame.screenHeight ) / (-0.2f));
            final int listEmojiTypeSize = emojis.size();
            // This puts the first drawn row where it would sit if the skipped rows had been drawn.
            // In the example above, yF becomes 0.1 - 0.5 + 0.4 = 0.0, so the row is partly hidden
            // under the stencil.
            yF += startIndex * 0.2f;
            // The visible area of 0.9 holds 4.5 rows, so six rows cover it including the part-rows
            // at each end.
            for(int i = startIndex; i < listEmojiTypeSize && i < startIndex + 6; i++){
                if(emojis.get(i).species == EmojiRpgGame.player.position.species){
                    RenderHelper.setFont(GameAssets.outlinedSmallFont);
                }else{
                    RenderHelper.setFont(GameAssets.smallFont);
                }
                RenderHelper.setFontColor(1f,1f,1f,1f);
                float nameWidth = RenderHelper.drawTextLeft(emojis.get(i).species.name, 0.05f, 0.03f + yF, 1f, false);
                if(flags.get(i)){
                    if(emojis.get(i).species == EmojiRpgGame.player.position.species){
                        RenderHelper.setFont(GameAssets.outlinedFont);
                    }else{
                        RenderHelper.setFont(GameAssets.regularFont);
                    }
                    RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                    renderProgressBar(0.08f + yF - 0.004f, energies.get(i), 100f);
                    renderProgressBar(0.11f + yF - 0.004f, slotSpeeds.get(i), 100f);
                    // Stamina uses a scale of 10000, where the other two bars use 100.
                    renderProgressBar(0.14f + yF - 0.004f, slotPayouts.get(i), 10000f);
                    RenderHelper.drawCentered(GameAssets.regions[emojis.get(i).variant.textureIndex], -0.095f, 0.17f + yF - 0.014f, 0.03f, 0.03f);
                    float textWidth = RenderHelper.measureText(emojis.get(i).variant.name, 1f, false);
                    RenderHelper.drawTextCenter(emojis.get(i).variant.name, -0.07f + textWidth / 2, 0.17f + yF - 0.007f, 1f, false);
                    if(emojis.get(i).species == EmojiRpgGame.player.position.species){
                        RenderHelper.setFont(GameAssets.outlinedFont);
                    }else{
                        RenderHelper.setFont(GameAssets.regularFont);
                    }
                    RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                    RenderHelper.drawTextLeft("Energy", 0.05f, 0.08f + yF - 0.007f, 1f, false);
                    RenderHelper.drawTextLeft("Speed", 0.05f, 0.11f + yF - 0.007f, 1f, false);
                    RenderHelper.drawTextLeft("Stamina", 0.05f, 0.14f + yF - 0.007f, 1f, false);
                    RenderHelper.drawTextLeft("Special", 0.05f, 0.17f + yF - 0.007f, 1f, false);
                    // levels is read with the list index, so inventory.levels must follow the same
                    // order as emojis.
                    RenderHelper.drawTextRight("Level " + String.valueOf(EmojiRpgGame.player.inventory.levels[i]), -0.05f, 0.03f + yF, 1f, false);
                    RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.042f, 0.11f + yF + 0.02f, 0.077f, 0.077f);
                    TextureRegion region = GameAssets.regions[emojis.get(i).species.textureIndex];
                    float iconX = -0.08f - (emojis.get(i).bounceOffset / 6) + (emojis.get(i).size / 2);
                    float iconTop = 0.11f + yF - emojis.get(i).bounceOffset + (0.075f - emojis.get(i).size * 1.8f);
                    float iconScale = emojis.get(i).size / 1.4f;
                    float iconY = iconTop  + iconScale * emojis.get(i).scaleY;
                    float iconHeight = emojis.get(i).size * emojis.get(i).scaleY;
                    float iconSize = emojis.get(i).size;
                    RenderHelper.drawRightAligned(region, iconX, iconY, iconHeight, iconSize * emojis.get(i).scaleX);
                    // The batch tint is reset to white because later draws assume an untinted
                    // batch.
                    EmojiRpgGame.batch.setColor(1, 1, 1, 1);
                }else{
                    EmojiRpgGame.batch.setColor(0.2f,0.2f,0.2f,0.5f);
                    RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.042f, 0.11f + yF + 0.02f, 0.077f, 0.077f);
                    // A locked emoji is drawn as a dark silhouette, using the same placement as an
                    // unlocked one.
                    EmojiRpgGame.batch.setColor(0.1f,0.1f,0.1f,1f);
                    TextureRegion region = GameAssets.regions[emojis.get(i).species.textureIndex];
                    float iconX = -0.08f - (emojis.get(i).bounceOffset / 6) + (emojis.get(i).size / 2);
                    float iconTop = 0.11f + yF - emojis.get(i).bounceOffset + (0.075f - emojis.get(i).size * 1.8f);
                    float iconScale = emojis.get(i).size / 1.4f;
                    float iconY = iconTop  + iconScale * emojis.get(i).scaleY;
                    float iconHeight = emojis.get(i).size * emojis.get(i).scaleY;
                    float iconSize = emojis.get(i).size;
                    RenderHelper.drawRightAligned(region, iconX, iconY, iconHeight, iconSize * emojis.get(i).scaleX);
                    EmojiRpgGame.batch.setColor(1, 1, 1, 1);

                    RenderHelper.setFont(GameAssets.regularFont);
                    RenderHelper.setFontColor(1f,1f,1f,1f);
                    float textBoundWidth = RenderHelper.drawTextRight(GameUtils.formatNumber(prices.get(i)), -0.05f, 0.03f + yF, 1f, false);
                    RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -0.05f - textBoundWidth, 0.021f + yF, 0.033f, 0.033f);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.LOCK.ordinal()], -0.07f, 0.095f + yF, 0.05f, 0.05f);
                    RenderHelper.drawTextCenter("Locked", 0f, 0.12f +yF, 1f, false);
                }
                if(emojis.get(i).species == EmojiRpgGame.player.position.species){
                    RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.CHECK_MARK_2.ordinal()], 0.06f + nameWidth, 0.019f + yF + 0.007f, 0.035f, 0.035f);
                }

                // The press highlight shows only while a touch is held on this row. It is hidden
                // when the touch is a drag or while the dialog animates.
                if(selectedIndex == i && !dragging && TouchTracker.touching[0] && !dialog.animating){
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0f, yF, 1f, 0.2f);
                }

                // No separator is drawn under the last row.
                if(i < emojis.size() - 1){
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0f, 0.2f + yF - 0.001f, (EmojiRpgGame.screenWidth * 0.9f) / EmojiRpgGame.screenHeight, 0.002f);
                }

                yF += 0.2f;
            }
            // The scrollbar is 0.3 tall, so it travels 0.6 inside the 0.9 track. The divisor is
            // the scrollable distance in screen heights. With contentHeight 2.0 and scrollOffset
            // -1.1 * screenHeight, the fraction is 1 and the bar sits at 0.7.
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f + 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f), 0.008f, 0.3f);

            // The stencil is turned off before the top bar is drawn, so the bar is not clipped.
            RenderHelper.disableStencil();
        }else{
            RenderHelper.setFont(GameAssets.smallFont);
            // Adding 0.5 before the cast rounds a non-negative scrollPosition to the nearest
            // index, so 2.6 selects 3.
            RenderHelper.drawTextCenter(emojis.get((int)(scrollPosition + 0.5f)).species.name, 0f, 0.3f, 1f, false);
            if(!flags.get((int)(scrollPosition + 0.5f))){
                // The price is shifted right to leave room for the coin on its left.
                float width = RenderHelper.drawTextCenter(GameUtils.formatNumber(emojis.get((int)(scrollPosition + 0.5f)).species.cost), 0.0175f, 0.34f, 1f, false);
                // The dark copy sits 0.003 lower and acts as the coin's shadow.
                EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.3f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width/2f - 0.02f + 0.017f, 0.338f, 0.034f, 0.034f);
                EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width/2f - 0.02f + 0.017f, 0.335f, 0.034f, 0.034f);

            }
            // This draws up to four neighbours on each side of the centred emoji. For example, at
            // scrollPosition 2.6 it draws indices 0 to 7.
            int iStart = (int)(scrollPosition + 0.5f) - 4;
            if(iStart < 0) iStart = 0;
            for(int i = iStart; i < scrollPosition + 5; i++){
                if(i >= emojis.size()) break;
                Emoji emoji = emojis.get(i);
                // x = 0.13 * (i - scrollPosition), so the emoji at scrollPosition sits at the
                // centre.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], 0.13f*i - scrollPosition * 0.13f, 0.53f, 0.077f, 0.077f);
                if(flags.get(i)){
                    EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
                }else{
                    EmojiRpgGame.batch.setColor(0.15f, 0.15f, 0.15f, 1f);
                }
                RenderHelper.drawCentered(GameAssets.regions[emoji.species.textureIndex], 0.13f*i - scrollPosition * 0.13f, 0.51f - emoji.bounceOffset + (0.075f - emoji.size * 1.8f) + (emoji.size / 1.4f) * emoji.scaleY, emoji.size * emoji.scaleY, emoji.size * emoji.scaleX);
                EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);

            }
            float bannerOffset = 0f;
            // With a banner, the button face moves to 0.877, level with its shadow.
            if(hasBanner) bannerOffset = 0.015f;

            EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.4f);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 0f, 0.877f - offsetY, 0.088f, 0.088f);
            EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 0f, 0.862f + bannerOffset - offsetY, 0.088f, 0.088f);
            // play icon when unlocked, coin icon when it still has to be bought
            if(flags.get((int)(scrollPosition + 0.5f))){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ICON_PLAY.ordinal()], 0.0f, 0.881f + bannerOffset - offsetY, 0.05f, 0.05f);
            }else{
                EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.3f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], 0f, 0.881f + bannerOffset + 0.005f - offsetY, 0.05f, 0.05f);
                EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], 0f, 0.881f + bannerOffset - offsetY, 0.05f, 0.05f);
            }
        }

        // The top bar is drawn after the list so it covers it in both modes.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0f, 0.0f, 1f, 0.1f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
        if(bonusLocked){
            RenderHelper.drawTextLeft("Select Emoji", 0.09f, 0.04f + computeInset(), 1f, false);
        }else{
            RenderHelper.drawTextLeft("Emojis", 0.09f, 0.04f + computeInset(), 1f, false);
        }
        // The coin icon is placed left of the measured width of the coin count.
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f, 0.04f + computeInset(), 1f, false);
        EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.038f + computeInset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.035f + computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }
}
