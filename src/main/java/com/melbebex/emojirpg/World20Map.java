/*
 * Builds a 10 by 10 FLOOR_6 room returning to World16 at (5, 9); load then places one honey pot at
 * (3, 3), tracked by its own saved pickup flag.
 */
package com.melbebex.emojirpg;

/**
 * World 20: a house of World16.
 */
class World20Map extends MapRenderBase {

    void init() {
        mapName = "World20";
        setMusicId(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_6.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World16", 0);
        spawnX = 5;
        spawnY = 7;
    }

    void load() {
        placeItem(3F, 3F, DroppedItem.ItemType.ITEM_HONEY_POT, "world20_isHoneyPotPickedUp");
    }
}
