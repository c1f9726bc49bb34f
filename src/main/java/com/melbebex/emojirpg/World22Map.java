/*
 * Builds a 24 by 16 grass field with exits on the bottom row (12, 15) and row 1 (12, 1), and a
 * house at (12, 8) leading to World23. The spawn sits on that house's coordinates.
 */
package com.melbebex.emojirpg;

/**
 * World 22: between World16 (south) and World24 (north), with the door to World23.
 */
class World22Map extends MapRenderBase {

    void init() {
        mapName = "World22";
        setMusicId(AudioManager.MusicTrack.LOST_IN_A_DIGITAL_CITY.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.GRAS.ordinal());
        getTile(12, 15).setAction(MapObject.ActionType.MAP_CHANGE, "World16", 0);
        getTile(12, 1).setAction(MapObject.ActionType.MAP_CHANGE, "World24", 0);
        placeHouse(12, 8, "World23");
        spawnX = 12;
        spawnY = 8;
    }
}
