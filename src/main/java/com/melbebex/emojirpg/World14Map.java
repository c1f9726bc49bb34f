/*
 * Builds a 24 by 16 sand field with an exit on the east edge (23, 8) and one on the bottom row
 * (12, 15); the spawn is the centre.
 */
package com.melbebex.emojirpg;

/**
 * World 14: between World13 (east) and World17 (south).
 */
class World14Map extends MapRenderBase {

    void init() {
        mapName = "World14";
        setMusicId(AudioManager.MusicTrack.LOST_ISLAND.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.SAND.ordinal());
        getTile(23, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World13", 0);
        getTile(12, 15).setAction(MapObject.ActionType.MAP_CHANGE, "World17", 0);
        spawnX = 12;
        spawnY = 8;
    }
}
