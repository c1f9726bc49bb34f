package com.melbebex.emojirpg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import java.util.List;

/**
 * Battle menu page states, list scrolling, touch hit-testing and iOS store purchases.
 */
public class BattleMenu {
	public enum MenuState {
		IDLE, PRESSED, CLOSING, CASTING, CHARGING, ACHIEVEMENTS, BONUS, ANIMATING, CASTING_OFF, BONUS2, CHOOSING, EXIT
	}

	public boolean canGoBack;
	public float scrollOffset;
	public float scrollVelocity;
	public boolean dragging;
	public float contentHeight;
	public boolean showScrollbar;
	public List<MenuItem> items2;
	public MenuState previousState;
	public boolean fadeComplete = false;
	public MenuState state = MenuState.IDLE;
	public DialogBox dialog = new DialogBox();
	public int lastSaveSlot = -1;
	public int boosterCost = 10000;
	public int coinPriceEU = 100000;
	public String deviceModel = "N/A";
	public String osVersion = "N/A";
	public String localeCode = "N/A";
	public String buildId = "N/A";
	public String doublerPriceText = "N/A";
	public String appVersion = "N/A";
	public String storeDetail = "N/A";
	public boolean coinDoublerPurchased = false;
	public boolean hintsOwned = true;
	public int hoveredIndex = -1;
	public boolean featureFlagA = GamePreferences.isMusicOn();
	public boolean featureFlagB = GamePreferences.isSoundOn();
	public boolean featureFlagC = GamePreferences.isOnScreenJoystickOn();
	public final int menuScreenId = AudioManager.MusicTrack.MENU.ordinal();
	public final int defaultScreenId = AudioManager.MusicTrack.MENU.ordinal();

	public final void onTouchUp() {
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
		// Restores the state saved before the overlay opened and reloads that page's content.
		// previousState must be set before this runs.
		this.state = this.previousState;
		this.previousState = null;
		if (this.state == MenuState.CASTING) {
			this.loadEmojiSlots();
		} else if (this.state == MenuState.CHARGING) {
			this.loadItems();
		} else if (this.state == MenuState.ACHIEVEMENTS) {
			this.countUnlocks();
		} else if (this.state == MenuState.CASTING_OFF) {
			this.buildItemList();
		}
	}

	/**
	 * contentRows is measured in screen heights and 0.9 of the screen is visible below the header,
	 * so scrollOffset stays between -(contentRows - 0.9) * screenHeight and 0. For example, 2.0
	 * rows on a 1000 px screen allows offsets down to -1100.
	 */
	public final void updateScrolling(float contentRows) {
		if (TouchTracker.touching[0]) {
			// A touch that moved more than 2% of the screen height counts as a drag
			if (Math.sqrt((TouchTracker.pressX[0] - TouchTracker.touchX[0]) * (TouchTracker.pressX[0] -
					TouchTracker.touchX[0]) +
					(TouchTracker.pressY[0] - TouchTracker.touchY[0]) * (TouchTracker.pressY[0] -
							TouchTracker.touchY[0])) /
					EmojiRpgGame.screenHeight > 0.02f) {
				this.dragging = true;
			}
		} else {
			this.dragging = false;
		}
		if (contentRows <= 0.9f) {
			this.showScrollbar = false;
		} else {
			this.showScrollbar = true;
			this.scrollOffset += this.scrollVelocity;
			if (this.scrollOffset < -(contentRows - 0.9f) * EmojiRpgGame.screenHeight) {
				this.scrollOffset = -(contentRows - 0.9f) * EmojiRpgGame.screenHeight;
			} else if (this.scrollOffset > 0.0f) {
				this.scrollOffset = 0.0f;
			}
			// Velocity decays by 1 per call toward zero and never crosses it, so a fling coasts to
			// a stop.
			if (this.scrollVelocity > 0.0f) {
				this.scrollVelocity -= 1.0f;
				if (this.scrollVelocity < 0.0f) {
					this.scrollVelocity = 0.0f;
				}
			} else if (this.scrollVelocity < 0.0f) {
				this.scrollVelocity += 1.0f;
				if (this.scrollVelocity > 0.0f) {
					this.scrollVelocity = 0.0f;
				}
			}
			// On the first tick of a touch the previous drag's deltaY is cleared so a new press
			// does not fling the list. While the finger is held, velocity follows the finger's
			// delta.
			if (TouchTracker.touching[0] && TouchTracker.holdTicks[0] == 0) {
				TouchTracker.deltaY[0] = 0;
			} else if (TouchTracker.touching[0]) {
				this.scrollVelocity = TouchTracker.deltaY[0];
			}
		}
	}

	public final void handleMenuTap() {
		if (this.fadeComplete && this.state == MenuState.ANIMATING && !this.dialog.animating) {
			if (TouchTracker.touching[0]) {
				if (TouchTracker.touchY[0] <= EmojiRpgGame.screenHeight * 0.1f) {
					this.hoveredIndex = -1;
				} else {
					// The top 10% of the screen is a header and rows are 10% tall. For example,
					// screenHeight 1000 and touchY 350 give row 2. The header check keeps a
					// negative value from truncating to row 0.
					this.hoveredIndex = (int) ((TouchTracker.touchY[0] - EmojiRpgGame.screenHeight *
							0.1f) / 0.1f / EmojiRpgGame.screenHeight);
				}
			} else if (TouchTracker.released[0] && !(TouchTracker.releaseY[0] <= EmojiRpgGame.screenHeight * 0.1f) &&
					!(Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0]) * (TouchTracker.pressX[0] -
							TouchTracker.releaseX[0]) +
							(TouchTracker.pressY[0] - TouchTracker.releaseY[0]) *
									(TouchTracker.pressY[0] -
											TouchTracker.releaseY[0])) / EmojiRpgGame.screenHeight > 0.02f)) {
				final int index = (int) ((TouchTracker.releaseY[0] - EmojiRpgGame.screenHeight *
						0.1f) / 0.1f / EmojiRpgGame.screenHeight);
				// iOS shows one extra row
				if (Gdx.app.getType() == Application.ApplicationType.iOS) {
					if (index >= 0 && index < 6) {
						this.activateMenuItem(index);
					}
				} else if (index >= 0 && index < 5) {
					this.activateMenuItem(index);
				}
			}
		}
	}

	public final void activateMenuItem(final int index) {
		if (index == 0) {
			this.featureFlagA = !this.featureFlagA;
			GamePreferences.setMusicOn(this.featureFlagA);
			if (this.featureFlagA) {
				// Both ids hold the MENU track ordinal, so either branch plays the same track.
				if (this.canGoBack) {
					AudioManager.playMusic(this.menuScreenId);
				} else {
					AudioManager.playMusic(this.defaultScreenId);
				}
			} else {
				AudioManager.stopMusicTracks();
			}
		} else if (index == 1) {
			this.featureFlagB = !this.featureFlagB;
			GamePreferences.setSoundOn(this.featureFlagB);
			if (this.featureFlagB) {
				if (EmojiRpgGame.Player.soundLoop != null) {
					EmojiRpgGame.Player.soundLoop.resume();
				}
			} else {
				AudioManager.stopSoundEffects();
			}
		} else if (index == 2) {
			this.featureFlagC = !this.featureFlagC;
			GamePreferences.setOnScreenJoystickOn(this.featureFlagC);
		} else if (index == 3) {
			this.state = MenuState.BONUS2;
			this.openExtrasPage();
		} else if (index == 4) {
			EmojiRpgGame.Version.openStorePage();
		} else if (index == 5) {
			EmojiRpgGame.Version.restorePurchases();
		}

		// The tap sound plays for every index, including ones that match no item.
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
	}

	public final void handleScrollDrag() {
		if (this.fadeComplete && this.state == MenuState.BONUS2 && !this.dialog.animating) {
			this.updateScrolling(this.contentHeight);
		}
	}

	public final void handleSlotDrag() {
		if (this.fadeComplete && this.state == MenuState.CLOSING && !this.dialog.animating) {
			this.updateScrolling(this.contentHeight);
			if (TouchTracker.touching[0]) {
				if (TouchTracker.touchY[0] <= EmojiRpgGame.screenHeight * 0.1f) {
					this.lastSaveSlot = -1;
				} else {
					// Slot rows are 15% of the screen tall and scrollOffset is negative when
					// scrolled, so it shifts the touch down into the list. For example,
					// screenHeight 1000, offset -300 and touchY 400 give (300 + 400 - 100) / 150 =
					// row 4.
					this.lastSaveSlot = (int) ((-this.scrollOffset + TouchTracker.touchY[0] -
							EmojiRpgGame.screenHeight *
									0.1f) / 0.15f / EmojiRpgGame.screenHeight);
				}
			} else if (TouchTracker.released[0] && !this.dragging &&
					!(TouchTracker.releaseY[0] <= EmojiRpgGame.screenHeight * 0.1f) &&
					!(Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0]) * (TouchTracker.pressX[0] -
							TouchTracker.releaseX[0]) +
						(TouchTracker.pressY[0] - TouchTracker.releaseY[0]) * (TouchTracker.pressY[0] -
									TouchTracker.releaseY[0])) / EmojiRpgGame.screenHeight > 0.02f)) {
				final int index = (int) ((-this.scrollOffset + TouchTracker.releaseY[0] -
						EmojiRpgGame.screenHeight *
								0.1f) / 0.15f / EmojiRpgGame.screenHeight);
				// The highlight in lastSaveSlot is not bounded, but selection is limited to
				// existing items.
				if (index >= 0 && index < this.items2.size()) {
					this.selectSlotItem(index);
				}
			}
		}
	}

	public final void initPurchases() {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			EmojiRpgGame.Version.setPriceCallback(new BillingApi.StringArrayCallback() {
				@Override
				public void onResult(final String[] values) {
					BattleMenu.this.deviceModel = values[0];
					BattleMenu.this.osVersion = values[1];
					BattleMenu.this.localeCode = values[2];
					BattleMenu.this.buildId = values[3];
					BattleMenu.this.doublerPriceText = values[4];
					BattleMenu.this.appVersion = values[5];
					BattleMenu.this.storeDetail = values[6];
					BattleMenu.this.buildMenuItems();
				}
			});
			EmojiRpgGame.Version.setPurchaseCallback(new BillingApi.StringCallback() {
				@Override
				public void onResult(final String sku) {
					if (sku.equals("product_1_EQ")) {
						EmojiRpgGame.Player.Inventory.addCoins(BattleMenu.this.boosterCost, true);
						BattleMenu.this.showPurchaseSuccess();
					}
					if (sku.equals("product_2_EQ")) {
						EmojiRpgGame.Player.Inventory.addCoins(BattleMenu.this.coinPriceEU, true);
						BattleMenu.this.showPurchaseSuccess();
					}
					if (sku.equals("product_coin_doubler_EQ")) {
						BattleMenu.this.applyCoinDoubler();
					}
					if (sku.equals("product_6_EQ")) {
						BattleMenu.this.applySixPack();
					}
				}
			});
			// Restore runs after both callbacks are registered so restored SKUs reach the purchase
			// handler.
			EmojiRpgGame.Version.restorePurchases();
		}
	}

	public final void applyCoinDoubler() {
		this.coinDoublerPurchased = true;
		GamePreferences.setCoinDoublerActive();
		this.buildMenuItems();
	}

	public final void requestCoinDoubler() {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			EmojiRpgGame.Version.purchase("product_coin_doubler_EQ");
		}
	}

	public final void requestSixPack() {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			EmojiRpgGame.Version.purchase("product_6_EQ");
		}
	}

	public final void applySixPack() {
		this.hintsOwned = true;
		GamePreferences.enableHintsOnMap();
		this.buildMenuItems();
	}

	public final void requestPurchase(final String productId, final String price, final int qty) {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			// Store ids are the product id plus _EQ, for example product_1 becomes product_1_EQ.
			EmojiRpgGame.Version.purchase(productId + "_EQ");
		}
	}

	public final void showPurchaseSuccess() {
		AudioManager.playSound(AudioManager.SoundEffect.SLOT_MACHINE_WIN.ordinal());
		this.dialog.configure("Yeah!", "Thank you very much for your purchase!",
				GameAssets.SpriteRegion.ITEM_COIN.ordinal(), false, "OK",
				GameAssets.SpriteRegion.CHECK_MARK.ordinal(), false, 0, false, "", 0, null, null);
	}

	public final void showPurchaseFailure() {
		AudioManager.playSound(AudioManager.SoundEffect.NO_MORE_MONEY.ordinal());
		this.dialog.configure("Oops!", "Your purchase could not be completed. Please try again.",

				GameAssets.SpriteRegion.EMOJI_DIZZY_FACE.ordinal(), false, "OK",
				GameAssets.SpriteRegion.CHECK_MARK.ordinal(), false, 0, false, "", 0, null, null);
	}

	public final void selectSlotItem(final int index) {
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
		this.items2.get(index).action.execute();
	}
}
