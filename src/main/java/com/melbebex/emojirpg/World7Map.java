package com.melbebex.emojirpg;

/**
 * World 7: the 24h store of Mojifield City; its door is in World1.
 */
class World7Map extends MapRenderBase {

    void init() {
        mapName = "World7";
        setMusicId(AudioManager.MusicTrack.QUIRKY_RHYTHM_3.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_4.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        offsetX = 5;
        offsetY = 7;
    }
}
