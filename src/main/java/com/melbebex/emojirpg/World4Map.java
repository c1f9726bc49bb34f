/*
 * Builds a 10 by 10 FLOOR_2 room whose bottom-row tile (5, 9) returns to World1; the spawn is (5,
 * 7).
 */
package com.melbebex.emojirpg;

/**
 * World 4: the post office of Mojifield City; its door is in World1.
 */
class World4Map extends MapRenderBase {

    void init() {
        mapName = "World4";
        setMusicId(AudioManager.MusicTrack.DOOR_1.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_2.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
