package com.melbebex.emojirpg;

// Draws the map tiles visible around the player and places stations and buildings onto the map.
public abstract class MapRenderBase {
    protected int musicId = 0;

    public final void render() {
        drawEntities();
    }

    public final void drawTiles() {
        // The view spans rows from player y - 11 up to y + 12 and columns from player x - 7 up to
        // x + 8, clamped to the map. For example, a player at (20, 30) covers columns 13..28 and
        // rows 19..42. Near an edge the window just shrinks; it never shifts to compensate.
        int yStart = Math.max(0, (int) EmojiRpgGame.Player.PlayerPosition.y - 11), yEnd = Math.min((int) EmojiRpgGame.Player.PlayerPosition.y + 13, getMapHeight());
        for(int y = yStart; y < yEnd; y++) {
            int xStart = Math.max(0, (int) EmojiRpgGame.Player.PlayerPosition.x - 7), xEnd = Math.min((int) EmojiRpgGame.Player.PlayerPosition.x + 9, getMapWidth());
            for(int x = xStart; x < xEnd; x++) {
                // Only these two tile types are drawn here. Every other type is skipped by this
                // loop.
                int tileType = getTile(x, y).type;
                if(tileType == GameAssets.SpriteRegion.FENCE2_1_UPPER_PART.ordinal()) {
                    // Each tile is 0.055 units, placed relative to the player so the player stays
                    // fixed on screen. The tile at the player's position lands at x offset 0 and y
                    // offset 0.45.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FENCE2_1_UPPER_PART.ordinal()], (-EmojiRpgGame.Player.PlayerPosition.x * 0.055f) + (((float) x * 0.055f)), (-EmojiRpgGame.Player.PlayerPosition.y * 0.055f) + 0.45f + (((float) y * 0.055f)), 0.055f, 0.055f);
                }
                else if(tileType == GameAssets.SpriteRegion.SATELLITE_ANTENNA.ordinal()) {
                    // The antenna is drawn at three tiles' size (3 * 0.055). Its y offset is 0.365
                    // rather than 0.45, so it sits higher than the fence row.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SATELLITE_ANTENNA.ordinal()], (-EmojiRpgGame.Player.PlayerPosition.x * 0.055f) + (((float) x * 0.055f)), (-EmojiRpgGame.Player.PlayerPosition.y * 0.055f) + 0.385f + (((float) y * 0.055f)) - 0.02f, 0.16499999f, 0.16499999f);
                }
            }
        }
        // Overlays are drawn after the tiles so they appear on top of them.
        drawOverlays();
    }

    /**
     * mapAsInt is indexed [x][y], and every column is read to the length of the first one, so the
     * array must be rectangular. map must be at least that large. An empty mapAsInt loads nothing.
     */
    public void loadMap(int[][] mapAsInt, Tile[][] map) {
        for(int x = 0; x < mapAsInt.length; x++) {
            for(int y = 0; y < mapAsInt[0].length; y++) {
                map[x][y] = new Tile(mapAsInt[x][y]);
            }
        }
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public void placeEmojiBaseStation(int x, int y) {
        getTile(x, y).type = GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal();
        getTile(x, y).setAction(Tile.ActionType.OPEN_DIALOG);
        getTile(x, y).walkable = false;
    }

    public void placeEnergyBaseStation(int x, int y) {
        getTile(x, y).type = GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal();
        getTile(x, y).setAction(Tile.ActionType.OPEN_PANEL);
        getTile(x, y).walkable = false;
    }

    /**
     * Only (x, y) gets the sprite; the rest of the footprint changes only walkability and actions.
     * The tiles touched run from x - 5 to x and from y - 4 to y + 1.
     */
    public void placeStore24h(int x, int y, String mapName) {
        getTile(x, y).type = GameAssets.SpriteRegion.BUILDING_STORE_24H.ordinal();
        getTile(x, y).walkable = false;
        getTile(x, y - 1).walkable = false;
        getTile(x - 1, y - 1).walkable = false;
        // (x - 1, y) is the door: the one walkable tile in the front row. It leads to mapName, and
        // the tile below it is marked as the spot in front of the entrance.
        getTile(x - 1, y).walkable = true;
        getTile(x - 1, y).setAction(Tile.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x - 1, y + 1).setAction(Tile.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
        getTile(x - 2, y).walkable = false;
        getTile(x - 2, y - 1).walkable = false;
        getTile(x - 3, y).walkable = false;
        getTile(x - 3, y - 1).walkable = false;
        // The back block (columns x - 5..x - 2, rows y - 4..y - 2) is offset left of the front
        // block. (x - 5, y) and (x - 4, y) stay untouched.
        getTile(x - 5, y - 2).walkable = false;
        getTile(x - 5, y - 3).walkable = false;
        getTile(x - 5, y - 4).walkable = false;
        getTile(x - 4, y - 2).walkable = false;
        getTile(x - 4, y - 3).walkable = false;
        getTile(x - 4, y - 4).walkable = false;
        getTile(x - 3, y - 2).walkable = false;
        getTile(x - 3, y - 3).walkable = false;
        getTile(x - 3, y - 4).walkable = false;
        getTile(x - 2, y - 2).walkable = false;
        getTile(x - 2, y - 3).walkable = false;
        getTile(x - 2, y - 4).walkable = false;
    }

    /**
     * The footprint is 5 wide (x - 2..x + 2) by 4 tall (y - 3..y). Every tile in it is blocked
     * except the anchor (x, y), which is the walkable door.
     */
    public void placeBank(int x, int y, String mapName) {
        getTile(x, y).type = GameAssets.SpriteRegion.BUILDING_BANK.ordinal();
        getTile(x, y).walkable = true;
        getTile(x - 1, y).walkable = false;
        getTile(x + 1, y).walkable = false;
        getTile(x - 2, y).walkable = false;
        getTile(x + 2, y).walkable = false;

        getTile(x - 1, y - 1).walkable = false;
        getTile(x + 1, y - 1).walkable = false;
        getTile(x, y - 1).walkable = false;
        getTile(x - 2, y - 1).walkable = false;
        getTile(x + 2, y - 1).walkable = false;

        getTile(x - 1, y - 2).walkable = false;
        getTile(x + 1, y - 2).walkable = false;
        getTile(x, y - 2).walkable = false;
        getTile(x - 2, y - 2).walkable = false;
        getTile(x + 2, y - 2).walkable = false;

        getTile(x - 1, y - 3).walkable = false;
        getTile(x + 1, y - 3).walkable = false;
        getTile(x, y - 3).walkable = false;
        getTile(x - 2, y - 3).walkable = false;
        getTile(x + 2, y - 3).walkable = false;

        getTile(x, y).setAction(Tile.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(Tile.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    public void placeOffice(int x, int y, String mapName) {
        getTile(x, y).type = GameAssets.SpriteRegion.BUILDING_OFFICE.ordinal();
        getTile(x, y).walkable = true;
        getTile(x - 1, y).walkable = false;
        getTile(x + 1, y).walkable = false;
        getTile(x - 2, y).walkable = false;
        getTile(x + 2, y).walkable = false;

        getTile(x - 1, y - 1).walkable = false;
        getTile(x + 1, y - 1).walkable = false;
        getTile(x, y - 1).walkable = false;
        getTile(x - 2, y - 1).walkable = false;
        getTile(x + 2, y - 1).walkable = false;

        getTile(x - 1, y - 2).walkable = false;
        getTile(x + 1, y - 2).walkable = false;
        getTile(x, y - 2).walkable = false;
        getTile(x - 2, y - 2).walkable = false;
        getTile(x + 2, y - 2).walkable = false;

        getTile(x - 1, y - 3).walkable = false;
        getTile(x + 1, y - 3).walkable = false;
        getTile(x, y - 3).walkable = false;
        getTile(x - 2, y - 3).walkable = false;
        getTile(x + 2, y - 3).walkable = false;

        getTile(x, y).setAction(Tile.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(Tile.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * Same as the bank, except the top row y - 3 blocks only x - 1..x + 1.
     */
    public void placePostOffice(int x, int y, String mapName) {
        getTile(x, y).type = GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal();
        getTile(x, y).walkable = true;
        getTile(x - 1, y).walkable = false;
        getTile(x + 1, y).walkable = false;
        getTile(x - 2, y).walkable = false;
        getTile(x + 2, y).walkable = false;

        getTile(x - 1, y - 1).walkable = false;
        getTile(x + 1, y - 1).walkable = false;
        getTile(x, y - 1).walkable = false;
        getTile(x - 2, y - 1).walkable = false;
        getTile(x + 2, y - 1).walkable = false;

        getTile(x - 1, y - 2).walkable = false;
        getTile(x + 1, y - 2).walkable = false;
        getTile(x, y - 2).walkable = false;
        getTile(x - 2, y - 2).walkable = false;
        getTile(x + 2, y - 2).walkable = false;

        getTile(x - 1, y - 3).walkable = false;
        getTile(x + 1, y - 3).walkable = false;
        getTile(x, y - 3).walkable = false;

        getTile(x, y).setAction(Tile.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(Tile.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * The footprint is x - 1..x + 2 by y - 1..y, so it is asymmetric with the extra column on the
     * right. The anchor is the door.
     */
    public void placeHouse(int x, int y, String mapName) {
        getTile(x, y).type = GameAssets.SpriteRegion.BUILDING_HOUSE.ordinal();
        getTile(x, y).walkable = true;
        getTile(x - 1, y).walkable = false;
        getTile(x + 1, y).walkable = false;
        getTile(x + 2, y).walkable = false;

        getTile(x - 1, y - 1).walkable = false;
        getTile(x + 1, y - 1).walkable = false;
        getTile(x, y - 1).walkable = false;
        getTile(x + 2, y - 1).walkable = false;

        getTile(x, y).setAction(Tile.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(Tile.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * Same 5x4 footprint as the bank, with the door at the anchor.
     */
    public void placeDepartmentStore(int x, int y, String mapName) {
        getTile(x, y).type = GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal();
        getTile(x, y).walkable = true;
        getTile(x - 1, y).walkable = false;
        getTile(x + 1, y).walkable = false;
        getTile(x - 2, y).walkable = false;
        getTile(x + 2, y).walkable = false;

        getTile(x - 1, y - 1).walkable = false;
        getTile(x + 1, y - 1).walkable = false;
        getTile(x, y - 1).walkable = false;
        getTile(x - 2, y - 1).walkable = false;
        getTile(x + 2, y - 1).walkable = false;

        getTile(x - 1, y - 2).walkable = false;
        getTile(x + 1, y - 2).walkable = false;
        getTile(x, y - 2).walkable = false;
        getTile(x - 2, y - 2).walkable = false;
        getTile(x + 2, y - 2).walkable = false;

        getTile(x - 1, y - 3).walkable = false;
        getTile(x + 1, y - 3).walkable = false;
        getTile(x, y - 3).walkable = false;
        getTile(x - 2, y - 3).walkable = false;
        getTile(x + 2, y - 3).walkable = false;

        getTile(x, y).setAction(Tile.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(Tile.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }
}
