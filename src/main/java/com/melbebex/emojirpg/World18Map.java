/*
 * Builds a 10 by 10 room that exits at (5, 9) to World17, and turns tile (5, 1) near the top into
 * a rocket sprite whose map change goes to World27.
 */
package com.melbebex.emojirpg;

/**
 * World 18: the rocket house of World17; the rocket flies to outer space (World27).
 */
class World18Map extends MapRenderBase {

    void init() {
        mapName = "World18";
        setMusicId(AudioManager.MusicTrack.HIGH_ALTITUDE_STATION_LOOPING.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_1.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World17", 0);
        getTile(5, 1).type = GameAssets.SpriteRegion.ROCKET.ordinal();
        getTile(5, 1).setAction(MapObject.ActionType.MAP_CHANGE, "World27", 0);
        spawnX = 5;
        spawnY = 7;
    }
}
