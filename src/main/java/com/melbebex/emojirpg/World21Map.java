/*
 * Builds a 10 by 10 FLOOR_2 room whose bottom tile (5, 9) returns to World16, with the spawn at
 * (5, 7).
 */
package com.melbebex.emojirpg;

/**
 * World 21: a house of World16.
 */
class World21Map extends MapRenderBase {

    void init() {
        mapName = "World21";
        setMusicId(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_2.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World16", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
