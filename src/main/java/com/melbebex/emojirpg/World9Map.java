/*
 * Builds a 10 by 10 FLOOR_6 room whose bottom-row tile (5, 9) returns to World1, with the spawn
 * two tiles above.
 */
package com.melbebex.emojirpg;

/**
 * World 9: a house of Mojifield City; its door is in World1.
 */
class World9Map extends MapRenderBase {

    void init() {
        mapName = "World9";
        setMusicId(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_6.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
