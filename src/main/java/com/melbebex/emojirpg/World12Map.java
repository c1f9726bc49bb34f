/*
 * Builds a 24 by 16 dark-grass field with exits on the east edge (23, 8), the west edge (0, 8) and
 * row 1 at x 12, and spawns in the middle at (12, 8).
 */
package com.melbebex.emojirpg;

/**
 * World 12: between World8 (east), World13 (west) and World15 (north).
 */
class World12Map extends MapRenderBase {

    void init() {
        mapName = "World12";
        setMusicId(AudioManager.MusicTrack.THE_ANT_HILL_GANG_STRIKES_AGAIN.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.GRAS_DARK.ordinal());
        getTile(23, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World8", 0);
        getTile(0, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World13", 0);
        getTile(12, 1).setAction(MapObject.ActionType.MAP_CHANGE, "World15", 0);
        spawnX = 12;
        spawnY = 8;
    }
}
