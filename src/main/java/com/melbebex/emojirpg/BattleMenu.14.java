package com.melbebex.emojirpg;
import com.badlogic.gdx.graphics.Color;
import com.melbebex.emojirpg.GameAssets.SpriteRegion;
import com.melbebex.emojirpg.QuestManager.Quest;

/**
 * Scrollable progress screen listing statistics, quests, emojis and items. The header counters
 * below are only displayed here and are set elsewhere.
 */
public class BattleMenu
{

   
    Color accentColor3 = new Color(0.48627451f, 0.62352941f, 0.9254902f, 1f);

    // Quest progress

    public int questsDone = 0;
    public int questsTotal = 0;

    // Emoji / item progress



    public int countBTotal = 0;

    public int countCTotal = 0;
    /**
     * scrollOffset is in pixels and goes negative as the list scrolls down; dividing by
     * screenHeight gives the screen-height units that top uses. The scroll bar maps the scrolled
     * amount onto 0.6 of travel over contentHeight - 0.9, since 0.9 is the visible list height.
     * For example, contentHeight 2.9 scrolled by 1.0 puts the bar at 0.1 + 0.6 * 1.0 / 2.0 = 0.4.
     * This needs contentHeight above 0.9, or the float division gives infinity, NaN or a negative
     * ratio.
     */
    public float scrollOffset, contentHeight;
    public int countB = 0;
    public int countC = 0;


    /**
     * Every position is in screen-height units, with rows 0.04 apart. top is the running y of the
     * next row, so each section must advance it by the same amount whether or not it draws.
     */
    public final void render2()
    {
        EmojiRpgGame.batch.setColor(accentColor3);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0,
                1, 1);

        // Drawn before the stencil is set up, so the watermark is not clipped to the list area.
        renderWatermark(0.35f);
        float top = 0.1f;
        // Shifts all content by the scroll amount; top grows downward as rows are added.
        top += scrollOffset / EmojiRpgGame.screenHeight;
        RenderHelper.beginStencil();
        // The stencil mask covers y 0.1 to 1.0, so scrolled rows never paint over the header bar
        // drawn after the stencil is disabled.
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1, 0.9f);
        RenderHelper.enableStencilTest();
        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1, 1, 1, 1);

        // sections outside the visible scroll range are skipped
        if (scrollOffset / EmojiRpgGame.screenHeight > -0.47f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Statistics", 0, top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);

            // A 0.9 screen-width divider expressed in height units; at 1080x1920 it is 0.9 * 1080
            // / 1920 ≈ 0.506 wide.
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);

            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_ATHLETIC_SHOE.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Distance walked", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    (int)EmojiRpgGame.player.stats.distance +" m", -0.050000004f, top + 0.11f - 0.007f, 1, false);

            top += 0.04f;

            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Coins collected", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.coins + "", -0.050000004f, top + 0.11f - 0.007f, 1,
                    false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_POKE.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Items thrown", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.itemsThrown + "", -0.050000004f, top + 0.11f - 0.007f, 1,
                    false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_RED_HEART.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Hearts used", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.heartsUsed + "", -0.050000004f, top + 0.11f - 0.007f, 1,
                    false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.EMOJI_DIZZY_FACE.ordinal()], 0.05f, top
                            + 0.094f, 0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Emojis defeated", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.emojisDefeated + "", -0.050000004f, top + 0.11f
                            - 0.007f, 1, false);



            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.BONUS.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft("Daily Bonuses", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.dailyBonuses + "", -0.050000004f, top + 0.11f -
                            0.007f, 1, false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.EMOJI_BASE_STATION.ordinal()], 0.05f, top
                            + 0.094f, 0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Transformations", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.transformations + "", -0.050000004f, top +
                            0.11f - 0.007f, 1, false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft("Failures", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(EmojiRpgGame.player.stats.failures + "", -0.050000004f, top +
                    0.11f - 0.007f, 1, false);

            top += 0.04f;
        }
        else
        {
            // The skipped statistics block is eight rows of 0.04, so 0.32 keeps the later sections
            // at the same position as when it is drawn.
            top += 0.32f;
        }

        // quests

        top += 0.15f;


        if (scrollOffset / EmojiRpgGame.screenHeight > -1.22f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Quests", 0, top + 0.03f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    questsDone + "/" + questsTotal, -0.05f,
                    top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);
        }
        // questCompleted, questRevealed and Quest.values() are read with the same index. The
        // arrays must not be longer than the enum, and their order must match it.
        for (int i = 0; i < EmojiRpgGame.player.inventory.questCompleted.length; i++)
        {
            if (scrollOffset / EmojiRpgGame.screenHeight > -1.22f)
            {
                if (EmojiRpgGame.player.inventory.questCompleted[i])
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[Quest.values()[i].textureIndex], 0.05f, top +
                                    0.094f, 0.034f, 0.034f);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CHECK_MARK.ordinal()],
                            -0.05f, top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawTextLeft(
                            Quest.values()[i].title, 0.1f, top + 0.11f - 0.007f, 1, false);

                }
                else
                {
                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()],
                            -0.05f, top + 0.094f, 0.034f, 0.034f);

                    // The first quest is always shown by name even when it is not revealed.
                    if (i != 0 && !EmojiRpgGame.player.inventory.questRevealed[i])
                    {
                        RenderHelper.drawTextLeft("?", 0.1f, top + 0.11f
                                - 0.007f, 1, false);
                        RenderHelper.drawRegion(
                                GameAssets.regions[SpriteRegion.QUESTION_MARK.ordinal()],
                                0.05f, top + 0.094f, 0.034f, 0.034f);
                    }
                    else
                    {
                        RenderHelper.drawTextLeft(Quest.values()[i].title, 0.1f, top
                                + 0.11f - 0.007f, 1, false);
                        RenderHelper.drawRegion(
                                GameAssets.regions[Quest.values()[i].textureIndex], 0.05f,
                                top + 0.094f, 0.034f, 0.034f);

                    }
                }
            }

            // Advances even for rows culled by the scroll check, so the rows that are drawn stay
            // in place.
            top += 0.04f;
        }


        // emojis
       top += 0.15f;

        // The upper bound also hides this header while the view is near the top, where it sits
        // below the visible area.
        if (scrollOffset / EmojiRpgGame.screenHeight > -2.3f && scrollOffset / EmojiRpgGame.screenHeight < -0.15f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Emojis", 0, top + 0.03f - 0.007f, 1, false);
            RenderHelper.drawTextRight(countB + "/" + countBTotal, -0.05f,
                    top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);
        }
        // emojiCaught is indexed in the same order as Emoji.Species.values().
        for (int i = 0; i < EmojiRpgGame.player.inventory.emojiCaught.length; i++)
        {
            if (scrollOffset / EmojiRpgGame.screenHeight > -2.41f)
            {
                if (EmojiRpgGame.player.inventory.emojiCaught[i])
                {

                    // The icon side is 0.612 * size, centred on x = 0.067, and y + height always
                    // equals top + 0.128, so species of different sizes share one bottom line. For
                    // example, size 0.05 gives a side of 0.0306 starting at x ≈ 0.0517.
                    RenderHelper.drawRegion(
                            GameAssets.regions[Emoji.Species.values()[i].textureIndex], 0.067f
                                    -
                                    0.61200005f * Emoji.Species.values()[i].size
                                            / 2f,
                            0.12799999f
                                    - 0.61200005f * Emoji.Species.values()[i].size
                                            + top,
                            0.61200005f * Emoji.Species.values()[i].size,
                            0.61200005f * Emoji.Species.values()[i].size);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CHECK_MARK.ordinal()],
                            -0.05f, top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawTextLeft(
                            Emoji.Species.values()[i].displayName, 0.1f, top + 0.11f - 0.007f, 1, false);

                }
                else
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[SpriteRegion.QUESTION_MARK.ordinal()], 0.05f,
                            top + 0.094f, 0.034f, 0.034f);
                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()], -0.05f,
                            top + 0.094f, 0.034f, 0.034f
                    );
                    RenderHelper.drawTextLeft("?", 0.1f, top + 0.11f - 0.007f, 1, false);
                }
            }
            top += 0.04f;
        }
        // items
top += 0.15f;
        // The items section is last, so skipping its rows without advancing top does not affect
        // anything drawn after it.
        if (scrollOffset / EmojiRpgGame.screenHeight < -1.3f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Items", 0, top + 0.03f - 0.007f, 1, false);
            RenderHelper.drawTextRight(countC + "/" + countCTotal, -0.05f,
                    top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);

            // itemCollected is indexed in the same order as DroppedItem.ItemType.values().
            for (int i = 0; i < EmojiRpgGame.player.inventory.itemCollected.length; i++)
            {
                if (EmojiRpgGame.player.inventory.itemCollected[i])
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[DroppedItem.ItemType.values()[i].texture], 0.05f,
                            top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CHECK_MARK.ordinal()], -0.05f, top
                                    + 0.094f, 0.034f, 0.034f)
                    ;

                    RenderHelper.drawTextLeft(
                            DroppedItem.ItemType.values()[i].displayName, 0.1f, top + 0.11f -
                                    0.007f, 1, false);

                }
                else
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[SpriteRegion.QUESTION_MARK.ordinal()], 0.05f,
                            top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()], -0.05f, top
                                    + 0.094f, 0.034f, 0.034f)
                    ;

                    RenderHelper.drawTextLeft("?", 0.1f, top + 0.11f - 0.007f, 1, false);
                }
                top += 0.04f;
            }

        }

        // scroll bar
        RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f
                + 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f), 0.008f, 0.3f);

        // The header bar, coins and back arrow are drawn after this, so they are not clipped.
        RenderHelper.disableStencil();

        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0,
                1, 0.1f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Progress", 0.09f, 0.04f + computeInset(), 1, false);
        // The returned value is used to place the coin icon just left of the coin count.
        float nr = RenderHelper.drawTextRight(
                GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f,
                0.04f + computeInset(), 1, false);
        // A translucent black copy sits 0.003 below the coin to act as a shadow.
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.3f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -nr - 0.036f,
                0.038f + computeInset(), 0.034f, 0.034f);
        // The batch tint is reset to white so the coin and later draws are not darkened.
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(
                GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -nr - 0.036f, 0.035f
                        + computeInset(), 0.034f, 0.034f);

        RenderHelper.drawRegion(GameAssets.regions[SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f,
                0.035f + computeInset(), 0.03f, 0.03f);


    }

}
