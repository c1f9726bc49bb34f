/*
 * Builds a 24 by 16 grass field with exits on the east edge (23, 8), the west edge (0, 8) and row
 * 1 at x 12, and spawns at the centre. load places one honey pot at (5, 4) under its own saved
 * flag.
 */
package com.melbebex.emojirpg;

/**
 * World 8: west of Mojifield City (World1); leads on to World12 (west) and World26 (north).
 */
class World8Map extends MapRenderBase {

    void init() {
        mapName = "World8";
        setMusicId(AudioManager.MusicTrack.FOREST_CHASE.ordinal());
        fillMap(24, 16, GameAssets.SpriteRegion.GRAS.ordinal());
        getTile(23, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        getTile(0, 8).setAction(MapObject.ActionType.MAP_CHANGE, "World12", 0);
        getTile(12, 1).setAction(MapObject.ActionType.MAP_CHANGE, "World26", 0);
        spawnX = 12;
        spawnY = 8;
    }

    void load() {
        placeItem(5F, 4F, DroppedItem.ItemType.ITEM_HONEY_POT, "world8_isHoneyPotPickedUp");
    }
}
