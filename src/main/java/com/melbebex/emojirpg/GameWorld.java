package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Owns the world state for one run: the player, the map, the entities, the overlays, and the list
 * of sprites drawn each frame.
 */
public class GameWorld {

    public InventoryBar inventoryWidget;
    public Emoji player;
    public MapRenderBase level;
    public CoordinateIndex spriteLayer;
    public EffectSystem renderer;

    public List<Emoji> emojis;
    public List<DroppedItem> items;

    public PlayerProgress camera;
    public ScreenFlash hud;
    public UnlockPopup menu;
    public BattleMenu input;
    public LifetimeStats stats;
    public List<Object> renderList;

    public final void create() {
        input = new BattleMenu();
        setupWorld();
    }

    /**
     * Rebuilds everything except the battle menu. The player starts at (0, 0) with the species,
     * held item and level stored in the preferences.
     */
    public final void setupWorld() {
        AudioManager.stopSoundEffects();

        spriteLayer = new CoordinateIndex();

        camera = new PlayerProgress(true);

        player = new Emoji(0, 0, new DroppedItem(
                DroppedItem.ItemType.values()[GamePreferences.getActiveItem()]),
                Emoji.Species.values()[GamePreferences.getActiveEmojiIndex()],
                camera.levels[GamePreferences.getActiveEmojiIndex()]);
        player.isPlayer = true;

        inventoryWidget = new InventoryBar();

        MapRenderBase.init();

        hud = new ScreenFlash();
        menu = new UnlockPopup();
        renderer = new EffectSystem();
        stats = new LifetimeStats();
    }

    public final void tick() {
        updateGame();
    }

    /**
     * An open menu freezes the world and an active battle menu takes over updates. In every state,
     * camera.update still runs each tick.
     */
    public final void updateGame() {
        if (menu.open) {
            menu.update();
        } else if (!input.active) {
            level.update();
            hud.update();
            inventoryWidget.update();
            player.update();
            renderer.update();
            // After a removal, i-- steps back so the element that shifted into slot i is not
            // skipped. Removed emojis go to spriteLayer, keyed by their truncated posX.
            for (int i = 0; i < emojis.size(); i++) {
                emojis.get(i).update();
                if (emojis.get(i).isRemoved) {
                    EmojiRpgGame.Player.spriteLayer.add((int) emojis.get(i).posX,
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
            // Called every tick while energy stays at zero or below, not just once.
            if (player.energy <= 0) {
                checkGameOver();
            }
            buildRenderList();
            inventoryWidget.refresh();
        } else {
            input.update();
        }
        camera.update();
    }

    public final void render() {
        if (menu.open) {
            menu.draw();
        } else if (!input.canTap) {
            level.render();
            level.resolveVisibleTiles();
            level.drawBuildings();

            // Shadow shapes are written first, and only then is the stencil test enabled for the
            // gray overlay. Keep this order, or the overlay is not limited to the shadow shapes.
            RenderHelper.beginStencil(true);
            level.renderShadows();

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

            renderer.drawSparks();

            for (Object o : renderList) {
                if (o instanceof Emoji) {
                    ((Emoji) o).draw();
                } else {
                    ((DroppedItem) o).drawItem();
                }
            }
            level.drawFlowers();

            drawRows();

            level.drawTiles();

            for (Emoji e : emojis) {
                e.drawSpeechBubble();
            }
            player.drawSpeechBubble();

            renderer.drawSparkles();
            renderer.drawParticles();
            renderer.drawRings();

            level.drawTiles();

            hud.draw();
            inventoryWidget.draw();
        }

        if (!menu.open) {
            input.draw();
        }
    }

    private final void checkGameOver() {
        if (!camera.useRedHeart()) {
            gameOver();
        }
    }

    private final void gameOver() {
        // This one-time game-over work runs only while hud is not yet white fading. The fade and
        // the respawn below are checked again on every call.
        if (!hud.whiteFading) {
            level.reset();
            AudioManager.playSound(AudioManager.SoundEffect.GAME_OVER.ordinal());
            AudioManager.stopMusic(level.musicId);
            GamePreferences.putBoolean("restart", true);
            stats.addPokesUsed(1);
            EmojiRpgGame.Player.stats.save();
            inventoryWidget.show();
        }
        hud.startFadeIn();
        if (hud.whiteFull) {
            // The new player keeps the old held item, species and level. The map is then reloaded
            // from the stored map name.
            player = new Emoji(0, 0, player.heldItem,
                    player.species, player.level);
            player.isPlayer = true;
            level = MapRenderBase.loadMap(GamePreferences.getCurrentMapName());
            player.restorePosition();
            hud.startFadeOut();
            AudioManager.playMusic(level.musicId);
        }
    }

    public final void dispose() {

    }

    public final void sortRenderList() {
        // Sorts ascending by posY, so sprites higher on screen are drawn first and lower ones
        // cover them. Collections.sort is stable, so ties keep insertion order: emojis, then
        // items, then the player. Any element that is not an Emoji is cast to DroppedItem.
        Collections.sort(renderList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                float FLOAT1, FLOAT2;
                if (o1 instanceof Emoji) {
                    FLOAT1 = ((Emoji) o1).posY;
                } else {
                    FLOAT1 = ((DroppedItem) o1).posY;
                }
                if (o2 instanceof Emoji) {
                    FLOAT2 = ((Emoji) o2).posY;
                } else {
                    FLOAT2 = ((DroppedItem) o2).posY;
                }
                return Float.compare(FLOAT1, FLOAT2);
            }
        });
    }

    /**
     * Keeps only entities within 7 of the player on x and 11 on y. The player is always added, so
     * the list is never empty, and drawRows depends on that for get(0).
     */
    public final void buildRenderList() {
        renderList = new ArrayList<>();
        for (int i = 0; i < emojis.size(); i++) {
            if (Math.abs(emojis.get(i).posX
                    - EmojiRpgGame.Player.player.posX) > 7) {
                continue;
            }
            if (Math.abs(emojis.get(i).posY
                    - EmojiRpgGame.Player.player.posY) > 11) {
                continue;
            }
            renderList.add(emojis.get(i));
        }
        for (int i = 0; i < items.size(); i++) {
            if (Math.abs(items.get(i).posX
                    - EmojiRpgGame.Player.player.posX) > 7) {
                continue;
            }
            if (Math.abs(items.get(i).posY
                    - EmojiRpgGame.Player.player.posY) > 11) {
                continue;
            }
            renderList.add(items.get(i));
        }
        renderList.add(player);
        sortRenderList();
    }

    // Draws the visible map rows interleaved with the sorted sprites,
    // so that each sprite is layered by its y position.
    private final void drawRows() {
        int yCurrent = -1;
        // The drawn rows are posY-11 to posY+16, clamped to the map. For example, posY 5.6 gives
        // yStart 0 and yEnd min(22, mapHeight).
        int yStart = Math.max(0,
                (int) EmojiRpgGame.Player.player.posY - 11);
        int yEnd = Math.min(
                (int) EmojiRpgGame.Player.player.posY + 17,
                level.getMapHeight());

        int emojiAndItemRenderListSize = renderList.size();
        Object object = renderList.get(0);
        int yMax;

        if (object instanceof Emoji) {
            yMax = (int) ((Emoji) object).posY + 1;
        } else {
            yMax = (int) ((DroppedItem) object).posY + 1;
        }
        for (int i = 0; i < emojiAndItemRenderListSize; i++) {
            object = renderList.get(i);

            // Rows are drawn up to and including a sprite's own row, then the sprite, so rows
            // further down cover it. yCurrent starts at -1, and that row is skipped because yStart
            // is never below 0.
            for (; yCurrent < yMax; yCurrent++) {
                if ((yCurrent >= yEnd) || (yCurrent < yStart)) {
                    continue;
                }
                level.renderRow(yCurrent);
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
                    // yMax only advances when the next sprite lies on a later row. For sprites at
                    // y 3.2, 3.8 and 6.1: rows up to 3 are drawn, then both of the first two
                    // sprites, then rows 4 to 6, then the third sprite.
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

        // Draws the remaining rows below the last sprite, still limited to yEnd.
        yMax = level.getMapHeight();
        for (; yCurrent < yMax; yCurrent++) {
            if ((yCurrent >= yEnd) || (yCurrent < yStart)) {
                continue;
            }
            level.renderRow(yCurrent);
        }
    }
}
