/*
 * Builds a 24 by 16 dark-grass field with only a bottom-row exit (12, 15) and a house at (12, 8)
 * leading to World25; the spawn is (12, 8).
 */
package com.melbebex.emojirpg;

/**
 * World 24: north of World22, with the door to World25.
 */
class World24Map extends MapRenderBase {

    void init() {
        mapName = "World24";
        setMusicId(AudioManager.MusicTrack.THE_PRINCESS_HAUNTED.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.GRAS_DARK.ordinal());
        getTile(12, 15).setAction(MapObject.ActionType.MAP_CHANGE, "World22", 0);
        placeHouse(12, 8, "World25");
        spawnX = 12;
        spawnY = 8;
    }
}
