package com.melbebex.emojirpg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of the menu screens.
 */
public class BattleMenu {

	// state of the menu screen
	public enum MenuState {
		IDLE, 
		PRESSED, 
		CLOSING, 
		CASTING, 
		CHARGING, 
		ACHIEVEMENTS, 
		BONUS,
		ANIMATING, 
		CASTING_OFF, 
		BONUS2,
		CHOOSING, 
		EXIT;
	}
	
	public boolean canTap = true;
	public boolean active = true;
	
	public boolean fadeComplete = false;
	
	public boolean bonusLocked = false;
	
	// indicates which screen the menu is showing
	public MenuState state = MenuState.IDLE;
	
	// coins granted by the packs and the price labels of the items
	public int boosterCost = 10000;
	public int coinPriceLarge = 100000;
	public String boosterPriceText = "N/A";
	public String deviceModel = "N/A";

	
	
	public List<Emoji> emojis = null;
	public List<Float> slotSpeeds = null;
	public List<Float> slotPayouts = null;
	public List<Integer> energies = null;
	public List<Boolean> flags = null;
	public List<Integer> prices = null;
	public int selectedIndex;
	public boolean isReady;
	
	public float scrollPosition;
	public float contentHeight;

	public float scrollOffset = 0.0f;
	public float scrollVelocity = 0.0f;

	// --
	
	public final int menuScreenId = AudioManager.MusicTrack.MENU.ordinal();
	public final int defaultScreenId = AudioManager.MusicTrack.MENU.ordinal();
	
	public final void handleTap() {
		if (EmojiRpgGame.player.battleMenu.active && EmojiRpgGame.player.battleMenu.state == MenuState.CHOOSING) {
			EmojiRpgGame.player.battleMenu.enterSlotMachine();
		} else {
			// stops the menu or minigame music if it plays instead of the current track
			if (AudioManager.isMusicPlaying(defaultScreenId) && EmojiRpgGame.player.audioState.currentTrack != defaultScreenId) {
				AudioManager.stopMusic(defaultScreenId);
				AudioManager.playMusic(EmojiRpgGame.player.audioState.currentTrack);
			} else if (AudioManager.isMusicPlaying(AudioManager.MusicTrack.CASTING_OFF.ordinal()) && EmojiRpgGame.player.audioState.currentTrack != AudioManager.MusicTrack.CASTING_OFF.ordinal()) {
				AudioManager.stopMusic(AudioManager.MusicTrack.CASTING_OFF.ordinal());
				AudioManager.playMusic(EmojiRpgGame.player.audioState.currentTrack);
			} else if (AudioManager.isMusicPlaying(AudioManager.MusicTrack.MONKEY_RACES.ordinal()) && EmojiRpgGame.player.audioState.currentTrack != AudioManager.MusicTrack.MONKEY_RACES.ordinal()) {
				AudioManager.stopMusic(AudioManager.MusicTrack.MONKEY_RACES.ordinal());
				AudioManager.playMusic(EmojiRpgGame.player.audioState.currentTrack);
			}

			AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());

			// The tap sound plays first, then the menu is deactivated and tapping is blocked until
			// the state changes again.
			active = false;
			fadeComplete = false;
			state = MenuState.PRESSED;
			canTap = false;
			bonusLocked = false;
		}
	}
	
	/**
	 * Plays the tap sound and switches to the pressed state.
	 */
	public final void beginWaiting() {
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
		state = MenuState.PRESSED;
		canTap = false;
	}
	
	/**
	 * Plays the tap sound and switches to the animating state.
	 */
	public final void enterFinished() {
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
		state = MenuState.ANIMATING;
	}
	
	/**
	 * Closes the slot machine and restores the music.
	 */
	public final void enterSlotMachine() {
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
		state = MenuState.CLOSING;

		// Both slot machine tracks are stopped before the next track starts, so none of them
		// overlap.
		AudioManager.stopMusic(AudioManager.MusicTrack.SLOT_MACHINE_LOOP.ordinal());
		AudioManager.stopMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
		
		// Both screen ids hold the menu track's ordinal, so both inner branches start the same
		// music. A locked bonus resumes the player's current track instead.
		if (!bonusLocked) {
			if (canGoBack == true) {
				AudioManager.playMusic(menuScreenId);
			} else {
				AudioManager.playMusic(defaultScreenId);
			}
		} else {
			AudioManager.playMusic(EmojiRpgGame.player.audioState.currentTrack);
		}
		
	}
	
	public boolean canGoBack;
	
	public List<MenuItem> items2;
	
	/**
	 * Reloads the settings flags from the preferences.
	 */
	public final void refreshPurchaseFlags() {
		featureFlagA = GamePreferences.isMusicOn();
		featureFlagB = GamePreferences.isSoundOn();
		featureFlagC = GamePreferences.isOnScreenJoystickOn();
		featureFlagD = GamePreferences.isNotificationOn();
	}

	/**
	 * Updates the slots with the emojis.
	 */
	public final void loadEmojiSlots() {
		loadEmojiSlots(true);
	}

	/**
	 * Rebuilds the emoji slots.
	 * @param updateScrollPosition scrolls to the active emoji if true.
	 */
	public final void loadEmojiSlots(boolean updateScrollPosition) {
		// Fresh lists on every call keep all six parallel, with index i describing the same
		// species in each.
		emojis = new ArrayList<Emoji>();
		slotSpeeds = new ArrayList<Float>();
		energies = new ArrayList<Integer>();
		slotPayouts = new ArrayList<Float>();
		flags = new ArrayList<Boolean>();
		prices = new ArrayList<Integer>();
		
		int i;
		int activeEmojiIndex = 0;
		// The loop is bounded by emojiOwned, so emojiLevels and Species.values() must have at
		// least as many entries, or indexing throws.
		for (i = 0; i < EmojiRpgGame.player.inventory.emojiOwned.length; i ++) {
			emojis.add(new Emoji(0, 0, null, Emoji.Species.values()[i]));
			emojis.get(i).size *= 1.4f;
			
			// Each level adds 0.00001 to the base speed, so level 10 adds 0.0001.
			float speed = Emoji.Species.values()[i].baseSpeed + 0.00001f * EmojiRpgGame.player.inventory.emojiLevels[i];
			
			if (speed > 0.0035f) {
				speed = 0.0035f;
			}
			
			// Maps the capped speed onto 0 to 100 percent over the range 0.002 to 0.0035. For
			// example, 0.00275 gives 50 and the cap 0.0035 gives 100.
			float percentSpeed = 100 * (speed - 0.002f) / (0.0015f);
			
			slotSpeeds.add(percentSpeed);
			
			// Integer division adds half the level, rounded down, so level 7 adds 3.
			int energy = Emoji.Species.values()[i].baseEnergyMax + (EmojiRpgGame.player.inventory.emojiLevels[i] / 2);
			
			if (energy > 100) {
				energy = 100;
			}
					
			energies.add(energy);
			slotPayouts.add(Emoji.Species.values()[i].staminaMax);
			
			if (EmojiRpgGame.player.inventory.emojiOwned[i] == true) {
				flags.add(true);
				prices.add(0);
			} else {
				flags.add(false);
				prices.add(Emoji.Species.values()[i].price);
			}
			
			// If the player's species is never matched, the index stays 0 and the first slot is
			// used.
			if (Emoji.Species.values()[i] == EmojiRpgGame.player.position.species) {
				activeEmojiIndex = i;
			}
		}
		
		if (updateScrollPosition) {
			// by default, center the selected item
			scrollOffset = (-activeEmojiIndex * 0.2f * EmojiRpgGame.viewportWidth) + (0.3f * EmojiRpgGame.viewportWidth);
			if (scrollOffset > 0) {
				scrollOffset = 0;
			}
		}
		
		scrollVelocity = 0;
		// 0.2 per slot, the same step as the scroll offset.
		contentHeight = emojis.size() * 0.2f;
		selectedIndex = -1;
		
		// This is set even when the offset was not recomputed.
		scrollPosition = activeEmojiIndex;
	}
	
	// -- MENU ITEM CREATION --
	
	/**
	 * Creates the menu items.
	 */
	public final void buildMenuItems() {
		scrollOffset = 0.0f;
		scrollVelocity = 0.0f;
		// The scroll is reset on every call, but the items are rebuilt only while closing.
		if (state == MenuState.CLOSING) {
			isReady = GamePreferences.isRateDone();
			items2 = new ArrayList<MenuItem>();
			
			MenuItem mi;
			
			if (!hintsOwned) {
				mi = new MenuItem();
				mi.title = "Hints On The Map";
				mi.priceLabel = appVersion;
				if (Gdx.app.getType() == Application.ApplicationType.iOS) {
					mi.description = "Show hints about unsolved quests on the map in the menu.";
				} else {
					mi.description = "Show hints about unsolved quests on the map in the menu.";
				}
				mi.badge = "";
				mi.iconIndex = Assets.SpriteRegion.HINTS_2.ordinal();
				mi.action = new Action() {
					@Override
					public void onSelect() {
						requestSixPack();
					}
				};
				items2.add(mi);
			} 

			// Non-Android platforms are the only ones that list the coin packs and the doubler.
			if (Gdx.app.getType() != Application.ApplicationType.Android) {
				
				// "Pro Pack" entry
				mi = new MenuItem();
				mi.title = "Pro Pack";
				mi.priceLabel = deviceModel;
				mi.description = "Now you're talking! Great savings!";
				mi.badge =  "+" + GameUtils.formatNumber(coinPriceLarge);
				mi.iconIndex = Assets.SpriteRegion.ITEM_MONEY_BAG.ordinal();
				mi.action = new Action() {
					@Override
					public void onSelect() {
						requestPurchase("product_2", deviceModel, coinPriceLarge);
					}
				};
				items2.add(mi);
			
			
				// "Booster Pack" entry
				mi = new MenuItem();
				mi.title = "Booster Pack";
				mi.priceLabel = boosterPriceText;
				mi.description = "Just the thing for that quick upgrade.";
				mi.badge =  "+" + GameUtils.formatNumber(boosterCost);
				mi.iconIndex = Assets.SpriteRegion.ITEM_MONEY_BAG.ordinal();
				mi.action = new Action() {
					@Override
					public void onSelect() {
						requestPurchase("product_1", boosterPriceText, boosterCost);
					}
				};
				items2.add(mi);
				
				// "Coin Doubler" entry (hidden if already purchased)
				if (!coinDoublerPurchased) {
					mi = new MenuItem();
					mi.title = "Coin-Doubler";
					mi.priceLabel = doublerPriceText;
					if (Gdx.app.getType() == Application.ApplicationType.iOS) {
						mi.description = "Earn two coins for every coin you pick up. Double your earnings! Permanently!";
					} else {
						mi.description = "Earn two coins for every coin you pick up. Double your earnings! Permanently!";
					}
					mi.badge = "x2";
					mi.iconIndex = Assets.SpriteRegion.ITEM_COIN.ordinal();
					mi.action = new Action() {
						@Override
						public void onSelect() {
							requestCoinDoubler();
						}
					};
					items2.add(mi);
				}
			}
			
			mi = new MenuItem();
			mi.title = "Daily Bonus";
			mi.priceLabel = "FREE";
			mi.description = "Play the Emoji Slot Machine and win great prizes.";
			mi.badge = "???";
			mi.iconIndex = Assets.SpriteRegion.SLOT_MACHINE.ordinal();
			mi.action = new Action() {
				@Override
				public void onSelect() {
					// The state is switched before the spin starts.
					state = MenuState.CHOOSING;
					startSpin();
				}
			};
			items2.add(mi);
			
			// Initialize the scroll content height
			contentHeight = items2.size() * 0.15f;
		}
	}
	
	
	// settings flags
	public boolean featureFlagA = GamePreferences.isMusicOn();
	public boolean featureFlagB = GamePreferences.isSoundOn();
	public boolean featureFlagC = GamePreferences.isOnScreenJoystickOn();
	public boolean featureFlagD = GamePreferences.isNotificationOn();
	
	public boolean coinDoublerPurchased = false;
	public boolean hintsOwned = true;
	public String appVersion = "N/A";
	public String doublerPriceText = "N/A";
	
}
