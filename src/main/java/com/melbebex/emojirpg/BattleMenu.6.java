package com.melbebex.emojirpg;
import java.util.List;

public class BattleMenu {

	/**
	 * List of available menu states.
	 */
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
		EXIT
	}
	;

    public int bonusSpins;
    public DroppedItem.ItemType[][] reels;
    public float column0Offset;
    public float column1Offset;
    public float column2Offset;
    public List<DroppedItem.ItemType> pendingMoves;
    public boolean bonusLoopSound;
    public boolean bonusStartSound;
    public boolean bonusLoopPending;
    public DroppedItem.ItemType centerItem;
    public int tapCooldown;
    public int payoutDelay;
    public int payoutsLeft;
    public boolean blinkOn;
    public boolean blinkAlt;
    public int frameCounter;
    public boolean fadeComplete = false;
    public MenuState menuState = MenuState.IDLE;
    public MessageDialog dialog = new MessageDialog();

	/**
	 * Updates the slot machine for one frame: moves the reels, pays out prizes and handles taps.
	 */
	public final void update() {

		// Update does nothing until the fade is complete, the state is CHOOSING and the dialog has
		// stopped animating.
		if (fadeComplete)
		if (menuState == MenuState.CHOOSING) {
		    	if (!dialog.isAnimating)
		    	{

			// Move column 0
			if (bonusLoopSound || !bonusLoopSound && column0Offset != 0.0f) {
				column0Offset += 0.01f;
				if (column0Offset > 0.1f) {
					if (bonusLoopSound) {
						column0Offset -= 0.1f;
						// Copying from row 3 down to row 0 moves each symbol before it is
						// overwritten. This needs at least five rows, and pendingMoves must not be
						// empty.
						for (int row = 3; row >= 0; row--)
							reels[row + 1][0] = reels[row][0];
						reels[0][0] = pendingMoves.get(GameUtils.randomInt(0, pendingMoves.size() - 1));
						// This is set only while column 0 spins. The stopping shift moves
						// reels[1][0] into row 2, so after column 0 stops, centerItem matches
						// reels[2][0], the item that is paid out.
						centerItem = reels[1][0];
					} else {
						column0Offset = 0.0f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][0] = reels[row][0];
						reels[0][0] = pendingMoves.get(GameUtils.randomInt(0, pendingMoves.size() - 1));
					}
				}
			}

			// Move column 1
			if (bonusStartSound || !bonusStartSound && column1Offset != 0.0f) {
				column1Offset += 0.01f;
				if (column1Offset > 0.1f) {
					if (bonusStartSound) {
						column1Offset -= 0.1f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][1] = reels[row][1];
						reels[0][1] = pendingMoves.get(GameUtils.randomInt(0, pendingMoves.size() - 1));
					} else {
						column1Offset = 0.0f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][1] = reels[row][1];
						reels[0][1] = pendingMoves.get(GameUtils.randomInt(0, pendingMoves.size() - 1));
					}
				}
			}

			// Move column 2
			if (bonusLoopPending || !bonusLoopPending && column2Offset != 0.0f) {
				column2Offset += 0.01f;
				if (column2Offset > 0.1f) {
					if (bonusLoopPending) {
						column2Offset -= 0.1f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][2] = reels[row][2];
						reels[0][2] = pendingMoves.get(GameUtils.randomInt(0, pendingMoves.size() - 1));
					} else {
						column2Offset = 0.0f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][2] = reels[row][2];
						reels[0][2] = pendingMoves.get(GameUtils.randomInt(0, pendingMoves.size() - 1));
						AudioManager.pauseMusic(AudioManager.Music.SLOT_MACHINE_LOOP.ordinal());
						AudioManager.playMusic(AudioManager.Music.INKY_AND_BLINKYS_BAND.ordinal());
						// Results are settled only when column 2 stops, since taps clear the flags
						// in the order 0, 1, 2. A win pays 3 items for a red heart or high voltage
						// and 15 otherwise. A loss pays 15 coins. Either way there is a 20-frame
						// wait first.
						if (reels[2][0] == reels[2][1] && reels[2][2] == reels[2][0]) {
							if (centerItem == DroppedItem.ItemType.ITEM_RED_HEART || centerItem == DroppedItem.ItemType.ITEM_HIGH_VOLTAGE) payoutsLeft = 3; else payoutsLeft = 15;
							payoutDelay = 20;
							AudioManager.playSound(AudioManager.Sound.SLOT_MACHINE_WIN.ordinal());
						}
						else { payoutsLeft = 15; payoutDelay = 20; }
					}
				}
			}

			// Pay out items on a win, coins otherwise
			if (payoutsLeft > 0) {
				if (payoutDelay > 0) payoutDelay--; else {
					payoutsLeft--;
					if (reels[2][0] == reels[2][1] && reels[2][2] == reels[2][0]) {
						EmojiRpgGame.dataManager.inventory.addItem(centerItem, 1);
						AudioManager.playSound(AudioManager.Sound.ITEM_PICK_UP.ordinal());
						if (payoutsLeft > 0) payoutDelay = 20;
					}
					else {
						EmojiRpgGame.dataManager.inventory.addCoins(1);
						AudioManager.playSound(AudioManager.Sound.COIN.ordinal());
						if (payoutsLeft > 0) payoutDelay = 5;
					}
				}
			}

			// Toggle the blink flags every 30 frames
			frameCounter++;
			if (frameCounter == 30) { frameCounter = 0;	blinkOn = !blinkOn; blinkAlt = !blinkAlt; }

			// Spin the wheel
		if (TouchTracker.wasTappedCentered(0.0f, 0.2f, 1.0f, 0.8f) && tapCooldown == 0 && payoutsLeft == 0 && payoutDelay == 0) {
			if (!bonusLoopPending) {
				if (bonusSpins > 0)	{
					buildReelPool();
					AudioManager.playMusic(AudioManager.Music.SLOT_MACHINE_LOOP.ordinal());
					AudioManager.playSound(AudioManager.Sound.SLOT_MACHINE_START.ordinal());
					AudioManager.pauseMusic(AudioManager.Music.INKY_AND_BLINKYS_BAND.ordinal());
				} else {
					AudioManager.playSound(AudioManager.Sound.TAP1.ordinal());
					dialog.configure("Daily Bonus", "You are out of free runs. Come back " +
							"again tomorrow for more prizes or reactivate the machine for 200 coins instantly.",
							Icons.Icon.BONUS.ordinal(), false, "No, thanks.", Icons.Icon.CROSS_MARK.ordinal(), true, 200,
							true, "Reactivate!", Icons.Icon.BONUS.ordinal(),
							new OnConfirmListener() { @Override public void onConfirm() {
								if (EmojiRpgGame.dataManager.inventory.coins >= 200) {
									EmojiRpgGame.dataManager.inventory.addCoins(-200);
									GamePreferences.setSlotMachineFreeRuns(5);
									BattleMenu.this.bonusSpins = 5;
									BattleMenu.this.startSpin();
								} else BattleMenu.this.showNotEnoughCoins();
							}},null);
				}
			} else {
				// A free run is used up when the first reel is stopped, not when the spin starts.
				if (bonusLoopSound) { bonusLoopSound = false; bonusSpins--; GamePreferences.setSlotMachineFreeRuns(bonusSpins);
					AudioManager.playSound(AudioManager.Sound.SLOT_MACHINE_STOP.ordinal()); }
				else if (bonusStartSound) {bonusStartSound = false;
					AudioManager.playSound(AudioManager.Sound.SLOT_MACHINE_STOP.ordinal()); }
				else if (bonusLoopPending) {bonusLoopPending = false;
					AudioManager.playSound(AudioManager.Sound.SLOT_MACHINE_STOP.ordinal()); }
			}
		} else if (tapCooldown > 0) tapCooldown--;
		}
		}
	}
}
