package com.melbebex.emojirpg;

import java.util.List;

/**
 * Base class for all maps.
 * Tracks the player's tile, idle animations and map transitions.
 */
public abstract class MapRenderBase {

    // ===== STATIC =====
    protected static float tintRed = 0, tintGreen = 0, tintBlue = 0;

    // ===== MAP STATE =====
    protected int lastPlayerX = -1, lastPlayerY = -1;
    protected String mapName = null, previousMapName = null, pendingMapName = null;
    protected int spawnId = 0;
    protected boolean transitioning = false;

    protected int musicId = 0;
    public int activeTile = -1;
    protected int offsetX = 0, offsetY = 0;
    protected float scaleX = 0, scaleY = 0;
    protected List<ItemData.ItemType> entities = null;

    // Animation state
    private float offsetX2 = 0, offsetY2 = 0;
    private boolean pulseRising = true;
    private float alpha = 0;
    private boolean fadeRising = true;
    private float animationScale = 1.0f;
    private float breathAngle = 0.0f;

    public boolean visibleA = true, visibleB = true;

    // ===== LIFECYCLE METHODS =====

    public final void update() {
        refreshNearbyTiles();
        if (!transitioning) {
            startPendingTransition();
            // Checked again because startPendingTransition may call changeMap, which sets
            // transitioning on this map; that skips onEnter and the animations on the tick of the
            // switch.
            if (!transitioning) {
                onEnter();
                updatePulse();
                updateBreath();
            }
        }
    }

    public final void updateBreath() {
        // 6 degrees per call gives a 60-call cycle. The scale then ranges from 0.86 to 1.04.
        breathAngle = GameUtils.normalizeAngle(breathAngle + 6f);

        // idle scale oscillates around 0.95
        animationScale = 0.95f + (float) (Math.sin(breathAngle * Math.PI / 180.0) * 0.09f);
    }

    /**
     * offsetX2 climbs by 0.002 per call for about 250 calls past 0.5, then falls back to zero.
     * offsetY2 mirrors it. Alpha takes 100 calls each way and is clamped at 0 and 1.
     */
    public final void updatePulse() {
        if (pulseRising) {
            offsetX2 += 0.002f;
            offsetY2 -= 0.002f;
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
     * Runs only when the player's whole-tile position differs from the last recorded one. The
     * current tile is deactivated and the tiles right, below and diagonally below-right are
     * activated, so the player sits at the top-left of an active 2x2 block. Only upper bounds are
     * checked, since +1 offsets cannot go below zero.
     */
    public final void refreshNearbyTiles() {
        if (lastPlayerX == (int) EmojiRpgGame.player.position.tileX
                && lastPlayerY == (int) EmojiRpgGame.player.position.tileY) {
        } else {
            int mapSizeX = getMapWidth();
            int mapSizeY = getMapHeight();
            getTile((int) EmojiRpgGame.player.position.tileX, (int) EmojiRpgGame.player.position.tileY).activate(false);
            // a map change started while activating: leave the tracked position untouched
            if (transitioning) {
                return;
            }
            if ((int) EmojiRpgGame.player.position.tileX + 1 < mapSizeX) {
                getTile((int) EmojiRpgGame.player.position.tileX + 1, (int) EmojiRpgGame.player.position.tileY).activate(true);
            }
            if ((int) EmojiRpgGame.player.position.tileY + 1 < mapSizeY) {
                getTile((int) EmojiRpgGame.player.position.tileX, (int) EmojiRpgGame.player.position.tileY + 1).activate(true);
            }
            if ((int) EmojiRpgGame.player.position.tileX + 1 < mapSizeX && (int) EmojiRpgGame.player.position.tileY + 1 < mapSizeY) {
                getTile((int) EmojiRpgGame.player.position.tileX + 1, (int) EmojiRpgGame.player.position.tileY + 1).activate(true);
            }
            markNeighborTiles(mapSizeX, mapSizeY);
        }
        // Reached both when the position is unchanged and after a full refresh, but not after the
        // early return above, so the position is only recorded when no transition began.
        lastPlayerX = (int) EmojiRpgGame.player.position.tileX;
        lastPlayerY = (int) EmojiRpgGame.player.position.tileY;
    }

    /**
     * Marks the twelve-tile ring around that 2x2 block, from (x-1,y-1) to (x+2,y+2), skipping
     * tiles off the map. For example, a player at (0,0) on a 5x5 map marks only (2,0), (2,1),
     * (0,2), (1,2) and (2,2).
     */
    public final void markNeighborTiles(int mapSizeX, int mapSizeY) {
        if ((int) EmojiRpgGame.player.position.tileX - 1 >= 0 && (int) EmojiRpgGame.player.position.tileY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.position.tileX - 1, (int) EmojiRpgGame.player.position.tileY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.position.tileX + 0, (int) EmojiRpgGame.player.position.tileY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX + 1 < mapSizeX && (int) EmojiRpgGame.player.position.tileY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.position.tileX + 1, (int) EmojiRpgGame.player.position.tileY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX + 2 < mapSizeX && (int) EmojiRpgGame.player.position.tileY - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.position.tileX + 2, (int) EmojiRpgGame.player.position.tileY - 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX - 1 >= 0) {
            getTile((int) EmojiRpgGame.player.position.tileX - 1, (int) EmojiRpgGame.player.position.tileY + 0).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX + 2 < mapSizeX) {
            getTile((int) EmojiRpgGame.player.position.tileX + 2, (int) EmojiRpgGame.player.position.tileY + 0).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX - 1 >= 0 && (int) EmojiRpgGame.player.position.tileY + 1 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.position.tileX - 1, (int) EmojiRpgGame.player.position.tileY + 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX + 2 < mapSizeX && (int) EmojiRpgGame.player.position.tileY + 1 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.position.tileX + 2, (int) EmojiRpgGame.player.position.tileY + 1).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX - 1 >= 0 && (int) EmojiRpgGame.player.position.tileY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.position.tileX - 1, (int) EmojiRpgGame.player.position.tileY + 2).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.position.tileX + 0, (int) EmojiRpgGame.player.position.tileY + 2).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX + 1 < mapSizeX && (int) EmojiRpgGame.player.position.tileY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.position.tileX + 1, (int) EmojiRpgGame.player.position.tileY + 2).actionReady = true;
        }
        if ((int) EmojiRpgGame.player.position.tileX + 2 < mapSizeX && (int) EmojiRpgGame.player.position.tileY + 2 < mapSizeY) {
            getTile((int) EmojiRpgGame.player.position.tileX + 2, (int) EmojiRpgGame.player.position.tileY + 2).actionReady = true;
        }
    }

    public final void startPendingTransition() {
        if (pendingMapName != null
                && EmojiRpgGame.player.screenFade.progress == 1.0F) {
            changeMap(pendingMapName, spawnId);
        }
    }

    /**
     * Only records the target; the map changes later through startPendingTransition.
     */
    public final void setPendingMap(String mapName, int id) {
        pendingMapName = mapName;
        spawnId = id;
    }

    /**
     * Loads the given map, hands it the spawn id and switches music if needed.
     */
    public final void changeMap(String mapName, int id) {
        EmojiRpgGame.player.effects.reset();

        EmojiRpgGame.player.inventory.clear();

        // Captured before onExit and loadMap run, so the music comparison uses this map's values.
        int oldMusicId = musicId;
        String oldMapName = this.mapName;

        onExit();

        MapRenderBase o = loadMap(mapName);
        // Set on this map, not the loaded one, which keeps update from starting the switch again.
        transitioning = true;

        // The new map receives this map's tile set name, not its mapName.
        o.previousMapName = getTileSetName();
        o.spawnId = id;

        int newMusicId = o.musicId;
        // Music restarts only when the two maps use different ids.
        if (oldMusicId != newMusicId) {
            AudioManager.stopMusic(oldMusicId);
            AudioManager.playMusic(newMusicId);
        }

        EmojiRpgGame.player.currentMap = o;
        o.updateTargetTiles();

        if (oldMapName.equals("World27") && mapName.equals("World1")) {
        }
    }

}
