package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.List;

// Abstract class that all map classes have to extend
public abstract class MapRenderBase {

    /**
     * Maps the names "World0" to "World27" to new map instances by exact, case-sensitive match.
     * Any other name yields null, and a null name throws NullPointerException from equals.
     */
    private static MapRenderBase createMap (String szMapName) {
        return szMapName.equals("World0") ? new World0Map()
                :szMapName.equals("World1") ? new World1Map()
                :szMapName.equals("World2") ? new World2Map()
                :szMapName.equals("World3") ? new World3Map()
                :szMapName.equals("World4") ? new World4Map()
                :szMapName.equals("World5") ? new World5Map()
                :szMapName.equals("World6") ? new World6Map()
                :szMapName.equals("World7") ? new World7Map()
                :szMapName.equals("World8") ? new World8Map()
                :szMapName.equals("World9") ? new World9Map()
                :szMapName.equals("World10") ? new World10Map()
                :szMapName.equals("World11") ? new World11Map()
                :szMapName.equals("World12") ? new World12Map()
                :szMapName.equals("World13") ? new World13Map()
                :szMapName.equals("World14") ? new World14Map()
                :szMapName.equals("World15") ? new World15Map()
                :szMapName.equals("World16") ? new World16Map()
                :szMapName.equals("World17") ? new World17Map()
                :szMapName.equals("World18") ? new World18Map()
                :szMapName.equals("World19") ? new World19Map()
                :szMapName.equals("World20") ? new World20Map()
                :szMapName.equals("World21") ? new World21Map()
                :szMapName.equals("World22") ? new World22Map()
                :szMapName.equals("World23") ? new World23Map()
                :szMapName.equals("World24") ? new World24Map()
                :szMapName.equals("World25") ? new World25Map()
                :szMapName.equals("World26") ? new World26Map()
                :szMapName.equals("World27") ? new World27Map()
                : null;
    }

    public static MapRenderBase loadMap (String szMapName) {
        MapRenderBase mapRenderBaseBase = createMap(szMapName);
        // The name must be one createMap knows. Otherwise the map is null and this call throws
        // NullPointerException before any player state is touched.
        mapRenderBaseBase.init();
        EmojiRpgGame.Player.reset();
        EmojiRpgGame.Player.world.refresh();
        // The "restart" preference defaults to false when unset, so the inventory survives a map
        // load unless that flag is set.
        if (GamePreferences.getBoolean2("restart", false)) {
            EmojiRpgGame.Player.Inventory.clear();
        }
        return mapRenderBaseBase;
    }

    abstract void init();
    abstract void load();
    abstract void update();
    abstract void render();
    abstract void dispose();
    abstract void onEnter();
    abstract void onExit();
    abstract String getTileSetName();
    abstract int getMapWidth();
    abstract int getMapHeight();
    abstract MapObject getTile (int mapX, int mapY);

    /**
     * These tints are static, so all map subclasses share them. loadMap never resets them; only
     * resetTints returns them to 0.
     */
    protected static float tintRed = 0, tintGreen = 0, tintBlue = 0;

    /**
     * @return True if the tile at the given position and all its neighbours have the given iMapItemType;
     *         false for tiles on the map border.
     */
    public static final boolean allNeighboursDiffer (int mapX, int mapY, int iMapItemType) {
        // Dimensions come from the player's current map, not from any instance, so this reflects
        // whichever map Player.map holds at call time.
        int mapWidth = EmojiRpgGame.Player.map.getMapWidth(), mapHeight = EmojiRpgGame.Player.map.getMapHeight();
        // The border test guarantees all eight neighbours exist, so the loop below always checks
        // exactly nine tiles. On a 10 x 8 map only mapX 1 to 8 and mapY 1 to 6 can return true.
        if (mapX == 0 || mapY == 0 || mapX == mapWidth - 1 || mapY == mapHeight - 1)
            return false;
        // getAdjacentTiles includes the center tile, so the tile itself must also have
        // iMapItemType.
        for (MapObject mapObject : getAdjacentTiles(mapX, mapY)) {
            if (mapObject.type != iMapItemType)
                return false;
        }
        return true;
    }

    public static final boolean isNearObstacle (int mapX, int mapY) {
        // Adjacent tiles to the given map position
        List<MapObject> adjacentTiles = getAdjacentTiles(mapX, mapY);
        // Holds the type of every tile from getAdjacentTiles, including the center tile. An
        // obstacle on the given tile itself therefore counts as nearby.
        List<Integer> mapItemTypes = new ArrayList<Integer>();

        // Water on any of the checked tiles, including the center, makes the result true
        // regardless of types.
        boolean bWaterNearby = false;
        for (MapObject mapObject : adjacentTiles) {
            mapItemTypes.add(mapObject.type);
            if (mapObject.water) {
                bWaterNearby = true;
            }
        }
        // MapObject.type is compared against SpriteRegion ordinals, so stored types and the enum's
        // declaration order must agree. Reordering SpriteRegion changes which tiles match. A
        // position wholly outside the map checks no tiles and returns false.
        return bWaterNearby
                || mapItemTypes.contains(GameAssets.SpriteRegion.TREE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TREE_2.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.PALM_TREE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.CACTUS.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUS_STOP.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUILDING_STORE_24H.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUILDING_BANK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUILDING_OFFICE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUILDING_HOUSE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FOUNTAIN.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUS_YELLOW.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.CAR_1.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.CAR_2.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.CAR_3.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TRUCK_1.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TRUCK_2.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TAXI.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TULIPS.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.SEEDLINGS.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.ROSES.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FOUR_LEAF_CLOVERS.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.HERBS.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.EAR_OF_RICES.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_1.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_2.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_3.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_4.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_5.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_6.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.ENVELOPE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.PACKAGE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FILE_CABINET.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.WASTEBASKET.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TRACTOR.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.BUILDING_DERELICT_HOUSE_BUILDING.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.POLICE_CAR1.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.AMBULANCE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_1_ON_DESK_TOP.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_2_ON_DESK_TOP.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_3_ON_DESK_TOP.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_4_ON_DESK_TOP.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_5_ON_DESK_TOP.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_6_ON_DESK_TOP.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_1_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_2_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_3_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_4_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_5_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE_6_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TELESCOPE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.MUSHROOM.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TOILET.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TV.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TREE_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.SEEDLINGS_ON_GRAS_DARK.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.MICROSCPE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.OIL_DRUM.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.FENCE2_1.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_DARK_STREET.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_GRAS.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.SATELLITE.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.ALEMBIC.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.TELESCOPE_ON_FLOOR_1.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.PACKAGE_ON_FLOOR_1.ordinal())
                || mapItemTypes.contains(GameAssets.SpriteRegion.OIL_DRUM_ON_FLOOR_1.ordinal());
    }

    /**
     * @return A list of the tile at the given position and all its adjacent tiles that lie inside the map
     */
    public static final List<MapObject> getAdjacentTiles (int mapX, int mapY) {
        // Holds at most nine tiles, in the order center, left, right, then the top row and the
        // bottom row, each from left to right.
        List<MapObject> adjacentTiles = new ArrayList<MapObject>();
        // Reads the player's current map. Each candidate is bounds-checked on its own, so
        // positions on or beyond the border simply yield fewer tiles.
        int mapWidth = EmojiRpgGame.Player.map.getMapWidth(), mapHeight = EmojiRpgGame.Player.map.getMapHeight();
        // Center
        if (mapX >=0 && mapY >=0 && mapX <mapWidth && mapY <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX, mapY));
        // Left
        if (mapX -1 >=0 && mapY >=0 && mapX -1 <mapWidth && mapY <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX -1, mapY));
        // Right
        if (mapX +1 >=0 && mapY >=0 && mapX +1 <mapWidth && mapY <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX +1, mapY));
        // Top Left
        if (mapX -1 >=0 && mapY -1 >=0 && mapX -1 <mapWidth && mapY -1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX -1, mapY -1));
        // Top Center
        if (mapX >=0 && mapY -1 >=0 && mapX <mapWidth && mapY -1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX, mapY -1));
        // Top Right
        if (mapX +1 >=0 && mapY -1 >=0 && mapX +1 <mapWidth && mapY -1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX +1, mapY -1));
        // Bottom Left
        if (mapX -1 >=0 && mapY +1 >=0 && mapX -1 <mapWidth && mapY +1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX -1, mapY +1));
        // Bottom Center
        if (mapX >=0 && mapY +1 >=0 && mapX <mapWidth && mapY +1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX, mapY +1));
        // Bottom Right
        if (mapX +1 >=0 && mapY +1 >=0 && mapX +1 <mapWidth && mapY +1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.Player.map.getTile(mapX +1, mapY +1));
        // For example, at (0, 0) on any map of at least 2 x 2 this returns four tiles: center,
        // right, bottom center and bottom right. An edge tile gives six, and an inner tile gives
        // nine.
        return adjacentTiles;
    }

    /**
     * Sets the shared tints back to 0 for every map at once, since the fields are static.
     */
    public static final void resetTints () {
        tintRed = 0;
        tintGreen = 0;
        tintBlue = 0;
    }
}
