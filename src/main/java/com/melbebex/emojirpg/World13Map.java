/*
 * Builds a 24 by 16 sand field whose east-edge tile (23, 8) and west-edge tile (0, 8) change maps;
 * the spawn (12, 8) is the centre.
 */
package com.melbebex.emojirpg;

/**
 * World 13: between World12 (east) and World14 (west).
 */
class World13Map extends MapRenderBase {

    void init() {
        mapName = "World13";
        setMusicId(AudioManager.MusicTrack.THE_ANT_HILL_GANG_GOES_WEST.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.SAND.ordinal());
        getTile(23, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World12", 0);
        getTile(0, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World14", 0);
        spawnX = 12;
        spawnY = 8;
    }
}
