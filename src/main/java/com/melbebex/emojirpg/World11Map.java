/*
 * Same layout as the other 10 by 10 houses, on FLOOR_1: the exit is bottom-row tile (5, 9) and the
 * spawn (5, 7) stands clear of it.
 */
package com.melbebex.emojirpg;

/**
 * World 11: a house of Mojifield City; its door is in World1.
 */
class World11Map extends MapRenderBase {

    void init() {
        mapName = "World11";
        setMusicId(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_1.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
