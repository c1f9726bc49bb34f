/*
 * Builds a 24 by 16 dark-grass field with exits on the bottom row (12, 15) and the west edge (0,
 * 8), spawning at the centre (12, 8).
 */
package com.melbebex.emojirpg;

/**
 * World 15: between World12 (south) and World16 (west).
 */
class World15Map extends MapRenderBase {

    void init() {
        mapName = "World15";
        setMusicId(AudioManager.MusicTrack.MONKEY_RACES.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.GRAS_DARK.ordinal());
        getTile(12, 15).setAction(MapObject.ActionType.MAP_CHANGE, "World12", 0);
        getTile(0, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World16", 0);
        spawnX = 12;
        spawnY = 8;
    }
}
