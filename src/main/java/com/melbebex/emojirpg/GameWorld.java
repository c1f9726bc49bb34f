/*
 * Holds the state of a run and drives it: tick() advances the map, the player, the other emojis,
 * dropped items and effects, and render() draws them in a fixed layered order. Each tick, the
 * emojis and dropped items near the player are gathered into renderList and sorted by y. drawRows
 * then interleaves that list with the map rows, so sprites lower on the map overlap those above
 * them. An open unlock popup or battle menu takes over updating and drawing. When the player's
 * energy runs out and no red heart is left, gameOver fades the screen to white over several ticks,
 * then respawns the player and reloads the map.
 */
package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameWorld {

    public HudOverlay hud;
    public Emoji playerEmoji;
    public MapRenderBase map;
    public CoordinateIndex spatialIndex;
    public EffectSystem effects;

    /**
     * These hold the other emojis and the items lying on the map. Both lists stay null until
     * reset() assigns them, and updateGame, render and buildRenderList read them without a null
     * check.
     */
    public List<Emoji> emojis;
    public List<DroppedItem> items;

    public PlayerProgress inventory;
    public ScreenFlash screenFlash;
    public UnlockPopup unlockPopup;
    public BattleMenu battleMenu;
    public LifetimeStats stats;
    /**
     * Holds the player plus the nearby emojis and dropped items, sorted by ascending posY. Only
     * Emoji and DroppedItem objects are ever added, which the casts in render, sortRenderList and
     * drawRows rely on.
     */
    public List<Object> renderList;

    public final void create() {
        // battleMenu is built only here, so setupWorld can run again without replacing it.
        battleMenu = new BattleMenu();
        setupWorld();
    }

    /**
     * Rebuilds everything except the battle unlockPopup. The player starts at (0, 0) with the species,
     * held item and level stored in the preferences.
     */
    public final void setupWorld() {
        AudioManager.stopSoundEffects();

        spatialIndex = new CoordinateIndex();

        inventory = new PlayerProgress(true);

        // The stored species index also selects the starting level from inventory.levels, and the
        // stored item index picks the held item type.
        playerEmoji = new Emoji(0, 0, new DroppedItem(
                DroppedItem.ItemType.values()[GamePreferences.getActiveItemIndex()]),
                Emoji.Species.values()[GamePreferences.getActiveEmojiIndex()],
                inventory.levels[GamePreferences.getActiveEmojiIndex()]);
        playerEmoji.isPlayer = true;

        hud = new HudOverlay();

        MapRenderBase.resetTints();

        screenFlash = new ScreenFlash();
        unlockPopup = new UnlockPopup();
        effects = new EffectSystem();
        stats = new LifetimeStats();
    }

    /** Saves what the run holds unsaved: the statistics, as EmojiRpgGame.pause() does. */
    public final void saveProgress() {
        stats.save();
    }

    /**
     * Called by MapRenderBase.loadMap after the new map's init(): the map starts with no emojis and
     * no dropped items.
     */
    public final void reset() {
        emojis = new ArrayList<>();
        items = new ArrayList<>();
        buildRenderList();
    }

    public final void tick() {
        updateGame();
    }

    /**
     * An open unlock popup freezes the world and an active battle menu takes over updates. In every state,
     * inventory.update still runs each tick.
     */
    public final void updateGame() {
        if (unlockPopup.active) {
            unlockPopup.update();
        } else if (!battleMenu.active) {
            map.update();
            screenFlash.update();
            hud.update();
            playerEmoji.update();
            effects.update();
            // After a removal, i-- steps back so the element that shifted into slot i is not
            // skipped. Removed emojis leave spatialIndex, keyed by their truncated posX.
            for (int i = 0; i < emojis.size(); i++) {
                emojis.get(i).update();
                if (emojis.get(i).isRemoved) {
                    spatialIndex.remove((int) emojis.get(i).posX,
                            emojis.get(i));
                    emojis.remove(i--);
                }
            }
            for (int i = 0; i < items.size(); i++) {
                items.get(i).update();
                if (items.get(i).removed) {
                    items.remove(i--);
                }
            }
            // This runs on every tick while energy stays at or below zero, which is what keeps the
            // multi-tick fade in gameOver advancing.
            if (playerEmoji.energy <= 0) {
                checkGameOver();
            }
            // The list is rebuilt after the removals, so it holds no removed sprite and reflects
            // this tick's positions.
            buildRenderList();
            hud.handleInput();
        } else {
            battleMenu.update();
        }
        inventory.update();
    }

    public final void render() {
        if (unlockPopup.active) {
            unlockPopup.draw();
        } else if (!battleMenu.canTap) {
            map.render();
            map.resolveVisibleTiles();
            map.drawBuildings();

            // Map and sprite shadows are drawn between beginStencil and enableStencilTest. Then
            // one transparent gray region is drawn with the test on, before any sprite.
            RenderHelper.beginStencil(true);
            map.renderShadows();

            for (Object o : renderList) {
                if (o instanceof Emoji) {
                    ((Emoji) o).drawShadow();
                } else {
                    ((DroppedItem) o).drawShadow();
                }
            }

            RenderHelper.enableStencilTest();
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY
                            .ordinal()], 0, 0, 1, 1);
            RenderHelper.disableStencil();

            effects.drawSparks();

            // Sprites are drawn in y order here, and drawRows later adds the rows with tile
            // effects and on-map items. Speech bubbles, effects, the flash and the HUD come last,
            // so they cover everything else.
            for (Object o : renderList) {
                if (o instanceof Emoji) {
                    ((Emoji) o).draw();
                } else {
                    ((DroppedItem) o).drawItem();
                }
            }
            map.drawFlowers();

            drawRows();

            map.drawTiles();

            for (Emoji e : emojis) {
                e.drawSpeechBubble();
            }
            playerEmoji.drawSpeechBubble();

            effects.drawSparkles();
            effects.drawParticles();
            effects.drawRings();

            screenFlash.draw();
            hud.draw();
        }

        if (!unlockPopup.active) {
            battleMenu.drawCurrentScreen();
        }
    }

    private final void checkGameOver() {
        // The player is spared when useRedHeart reports that a heart was used; only a false result
        // ends the run.
        if (!inventory.useRedHeart()) {
            gameOver();
        }
    }

    private final void gameOver() {
        // This one-time game-over work runs only while screenFlash is not yet white fading. The fade and
        // the respawn below are checked again on every call.
        if (!screenFlash.whiteFading) {
            MapRenderBase.resetTints();
            AudioManager.playSound(AudioManager.SoundEffect.GAME_OVER.ordinal());
            AudioManager.stopMusic(map.musicId);
            GamePreferences.setBoolean("restart", true);
            stats.addFailures(1);
            stats.save();
            hud.resetTitle();
        }
        screenFlash.startFadeIn();
        if (screenFlash.whiteFull) {
            // The respawned player keeps its held item, species and level but is otherwise a fresh
            // Emoji. restorePosition runs after loadMap so that it sees the newly loaded map.
            playerEmoji = new Emoji(0, 0, playerEmoji.heldItem,
                    playerEmoji.species, playerEmoji.level);
            playerEmoji.isPlayer = true;
            map = MapRenderBase.loadMap(GamePreferences.getCurrentMapName());
            playerEmoji.restorePosition();
            screenFlash.startFadeOut();
            AudioManager.playMusic(map.musicId);
        }
    }

    public final void dispose() {

    }

    public final void sortRenderList() {
        // The sort is by ascending posY, so sprites higher on the map are drawn first.
        // Collections.sort is stable, so sprites on an equal y keep build order: emojis, then
        // items, then the player.
        Collections.sort(renderList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                float y1, y2;
                if (o1 instanceof Emoji) {
                    y1 = ((Emoji) o1).posY;
                } else {
                    y1 = ((DroppedItem) o1).posY;
                }
                if (o2 instanceof Emoji) {
                    y2 = ((Emoji) o2).posY;
                } else {
                    y2 = ((DroppedItem) o2).posY;
                }
                return Float.compare(y1, y2);
            }
        });
    }

    public final void buildRenderList() {
        renderList = new ArrayList<>();
        for (int i = 0; i < emojis.size(); i++) {
            // A sprite is kept only if it lies within 7 tiles horizontally and 11 vertically of
            // the player, bounds included. With the player at (10, 20), an emoji at (17, 31) is
            // kept and one at (18, 20) is skipped.
            if (Math.abs(emojis.get(i).posX
                    - playerEmoji.posX) > 7) {
                continue;
            }
            if (Math.abs(emojis.get(i).posY
                    - playerEmoji.posY) > 11) {
                continue;
            }
            renderList.add(emojis.get(i));
        }
        for (int i = 0; i < items.size(); i++) {
            if (Math.abs(items.get(i).posX
                    - playerEmoji.posX) > 7) {
                continue;
            }
            if (Math.abs(items.get(i).posY
                    - playerEmoji.posY) > 11) {
                continue;
            }
            renderList.add(items.get(i));
        }
        // The player is added unconditionally, so drawRows can read element 0 without checking for
        // an empty list.
        renderList.add(playerEmoji);
        sortRenderList();
    }

    // Draws the visible map rows interleaved with the sorted sprites,
    // so that each sprite is layered by its y position.
    private final void drawRows() {
        // yCurrent is the next row to draw and starts at -1. Rows outside [yStart, yEnd) are
        // skipped rather than drawn, but the loop still advances through them. With the player at
        // y 20 and a tall enough map, rows 9 to 36 are drawn.
        int yCurrent = -1;
        int yStart = Math.max(0,
                (int) playerEmoji.posY - 11);
        int yEnd = Math.min(
                (int) playerEmoji.posY + 17,
                map.getMapHeight());

        int emojiAndItemRenderListSize = renderList.size();
        Object object = renderList.get(0);
        int yMax;

        if (object instanceof Emoji) {
            // Rows up to and including the first sprite's row are drawn before it. In the example
            // above, a sprite at y 15.4 gives yMax 16, so rows 9 to 15 come before it.
            yMax = (int) ((Emoji) object).posY + 1;
        } else {
            yMax = (int) ((DroppedItem) object).posY + 1;
        }
        for (int i = 0; i < emojiAndItemRenderListSize; i++) {
            object = renderList.get(i);

            for (; yCurrent < yMax; yCurrent++) {
                if ((yCurrent >= yEnd) || (yCurrent < yStart)) {
                    continue;
                }
                map.renderRow(yCurrent);
            }
            if (object instanceof Emoji) {
                ((Emoji) object).drawTileEffect();

                if (i + 1 < emojiAndItemRenderListSize) {
                    int next;
                    if (renderList.get(i + 1) instanceof Emoji) {
                        next = (int) ((Emoji) renderList.get(i + 1)).posY;
                    } else {
                        next = (int) ((DroppedItem) renderList.get(i + 1)).posY;
                    }
                    // yMax moves only when the next sprite is on a later row. For a next sprite at
                    // y 18 it becomes 19, so rows 16 to 18 are drawn before that sprite. A next
                    // sprite on the same row gets no rows in between.
                    if ((int) ((Emoji) object).posY < next) {
                        yMax = next + 1;
                    }
                }
            } else {
                ((DroppedItem) object).drawOnMap();
                ((DroppedItem) object).drawSparkle();

                if (i + 1 < emojiAndItemRenderListSize) {
                    int next;
                    if (renderList.get(i + 1) instanceof Emoji) {
                        next = (int) ((Emoji) renderList.get(i + 1)).posY;
                    } else {
                        next = (int) ((DroppedItem) renderList.get(i + 1)).posY;
                    }
                    if ((int) ((DroppedItem) object).posY < next) {
                        yMax = next + 1;
                    }
                }
            }
        }

        // The rows left after the last sprite are drawn up to the map height, still clipped to
        // yEnd.
        yMax = map.getMapHeight();
        for (; yCurrent < yMax; yCurrent++) {
            if ((yCurrent >= yEnd) || (yCurrent < yStart)) {
                continue;
            }
            map.renderRow(yCurrent);
        }
    }
}
