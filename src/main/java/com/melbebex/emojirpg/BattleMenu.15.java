package com.melbebex.emojirpg;
import com.badlogic.gdx.graphics.Color;

/**
 * Map screen state: cycleFrame gates when markers appear, colorMap tints the background, and
 * hintsOwned turns the quest markers on or off (on by default).
 */
public class BattleMenu {
    public int cycleFrame = 0;
    Color colorMap = new Color(0.67058825F, 0.41568628F, 0.8509804F, 1.0F);
    public boolean hintsOwned = true;

    /**
     * Draws the tinted background, the map, the player's marker, any open quest markers, and then
     * the header bar. The later draws overlap the earlier ones, so this order sets what ends up on
     * top. Each marker is a 0.055 circle at 60% black, then a 0.035 icon raised by 0.008 so it
     * sits a little above the circle's centre.
     */
    public final void renderMap() {
        EmojiRpgGame.batch.setColor(this.colorMap);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0.0F, 0.0F, 1.0F, 1.0F);
        this.renderWatermark(0.35F);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.MAP.ordinal()], 0.0F, 0.11F, 0.45F, 0.77445376F);
        // Markers appear only once cycleFrame is above 40, so at 40 or below only the map and
        // header are drawn. Nothing here advances cycleFrame, so it must be raised elsewhere for
        // markers to ever show.
        if (this.cycleFrame > 40) {
            // Marker for the world the player is currently in
            if (EmojiRpgGame.player.level.id.equals("World1")) {
                EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.17179804F, 0.4632685F, 0.055F, 0.055F);
                EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                // The player marker shows the carried item's texture, not a fixed icon. So
                // player.carried.item must be set, and its texture must be a valid index into
                // regions.
                RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], 0.17179804F, 0.47126848F, 0.035F, 0.035F);
            } else {
                // World2 to World7 and World9 to World11 all fail this test and fall through to
                // one shared position at the bottom. World8 is left out of that list so it can get
                // its own spot. An id that matches no branch draws no player marker at all.
                if (!EmojiRpgGame.player.level.id.equals("World2") && !EmojiRpgGame.player.level.id.equals("World3") && !EmojiRpgGame.player.level.id.equals("World4") && !EmojiRpgGame.player.level.id.equals("World5") && !EmojiRpgGame.player.level.id.equals("World6") && !EmojiRpgGame.player.level.id.equals("World7") && !EmojiRpgGame.player.level.id.equals("World9") && !EmojiRpgGame.player.level.id.equals("World10") && !EmojiRpgGame.player.level.id.equals("World11")) {
                    // Each world below repeats the same circle-then-icon pair at its own map
                    // coordinates.
                    if (EmojiRpgGame.player.level.id.equals("World8")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.0018472907F, 0.3684409F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], 0.0018472907F, 0.37644088F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World12")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.074507385F, 0.36228326F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], -0.074507385F, 0.37028325F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World13")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.115147784F, 0.29824385F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], -0.115147784F, 0.30624384F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World14")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.16317734F, 0.20711084F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], -0.16317734F, 0.21511084F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World15")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.117610835F, 0.42509115F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], -0.117610835F, 0.43309113F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World16") || EmojiRpgGame.player.level.id.equals("World19") || EmojiRpgGame.player.level.id.equals("World20") || EmojiRpgGame.player.level.id.equals("World21")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.19027093F, 0.4324803F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], -0.19027093F, 0.4404803F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World17") || EmojiRpgGame.player.level.id.equals("World18")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.024014778F, 0.17016502F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], 0.024014778F, 0.17816502F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World22") || EmojiRpgGame.player.level.id.equals("World23")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.18041871F, 0.5260764F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], -0.18041871F, 0.5340764F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World24") || EmojiRpgGame.player.level.id.equals("World25")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.08312808F, 0.56917983F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], -0.08312808F, 0.57717985F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.level.id.equals("World26")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.0F, 0.42016503F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], 0.0F, 0.42816502F, 0.035F, 0.035F);
                    }
                } else {
                    // Shared spot for World2 to World7 and World9 to World11.
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.09544335F, 0.3721355F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.carried.item.texture], 0.09544335F, 0.38013548F, 0.035F, 0.035F);
                }
            }

            // Markers for quests that are visible but not yet solved
            if (this.hintsOwned) {
                // A quest marker is drawn only while the quest is visible and not yet solved. Both
                // arrays are indexed by Quest ordinal, so reordering that enum changes which flag
                // is read.
                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_FIND_NAME_BADGE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_FIND_NAME_BADGE.ordinal()]) {
                    // The badge marker moves once the badge has been collected, pointing at a
                    // second place on the map.
                    if (EmojiRpgGame.player.inventory.itemCollected[DroppedItem.ItemType.ITEM_NAME_BADGE.ordinal()]) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.07081281F, 0.37090394F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_NAME_BADGE.ordinal()], 0.07081281F, 0.37890393F, 0.035F, 0.035F);
                    } else {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.115147784F, 0.39183992F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_NAME_BADGE.ordinal()], -0.115147784F, 0.3998399F, 0.035F, 0.035F);
                    }
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.13731527F, 0.3678202F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    // This icon is drawn at the circle's full 0.055 size and centre, with no
                    // raise, unlike the other markers.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()], 0.13731527F, 0.3678202F, 0.055F, 0.055F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_RETURN_DOCUMENTS.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_RETURN_DOCUMENTS.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.075738914F, 0.3721355F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_PAGE.ordinal()], 0.075738914F, 0.38013548F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_EXPLORE_MONKEY_MOUNTAIN.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_EXPLORE_MONKEY_MOUNTAIN.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.14963055F, 0.13568226F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_MONKEY.ordinal()], -0.14963055F, 0.14368226F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_DELIVER_INFORMATION_TO_SPACE_STATION.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_DELIVER_INFORMATION_TO_SPACE_STATION.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.004310345F, 0.16523892F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_MILKY_WAY.ordinal()], -0.004310345F, 0.17323892F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_BRING_COWS_BACK.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_BRING_COWS_BACK.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.10406404F, 0.42509115F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_COW.ordinal()], -0.10406404F, 0.43309113F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_MASTER_EMOJI_SIMULATOR.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_MASTER_EMOJI_SIMULATOR.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.0030788176F, 0.2058793F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.PC.ordinal()], -0.0030788176F, 0.2138793F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_FIX_ROCKET_SYSTEMS.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_FIX_ROCKET_SYSTEMS.ordinal()]) {
                    // As with the badge, the gear marker's position depends on whether the gear
                    // has been collected.
                    if (EmojiRpgGame.player.inventory.itemCollected[DroppedItem.ItemType.ITEM_GEAR.ordinal()]) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.10775862F, 0.16154432F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_GEAR.ordinal()], 0.10775862F, 0.16954432F, 0.035F, 0.035F);
                    } else {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.072044335F, 0.55686456F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_GEAR.ordinal()], -0.072044335F, 0.5648646F, 0.035F, 0.035F);
                    }
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_EXPLORE_OUTER_SPACE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_EXPLORE_OUTER_SPACE.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    // This uses the same coordinates as the collected-gear marker above. If both
                    // quests are open, this rocket is drawn last and covers it.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.10775862F, 0.16154432F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ROCKET.ordinal()], 0.10775862F, 0.16954432F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_HAND_OVER_MEDICINE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_HAND_OVER_MEDICINE.ordinal()]) {
                    // One marker per honey pot not yet picked up. A missing preference key reads
                    // as false, so that pot is shown.
                    if (!GamePreferences.getBoolean("world20_isHoneyPotPickedUp", false)) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.21366996F, 0.44110098F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_HONEY_POT.ordinal()], -0.21366996F, 0.44910097F, 0.035F, 0.035F);
                    }

                    if (!GamePreferences.getBoolean("world23_isHoneyPotPickedUp", false)) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.21859606F, 0.5827266F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_HONEY_POT.ordinal()], -0.21859606F, 0.5907266F, 0.035F, 0.035F);
                    }

                    if (!GamePreferences.getBoolean("world8_isHoneyPotPickedUp", false)) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.0794335F, 0.31425372F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_HONEY_POT.ordinal()], 0.0794335F, 0.3222537F, 0.035F, 0.035F);
                    }

                    // The medicine marker is drawn whenever this quest is open, whatever the state
                    // of the honey pots.
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.16440886F, 0.42016503F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_MEDICINE.ordinal()], -0.16440886F, 0.42816502F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_RESCUE_PRINCE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_RESCUE_PRINCE.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.11022168F, 0.60735714F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_FROG.ordinal()], -0.11022168F, 0.61535716F, 0.035F, 0.035F);
                }
            }
        }

        // The header bar lies outside the cycleFrame check, so it is drawn every call. It is 1.0
        // wide and 0.10 tall.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0.0F, 0.0F, 1.0F, 0.10F);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Every header element adds computeInset() to its y. Because it is called again for each
        // one, they all move together.
        RenderHelper.drawTextLeft("Map", 0.09F, 0.040F + this.computeInset(), 1.0F, false);
        // drawTextRight returns the width of the drawn number, and the coin icon is placed from
        // it. For example, a width of 0.1 puts the coin at -0.136, so it stays 0.036 clear of the
        // number whatever its digit count.
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035F, 0.040F + this.computeInset(), 1.0F, false);
        // Shadow pass: the coin is drawn in 30% black, 0.003 lower than the real coin. It must
        // come before the white pass so the coin sits on top of it.
        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.3F);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036F, 0.038F + this.computeInset(), 0.034F, 0.034F);
        // The tint is reset to white so the coin and the arrow that follows keep their own
        // colours.
        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036F, this.computeInset() + 0.035F, 0.034F, 0.034F);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035F, this.computeInset() + 0.035F, 0.030F, 0.030F);
    }

}
