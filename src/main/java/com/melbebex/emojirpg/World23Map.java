/*
 * Builds a 10 by 10 FLOOR_5 room returning to World22 at (5, 9); load places a honey pot at (3, 3)
 * under a saved flag distinct from the other maps' honey pots.
 */
package com.melbebex.emojirpg;

/**
 * World 23: a house of World22.
 */
class World23Map extends MapRenderBase {

    void init() {
        mapName = "World23";
        setMusicId(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_5.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World22", 0);
        spawnX = 5;
        spawnY = 7;
    }

    void load() {
        placeItem(3F, 3F, DroppedItem.ItemType.ITEM_HONEY_POT, "world23_isHoneyPotPickedUp");
    }
}
