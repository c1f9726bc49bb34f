package com.melbebex.emojirpg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import java.util.List;

public class BattleMenu {
	public MenuState state = MenuState.IDLE, previousState;
	public int selectedIndex;
	public float contentHeight, scrollOffset;
	public boolean canGoBack, dragging, fadeComplete = false,
			bonusLocked = false;
	public DialogBox dialog = new DialogBox();
	public List<Emoji> emojis;
	public final int menuScreenId = AudioManager.MusicTrack.MENU.ordinal(),
			defaultScreenId = AudioManager.MusicTrack.MENU.ordinal();
	public List<DroppedItem.ItemType> items3;
	public List<Boolean> flags;
	public float scrollPosition;
	float offsetY;
	public boolean hasBanner;
	public Emoji previewEmoji;

	public enum MenuState {
		IDLE, PRESSED, CLOSING, CASTING, CHARGING, ACHIEVEMENTS, BONUS, ANIMATING, CHOOSING, CASTING_OFF, BONUS2, EXIT
	}
public final void updateDrag() {
	if (!fadeComplete) return;
	if (state != MenuState.CASTING) return;
	if (dialog.animating) return;
	if (bonusLocked)
    {
        if (TouchTracker.wasTappedCentered(0.0f, 0.862f - offsetY, 0.088f, 0.088f)) {
            TouchTracker.reset();
            selectEmoji((int) (scrollPosition + 0.5f));
            return;
        } else
            hasBanner = TouchTracker.isHeldCentered(0.0f, 0.862f - offsetY, 0.088f, 0.088f);
        // This is the slot nearest the position before this update. The tap sound plays only when
        // the nearest slot changes.
        int oldIndex = (int) (scrollPosition + 0.5f);
        // On the first tick of a new touch, the delta is zeroed so the jump from the previous
        // touch point does not scroll the carousel.
        if (TouchTracker.touching[0] && TouchTracker.holdTicks[0] == 0)
            TouchTracker.deltaX[0] = 0;
        // Dragging left moves toward later slots, four slots per unit of horizontal drag. A 0.25
        // unitSize drag moves exactly one slot.
        scrollPosition -= TouchTracker.deltaX[0] / EmojiRpgGame.unitSize * 4.0f;
        // once released, ease the position toward the nearest whole slot
        if (!TouchTracker.touching[0]) {
            int wholePart = (int) scrollPosition;
            if ((scrollPosition - (int) scrollPosition) < 0.5)
            {
                // The position eases by 0.02 per update. When it crosses below a whole number, the
                // fraction wraps above 0.5, so it snaps back to wholePart. For example, 2.01
                // becomes 1.99 and then snaps to 2.
                scrollPosition -= 0.02f;
                if ((scrollPosition - (int) scrollPosition) > 0.5)
                    scrollPosition = wholePart;
            } else if ((scrollPosition - (int) scrollPosition) >= 0.5) {
                scrollPosition += 0.02f;
                if ((scrollPosition + 1 - (int) scrollPosition) < 0.5)
                    scrollPosition = wholePart + 1;
            }
        }
        // The clamp runs after snapping so easing can never leave the position outside the first
        // or last slot.
        if (scrollPosition < 0)
            scrollPosition = 0.0f;
        else if (scrollPosition > emojis.size() - 1)
            scrollPosition = emojis.size() - 1;
        if (oldIndex != (int) (scrollPosition + 0.5f))
            AudioManager.playSound(AudioManager.SoundEffect.TAP2.ordinal());
    }
	else
    {
		updateScrolling(contentHeight);

		if (TouchTracker.touching[0]) {
			// The top 0.10 unitSize band lies above the first row, so touching it clears the
			// highlight.
			if (TouchTracker.touchY[0] <= EmojiRpgGame.unitSize * 0.10f)
				selectedIndex = -1;
			else
				selectedIndex = (int) ((-scrollOffset + TouchTracker.touchY[0] - EmojiRpgGame.unitSize * 0.10f) / 0.20f / EmojiRpgGame.unitSize);
		} else if (TouchTracker.released[0] && !dragging) {
			if (TouchTracker.releaseY[0] <= EmojiRpgGame.unitSize * 0.10f) return;
			// A release counts as a tap only if the finger moved at most 0.02 unitSize from where
			// it was pressed.
			if (Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0]) * (TouchTracker.pressX[0] - TouchTracker.releaseX[0]) +
                    (TouchTracker.pressY[0] - TouchTracker.releaseY[0]) * (TouchTracker.pressY[0] - TouchTracker.releaseY[0])) / EmojiRpgGame.unitSize > 0.02f) return;
			int index = (int) ((-scrollOffset + TouchTracker.releaseY[0] - EmojiRpgGame.unitSize * 0.10f) / 0.20f / EmojiRpgGame.unitSize);
			// Releases below the last row give an index past the list, so they are ignored.
			if (index >= 0 && index < emojis.size()) selectEmoji(index);
		}
	}
	for (Emoji emoji : emojis)
		emoji.idleBob();
}	public final void selectEmoji(int index) {
	AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
	final Emoji emoji = emojis.get(index);
	if (!EmojiRpgGame.player.inventory.unlocked[emoji.species.ordinal()])
	{
		final int price = Emoji.Species.values()[emoji.species.ordinal()].price;
		dialog.configure(Emoji.Species.values()[emoji.species.ordinal()].displayName,
						"Do you want to unlock \"" + emoji.species.displayName + "\"?",
                    Emoji.Species.values()[emoji.species.ordinal()].textureIndex, true,
						"Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                    true, Emoji.Species.values()[emoji.species.ordinal()].price,
						true, "Unlock", GameAssets.SpriteRegion.OPEN_LOCK.ordinal(), new Action() {
							@Override
							public void execute() {
								// Coins are checked again when the player confirms, because the
								// balance can change while the dialog is open.
								if (EmojiRpgGame.player.inventory.coins >= price) {
									EmojiRpgGame.player.inventory.unlock(emoji.species);
									// flags is indexed the same way as emojis.
									flags.set(index, true);
									EmojiRpgGame.player.inventory.addCoins(-price);
								} else
									showNotEnoughCoins();
							}
						}, null);
	} else {
        if (bonusLocked) {
            // The player only transforms into a different species, but handleTap runs either way.
            if(EmojiRpgGame.player.position.species != emoji.species) {
                EmojiRpgGame.player.position.startTransform(emoji.species, EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()]);
                EmojiRpgGame.player.audio.play(1);
                EmojiRpgGame.player.effects.shakeAmount = 0.3f;
            }
            handleTap();
        }
        else if (EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()] >= 100)
		    dialog.configure("Yeah!", Emoji.Species.values()[emoji.species.ordinal()].displayName + " is level 100.",
                    Emoji.Species.values()[emoji.species.ordinal()].textureIndex, false,
						"OK", GameAssets.SpriteRegion.CHECK_MARK.ordinal(), false, 0, false, "", 0, null, null);
        else if (EmojiRpgGame.player.inventory.unlocked[emoji.species.ordinal()] && EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()] < 100) {
			// The level-up cost grows with level. At level 7 it costs 70 coins.
			final int price = EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()] * 10;
			dialog.configure(Emoji.Species.values()[emoji.species.ordinal()].displayName, "Do you want to level up?",
                        Emoji.Species.values()[emoji.species.ordinal()].textureIndex, false, "Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                    true, price, true, "Level up", emoji.species.textureIndex, new Action() {
						@Override
						public void execute() {
							if (EmojiRpgGame.player.inventory.coins >= price) {
								EmojiRpgGame.player.inventory.upgrade(emoji.species, false);
                                EmojiRpgGame.player.inventory.addCoins(-price);
                                // The slots are rebuilt so the new level and the next price show.
                                loadEmojiSlots(false);
							} else
								showNotEnoughCoins();
						}
					}, null);

        }
	}
}	public final void showNotEnoughCoins() {
	AudioManager.playSound(AudioManager.SoundEffect.NO_MORE_MONEY.ordinal());
	dialog.configure("Oh no!", "Sorry, you do not have enough coins available. " +
									"Earn coins by exploring new areas and solving quests. Or fill up on the bonus page and support the game developers.",
            GameAssets.SpriteRegion.EMOJI5.ordinal(), false,
				"Get more", GameAssets.SpriteRegion.ITEM_COIN.ordinal(), false, 0, false, "", 0, null, new Action() {
					@Override
					public void execute() {
						// Leaving the BONUS2 state restores the music chosen for the screen the
						// player returns to. From any other state, that state is remembered for
						// returning.
						if (state == MenuState.BONUS2) {
                            AudioManager.stopMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
                            if (!bonusLocked) {
                                if (canGoBack)
                                    AudioManager.playMusic(menuScreenId);
                                else
                                    AudioManager.playMusic(defaultScreenId);
                            } else
                                AudioManager.playMusic(EmojiRpgGame.player.ending.musicId);                        } else {
							previousState = state;
						}
						state = MenuState.CLOSING;
						fadeComplete = true;
						if (Gdx.app.getType() == Application.ApplicationType.iOS)
                            EmojiRpgGame.version.restorePurchases();
						buildMenuItems();} });}

	public final void updateSelection() {
        if (!fadeComplete) return;
        if (state != MenuState.CHOOSING) return;
        if (dialog.animating) return;
		updateScrolling(contentHeight);

		if (TouchTracker.touching[0]) {
			if (TouchTracker.touchY[0] <= EmojiRpgGame.unitSize * 0.10f)
				selectedIndex = -1;
			else
				selectedIndex = (int) ((-scrollOffset + TouchTracker.touchY[0] - EmojiRpgGame.unitSize * 0.10f) / 0.10f / EmojiRpgGame.unitSize);
		} else if (TouchTracker.released[0] && !dragging) {
			if (TouchTracker.releaseY[0] <= EmojiRpgGame.unitSize * 0.10f) return;
			if (Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0]) * (TouchTracker.pressX[0] - TouchTracker.releaseX[0]) +
                    (TouchTracker.pressY[0] - TouchTracker.releaseY[0]) * (TouchTracker.pressY[0] - TouchTracker.releaseY[0])) / EmojiRpgGame.unitSize > 0.02f) return;
			int index = (int) ((-scrollOffset + TouchTracker.releaseY[0] - EmojiRpgGame.unitSize * 0.10f) / 0.10f / EmojiRpgGame.unitSize);
			if (index >= 0 && index < items3.size()) buyEmoji(index);
		}
	}
	public final void buyEmoji(int index) {
		// The item is granted before coins are deducted, and only when the balance covers the
		// price.
		if (EmojiRpgGame.player.inventory.coins >= items3.get(index).price) {
            EmojiRpgGame.player.inventory.addItemType(items3.get(index));
            EmojiRpgGame.player.inventory.addItem(items3.get(index), 1);
            EmojiRpgGame.player.inventory.addCoins(-items3.get(index).price);
            AudioManager.playSound(AudioManager.SoundEffect.ITEM_BOUGHT.ordinal());
        } else
			showNotEnoughCoins();
	}
}
