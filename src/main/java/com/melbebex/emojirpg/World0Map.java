/*
 * Builds an 8 by 8 grass map with its spawn on the centre tile (4, 4) and sets no tile actions.
 */
package com.melbebex.emojirpg;

/**
 * World 0: loaded only by name; no tile leads here and it has no way out.
 */
class World0Map extends MapRenderBase {

    void init() {
        mapName = "World0";
        setMusicId(AudioManager.MusicTrack.KLUTZY_GOBLIN_MARCH.ordinal());
        fillMap(8, 8, GameAssets.SpriteRegion.GRAS.ordinal());
        spawnX = 4;
        spawnY = 4;
    }
}
