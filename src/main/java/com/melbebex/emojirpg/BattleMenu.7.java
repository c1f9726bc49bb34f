package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the battle menu state, the slot machine reels and the scrolling text lists. All fields are
 * public and are changed directly by other code.
 */
public class BattleMenu {
    public boolean menuActive;
    public boolean selectMode;
    public float scrollOffset;
    public float scrollSpeed;
    public float contentHeight;
    public int selectedIndex;
    public boolean bonusAvailable;
    public List<DroppedItem.ItemType> items3;
    public int bonusSpins;
    public DroppedItem.ItemType[][] reels;
    public float spinSpeedX;
    public float spinSpeedY;
    public float luckValue;
    public List<DroppedItem.ItemType> emojiSlots;
    public boolean slotMachineOverride;
    public boolean goldEarned;
    public boolean pushed;
    public DroppedItem.ItemType loadedItem;
    public int bonusIndex;
    public int cursorColumn;
    public int slotColumnIndex;
    public boolean blinkFlag;
    public boolean blinkState;
    public int frameCounter;
    public float totalHealth;
    public float attackInterval;
    public float animationOffsetY;
    public float remainingHealth;
    public boolean casting;
    public int stateCounter;
    public int stepsSinceLastAttack;
    public boolean confessing;
    public boolean absolved;
    public boolean isBoss;
    public float scrollDirection;
    public float menuAnimTime;
    public float menuAnimStartTime;
    public boolean canTap = true;
    public boolean active = true;
    public boolean fadeComplete = false;
    public boolean bonusLocked = false;
    public MenuState state = MenuState.IDLE;
    public final int creditsScreenId = AudioManager.MusicTrack.MENU.ordinal();
    public final int introMusicId = AudioManager.MusicTrack.MENU.ordinal();
    private final String creditsText;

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

    /**
     * Builds a pool of three symbols from owned items plus three that are always present, then
     * sets the bonus flags according to bonusSpins.
     */
    public final void buildReelPool() {
        // Spin speeds and luck restart at zero on every rebuild, whether or not free spins remain.
        spinSpeedX = spinSpeedY = luckValue = 0.0f;
        if (bonusSpins > 0) {
            slotMachineOverride = true;
            goldEarned = true;
            pushed = true;
            bonusIndex = 60;
        } else {
            slotMachineOverride = false;
            goldEarned = false;
            pushed = false;
            bonusIndex = 1;
        }
        emojiSlots = new ArrayList<>();
        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_CARROT.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_CARROT);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_DROPLET.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_DROPLET);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_FISH.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_FISH);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_ELECTRIC_TORCH.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_ELECTRIC_TORCH);
        }

        emojiSlots.add(DroppedItem.ItemType.ITEM_CHESTNUT);

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_WRENCH.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_WRENCH);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_HAMMER.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_HAMMER);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_BASEBALL.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_BASEBALL);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_BANANA.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_BANANA);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_PAPERCLIP.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_PAPERCLIP);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_STRAIGHT_RULER.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_STRAIGHT_RULER);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_TRIANGULAR_RULER.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_TRIANGULAR_RULER);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_PENCIL.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_PENCIL);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_BLACK_NIB.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_BLACK_NIB);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_EAR_OF_CORN.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_EAR_OF_CORN);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_POTATO.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_POTATO);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_CHEESE_WEDGE.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_CHEESE_WEDGE);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_CHOCOLATE_BAR.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_CHOCOLATE_BAR);
        }

        if (Game.player.inventory.owned[DroppedItem.ItemType.ITEM_COOKIE.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_COOKIE);
        }

        // Chestnut, red heart and high voltage are always added, so the pool holds at least three
        // symbols and the trim below always leaves exactly three.
        emojiSlots.add(DroppedItem.ItemType.ITEM_RED_HEART);
        emojiSlots.add(DroppedItem.ItemType.ITEM_HIGH_VOLTAGE);
        // Keep only three randomly chosen symbols
        while (emojiSlots.size() > 3) {
            emojiSlots.remove(RandomUtils.randomInt(0, emojiSlots.size() - 1));
        }
    }

    public final void startSpin() {
        // bonusLocked is set only by startMonkeyRaces, so this branch also stops the race music if
        // it is still playing.
        if (bonusLocked) {
            AudioManager.pauseMusic(Game.player.progress.menuTrack);
            if (AudioManager.isMusicPlaying(AudioManager.MusicTrack.MONKEY_RACES.ordinal())) {
                AudioManager.stopMusic(AudioManager.MusicTrack.MONKEY_RACES.ordinal());
            }

        } else if (selectMode) {
            AudioManager.pauseMusic(creditsScreenId);
        } else {
            AudioManager.pauseMusic(introMusicId);
        }
        slotColumnIndex = 0;
        cursorColumn = 0;
        frameCounter = 0;
        blinkFlag = true;
        blinkState = false;
        bonusAvailable = GamePreferences.canClaimDailyBonus();
        // When no bonus is claimable, bonusSpins keeps whatever value it already had, and that
        // value still decides the music and flags below.
        if (bonusAvailable) {
            GamePreferences.setSlotMachineFreeRuns(5);
            bonusSpins = 5;
            GamePreferences.markDailyBonusUsed();
        }
        loadedItem = null;
        // Must run after the daily bonus check above, because buildReelPool reads bonusSpins to
        // pick the override flags and bonusIndex.
        buildReelPool();
        // Five columns of three rows, each cell drawn from the three-symbol pool, so the pool is
        // never empty here.
        reels = new DroppedItem.ItemType[5][3];
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                reels[i][j] = emojiSlots.get(RandomUtils.randomInt(0, emojiSlots.size() - 1));
            }
        }
        if (bonusSpins > 0) {
            AudioManager.playMusic(AudioManager.MusicTrack.SLOT_MACHINE_LOOP.ordinal());
            AudioManager.playSound(AudioManager.SoundEffect.SLOT_MACHINE_START.ordinal());
            AudioManager.pauseMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        } else {
            AudioManager.playMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
        }

    }

    /**
     * Clear transient menu state.
     */
    public final void resetState() {
        stateCounter = 0;
        stepsSinceLastAttack = 0;
        totalHealth = 0.0f;
        attackInterval = 0.0f;
        animationOffsetY = 0.0f;
        remainingHealth = 0.0f;
        menuActive = false;
        casting = false;
        confessing = false;
        absolved = false;
        isBoss = false;
        scrollDirection = 1.0f;
        menuAnimTime = 1.2f;
        menuAnimStartTime = 1.4f;
        // Leaves select mode on, so a later startSpin pauses creditsScreenId unless bonusLocked is
        // set.
        selectMode = true;
    }

    /**
     * Reset scrolling position and compute content height for the current credits text.
     */
    public final void resetTextScroll() {
        scrollOffset = 0.0f;
        scrollSpeed = 0.0f;
        // The newline count is the length difference after removing every "\n". For example, 10
        // newlines give 0.034 * 10 + 0.33 = 0.67.
        contentHeight = 0.034f * (creditsText.length() - creditsText.replace("\n", "").length()) + 0.33f;
    }


    public final void loadItems() {
        // This holds the same list object as the player's progress, so changes through either
        // reference are seen by both.
        items3 = Game.player.progress.items3;
        if (items3 != null) {
            scrollOffset = 0.0f;
            scrollSpeed = 0.0f;
            // Height grows 0.1 per entry, so 5 entries give 0.5. A null list leaves the previous
            // scroll values and selection untouched.
            contentHeight = 0.1f * items3.size();
            // -1 means no entry is selected yet.
            selectedIndex = -1;
        }
    }

    public final void startMonkeyRaces() {
        AudioManager.pauseMusic(Game.player.progress.menuTrack);
        AudioManager.playMusic(AudioManager.MusicTrack.MONKEY_RACES.ordinal());
        active = true;
        fadeComplete = true;
        state = MenuState.CASTING;
        canTap = true;
        // This makes the next startSpin take its race-music branch.
        bonusLocked = true;
        loadEmojiSlots();
    }
}
