package com.melbebex.emojirpg;

// Abstract map renderer. Draws one row of map tiles, their overlays and multi-tile buildings,
// using the player's position to pick what is visible.
public abstract class MapRenderBase {

    /**
     * World size of one map tile. Sprite sizes below are multiples of it: 0.11f is 2 tiles,
     * 0.0605f is 1.1, 0.082499996f is 1.5 (the float product 1.5f * 0.055f), 0.1375f is 2.5, 0.22f
     * is 4 and 0.32999998f is 6.
     */
    private static final float TILE = 0.055f;

    /**
     * Scales the fountain reflection. At 1.0 the reflection matches the fountain exactly. At 0.5
     * it is drawn 0.055f wide and raised by (1 - 0.5) / 50 = 0.01.
     */
    private float animationScale = 1.0f;

    /**
     * Draws the visible part of map row y, reading the player's position each call. Columns go
     * left to right, so a later column's sprite covers an earlier one. Across rows, whatever a
     * later call draws covers what earlier calls drew. y is passed to getTile unchecked, so the
     * caller must keep it inside the map.
     */
    public final void renderRow(int y) {
        // The wide window runs from 11 columns left of the player up to 15 columns right of the
        // player, since xEnd is exclusive. It is clamped to [0, getMapWidth()). For example,
        // player x = 20.7 visits columns 9..35 on a wide enough map. If the player is so far past
        // the map that xEnd <= xStart, nothing is drawn.
        int xStart = Math.max(0, (int) GameWorld.player.position.x - 11);
        int xEnd   = Math.min((int) GameWorld.player.position.x + 16, getMapWidth());

        // The narrower window for small props covers the player column -7 through +8. The check
        // below uses <= on the end, so it is inclusive: player x = 20.7 gives columns 13..28. It
        // always lies inside the wide window, so when clamped to the map width the end column is
        // never reached.
        int xStartLittleOverlay = Math.max(0, (int) GameWorld.player.position.x - 7);
        int xEndLittleOverlay   = Math.min((int) GameWorld.player.position.x + 8, getMapWidth());

        for (int x = xStart; x < xEnd; x++) {
            // Every (x, y) in the window must yield a tile, because its type is read without a
            // check.
            MapObject mapObject = getTile(x, y);
            // The type is compared with SpriteRegion ordinals and also used directly as an index
            // into GameAssets.regions. Reordering that enum changes which sprite every stored type
            // draws.
            int tileType = mapObject.type;

            // Small props are drawn only near the player. Types not listed in either chain draw
            // nothing here. Screen position is (x - player.x) * TILE across and (y - player.y) *
            // TILE + 0.45f down the baseline. A tile at x = 22 with the player at 20.7 lands at
            // 1.3 * 0.055 = 0.0715.
            if (x >= xStartLittleOverlay && x <= xEndLittleOverlay) {
                if (tileType == GameAssets.SpriteRegion.TREE.ordinal()) {
                    // The tree is two tiles tall and centered one TILE lower in y than the tile's
                    // own center.
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.TREE_2.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.PALM_TREE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.CACTUS.ordinal()) {
                    // The cactus is 1.6 tiles. It sits one TILE lower, then 0.024f back toward the
                    // tile.
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - TILE + 0.024f, 0.088f, 0.088f);
                } else if (tileType == GameAssets.SpriteRegion.BUS_STOP.ordinal()) {
                    // These tall props are 1.5 to 1.9 tiles. Each is shifted by its own amount to
                    // line up with its tile.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUS_STOP.ordinal()],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.04f, 0.082499996f, 0.082499996f);
                } else if (tileType == GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal()],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.02f, 0.0605f, 0.0605f);
                } else if (tileType == GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.07f, 0.104499996f, 0.104499996f);
                } else if (tileType == GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal()],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.07f, 0.104499996f, 0.104499996f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_2.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_3.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_4.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_5.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_6.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.PACKAGE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.ENVELOPE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.SUNFLOWER.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_1_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_2_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_3_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_4_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_5_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_6_ON_DESK_TOP.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_1_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_2_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_3_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_4_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_5_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE_6_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.TELESCOPE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.MUSHROOM.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.STONE_ON_DARK_GRASS.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.0605f, 0.0605f);
                } else if (tileType == GameAssets.SpriteRegion.TOILET.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.0165f, 0.071499996f, 0.071499996f);
                } else if (tileType == GameAssets.SpriteRegion.TV.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.0165f, 0.071499996f, 0.071499996f);
                } else if (tileType == GameAssets.SpriteRegion.TREE_ON_GRAS_DARK.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - TILE, 0.11f, 0.11f);
                } else if (tileType == GameAssets.SpriteRegion.MICROSCPE.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.OIL_DRUM.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.FENCE2_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.WALL_1_ROOF.ordinal()) {
                    // The roof tile reuses the WALL_1 sprite, not a region of its own.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WALL_1.ordinal()],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal()
                        || tileType == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_GRAS.ordinal()
                        || tileType == GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_DARK_STREET.ordinal()) {

                    // All three sign variants draw the one CONSTRUCTION_SIGN sprite at a single
                    // tile's size. The ground each variant sits on does not change it here.
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal()],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, TILE, TILE);

                } else if (tileType == GameAssets.SpriteRegion.SATELLITE.ordinal()) {
                    // The satellite is 2.5 tiles, raised half a tile (0.0275f) so it grows from
                    // its tile.
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.0275f, 0.1375f, 0.1375f);
                } else if (tileType == GameAssets.SpriteRegion.ALEMBIC.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.TELESCOPE_ON_FLOOR_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.PACKAGE_ON_FLOOR_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                } else if (tileType == GameAssets.SpriteRegion.OIL_DRUM_ON_FLOOR_1.ordinal()) {
                    RenderHelper.drawCentered(GameAssets.regions[tileType],
                            -GameWorld.player.position.x * TILE + x * TILE,
                            -GameWorld.player.position.y * TILE + 0.45f + y * TILE, 0.055f, 0.055f);
                }
            }

            // Large buildings and vehicles are checked across the whole wide window, not just the
            // narrow one. Only their anchor tile draws anything: one PART1 sprite covering the
            // whole building. The image vanishes as soon as the anchor column leaves the window,
            // even if part of it would still be visible. The store is 6 tiles wide, centered 2.5
            // tiles left of the anchor, so it spans x - 5.5 to x + 0.5. It uses a 0.40f baseline,
            // unlike the usual 0.45f.
            if(tileType == GameAssets.SpriteRegion.BUILDING_STORE_24H.ordinal()) {
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_STORE_24H_PART1.ordinal()],
                        -GameWorld.player.position.x * TILE + (x - 2.5f) * TILE,
                        -GameWorld.player.position.y * TILE + 0.40f + (y - 3.5f) * TILE,
                        0.32999998f, 0.20267715f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_BANK.ordinal()) {
                // The + 0.3025f is 5.5 tiles, equal to the width, so the center lands at (y - 9.5
                // + 5.5) = y - 4 rows. Changing the width without this term moves the building.
                // Height is width × 0.7874, the same proportion used for the office, post office
                // and house.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_BANK_PART1.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + (y - 9.5f) * TILE + 0.3025f,
                        0.3025f, 0.23818898f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_OFFICE.ordinal()) {
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_OFFICE_PART1.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + (y - 9.5f) * TILE + 0.3025f,
                        0.3025f, 0.23818898f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE.ordinal()) {
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_EUROPEAN_POST_OFFICE_PART1.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + (y - 9.5f) * TILE + 0.3025f,
                        0.3025f, 0.23818898f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_HOUSE.ordinal()) {
                // The house is 4 tiles wide and shifted half a tile right. Its + 0.22f is 4 tiles,
                // so the center is at row y - 6.5 + 4 = y - 2.5.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_HOUSE_PART1.ordinal()],
                        -GameWorld.player.position.x * TILE + (x + 0.5f) * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + (y - 6.5f) * TILE + 0.22f,
                        0.22f, 0.17322835f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE.ordinal()) {
                // The department store is 5.9 tiles wide (0.3245f), shifted 0.6 tile right. Its
                // center is at row y - 10.7 + 5.9 = y - 4.8.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_DEPARTMENT_STORE_PART1.ordinal()],
                        -GameWorld.player.position.x * TILE + (x + 0.6f) * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + (y - 10.7f) * TILE + 0.3245f,
                        0.3245f, 0.2963937f);
            }

            else if(tileType == GameAssets.SpriteRegion.FOUNTAIN.ordinal()){
                // The fountain uses a 0.41f baseline. It is the only tile drawing two sprites, and
                // the reflection is drawn second so it lies on top.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FOUNTAIN.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.41f + y * TILE,
                        0.11f, 0.11f);
                // The reflection shrinks with animationScale and moves by (1 - scale) / 50. At
                // scale 0.9 it is 0.099f wide and offset by 0.002.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.FOUNTAIN_REFLECTION.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.41f + y * TILE + (1.0f - animationScale) / 50.0f,
                        0.11f * animationScale, 0.11f * animationScale);

            }
            else if(tileType == GameAssets.SpriteRegion.BUS_YELLOW.ordinal()){
                // Vehicles are 2.3 to 4 tiles and pulled toward lower y by 0.06f to 0.15f, so the
                // body sits over its tile.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUS_YELLOW.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.07f,
                        0.1375f, 0.1375f);
            }
            else if(tileType == GameAssets.SpriteRegion.CAR_1.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CAR_1.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.CAR_2.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CAR_2.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.CAR_3.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.CAR_3.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.TRUCK_1.ordinal()){
                // This truck is the largest vehicle at 4 tiles (0.22f), with the biggest shift,
                // 0.15f.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRUCK_1.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.15f,
                        0.22f, 0.22f);
            }
            else if(tileType == GameAssets.SpriteRegion.TRUCK_2.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRUCK_2.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.07f,
                        0.1375f, 0.1375f);
            }
            else if(tileType == GameAssets.SpriteRegion.TAXI.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TAXI.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.TRACTOR.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRACTOR.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.06f,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.BUILDING_DERELICT_HOUSE_BUILDING.ordinal()){
                // The derelict house is a single 3.5-tile sprite drawn from its own tile type,
                // unlike the PART1 buildings above.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.BUILDING_DERELICT_HOUSE_BUILDING.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.45f + y * TILE - 0.135f,
                        0.1925f, 0.1925f);
            }
            else if(tileType == GameAssets.SpriteRegion.POLICE_CAR1.ordinal()){
                // The police car is aligned with a 0.40f baseline instead of 0.45f minus an
                // offset.
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.POLICE_CAR1.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.40f + y * TILE,
                        0.11f, 0.11f);
            }
            else if(tileType == GameAssets.SpriteRegion.AMBULANCE.ordinal()){
                // The ambulance and tramway share a 0.392f baseline. The tramway is 3 tiles
                // (0.16499999f).
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.AMBULANCE.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.392f + y * TILE,
                        0.1265f, 0.1265f);
            }
            else if(tileType == GameAssets.SpriteRegion.AERIAL_TRAMWAY.ordinal()){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.AERIAL_TRAMWAY.ordinal()],
                        -GameWorld.player.position.x * TILE + x * TILE,
                        -GameWorld.player.position.y * TILE + 0.392f + y * TILE,
                        0.16499999f, 0.16499999f);
            }
        }
    }
}
