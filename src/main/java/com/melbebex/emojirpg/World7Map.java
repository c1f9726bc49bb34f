/*
 * Builds a 10 by 10 store with a non-walkable desk at (5, 2) and an OPEN_MENU tile in front of it
 * at (5, 3). On each init it rebuilds shopItems from every priced item type.
 */
package com.melbebex.emojirpg;

/**
 * World 7: the 24h store of Mojifield City, with the shop counter; its door is in World1.
 */
class World7Map extends MapRenderBase {

    void init() {
        mapName = "World7";
        setMusicId(AudioManager.MusicTrack.QUIRKY_RHYTHM_3.ordinal());
        fillMap(10, 10, GameAssets.SpriteRegion.FLOOR_4.ordinal());
        getTile(5, 9).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        // The counter opens the shop, which sells every item that has a price.
        getTile(5, 2).type = GameAssets.SpriteRegion.DESK_FRONT.ordinal();
        getTile(5, 2).walkable = false;
        getTile(5, 3).setAction(MapObject.ActionType.OPEN_MENU);
        shopItems = new java.util.ArrayList<>();
        // values() keeps enum declaration order, so the shop lists items in that order; types
        // priced 0 or below are left out.
        for (DroppedItem.ItemType type : DroppedItem.ItemType.values()) {
            if (type.price > 0) {
                shopItems.add(type);
            }
        }
        spawnX = 5;
        spawnY = 7;
    }
}
