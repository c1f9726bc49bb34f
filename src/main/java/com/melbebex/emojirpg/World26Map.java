/*
 * Builds a 24 by 16 grass field whose only exit, bottom-row tile (12, 15), returns to World8; the
 * spawn is the centre.
 */
package com.melbebex.emojirpg;

/**
 * World 26: north of World8.
 */
class World26Map extends MapRenderBase {

    void init() {
        mapName = "World26";
        setMusicId(AudioManager.MusicTrack.GREAT_MINDS_V001.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.GRAS.ordinal());
        getTile(12, 15).setAction(MapObject.ActionType.MAP_CHANGE, "World8", 0);
        spawnX = 12;
        spawnY = 8;
    }
}
