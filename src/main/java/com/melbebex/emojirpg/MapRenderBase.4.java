package com.melbebex.emojirpg;

public abstract class MapRenderBase {
	public int activeTile = -1;

	private float offsetX2 = 0f, offsetY2 = 0f, alpha = 0f;

	public final void renderShadows() {
		// Rows from player.y - 11 up to player.y + 12 are visited, clamped to the map, so getTile
		// is only called with 0 <= y < getMapHeight(). For example, with the player at y = 5.3 the
		// rows run from 0 to min(18, height) - 1.
		int startY = Math.max(0, (int) EmojiRpgGame.player.position.y - 11);
		int endY = Math.min((int) EmojiRpgGame.player.position.y + 13, getMapHeight());

		for (int y = startY; y < endY; y++) {
			// Columns run from player.x - 7 to player.x + 8 (16 tiles), clamped to 0 <= x <
			// getMapWidth(). With the player at x = 20.6 the columns are 13 to 28.
			int startX = Math.max(0, (int) EmojiRpgGame.player.position.x - 7);
			int endX = Math.min((int) EmojiRpgGame.player.position.x + 9, getMapWidth());

			for (int x = startX; x < endX; x++) {
				Tile tile = getTile(x, y);

				// Tree shadows are drawn only where isOpenTile is false. The other shadow types
				// are drawn unconditionally.
				if ((tile.type == Icons.Icon.TREE.ordinal()) || (tile.type == Icons.Icon.TREE_ON_GRAS_DARK.ordinal()) || (tile.type == Icons.Icon.TREE_2.ordinal())) {
					if (!isOpenTile(x, y, tile.type)) {
						// This uses the same placement as drawRegion, nudged by a small y offset
						// per object type. At 0.08 the shadow is drawn larger than the 0.055 tile.
						RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.012f, 0.08f, 0.08f);
					}
				} else if (tile.type == Icons.Icon.CACTUS.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.012f, 0.08f, 0.08f);
				} else if (tile.type == Icons.Icon.PALM_TREE.ordinal()) {
					// The palm tree shadow is also shifted 0.01 in x.
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f + 0.01f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.012f, 0.08f, 0.08f);
				} else if (tile.type == Icons.Icon.FOUNTAIN.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.031f, 0.06f, 0.06f);
				} else if (tile.type == Icons.Icon.BUS_STOP.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.02f, 0.04f, 0.04f);
				} else if (tile.type == Icons.Icon.FUEL_DISPENSER.ordinal()) {
					// The fuel dispenser shadow is shifted -0.009 in x.
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f - 0.009f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.014f, 0.05f, 0.05f);
				} else if (tile.type == Icons.Icon.MUSHROOM.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == Icons.Icon.STONE_ON_DARK_GRASS.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == Icons.Icon.TOILET.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == Icons.Icon.TV.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.02f, 0.06f, 0.06f);
				} else if (tile.type == Icons.Icon.OIL_DRUM.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.024f, 0.05f, 0.05f);
				} else if ((tile.type == Icons.Icon.CONSTRUCTION_SIGN.ordinal()) || (tile.type == Icons.Icon.CONSTRUCTION_SIGN_ON_DARK_STREET.ordinal()) || (tile.type == Icons.Icon.CONSTRUCTION_SIGN_ON_GRAS.ordinal())) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SHADOW.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + 0.024f, 0.05f, 0.05f);
				}
			}
		}
	}

	public final void drawRegion(int id, int x, int y) {
		// activeTile starts at -1, which no region index can equal, so nothing is skipped until it
		// is set.
		if (activeTile == id) {
			// Skip
		} else {
			// The tile offset from the player, times 0.055, gives the screen position, with 0.45
			// added to y. For example, x = 21 with the player at 20.6 lands at 0.4 * 0.055 =
			// 0.022.
			RenderHelper.drawCentered(Icons.regions[id], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
		}
	}

	public final void drawWater(int x, int y) {
		RenderHelper.drawCentered(Icons.regions[Icons.Icon.WATER.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);

		// overlay only on a checkerboard pattern of tiles
		if ((GameUtils.isEven(x) && GameUtils.isEven(y)) || (!(GameUtils.isEven(x)) && !(GameUtils.isEven(y)))) {
			EmojiRpgGame.spriteBatch.setColor(1f, 1f, 1f, alpha);

			// offsetX2 and offsetY2 are in tile units and are scaled by the tile size.
			RenderHelper.drawCentered(Icons.regions[Icons.Icon.WATER_OVERLAY.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f + offsetX2 * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f + offsetY2 * 0.055f, 0.055f, 0.055f);

			// The batch colour is reset to opaque white so the overlay alpha does not tint later
			// draws.
			EmojiRpgGame.spriteBatch.setColor(1f, 1f, 1f, 1f);
		}
	}

	public final void drawFlowers() {
		final int startY = Math.max(0, (int) EmojiRpgGame.player.position.y - 11);
		final int endY = Math.min((int) EmojiRpgGame.player.position.y + 13, getMapHeight());

		for (int y = startY; y < endY; y++) {
			final int startX = Math.max(0, (int) EmojiRpgGame.player.position.x - 7);
			final int endX = Math.min((int) EmojiRpgGame.player.position.x + 9, getMapWidth());

			for (int x = startX; x < endX; x++) {
				Tile tile = getTile(x, y);

				if (tile.type == Icons.Icon.TULIPS.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.TULIPS.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
				} else if (tile.type == Icons.Icon.SEEDLINGS.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SEEDLINGS.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
				} else if (tile.type == Icons.Icon.ROSES.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.ROSES.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
				} else if (tile.type == Icons.Icon.FOUR_LEAF_CLOVERS.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.FOUR_LEAF_CLOVERS.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
				} else if (tile.type == Icons.Icon.HERBS.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.HERBS.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
				} else if (tile.type == Icons.Icon.EAR_OF_RICES.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.EAR_OF_RICES.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
				} else if (tile.type == Icons.Icon.SEEDLINGS_ON_GRAS_DARK.ordinal()) {
					RenderHelper.drawCentered(Icons.regions[Icons.Icon.SEEDLINGS.ordinal()], -EmojiRpgGame.player.position.x * 0.055f + x * 0.055f, -EmojiRpgGame.player.position.y * 0.055f + 0.45f + y * 0.055f, 0.055f, 0.055f);
				}
			}
		}
	}
}
