/*
 * Keeps a map's tile grid and does three jobs with it: the per-tick update, drawing the cells
 * around the player in several passes, and switching maps. Each tick, update calls
 * refreshNearbyTiles, which activates the 2x2 block at the player and marks the ring around it. It
 * then checks for a pending switch; if none starts, it runs onUpdate and advances the water and
 * fountain animations. setPendingMap requests a switch, which fires once the screen flash is fully
 * black; changeMap then builds the new map, swaps music if needed and places the player on the
 * tile linked to the map just left. Every drawing method and static helper reads positions and the
 * current map from EmojiRpgGame.player.
 */
package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for all maps.
 * Tracks the player's tile, idle animations and map transitions.
 */
// Abstract class that all map classes have to extend
// Draws the map tiles visible around the player and places stations and buildings onto the map.
// Abstract map renderer. Draws one row of map tiles, their overlays and multi-tile buildings,
// using the player's position to pick what is visible.
/**
 * Base for map renderers. A subclass supplies the map size and the tile lookup (getMapWidth,
 * getMapHeight, getTile); drawRegion, drawWater and isTreeCovered are here. This class only
 * decides which cells are visited and which regions are drawn for each.
 */
public abstract class MapRenderBase {

    // ===== STATIC =====
    protected static float tintRed = 0, tintGreen = 0, tintBlue = 0;

    // ===== MAP STATE =====
    protected int lastPlayerX = -1, lastPlayerY = -1;
    /**
     * pendingMapName is written by setPendingMap and read by startPendingTransition.
     * previousMapName is filled in on the new map by changeMap, using the old map's
     * getTileSetName, and is read and then cleared by updateTargetTiles.
     */
    protected String mapName = null, previousMapName = null, pendingMapName = null;
    /**
     * spawnId travels with the map name: setPendingMap stores it, changeMap copies it to the new
     * map, and updateTargetTiles matches it against each tile's actionId before resetting it to 0.
     */
    protected int spawnId = 0;
    /**
     * changeMap sets this on the old map. Once it is true, update skips the switch check and
     * onUpdate, and refreshNearbyTiles stops after calling activate on the player's own tile.
     */
    protected boolean transitioning = false;

    /**
     * changeMap compares this between the old and the new map and restarts music only when the two
     * ids differ, so maps that share an id keep the track playing. setMusicId writes it.
     */
    protected int musicId = 0;
    /**
     * resolveVisibleTiles and drawRegion leave out this sprite ordinal. Ordinals start at 0, so
     * the default -1 matches none and nothing is skipped until it is set.
     */
    public int activeTile = -1;
    protected int spawnX = 0, spawnY = 0;
    protected float spawnFractionX = 0, spawnFractionY = 0;
    protected List<DroppedItem.ItemType> shopItems = null;

    // Animation state
    private float offsetX2 = 0, offsetY2 = 0;
    /**
     * pulseRising and the two offsets drive how far the water overlay drifts in drawWater;
     * fadeRising and alpha drive its transparency. updatePulse steps both pairs once per call.
     */
    private boolean pulseRising = true;
    private float alpha = 0;
    private boolean fadeRising = true;
    /**
     * updateBreath recomputes this from breathAngle on every call, and renderRow uses it to size
     * and shift the fountain reflection.
     */
    private float animationScale = 1.0f;
    private float breathAngle = 0.0f;

    public boolean canMove = true, canSprint = true;

    // ===== LIFECYCLE METHODS =====

    public final void update() {
        // This runs on every tick, even on a map already marked transitioning, so tile activation
        // follows the player before any switch is considered.
        refreshNearbyTiles();
        if (!transitioning) {
            // This may call changeMap, which builds the next map and sets transitioning on this
            // one.
            startPendingTransition();
            // Checked again because startPendingTransition may call changeMap, which sets
            // transitioning on this map; that skips onUpdate and the animations on the tick of the
            // switch.
            if (!transitioning) {
                // The map's own hook runs before the animations advance, and only on ticks where
                // no switch started.
                onUpdate();
                updatePulse();
                updateBreath();
            }
        }
    }

    /**
     * Each call adds 6 degrees to breathAngle, so one full sine cycle takes 60 calls. The scale
     * swings between 0.86 and 1.04: at 90 degrees sin is 1, and 0.95 + 0.09 gives 1.04; at 270
     * degrees it gives 0.86.
     */
    public final void updateBreath() {
        breathAngle = GameUtils.normalizeAngle(breathAngle + 6f);

        // idle scale oscillates around 0.95
        animationScale = 0.95f + (float) (Math.sin(breathAngle * Math.PI / 180.0) * 0.09f);
    }

    /**
     * Steps two independent oscillators. offsetX2 climbs by 0.002 per call until it passes 0.5
     * (about 250 calls), then falls until it reaches 0 or below, while offsetY2 mirrors it with
     * the opposite sign. alpha rises by 0.01 to 1 in 100 calls and falls back to 0 in another 100.
     * The cycles last about 500 and 200 calls, so drift and fade go in and out of step with each
     * other.
     */
    public final void updatePulse() {
        if (pulseRising) {
            offsetX2 += 0.002f;
            offsetY2 -= 0.002f;
            // The direction flips only after the step, so offsetX2 peaks slightly above 0.5 and
            // bottoms out at or slightly below 0. Unlike alpha, it is never clamped.
            if (offsetX2 > 0.5f) {
                pulseRising = false;
            }
        } else {
            offsetX2 -= 0.002f;
            offsetY2 += 0.002f;
            if (offsetX2 <= 0) {
                pulseRising = true;
            }
        }

        if (fadeRising) {
            alpha += 0.01f;
            // The clamp keeps alpha inside 0..1, so the colour drawWater hands to the batch never
            // goes past full opacity.
            if (alpha >= 1f) {
                alpha = 1f;
                fadeRising = false;
            }
        } else {
            alpha -= 0.01f;
            if (alpha <= 0f) {
                alpha = 0f;
                fadeRising = true;
            }
        }
    }

    /**
     * Does work only when the player's integer tile differs from lastPlayerX/lastPlayerY. It then
     * calls activate(false) on the player's tile and activate(true) on the tiles to the right,
     * below and below-right, treating the four as a 2x2 block with the player at its top-left.
     * markNeighborTiles then flags the ring around that block. Example: moving from (4.9, 3.2) to
     * (5.1, 3.2) changes the tile from (4,3) to (5,3), so activation runs; moving to (4.2, 3.9)
     * does not.
     */
    public final void refreshNearbyTiles() {
        // The empty branch means an unchanged tile needs no work; the tracked position is still
        // rewritten further down.
        if (lastPlayerX == (int) EmojiRpgGame.player.playerEmoji.posX
                && lastPlayerY == (int) EmojiRpgGame.player.playerEmoji.posY) {
        } else {
            // The sizes are read once here and passed on to markNeighborTiles.
            int mapSizeX = getMapWidth();
            int mapSizeY = getMapHeight();
            // The player's own tile is read without a bounds check, so the player's position must
            // lie inside the grid.
            getTile((int) EmojiRpgGame.player.playerEmoji.posX, (int) EmojiRpgGame.player.playerEmoji.posY).activate(false);
            // a map change started while activating: leave the tracked position untouched
            if (transitioning) {
                return;
            }
            // Only the upper bounds are tested here: the player's own tile is already in range, so
            // its +1 neighbours cannot fall below 0.
            if ((int) EmojiRpgGame.player.playerEmoji.posX + 1 < mapSizeX) {
                getTile((int) EmojiRpgGame.player.playerEmoji.posX + 1, (int) EmojiRpgGame.player.playerEmoji.posY).activate(true);
            }
            if ((int) EmojiRpgGame.player.playerEmoji.posY + 1 < mapSizeY) {
                getTile((int) EmojiRpgGame.player.playerEmoji.posX, (int) EmojiRpgGame.player.playerEmoji.posY + 1).activate(true);
            }
            if ((int) EmojiRpgGame.player.playerEmoji.posX + 1 < mapSizeX && (int) EmojiRpgGame.player.playerEmoji.posY + 1 < mapSizeY) {
                getTile((int) EmojiRpgGame.player.playerEmoji.posX + 1, (int) EmojiRpgGame.player.playerEmoji.posY + 1).activate(true);
            }
            // This runs only when the tile changed, after the 2x2 block has been handled.
            markNeighborTiles(mapSizeX, mapSizeY);
        }
        // This is reached whether or not the tile changed. -1 can never equal the cast of a
        // position inside the map, so the first call after construction, or after
        // updateTargetTiles, always takes the change branch.
        lastPlayerX = (int) EmojiRpgGame.player.playerEmoji.posX;
        lastPlayerY = (int) EmojiRpgGame.player.playerEmoji.posY;
    }

    /**
     * Sets actionReady on the 12 cells around the 2x2 block that runs from (px, py) to (px+1,
     * py+1): the rows above and below it, each from px-1 to px+2, plus px-1 and px+2 on the
     * block's two rows. Each cell is checked only on the sides where it could leave the map. For
     * the player at (0,0) on a 10x10 map, only (2,0), (2,1), (0,2), (1,2) and (2,2) are set. This
     * method only ever sets the flag to true.
     */
    public final void markNeighborTiles(int mapSizeX, int mapSizeY) {
        if ((int) EmojiRpgGame.player.playerEmoji.posX - 1 >= 0 && (int) EmojiRpgGame.player.playerEmoji.posY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX - 1, (int) EmojiRpgGame.player.playerEmoji.posY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 0, (int) EmojiRpgGame.player.playerEmoji.posY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX + 1 < mapSizeX && (int) EmojiRpgGame.player.playerEmoji.posY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 1, (int) EmojiRpgGame.player.playerEmoji.posY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX + 2 < mapSizeX && (int) EmojiRpgGame.player.playerEmoji.posY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 2, (int) EmojiRpgGame.player.playerEmoji.posY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX - 1, (int) EmojiRpgGame.player.playerEmoji.posY + 0).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX + 2 < mapSizeX) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 2, (int) EmojiRpgGame.player.playerEmoji.posY + 0).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX - 1 >= 0 && (int) EmojiRpgGame.player.playerEmoji.posY + 1 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX - 1, (int) EmojiRpgGame.player.playerEmoji.posY + 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX + 2 < mapSizeX && (int) EmojiRpgGame.player.playerEmoji.posY + 1 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 2, (int) EmojiRpgGame.player.playerEmoji.posY + 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX - 1 >= 0 && (int) EmojiRpgGame.player.playerEmoji.posY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX - 1, (int) EmojiRpgGame.player.playerEmoji.posY + 2).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 0, (int) EmojiRpgGame.player.playerEmoji.posY + 2).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX + 1 < mapSizeX && (int) EmojiRpgGame.player.playerEmoji.posY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 1, (int) EmojiRpgGame.player.playerEmoji.posY + 2).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.playerEmoji.posX + 2 < mapSizeX && (int) EmojiRpgGame.player.playerEmoji.posY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.playerEmoji.posX + 2, (int) EmojiRpgGame.player.playerEmoji.posY + 2).actionReady = true;
        }
    }

    /**
     * Fires only when a target is pending and blackAlpha is exactly 1.0F, so the map swaps while
     * the screen is fully covered; any lower value leaves the request waiting. pendingMapName is
     * not cleared here. Later calls are held off because changeMap sets transitioning on this map,
     * and update checks that flag before calling this again.
     */
    public final void startPendingTransition() {
        if (pendingMapName != null
                && EmojiRpgGame.player.screenFlash.blackAlpha == 1.0F) {
            changeMap(pendingMapName, spawnId);
        }
    }

    /**
     * Only records the request; nothing switches until startPendingTransition sees a black screen.
     * A second call before then overwrites both the name and the id.
     */
    public final void setPendingMap(String mapName, int id) {
        pendingMapName = mapName;
        spawnId = id;
    }

    /**
     * Loads the given map, hands it the spawn id and switches music if needed.
     */
    public final void changeMap(String mapName, int id) {
        // Effects and dropped items belong to the map being left. Items must be emptied before
        // loadMap runs, because the new map's load adds its own pickups to this same list through
        // placeItem.
        EmojiRpgGame.player.effects.clear();

        EmojiRpgGame.player.items.clear();

        // Both values are read from this old map before onExit or loadMap can change anything.
        int oldMusicId = musicId;
        String oldMapName = this.mapName;

        // The old map's exit hook runs before the new map is created and before loadMap resets the
        // player.
        onExit();

        // This resolves to the static String overload, which constructs the map, runs init and
        // load, and resets the player. player.map still points at this map until the assignment
        // below.
        MapRenderBase o = loadMap(mapName);
        // This marks the old map, not the new one, so update on this instance stops running
        // onUpdate and the switch check.
        transitioning = true;

        // The old map's name becomes the key, together with the spawn id, that the new map
        // searches for in updateTargetTiles.
        o.previousMapName = getTileSetName();
        o.spawnId = id;

        // This is the new map's musicId as left after loadMap has run its init and load.
        int newMusicId = o.musicId;
        // Equal ids leave the current track playing across the switch; 0 is compared like any
        // other id.
        if (oldMusicId != newMusicId) {
            AudioManager.stopMusic(oldMusicId);
            AudioManager.playMusic(newMusicId);
        }

        // From here on, isTreeCovered and getAdjacentTiles read the new map, because they go
        // through player.map.
        EmojiRpgGame.player.map = o;
        // This runs on the new map after player.map is set, so the player is placed on that map's
        // grid. It also resets that map's lastPlayerX/Y, so its first refreshNearbyTiles activates
        // the tiles at the arrival position.
        o.updateTargetTiles();
        // This saves the name that was requested, not whatever the new map's getTileSetName
        // returns.
        GamePreferences.setCurrentMapName(mapName);

        if (oldMapName.equals("World27") && mapName.equals("World1")) {
        }
    }

    // Coloca o jogador no tile cuja ação corresponde ao nome e id pendentes, e depois limpa esse estado
    private final void updateTargetTiles() {
        // Scans every cell for a tile whose actionName equals previousMapName and whose actionId
        // equals spawnId. Each break ends only the current row, so scanning goes on into later
        // rows. With no match, the player keeps the coordinates from the old map.
        for (int y = 0, yEnd = getMapHeight(); y < yEnd; y++) {
            for (int x = 0, xEnd = getMapWidth(); x < xEnd; x++) {
                // TELEPORT_KEEP_OFFSET keeps the fractional part of the player's position:
                // arriving at (3.4, 5.7) with a match at (10, 2) gives (10.4, 2.7).
                if(getTile(x,y).actionType == MapObject.ActionType.TELEPORT_KEEP_OFFSET && getTile(x,y).actionName.equals(previousMapName) && getTile(x,y).actionId == spawnId){
                    // setViewOrigin receives the same target position that the next two lines give
                    // the player.
                    setViewOrigin(x + (EmojiRpgGame.player.playerEmoji.posX - (int) EmojiRpgGame.player.playerEmoji.posX), y + (EmojiRpgGame.player.playerEmoji.posY - (int) EmojiRpgGame.player.playerEmoji.posY));
                    EmojiRpgGame.player.playerEmoji.posX = x + (EmojiRpgGame.player.playerEmoji.posX - (int) EmojiRpgGame.player.playerEmoji.posX);
                    EmojiRpgGame.player.playerEmoji.posY = y + (EmojiRpgGame.player.playerEmoji.posY - (int) EmojiRpgGame.player.playerEmoji.posY);
                    break;
                }
                // MAP_CHANGE and FRONT_OF_ENTRANCE drop the fraction and put the player exactly on
                // the tile. ENTER_PLACE tiles are never matched, so a player returning to a
                // building placed with placeBank and the like lands on the FRONT_OF_ENTRANCE tile
                // one row below the door.
                if((getTile(x,y).actionType == MapObject.ActionType.MAP_CHANGE || getTile(x,y).actionType == MapObject.ActionType.FRONT_OF_ENTRANCE) && getTile(x,y).actionName.equals(previousMapName) && getTile(x,y).actionId == spawnId){
                    setViewOrigin(x,y);
                    EmojiRpgGame.player.playerEmoji.posX = x;
                    EmojiRpgGame.player.playerEmoji.posY = y;
                    // For MAP_CHANGE only, posY is set 0.001 short of the row. A match at y = 2
                    // gives posY 1.999, whose int cast is 1, so tile-based code sees the player on
                    // row 1 rather than on the marker's row.
                    if(getTile(x,y).actionType == MapObject.ActionType.MAP_CHANGE) EmojiRpgGame.player.playerEmoji.posY -= 0.001F;
                    break;
                }
            }
        }
        // Clearing these makes the scan happen once per arrival. The -1 values make the next
        // refreshNearbyTiles treat the position as new.
        previousMapName = null;
        spawnId = 0;
        lastPlayerX = -1;
        lastPlayerY = -1;
    }

    /**
     * Passes the player's new position to effects.translate and hud.moveFloatingTexts.
     * updateTargetTiles calls this before it moves the player.
     */
    public final void setViewOrigin(float x, float y) {
        EmojiRpgGame.player.effects.translate(x,y);
        EmojiRpgGame.player.hud.moveFloatingTexts(x,y);
    }

    // desenha os edifícios próximos ao jogador, dentro dos limites do mapa
    public final void drawBuildings() {
        // The building window covers rows posY-11 to posY+15 and columns posX-11 to posX+15, wider
        // than the 24 x 16 tile window. A building is anchored at its door cell but drawn several
        // cells away from it, so an anchor outside the tile window can still put its sprite on
        // screen.
        int yStart = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posY - 11);
        int yEnd = Math.min((int) EmojiRpgGame.player.playerEmoji.posY + 16, getMapHeight());
        for (int y = yStart; y < yEnd; y++) {
            // These bounds are recomputed for each row, though they do not depend on y.
            int xStart = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posX - 11);
            int xEnd = Math.min((int) EmojiRpgGame.player.playerEmoji.posX + 16, getMapWidth());
            for (int x = xStart; x < xEnd; x++) {
                int tileType = getTile(x, y).type;
                // Only the anchor cell carries the building type, so each building is drawn once.
                // Positions follow the shared rule x' = (x - posX) * TILE and y' = (y - posY) *
                // TILE + 0.45. For the player at (10.5, 20.0) and cell (12, 18), that gives
                // (0.0825, 0.34).
                if (tileType == GameAssets.SpriteRegion.BUILDING_STORE_24H.ordinal()) {
                    // The 24-hour store draws its second part here, 2.5 columns left of the anchor
                    // and centred near row y-3.5, next to the door that placeStore24h puts at x-1.
                    // renderRow draws the first part with the same x.
                    RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.BUILDING_STORE_24H_PART2.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + (x -2.5f) * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.4F + (y -3.5f) * TILE + 0.20267715F,
                        0.32999998F, 0.12732284F
                    );
                } else if (tileType == GameAssets.SpriteRegion.BUILDING_BANK.ordinal()) {
                    // The centre lands on row y-4: (y - 9.5) * 0.055 + 0.3025 = y * 0.055 - 0.22,
                    // and 0.22 / 0.055 = 4. The 0.3025 size is 5.5 cells, a little wider than the
                    // five columns placeBank blocks.
                    RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.BUILDING_BANK.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45F + (y -9.5f) * TILE + 0.3025F,
                        0.3025F, 0.3025F
                    );
                } else if (tileType == GameAssets.SpriteRegion.BUILDING_OFFICE.ordinal()) {
                    // The office and the post office use the same centre and size as the bank;
                    // only the sprite differs.
                    RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.BUILDING_OFFICE.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45F + (y -9.5f) * TILE + 0.3025F,
                        0.3025F, 0.3025F
                    );
                } else if (tileType == GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal()) {
                    RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45F + (y -9.5f) * TILE + 0.3025F,
                        0.3025F, 0.3025F
                    );
                } else if (tileType == GameAssets.SpriteRegion.BUILDING_HOUSE.ordinal()) {
                    // The house centre is half a column right of the door, on row y-2.5: (y - 6.5)
                    // * 0.055 + 0.22 = y * 0.055 - 0.1375. Its 0.22 size is 4 cells, matching the
                    // four columns x-1 to x+2 that placeHouse blocks.
                    RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.BUILDING_HOUSE.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + (x +0.5f) * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45F + (y -6.5f) * TILE + 0.22F,
                        0.22F, 0.22F
                    );
                } else if (tileType == GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal()) {
                    // The department store is centred 0.6 columns right and on row y-4.8, from (y
                    // - 10.7) * 0.055 + 0.3245 = y * 0.055 - 0.264. Its 0.3245 size is 5.9 cells.
                    RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + (x +0.6f) * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45F + (y -10.7f) * TILE + 0.3245F,
                        0.3245F, 0.3245F
                    );
                } else if (tileType == GameAssets.SpriteRegion.FOUNTAIN.ordinal()) {
                    // The fountain base is three cells wide (0.165 = 3 * 0.055) and uses a y base
                    // of 0.385 instead of 0.45, about 1.2 cells lower in y. renderRow draws the
                    // fountain itself and its reflection.
                    RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.FOUNTAIN_BASE.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.385F + y * TILE,
                        0.16499999F, 0.16499999F
                    );
                }
            }
        }
    }

	/**
	 * Draws only the window of cells around EmojiRpgGame.player, which must be set before this runs.
	 * The window is clamped to the map edges, so near a border it holds fewer cells, and on an
	 * empty map no cell is drawn. Cells are visited row by row, top to bottom and then left to
	 * right.
	 */
	public final void resolveVisibleTiles() {
		// Covers rows posY-11 to posY+12 and columns posX-7 to posX+8, at most 24 x 16 cells.
		// renderShadows, drawFlowers and drawTiles use the same window.
		int topy = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posY - 11);
		int bottomy = Math.min((int) EmojiRpgGame.player.playerEmoji.posY + 13,
				getMapHeight());
		for (int y = topy; y < bottomy; y++) {
			int topx = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posX - 7);
			int bottomx = Math.min((int) EmojiRpgGame.player.playerEmoji.posX + 9,
					getMapWidth());
			for (int x = topx; x < bottomx; x++) {
				int type = getTile(x, y).type;
				// A cell whose type equals activeTile is left out entirely, ground included.
				if(type != activeTile) {
					// This chain draws ground. Some objects are drawn by another pass: flowers by
					// drawFlowers; vehicles, trees, fences and stations by renderRow; buildings by
					// drawBuildings and renderRow. For those, only the surface beneath is drawn
					// here. Small items with no pass of their own (stones, desk items, arrows,
					// calendars) get the surface first and then the item, so the item ends up on
					// top.
					if (type == GameAssets.SpriteRegion.EAR_OF_RICES.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.HERBS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FOUR_LEAF_CLOVERS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ROSES.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TULIPS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.SEEDLINGS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUS_STOP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_GRAS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_DARK_STREET.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.POLICE_CAR1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUILDING_STORE_24H.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUILDING_BANK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUILDING_OFFICE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUILDING_HOUSE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.SAND.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.PATH.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TREE.ordinal()) {
						// A tree whose whole 3 x 3 block holds the same tree type gets no grass
						// here. A tree on the map border always gets grass, since isTreeCovered
						// returns false there.
						if(!isTreeCovered(x,y, type)){
							drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
						}
					}
					else if (type == GameAssets.SpriteRegion.TREE_2.ordinal()) {
						if(!isTreeCovered(x,y, type)){
							drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
						}
					}
					else if (type == GameAssets.SpriteRegion.TREE_ON_GRAS_DARK.ordinal()) {
						if(!isTreeCovered(x,y, type)){
							drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
						}
					}
					else if (type == GameAssets.SpriteRegion.PALM_TREE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.SAND.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CACTUS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.SAND.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FOUNTAIN.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.PATH.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUS_YELLOW.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CAR_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CAR_2.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CAR_3.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TRUCK_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TRUCK_2.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TAXI.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.WATER.ordinal()) {
						// Water goes through drawWater for the animated overlay, not through
						// drawRegion. Its activeTile case is already filtered out above.
						drawWater(x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_2.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_3.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_4.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_5.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_6.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.STONE_ON_WATER.ordinal()) {
						// STONE_ON_WATER draws the plain WATER region, so these cells get no
						// animated overlay.
						drawRegion(GameAssets.SpriteRegion.WATER.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.STONE_ON_WATER.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.STONE_ON_PATH.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.PATH.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.STONE_ON_PATH.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.STONE_ON_YELLOW_PATH.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.SAND.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.STONE_ON_YELLOW_PATH.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.STONE_ON_GRASS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.STONE_ON_GRASS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CALENDAR.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WALL_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.CALENDAR.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CALENDAR_ON_WHITE_WALL.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WHITE.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.CALENDAR_ON_WHITE_WALL.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.PC.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.PC.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TELEPHONE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.TELEPHONE.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.RADIO.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.RADIO.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FAX_MACHINE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.FAX_MACHINE.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.PACKAGE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_2.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ENVELOPE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_2.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FRAME_WITH_PICTURE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WALL_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.FRAME_WITH_PICTURE.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FRAME_WITH_PICTURE_ON_WHITE_WALL.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WHITE.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.FRAME_WITH_PICTURE_ON_WHITE_WALL.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.PRINTER.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.PRINTER.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BOOKS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.BOOKS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.GREEN_BOOK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.GREEN_BOOK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.OPEN_BOOK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.OPEN_BOOK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ARROW_UP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.ARROW_UP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ARROW_DOWN.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.ARROW_DOWN.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FILE_CABINET.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.FILE_CABINET.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.WASTEBASKET.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.WASTEBASKET.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.SUNFLOWER.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TRACTOR.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.BUILDING_DERELICT_HOUSE_BUILDING.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.AMBULANCE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.AERIAL_TRAMWAY.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_1_ON_DESK_TOP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_2_ON_DESK_TOP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_3_ON_DESK_TOP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_4_ON_DESK_TOP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_5_ON_DESK_TOP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_6_ON_DESK_TOP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_1_ON_GRAS_DARK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_2_ON_GRAS_DARK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_3_ON_GRAS_DARK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_4_ON_GRAS_DARK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_5_ON_GRAS_DARK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE_6_ON_GRAS_DARK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TELESCOPE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.STREET1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.MUSHROOM.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.STONE_ON_DARK_GRASS.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TOILET.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.BRIDGE.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TV.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_5.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.SEEDLINGS_ON_GRAS_DARK.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.GRAS_DARK.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.MICROSCPE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.OIL_DRUM.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE2_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.FENCE2_1_UPPER_PART.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.SATELLITE_ANTENNA.ordinal()) {
						// nothing is drawn for the satellite antenna
					}
					else if (type == GameAssets.SpriteRegion.ARROW_UP_ON_DARK_STREET.ordinal()) {
						// Arrows on a named surface reuse the plain ARROW_UP or ARROW_DOWN sprite
						// on top of that ground.
						drawRegion(GameAssets.SpriteRegion.DESK_TOP.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.ARROW_UP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ARROW_UP_ON_WALL_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WALL_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.ARROW_UP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ARROW_DOWN_ON_WALL_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WALL_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.ARROW_DOWN.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.WORLD_MAP.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WALL_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.WORLD_MAP.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.SATELLITE.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.ALEMBIC.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.TELESCOPE_ON_FLOOR_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.PACKAGE_ON_FLOOR_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.OIL_DRUM_ON_FLOOR_1.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.FLOOR_1.ordinal(),x,y);
					}
					else {
						// Any type not listed is drawn straight from its own region. drawRegion's
						// activeTile check cannot skip it, because such cells were already
						// filtered out above.
						drawRegion(type, x, y);
					}
				}
			}
		}
	}

	/**
	 * Draws one SHADOW sprite for each shadow-casting cell in the tile window, centred on the
	 * cell's column with a small y offset of 0.012 to 0.031. Sizes run from 0.04 (bus stop) to
	 * 0.08 (trees, cactus, palm). The palm and fuel dispenser shadows are also shifted sideways,
	 * by 0.01 and -0.009. Cells with other types cast no shadow.
	 */
	public final void renderShadows() {
		int startY = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posY - 11);
		int endY = Math.min((int) EmojiRpgGame.player.playerEmoji.posY + 13, getMapHeight());

		for (int y = startY; y < endY; y++) {
			int startX = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posX - 7);
			int endX = Math.min((int) EmojiRpgGame.player.playerEmoji.posX + 9, getMapWidth());

			for (int x = startX; x < endX; x++) {
				MapObject tile = getTile(x, y);

				// Tree shadows are drawn only where isTreeCovered is false. The other shadow types
				// are drawn unconditionally.
				if ((tile.type == GameAssets.SpriteRegion.TREE.ordinal()) || (tile.type == GameAssets.SpriteRegion.TREE_ON_GRAS_DARK.ordinal()) || (tile.type == GameAssets.SpriteRegion.TREE_2.ordinal())) {
					if (!isTreeCovered(x, y, tile.type)) {
						RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.012f, 0.08f, 0.08f);
					}
				} else if (tile.type == GameAssets.SpriteRegion.CACTUS.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.012f, 0.08f, 0.08f);
				} else if (tile.type == GameAssets.SpriteRegion.PALM_TREE.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE + 0.01f, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.012f, 0.08f, 0.08f);
				} else if (tile.type == GameAssets.SpriteRegion.FOUNTAIN.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.031f, 0.06f, 0.06f);
				} else if (tile.type == GameAssets.SpriteRegion.BUS_STOP.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.02f, 0.04f, 0.04f);
				} else if (tile.type == GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE - 0.009f, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.014f, 0.05f, 0.05f);
				} else if (tile.type == GameAssets.SpriteRegion.MUSHROOM.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == GameAssets.SpriteRegion.STONE_ON_DARK_GRASS.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == GameAssets.SpriteRegion.TOILET.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == GameAssets.SpriteRegion.TV.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == GameAssets.SpriteRegion.OIL_DRUM.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.024f, 0.05f, 0.05f);
				} else if ((tile.type == GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal()) || (tile.type == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_DARK_STREET.ordinal()) || (tile.type == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_GRAS.ordinal())) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + 0.024f, 0.05f, 0.05f);
				}
			}
		}
	}

	/**
	 * Draws region id at cell (x, y), one cell in size, unless id equals activeTile. The test is
	 * on the region being drawn, not on the cell's type: with activeTile set to the GRAS ordinal,
	 * grass under flowers and fences is skipped as well as plain grass cells.
	 */
	public final void drawRegion(int id, int x, int y) {
		if (activeTile == id) {
			// Skip
		} else {
			RenderHelper.drawCentered(GameAssets.regions[id], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
		}
	}

	/**
	 * Draws the water region, then, on half the cells, a translucent WATER_OVERLAY shifted by
	 * offsetX2 and offsetY2 cells. At the peak of a pulse, the overlay sits about half a cell off
	 * its cell in each axis.
	 */
	public final void drawWater(int x, int y) {
		RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WATER.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);

		// overlay only on a checkerboard pattern of tiles
		if ((GameUtils.isEven(x) && GameUtils.isEven(y)) || (!(GameUtils.isEven(x)) && !(GameUtils.isEven(y)))) {
			// alpha comes from updatePulse and lies between 0 and 1. Cells (2, 4) and (3, 5) get
			// the overlay; (2, 3) does not.
			EmojiRpgGame.batch.setColor(1f, 1f, 1f, alpha);

			RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WATER_OVERLAY.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE + offsetX2 * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE + offsetY2 * TILE, TILE, TILE);

			// Restores opaque white so later draws are not left translucent.
			EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
		}
	}

	/**
	 * Draws flower and seedling sprites over the ground that resolveVisibleTiles put down, which
	 * is GRAS, or GRAS_DARK for SEEDLINGS_ON_GRAS_DARK. It uses the same 24 x 16 window but,
	 * unlike the ground pass, ignores activeTile.
	 */
	public final void drawFlowers() {
		final int startY = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posY - 11);
		final int endY = Math.min((int) EmojiRpgGame.player.playerEmoji.posY + 13, getMapHeight());

		for (int y = startY; y < endY; y++) {
			final int startX = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posX - 7);
			final int endX = Math.min((int) EmojiRpgGame.player.playerEmoji.posX + 9, getMapWidth());

			for (int x = startX; x < endX; x++) {
				MapObject tile = getTile(x, y);

				if (tile.type == GameAssets.SpriteRegion.TULIPS.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TULIPS.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
				} else if (tile.type == GameAssets.SpriteRegion.SEEDLINGS.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SEEDLINGS.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
				} else if (tile.type == GameAssets.SpriteRegion.ROSES.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ROSES.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
				} else if (tile.type == GameAssets.SpriteRegion.FOUR_LEAF_CLOVERS.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FOUR_LEAF_CLOVERS.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
				} else if (tile.type == GameAssets.SpriteRegion.HERBS.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.HERBS.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
				} else if (tile.type == GameAssets.SpriteRegion.EAR_OF_RICES.ordinal()) {
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EAR_OF_RICES.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
				} else if (tile.type == GameAssets.SpriteRegion.SEEDLINGS_ON_GRAS_DARK.ordinal()) {
					// The dark-grass seedlings reuse the ordinary SEEDLINGS sprite; only their
					// ground differs.
					RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SEEDLINGS.ordinal()], -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE, -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
				}
			}
		}
	}

    /**
     * Screen size of one map cell. Every position in the drawing code is (cell - player position)
     * * TILE, plus a y base near 0.45. Sprite sizes are multiples of it: 0.11 is two cells, 0.165
     * three, 0.22 four.
     */
    private static final float TILE = 0.055f;

    /**
     * Draws one map row y; y is not range-checked, so it must lie within 0..getMapHeight()-1.
     * Columns run from posX-11 to posX+15 for buildings and vehicles. The small objects in the
     * first chain are limited to posX-7 through posX+8 inclusive, the same columns
     * resolveVisibleTiles covers with its exclusive bound of posX+9.
     */
    public final void renderRow(int y) {
        int xStart = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posX - 11);
        int xEnd   = Math.min((int) EmojiRpgGame.player.playerEmoji.posX + 16, getMapWidth());

        int xStartLittleOverlay = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posX - 7);
        int xEndLittleOverlay   = Math.min((int) EmojiRpgGame.player.playerEmoji.posX + 8, getMapWidth());

        for (int x = xStart; x < xEnd; x++) {
            MapObject mapObject = getTile(x, y);
            int tileType = mapObject.type;

            // Small objects outside the narrower range are skipped, even though the loop still
            // visits their cells for the building and vehicle checks below.
            if (x >= xStartLittleOverlay && x <= xEndLittleOverlay) {
                // Trees and palms are two cells wide (0.11) and centred on row y - 1, one TILE off
                // their own cell.
                if (tileType == GameAssets.SpriteRegion.TREE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.TREE_2.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.PALM_TREE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.CACTUS.ordinal()) {
                    // The cactus is 1.6 cells (0.088) and sits 0.024 further along y than the
                    // trees.
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - TILE + 0.024f, 0.088f, 0.088f);
                } else if (tileType == GameAssets.SpriteRegion.BUS_STOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUS_STOP.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.04f, 0.082499996f, 0.082499996f);
                } else if (tileType == GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.02f, 0.0605f, 0.0605f);
                } else if (tileType == GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()) {
                    // Both base stations, placed by placeEmojiBaseStation and
                    // placeEnergyBaseStation, are 1.9 cells wide (0.1045), with their centre 0.07
                    // off the cell in y.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.07f, 0.104499996f, 0.104499996f);
                } else if (tileType == GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.07f, 0.104499996f, 0.104499996f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_2.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_3.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_4.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_5.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_6.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.PACKAGE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.ENVELOPE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.SUNFLOWER.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_1_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_2_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_3_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_4_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_5_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_6_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_1_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_2_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_3_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_4_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_5_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_6_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.TELESCOPE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.MUSHROOM.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.STONE_ON_DARK_GRASS.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, 0.0605f, 0.0605f);
                } else if (tileType == GameAssets.SpriteRegion.TOILET.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.0165f, 0.071499996f, 0.071499996f);
                } else if (tileType == GameAssets.SpriteRegion.TV.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.0165f, 0.071499996f, 0.071499996f);
                } else if (tileType == GameAssets.SpriteRegion.TREE_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.MICROSCPE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.OIL_DRUM.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.FENCE2_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.WALL_1_ROOF.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WALL_1.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal()
                        || tileType == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_GRAS.ordinal()
                        || tileType == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_DARK_STREET.ordinal()) {

                    // All three sign variants draw the same CONSTRUCTION_SIGN sprite; only their
                    // ground differs, in resolveVisibleTiles.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);

                } else if (tileType == GameAssets.SpriteRegion.SATELLITE.ordinal()) {
                    // The satellite is 2.5 cells wide (0.1375), centred 0.0275 off its cell in y.
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.0275f, 0.1375f, 0.1375f);
                } else if (tileType == GameAssets.SpriteRegion.ALEMBIC.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.TELESCOPE_ON_FLOOR_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.PACKAGE_ON_FLOOR_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                } else if (tileType == GameAssets.SpriteRegion.OIL_DRUM_ON_FLOOR_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                            -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE, TILE, TILE);
                }
            }

            // Buildings and vehicles use the full column range. For buildings this chain draws the
            // first part, and drawBuildings draws the second part or the full sprite for the same
            // anchor, so each building is made of two sprites.
            if(tileType == GameAssets.SpriteRegion.BUILDING_STORE_24H.ordinal()) {
                // Part one of the store is 6 cells wide (0.33) and 0.2027 high. drawBuildings
                // centres part two exactly this height further along y.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_STORE_24H_PART1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + (x - 2.5f) * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.40f + (y - 3.5f) * TILE,
                        0.32999998f, 0.20267715f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_BANK.ordinal()) {
                // This has the same centre and width as the full bank sprite in drawBuildings, but
                // is 0.238 high instead of 0.3025.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_BANK_PART1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + (y - 9.5f) * TILE + 0.3025f,
                        0.3025f, 0.23818898f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_OFFICE.ordinal()) {
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_OFFICE_PART1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + (y - 9.5f) * TILE + 0.3025f,
                        0.3025f, 0.23818898f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal()) {
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE_PART1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + (y - 9.5f) * TILE + 0.3025f,
                        0.3025f, 0.23818898f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_HOUSE.ordinal()) {
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_HOUSE_PART1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + (x + 0.5f) * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + (y - 6.5f) * TILE + 0.22f,
                        0.22f, 0.17322835f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal()) {
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE_PART1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + (x + 0.6f) * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + (y - 10.7f) * TILE + 0.3245f,
                        0.3245f, 0.2963937f);
            }

            else if(tileType == GameAssets.SpriteRegion.FOUNTAIN.ordinal()){
                // The fountain uses a y base of 0.41 instead of 0.45.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FOUNTAIN.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.41f + y * TILE,
                        0.11f, 0.11f);
                // The reflection follows animationScale. At scale 1.04 it is 0.1144 wide and
                // shifted by (1 - 1.04) / 50 = -0.0008; at 0.86 it is 0.0946 wide and shifted by
                // 0.0028.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FOUNTAIN_REFLECTION.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.41f + y * TILE + (1.0f - animationScale) / 50.0f,
                        0.11f * animationScale, 0.11f * animationScale);

            }
            else if(tileType == GameAssets.SpriteRegion.BUS_YELLOW.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUS_YELLOW.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.07f,
                        0.1375f, 0.1375f);
            }
            else if(tileType == GameAssets.SpriteRegion.CAR_1.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CAR_1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.CAR_2.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CAR_2.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.CAR_3.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CAR_3.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.TRUCK_1.ordinal()){
                // The first truck is the largest vehicle at four cells (0.22), centred 0.15 off
                // its cell in y.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRUCK_1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.15f,
                        0.22f, 0.22f);
            }
            else if(tileType == GameAssets.SpriteRegion.TRUCK_2.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRUCK_2.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.07f,
                        0.1375f, 0.1375f);
            }
            else if(tileType == GameAssets.SpriteRegion.TAXI.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TAXI.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.TRACTOR.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRACTOR.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_DERELICT_HOUSE_BUILDING.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_DERELICT_HOUSE_BUILDING.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.45f + y * TILE - 0.135f,
                        0.1925f, 0.1925f);
            }
            else if(tileType == GameAssets.SpriteRegion.POLICE_CAR1.ordinal()){
                // The police car, ambulance and tramway lower the y base to 0.40 or 0.392 instead
                // of subtracting an offset from 0.45.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.POLICE_CAR1.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.40f + y * TILE,
                        0.11f, 0.11f);
            }
            else if(tileType == GameAssets.SpriteRegion.AMBULANCE.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.AMBULANCE.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.392f + y * TILE,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.AERIAL_TRAMWAY.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.AERIAL_TRAMWAY.ordinal()],
                        -EmojiRpgGame.player.playerEmoji.posX * TILE + x * TILE,
                        -EmojiRpgGame.player.playerEmoji.posY * TILE + 0.392f + y * TILE,
                        0.16499999f, 0.16499999f);
            }
        }
    }

    /**
     * Only delegates to the drawEntities hook, which does nothing unless a map overrides it. Tiles
     * are drawn by the separate passes.
     */
    public final void render() {
        drawEntities();
    }

    /**
     * Draws the FENCE2_1_UPPER_PART and SATELLITE_ANTENNA cells in the 24 x 16 window, then runs
     * drawOverlays, so a map's overlays come after these sprites.
     */
    public final void drawTiles() {
        int yStart = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posY - 11), yEnd = Math.min((int) EmojiRpgGame.player.playerEmoji.posY + 13, getMapHeight());
        for(int y = yStart; y < yEnd; y++) {
            int xStart = Math.max(0, (int) EmojiRpgGame.player.playerEmoji.posX - 7), xEnd = Math.min((int) EmojiRpgGame.player.playerEmoji.posX + 9, getMapWidth());
            for(int x = xStart; x < xEnd; x++) {
                int tileType = getTile(x, y).type;
                if(tileType == GameAssets.SpriteRegion.FENCE2_1_UPPER_PART.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FENCE2_1_UPPER_PART.ordinal()], (-EmojiRpgGame.player.playerEmoji.posX * TILE) + x * TILE, (-EmojiRpgGame.player.playerEmoji.posY * TILE) + 0.45f + y * TILE, TILE, TILE);
                }
                else if(tileType == GameAssets.SpriteRegion.SATELLITE_ANTENNA.ordinal()) {
                    // The antenna is three cells wide. resolveVisibleTiles draws nothing for this
                    // type, so these cells have no ground of their own.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SATELLITE_ANTENNA.ordinal()], (-EmojiRpgGame.player.playerEmoji.posX * TILE) + x * TILE, (-EmojiRpgGame.player.playerEmoji.posY * TILE) + 0.385f + y * TILE - 0.02f, 0.16499999f, 0.16499999f);
                }
            }
        }
        drawOverlays();
    }

    /**
     * Wraps each int type in a new MapObject at the same [x][y]. Every column uses
     * mapAsInt[0].length as its bound, so the input must be rectangular and map at least as large
     * in both directions. With an empty outer array, the loop ends before mapAsInt[0] is read.
     */
    public void loadMap(int[][] mapAsInt, MapObject[][] map) {
        for(int x = 0; x < mapAsInt.length; x++) {
            for(int y = 0; y < mapAsInt[0].length; y++) {
                map[x][y] = new MapObject(mapAsInt[x][y]);
            }
        }
    }

    /**
     * changeMap reads this on the new map to decide whether the music must change.
     */
    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    /**
     * Turns one cell into a station: it sets the type, an OPEN_DIALOG action and walkable false.
     * resolveVisibleTiles then draws SAND under it, and renderRow draws the station sprite.
     */
    public void placeEmojiBaseStation(int x, int y) {
        getTile(x, y).type = GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal();
        getTile(x, y).setAction(MapObject.ActionType.OPEN_DIALOG);
        getTile(x, y).walkable = false;
    }

    /**
     * Works like placeEmojiBaseStation but sets OPEN_PANEL; the ground drawn under it is PATH.
     */
    public void placeEnergyBaseStation(int x, int y) {
        getTile(x, y).type = GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal();
        getTile(x, y).setAction(MapObject.ActionType.OPEN_PANEL);
        getTile(x, y).walkable = false;
    }

    /**
     * Stamps the store into the grid at anchor (x, y). The door, one column left at (x-1, y), is
     * made walkable with ENTER_PLACE to mapName. The cell below the door gets FRONT_OF_ENTRANCE
     * with the same name, which updateTargetTiles uses as the arrival point for a return with
     * spawn id 0. getTile has no bounds check, so x must be at least 5, y at least 4, and y+1 must
     * lie inside the map.
     */
    public void placeStore24h(int x, int y, String mapName) {
        getTile(x, y).type = GameAssets.SpriteRegion.BUILDING_STORE_24H.ordinal();
        // Blocked cells are columns x-3 to x on rows y-1 and y, except the door, plus columns x-5
        // to x-2 on rows y-4 to y-2.
        getTile(x, y).walkable = false;
        getTile(x, y - 1).walkable = false;
        getTile(x - 1, y - 1).walkable = false;
        // The door is set walkable explicitly; cells not listed keep whatever walkable value they
        // already had.
        getTile(x - 1, y).walkable = true;
        getTile(x - 1, y).setAction(MapObject.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x - 1, y + 1).setAction(MapObject.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
        getTile(x - 2, y).walkable = false;
        getTile(x - 2, y - 1).walkable = false;
        getTile(x - 3, y).walkable = false;
        getTile(x - 3, y - 1).walkable = false;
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
     * Blocks columns x-2 to x+2 on rows y-3 to y, except the door at (x, y), which stays walkable
     * and gets ENTER_PLACE. (x, y+1) gets the FRONT_OF_ENTRANCE marker for the return. This needs
     * x >= 2 and y >= 3, with x+2 and y+1 inside the map.
     */
    public void placeBank(int x, int y, String mapName) {
        // The anchor carries the building type as well as the door action, so drawBuildings and
        // renderRow find the building through this one cell.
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

        // Id 0 here pairs with the marker on the next line. updateTargetTiles matches a marker
        // only when its actionId equals the arriving spawnId.
        getTile(x, y).setAction(MapObject.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(MapObject.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * Uses the same footprint, door and marker as placeBank; only the type differs, and that
     * selects the office sprites.
     */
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

        getTile(x, y).setAction(MapObject.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(MapObject.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * Works like placeBank except on the top row y-3, where only columns x-1 to x+1 are blocked.
     * (x-2, y-3) and (x+2, y-3) keep their previous walkability.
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

        getTile(x, y).setAction(MapObject.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(MapObject.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * A smaller, off-centre footprint: columns x-1 to x+2 on rows y-1 and y, with the door at (x,
     * y). The sprite is drawn half a column right of the door, which centres it on those four
     * columns. This needs x >= 1 and y >= 1, with x+2 and y+1 inside the map.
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

        getTile(x, y).setAction(MapObject.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(MapObject.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * Uses the same footprint, door and marker as placeBank. Its sprite, 5.9 cells wide and
     * centred 0.6 columns right, is larger than the blocked area.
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

        getTile(x, y).setAction(MapObject.ActionType.ENTER_PLACE, mapName, 0);
        getTile(x, y + 1).setAction(MapObject.ActionType.FRONT_OF_ENTRANCE, mapName, 0);
    }

    /**
     * Maps an exact, case-sensitive name from World0 to World27 to a new instance of its class;
     * any other string gives null. szMapName must not be null, since equals is called on it.
     */
    private static MapRenderBase createMap (String szMapName) {
        return szMapName.equals("World0") ? new World0Map()
                :szMapName.equals("World1") ? new WorldOneScript()
                :szMapName.equals("World2") ? new World2Scene()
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
                :szMapName.equals("World27") ? new World27Scene()
                : null;
    }

    /**
     * Builds a map and prepares the player for it in a fixed order: init, then player.reset, then
     * load, then spatialIndex.build. Anything init puts into the player's state is cleared by the
     * reset, while what load adds stays and is present when the index is built. This does not set
     * player.map; changeMap does. For an unknown name, createMap returns null and map.init()
     * throws NullPointerException.
     */
    public static MapRenderBase loadMap (String szMapName) {
        MapRenderBase map = createMap(szMapName);
        map.init();
        EmojiRpgGame.player.reset();
        map.load();
        EmojiRpgGame.player.spatialIndex.build();
        // Only when the saved restart flag is true, which it is not by default, the inventory's
        // permanentInventory is passed back to setPermanentInventory.
        if (GamePreferences.getBoolean("restart", false)) {
            EmojiRpgGame.player.inventory.setPermanentInventory(EmojiRpgGame.player.inventory.permanentInventory);
        }
        return map;
    }

    // A map implements these. update() and render() above are final: update calls onUpdate every
    // tick, render calls drawEntities, and drawTiles ends with drawOverlays.
    abstract void init();
    // The hooks below do nothing unless a map needs them. load() runs after the world's per-map lists
    // are made, so a map adds its emojis and items there.
    void load() {}
    void drawOverlays() {}
    void drawEntities() {}
    void dispose() {}
    /**
     * onUpdate is also skipped on the tick where a switch starts.
     */
    void onUpdate() {}
    /**
     * changeMap runs this on the old map before the new one is built.
     */
    void onExit() {}
    // Every map keeps its tiles in one grid, indexed [x][y]; its tile set name is its map name.
    protected MapObject[][] tiles;
    /**
     * changeMap stores this as the new map's previousMapName, so it must equal the actionName on
     * the linked tiles for the arrival scan to find them.
     */
    String getTileSetName() { return mapName; }
    /**
     * Width is the first index and height the second, matching getTile(x, y) and the [x][y] grids
     * built by loadMap and fillMap. tiles must be assigned before any of these is called.
     */
    int getMapWidth() { return tiles.length; }
    int getMapHeight() { return tiles[0].length; }
    /**
     * No bounds check is made: coordinates outside the grid throw ArrayIndexOutOfBoundsException,
     * which is why the drawing loops clamp their ranges and the neighbour code tests each cell.
     */
    MapObject getTile (int mapX, int mapY) { return tiles[mapX][mapY]; }

    /** Makes a width x height grid of one ground tile type. */
    public void fillMap(int width, int height, int type) {
        // fillMap(3, 2, t) makes three columns of two cells each, all of type t, and replaces any
        // previous grid. The int grid only feeds loadMap, which wraps each value in its own
        // MapObject.
        int[][] ground = new int[width][height];
        for (int[] column : ground) {
            java.util.Arrays.fill(column, type);
        }
        tiles = new MapObject[width][height];
        loadMap(ground, tiles);
    }

    /** Drops a pickup unless savedKey says it was taken; the listener runs when it is picked up. */
    public void placeItem(float x, float y, DroppedItem.ItemType type, String savedKey, DismissCallback listener) {
        // An unset key reads as false, so the item appears until its key is saved as true. Items
        // go into the player's list, which changeMap empties before the next map loads, so each
        // load must add them again.
        if (!GamePreferences.getBoolean(savedKey, false)) {
            DroppedItem item = new DroppedItem(x, y, type);
            item.listener = listener;
            EmojiRpgGame.player.items.add(item);
        }
    }

    /** A pickup whose only job on pickup is to be saved as taken. */
    public void placeItem(float x, float y, DroppedItem.ItemType type, final String savedKey) {
        // savedKey is final so the anonymous listener can read it. After pickup the key is true,
        // and later loads skip this item.
        placeItem(x, y, type, savedKey, new DismissCallback() {
            @Override
            public void onDismiss(Emoji callee) {
                GamePreferences.setBoolean(savedKey, true);
            }
        });
    }

    /**
     * @return True if the tile at the given position and all its neighbours have the given iMapItemType;
     *         false for tiles on the map border.
     */
    public static final boolean isTreeCovered (int mapX, int mapY, int iMapItemType) {
        // Reads the map through EmojiRpgGame.player.map, not this, so it checks the player's
        // current map. A border cell returns false before any neighbour is read, which keeps the 3
        // x 3 lookup inside the grid. Example: a TREE at (5, 5) with TREE on all eight neighbours
        // returns true; one different neighbour makes it false.
        int mapWidth = EmojiRpgGame.player.map.getMapWidth(), mapHeight = EmojiRpgGame.player.map.getMapHeight();
        if (mapX == 0 || mapY == 0 || mapX == mapWidth - 1 || mapY == mapHeight - 1)
            return false;
        // For an interior cell this list holds all nine cells, the centre included, so the cell's
        // own type is compared too.
        for (MapObject mapObject : getAdjacentTiles(mapX, mapY)) {
            if (mapObject.type != iMapItemType)
                return false;
        }
        return true;
    }

    /**
     * Returns true when any cell of the 3 x 3 block around (mapX, mapY), centre included, has its
     * water flag set or holds one of the listed types. Cells outside the map are simply absent: at
     * (0, 0) only four cells are checked.
     */
    public static final boolean isNearObstacle (int mapX, int mapY) {
        // Adjacent tiles to the given map position
        List<MapObject> adjacentTiles = getAdjacentTiles(mapX, mapY);
        List<Integer> mapItemTypes = new ArrayList<Integer>();

        boolean bWaterNearby = false;
        for (MapObject mapObject : adjacentTiles) {
            mapItemTypes.add(mapObject.type);
            if (mapObject.water) {
                bWaterNearby = true;
            }
        }
        // Types not in this list, such as the stone variants, PC or WALL_1, never count, however
        // they are drawn.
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
        // Collects up to nine tiles in a fixed order: centre, left, right, the row above from left
        // to right, then the row below from left to right. Each cell is range-checked on its own,
        // so interior positions give 9 tiles, edges 6 and corners 4. A position just outside the
        // map, such as (-1, 0), still returns its in-range neighbours (0, 0) and (0, 1). Like
        // isTreeCovered, it reads EmojiRpgGame.player.map.
        List<MapObject> adjacentTiles = new ArrayList<MapObject>();
        int mapWidth = EmojiRpgGame.player.map.getMapWidth(), mapHeight = EmojiRpgGame.player.map.getMapHeight();
        // Center
        if (mapX >=0 && mapY >=0 && mapX <mapWidth && mapY <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX, mapY));
        // Left
        if (mapX -1 >=0 && mapY >=0 && mapX -1 <mapWidth && mapY <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX -1, mapY));
        // Right
        if (mapX +1 >=0 && mapY >=0 && mapX +1 <mapWidth && mapY <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX +1, mapY));
        // Top Left
        if (mapX -1 >=0 && mapY -1 >=0 && mapX -1 <mapWidth && mapY -1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX -1, mapY -1));
        // Top Center
        if (mapX >=0 && mapY -1 >=0 && mapX <mapWidth && mapY -1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX, mapY -1));
        // Top Right
        if (mapX +1 >=0 && mapY -1 >=0 && mapX +1 <mapWidth && mapY -1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX +1, mapY -1));
        // Bottom Left
        if (mapX -1 >=0 && mapY +1 >=0 && mapX -1 <mapWidth && mapY +1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX -1, mapY +1));
        // Bottom Center
        if (mapX >=0 && mapY +1 >=0 && mapX <mapWidth && mapY +1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX, mapY +1));
        // Bottom Right
        if (mapX +1 >=0 && mapY +1 >=0 && mapX +1 <mapWidth && mapY +1 <mapHeight)
            adjacentTiles.add(EmojiRpgGame.player.map.getTile(mapX +1, mapY +1));
        return adjacentTiles;
    }

    /**
     * The tint fields are static and shared by all maps, so zeroing them here affects every
     * instance.
     */
    public static final void resetTints () {
        tintRed = 0;
        tintGreen = 0;
        tintBlue = 0;
    }
}
