/*
 * Lists the game's quests as an enum, each with a display title, a description and a sprite index.
 * The outer class only wraps the enum.
 */
package com.melbebex.emojirpg;

public class Quests {
    Quests() {}

    public enum Quest {
        /**
         * Each texture index is taken from a SpriteRegion ordinal, so it follows that enum's order
         * rather than a fixed number.
         */
        QUEST_COMPLETE_TUTORIAL("Complete tutorial", "", GameAssets.SpriteRegion.EMOJI_BEAR.ordinal()),
        QUEST_FIND_EMOJI_BASE_STATION("Find Emoji base station", "", GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()),
        QUEST_FIND_NAME_BADGE("Find name badge", "", GameAssets.SpriteRegion.ITEM_NAME_BADGE.ordinal()),
        QUEST_RETURN_DOCUMENTS("Return documents", "", GameAssets.SpriteRegion.ITEM_PAGE.ordinal()),
        QUEST_EXPLORE_MONKEY_MOUNTAIN("Explore Monkey Mountain", "", GameAssets.SpriteRegion.EMOJI_MONKEY.ordinal()),
        QUEST_DELIVER_INFORMATION_TO_SPACE_STATION("Deliver info to Space Center", "", GameAssets.SpriteRegion.ITEM_MILKY_WAY.ordinal()),
        QUEST_BRING_COWS_BACK("Bring cows back", "", GameAssets.SpriteRegion.EMOJI_COW.ordinal()),
        QUEST_HAND_OVER_MEDICINE("Hand over medicine", "", GameAssets.SpriteRegion.ITEM_MEDICINE.ordinal()),
        QUEST_MASTER_EMOJI_SIMULATOR("Master Emoji Simulator", "", GameAssets.SpriteRegion.PC.ordinal()),
        QUEST_FIX_ROCKET_SYSTEMS("Fix rocket systems", "", GameAssets.SpriteRegion.ITEM_GEAR.ordinal()),
        QUEST_RESCUE_PRINCE("Rescue prince", "", GameAssets.SpriteRegion.EMOJI_FROG.ordinal()),
        QUEST_EXPLORE_OUTER_SPACE("Explore outer space", "", GameAssets.SpriteRegion.ROCKET.ordinal()),
        /**
         * The lone semicolon ends the constant list so that the fields and constructor can follow.
         */
        ;

        /**
         * Every constant above passes an empty string as its description.
         */
        public final String title, description;

        public final int textureIndex;

        Quest(String title, String description, int texture) {
            this.title = title;
            this.description = description;
            this.textureIndex = texture;
        }
    }
}
