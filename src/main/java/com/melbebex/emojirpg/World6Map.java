/*
 * Builds a 10 by 10 FLOOR_3 room whose bottom-row tile (5, 9) returns to World1, with the spawn
 * two tiles above.
 */
package com.melbebex.emojirpg;

/**
 * World 6: the department store of Mojifield City; its door is in World1.
 */
class World6Map extends MapRenderBase {

    void init() {
        mapName = "World6";
        setMusicId(AudioManager.MusicTrack.QUIRKY_RHYTHM_1.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_3.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
