/*
 * Builds the 16 by 16 space map. load places a heart and, unless the fight is already won or the
 * outro is saved, creates the boss with its talk, death and intro-message callbacks and adds it to
 * the player's emoji list. onUpdate reads boss and bossActive every tick to drive the exit tile
 * (8, 15). endFight ends the fight and saves the outro flag.
 */
package com.melbebex.emojirpg;

/**
 * World 27: outer space, reached from the rocket in World18. Emoji #2 waits here; beating it
 * three times ends the fight, and the way out then leads back to World1 for the outro.
 */
class World27Scene extends MapRenderBase {

    /**
     * Null when load returned early, which onUpdate takes as a fight already won.
     */
    Emoji boss;
    boolean bossActive = false;

    void init() {
        mapName = "World27";
        setMusicId(AudioManager.MusicTrack.NETHERPLACE_LOOPING.ordinal());
        fillMap(16, 16, GameAssets.SpriteRegion.PATH_DARK.ordinal());
        // Starts out pointing back to World18; onUpdate or endFight later retarget it to World1.
        getTile(8, 15).setAction(MapObject.ActionType.MAP_CHANGE, "World18", 0);
        spawnX = 8;
        spawnY = 13;
    }

    void load() {
        placeItem(3F, 12F, DroppedItem.ItemType.ITEM_RED_HEART, "world27_isHeart1PickedUp", new World27Scene$1(this));
        // Once the fight is won (outro pending or played), Emoji #2 is gone and the way out leads home
        // (onUpdate renames it, after the arrival from World18 was placed at it).
        if (GamePreferences.getBoolean("world1_isOutro", false)
                || EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_EXPLORE_OUTER_SPACE.ordinal()]) {
            return;
        }
        boss = new Emoji(8F, 4F, new DroppedItem(DroppedItem.ItemType.ITEM_HAMMER), Emoji.Species.EMOJI_COOL, 60);
        boss.dialogTitle = "Emoji #2";
        boss.dialogMessage = "Bwahahaa!";
        boss.isTalkable = true;
        boss.talkPartner = new World27Scene$3(this);
        boss.onDeath = new World27Scene$4(this);
        EmojiRpgGame.player.emojis.add(boss);
        EmojiRpgGame.player.hud.showMessage("Emoji #2", "", GameAssets.SpriteRegion.EMOJI_COOL.ordinal(), true, false,
                new World27Scene$2(this), null, HudOverlay.MessageAction.NONE, 0, 0, null, null, null, null, true, 180);
    }

    /** No way out while the boss fights; with no boss (the fight was won before) it leads to World1. */
    void onUpdate() {
        // Written every tick, so any other change to this tile's action type lasts only until the
        // next update.
        getTile(8, 15).actionType = bossActive ? MapObject.ActionType.NONE : MapObject.ActionType.MAP_CHANGE;
        if (boss == null) getTile(8, 15).actionName = "World1";
    }

    /**
     * The last boss is beaten: the outro is due in World1, and the way out now leads there.
     */
    void endFight() {
        bossActive = false;
        GamePreferences.setBoolean("world1_isOutro", true);
        getTile(8, 15).actionName = "World1";
    }
}
