/*
 * Builds a 24 by 16 path map with its exit on row 1 and one house at (12, 8) leading to World18;
 * the spawn uses that house's coordinates.
 */
package com.melbebex.emojirpg;

/**
 * World 17: south of World14, with the door to World18.
 */
class World17Map extends MapRenderBase {

    void init() {
        mapName = "World17";
        setMusicId(AudioManager.MusicTrack.THE_TRIUMPH_OF_TECHNOLOGY_V001.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.PATH.ordinal());
        getTile(12, 1).setAction(MapObject.ActionType.MAP_CHANGE, "World14", 0);
        placeHouse(12, 8, "World18");
        spawnX = 12;
        spawnY = 8;
    }
}
