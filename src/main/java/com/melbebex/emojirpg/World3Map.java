/*
 * Builds a 10 by 10 FLOOR_1 office whose tile (5, 9) returns to World1, spawning two tiles above
 * at (5, 7).
 */
package com.melbebex.emojirpg;

/**
 * World 3: the office of Mojifield City; its door is in World1.
 */
class World3Map extends MapRenderBase {

    void init() {
        mapName = "World3";
        setMusicId(AudioManager.MusicTrack.SYSTEM_1.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_1.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
