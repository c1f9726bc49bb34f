package com.melbebex.emojirpg;

/**
 * Base for map renderers. A subclass supplies the map size, the tile lookup and the drawing calls
 * (getMapWidth, getMapHeight, getTile, drawRegion, drawWater, isTreeCovered). This class only
 * decides which cells are visited and which regions are drawn for each.
 */
public abstract class MapRenderBase {

	/**
	 * A cell whose type equals this value is skipped entirely, with neither ground nor sprite
	 * drawn. The default -1 matches no enum ordinal, because ordinals start at 0, so by default
	 * every visible cell is drawn.
	 */
	public int activeTile = -1;

	/**
	 * Draws only the window of cells around GameState.player, which must be set before this runs.
	 * The window is clamped to the map edges, so near a border it holds fewer cells, and on an
	 * empty map no cell is drawn. Cells are visited row by row, top to bottom and then left to
	 * right.
	 */
	public final void resolveVisibleTiles() {
		// The rows run from player y - 11 to y + 12 inclusive, which is 24 rows. For example, with
		// the player at y = 5 the top is clamped to 0 and the bottom is 18, so 18 rows are drawn.
		// The (int) cast truncates toward zero, so a y of 3.9 counts as row 3.
		int topy = Math.max(0, (int) GameState.player.position.y - 11);
		int bottomy = Math.min((int) GameState.player.position.y + 13,
				getMapHeight());
		for (int y = topy; y < bottomy; y++) {
			// The columns run from player x - 7 to x + 8 inclusive, which is 16 columns, clamped
			// to 0 and the map width. The bounds do not depend on y but are recomputed for every
			// row.
			int topx = Math.max(0, (int) GameState.player.position.x - 7);
			int bottomx = Math.min((int) GameState.player.position.x + 9,
					getMapWidth());
			for (int x = topx; x < bottomx; x++) {
				// Tile types are compared against SpriteRegion ordinals, so stored tile types
				// depend on the enum order. Inserting or reordering enum values changes which
				// region each stored type means.
				int type = getTile(x, y).type;
				if(type != activeTile) {
					// For each type in this chain, only the ground region under it is drawn here,
					// not the type's own region. The ordinals are distinct, so at most one branch
					// matches and the order of the branches does not matter.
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
						// Only the ground is drawn here, and only when isTreeCovered returns
						// false. When it returns true, nothing at all is drawn for this cell.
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
							// This tree variant takes the dark grass as its ground rather than
							// GRAS.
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
						// Water is the one type handed to drawWater instead of drawRegion.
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
						// The ground is drawn first and the stone second, so the stone ends up on
						// top. Swapping the two calls would hide the stone under the ground. Every
						// two-call branch below follows the same order.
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
						// The wall is drawn behind the calendar, and the white-wall variant below
						// uses WHITE instead of WALL_1.
						drawRegion(GameAssets.SpriteRegion.WALL_1.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.CALENDAR.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.CALENDAR_ON_WHITE_WALL.ordinal()) {
						drawRegion(GameAssets.SpriteRegion.WHITE.ordinal(),x,y);
						drawRegion(GameAssets.SpriteRegion.CALENDAR_ON_WHITE_WALL.ordinal(),x,y);
					}
					else if (type == GameAssets.SpriteRegion.PC.ordinal()) {
						// The desk top is drawn as the ground under the PC. The desk items that
						// follow draw the same way.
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
						// FLOOR_1 is drawn under the arrow, the cabinet and the wastebasket in the
						// branches below.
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
						// These "_ON_" arrow variants draw the plain ARROW_UP or ARROW_DOWN region
						// on top, not a region of their own type.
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
						// The wall is drawn first and the world map second, on top of it.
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
						// Any type not listed above is drawn with its own region and nothing under
						// it. A new type that needs a ground beneath it must get its own branch,
						// or it will be drawn on whatever was there before.
						drawRegion(type, x, y);
					}
				}
			}
		}
	}

}
