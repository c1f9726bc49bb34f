/*
 * Builds a 24 by 16 grass field with exits on the east edge (23, 8) and row 1 at x 12, plus three
 * houses on row 12 at x 5, 11 and 17 that lead to their named maps. The spawn is the centre (12,
 * 8).
 */
package com.melbebex.emojirpg;

/**
 * World 16: a village between World15 (east) and World22 (north), with the doors to World19, World20 and World21.
 */
class World16Map extends MapRenderBase {

    void init() {
        mapName = "World16";
        setMusicId(AudioManager.MusicTrack.SIDEBURN_SQUAD.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.GRAS.ordinal());
        getTile(23, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World15", 0);
        getTile(12, 1).setAction(MapObject.ActionType.MAP_CHANGE, "World22", 0);
        placeHouse(5, 12, "World19");
        placeHouse(11, 12, "World20");
        placeHouse(17, 12, "World21");
        spawnX = 12;
        spawnY = 8;
    }
}
