/*
 * Builds a 10 by 10 FLOOR_6 room whose bottom tile (5, 9) returns to World24, with the spawn two
 * tiles above.
 */
package com.melbebex.emojirpg;

/**
 * World 25: a house of World24.
 */
class World25Map extends MapRenderBase {

    void init() {
        mapName = "World25";
        setMusicId(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_6.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World24", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
