package com.melbebex.emojirpg;

public abstract class MapRenderBase {

    protected int lastPlayerX = -1, lastPlayerY = -1;

    protected String previousMapName = null;
    protected int spawnId = 0;

    // Coloca o jogador no tile cuja ação corresponde ao nome e id pendentes, e depois limpa esse estado
    private final void updateTargetTiles() {
        for (int y = 0, yEnd = getMapHeight(); y < yEnd; y++) {
            for (int x = 0, xEnd = getMapWidth(); x < xEnd; x++) {
                // actionName.equals is called on the tile's value, so a tile with a null
                // actionName would throw here. A null previousMapName never matches.
                if(getTile(x,y).actionType == Tile.ActionType.TELEPORT_KEEP_OFFSET && getTile(x,y).actionName.equals(previousMapName) && getTile(x,y).actionId == spawnId){
                    // Keeps the player's fractional offset inside the tile. For example, a player
                    // at (3.25, 7.5) arriving at tile (10, 2) ends up at (10.25, 2.5).
                    setViewOrigin(x + (EmojiRpgGame.Player.PlayerPosition.x - (int) EmojiRpgGame.Player.PlayerPosition.x), y + (EmojiRpgGame.Player.PlayerPosition.y - (int) EmojiRpgGame.Player.PlayerPosition.y));
                    EmojiRpgGame.Player.PlayerPosition.x = x + (EmojiRpgGame.Player.PlayerPosition.x - (int) EmojiRpgGame.Player.PlayerPosition.x);
                    EmojiRpgGame.Player.PlayerPosition.y = y + (EmojiRpgGame.Player.PlayerPosition.y - (int) EmojiRpgGame.Player.PlayerPosition.y);
                    break;
                }
                if((getTile(x,y).actionType == Tile.ActionType.TELEPORT_NUDGED || getTile(x,y).actionType == Tile.ActionType.TELEPORT) && getTile(x,y).actionName.equals(previousMapName) && getTile(x,y).actionId == spawnId){
                    setViewOrigin(x,y);
                    EmojiRpgGame.Player.PlayerPosition.x = x;
                    EmojiRpgGame.Player.PlayerPosition.y = y;
                    // This puts the player slightly above the tile's integer row. For example, y =
                    // 5 becomes 4.999, which truncates to row 4.
                    if(getTile(x,y).actionType == Tile.ActionType.TELEPORT_NUDGED) EmojiRpgGame.Player.PlayerPosition.y -= 0.001F;
                    break;
                }
            }
        }
        previousMapName = null;
        spawnId = 0;
        // These are reset to the same -1 the fields start with.
        lastPlayerX = -1;
        lastPlayerY = -1;
    }

    public final void setViewOrigin(float x, float y) {
        EmojiRpgGame.Player.camera.setPosition(x,y);
        EmojiRpgGame.Player.stage.setPosition(x,y);
    }

    // desenha os edifícios próximos ao jogador, dentro dos limites do mapa
    public final void drawBuildings() {
        // Only a window of rows from player-11 to player+15 is scanned, clamped to the map. For
        // example, a player at y 20.7 scans rows 9 to 35.
        int yStart = Math.max(0, (int) EmojiRpgGame.Player.PlayerPosition.y - 11);
        int yEnd = Math.min((int) EmojiRpgGame.Player.PlayerPosition.y + 16, getMapHeight());
        for (int y = yStart; y < yEnd; y++) {
            int xStart = Math.max(0, (int) EmojiRpgGame.Player.PlayerPosition.x - 11);
            int xEnd = Math.min((int) EmojiRpgGame.Player.PlayerPosition.x + 16, getMapWidth());
            for (int x = xStart; x < xEnd; x++) {
                int tileType = getTile(x, y).type;
                // Each building is drawn from its anchor tile, so it appears only when that tile
                // is inside the window. 0.055 is the per-tile scale, and positions are relative to
                // the player.
                if (tileType == Sprites.SpriteRegion.BUILDING_STORE_24H.ordinal()) {
                    RenderHelper.drawCentered(
                        Sprites.regions[Sprites.SpriteRegion.BUILDING_STORE_24H_PART2.ordinal()],
                        -EmojiRpgGame.Player.PlayerPosition.x * 0.055f + (x -2.5f) * 0.055f,
                        -EmojiRpgGame.Player.PlayerPosition.y * 0.055f + 0.4F + (y -3.5f) * 0.055f + 0.20267715F,
                        0.32999998F, 0.12732284F
                    );
                } else if (tileType == Sprites.SpriteRegion.BUILDING_BANK.ordinal()) {
                    RenderHelper.drawCentered(
                        Sprites.regions[Sprites.SpriteRegion.BUILDING_BANK.ordinal()],
                        -EmojiRpgGame.Player.PlayerPosition.x * 0.055f + x * 0.055f,
                        -EmojiRpgGame.Player.PlayerPosition.y * 0.055f + 0.45F + (y -9.5f) * 0.055f + 0.3025F,
                        0.3025F, 0.3025F
                    );
                } else if (tileType == Sprites.SpriteRegion.BUILDING_OFFICE.ordinal()) {
                    RenderHelper.drawCentered(
                        Sprites.regions[Sprites.SpriteRegion.BUILDING_OFFICE.ordinal()],
                        -EmojiRpgGame.Player.PlayerPosition.x * 0.055f + x * 0.055f,
                        -EmojiRpgGame.Player.PlayerPosition.y * 0.055f + 0.45F + (y -9.5f) * 0.055f + 0.3025F,
                        0.3025F, 0.3025F
                    );
                } else if (tileType == Sprites.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal()) {
                    RenderHelper.drawCentered(
                        Sprites.regions[Sprites.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal()],
                        -EmojiRpgGame.Player.PlayerPosition.x * 0.055f + x * 0.055f,
                        -EmojiRpgGame.Player.PlayerPosition.y * 0.055f + 0.45F + (y -9.5f) * 0.055f + 0.3025F,
                        0.3025F, 0.3025F
                    );
                } else if (tileType == Sprites.SpriteRegion.BUILDING_HOUSE.ordinal()) {
                    RenderHelper.drawCentered(
                        Sprites.regions[Sprites.SpriteRegion.BUILDING_HOUSE.ordinal()],
                        -EmojiRpgGame.Player.PlayerPosition.x * 0.055f + (x +0.5f) * 0.055f,
                        -EmojiRpgGame.Player.PlayerPosition.y * 0.055f + 0.45F + (y -6.5f) * 0.055f + 0.22F,
                        0.22F, 0.22F
                    );
                } else if (tileType == Sprites.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal()) {
                    RenderHelper.drawCentered(
                        Sprites.regions[Sprites.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal()],
                        -EmojiRpgGame.Player.PlayerPosition.x * 0.055f + (x +0.6f) * 0.055f,
                        -EmojiRpgGame.Player.PlayerPosition.y * 0.055f + 0.45F + (y -10.7f) * 0.055f + 0.3245F,
                        0.3245F, 0.3245F
                    );
                } else if (tileType == Sprites.SpriteRegion.FOUNTAIN.ordinal()) {
                    RenderHelper.drawCentered(
                        Sprites.regions[Sprites.SpriteRegion.FOUNTAIN_BASE.ordinal()],
                        -EmojiRpgGame.Player.PlayerPosition.x * 0.055f + x * 0.055f,
                        -EmojiRpgGame.Player.PlayerPosition.y * 0.055f + 0.385F + y * 0.055f,
                        0.16499999F, 0.16499999F
                    );
                }
            }
        }
    }
}
