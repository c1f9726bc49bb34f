/*
 * Runs the game's full-screen menus as one state machine: the state field picks which screen
 * reacts and which one is drawn, from the title and main menu through the slide-in side panel to
 * the bonus offers, emoji, item, progress, map, settings, about, slot-machine and shop pages.
 * update() calls every per-frame handler in a fixed order. Each handler first checks state,
 * fadeComplete and dialog.animating, so only the current screen acts on the touch data it reads
 * from TouchTracker. Entering a screen calls its loader, which fills that screen's lists and
 * resets the shared scroll fields (scrollOffset, scrollVelocity, contentHeight, selectedIndex)
 * that updateScrolling and the draw methods read. drawCurrentScreen then picks the matching draw
 * method and lays the dialog box over it while dialog.animating is set. Positions are fractions of
 * screen height measured down from the top, and the touch math turns pixels into those units by
 * dividing by EmojiRpgGame.screenHeight.
 */
package com.melbebex.emojirpg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import java.util.List;
import com.melbebex.emojirpg.AudioManager.MusicTrack;
import com.melbebex.emojirpg.DroppedItem.ItemType;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.melbebex.emojirpg.GameAssets.SpriteRegion;
import com.melbebex.emojirpg.Quests.Quest;

/**
 * Other code reaches this object as EmojiRpgGame.player.battleMenu, which handleTap and
 * drawMainMenu also use. Almost every field is public, so the update handlers, the draw methods
 * and the callers of openBonusPage, openShop and openEmojiSelect all read and write the same state
 * directly, without accessors.
 */
public class BattleMenu {

	/**
	 * List of available menu states.
	 */
	// state of the menu screen
    public enum MenuState {
        /**
         * Each constant selects one screen in drawCurrentScreen and one set of handlers in update:
         * IDLE is the title, EXIT the main menu, PRESSED the side panel, CLOSING the bonus offers,
         * CASTING the emoji list, CHARGING the items, ACHIEVEMENTS the progress page, BONUS the
         * map, ANIMATING the settings, BONUS2 the about text, CHOOSING the slot machine and
         * CASTING_OFF the shop. When adding or moving a screen, go by this mapping rather than by
         * the constant names.
         */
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
     * Length of buttonStates. updateMenu, initSlots and renderMenu work with a literal 8 and with
     * indices 0 to 7, so this value must stay 8 unless those methods change with it.
     */
    private static final int BUTTON_COUNT = 8;
    public boolean isPaused;
    /**
     * True on the main-menu side: resetGame and resetState set it, and the ADVENTURE sequence in
     * updateFrame clears it just before loading the saved game. handleInput skips the main menu
     * while it is set and sends the settings back arrow to onBackPressed. Several music restarts
     * choose menuScreenId over defaultScreenId by it, though both hold MusicTrack.MENU.ordinal().
     */
    public boolean canGoBack;
    /**
     * Vertical scroll of the current list in pixels, never above 0. updateScrolling keeps it at or
     * above -(contentHeight - 0.9) * screenHeight, and the draw methods divide it by screenHeight
     * to shift their rows in screen units. Every loader resets it, and so does every call of
     * buildMenuItems, whatever the state.
     */
    public float scrollOffset;
    /**
     * Fractional index into emojis for the carousel layout used while bonusLocked is set. Adding
     * 0.5 and truncating gives the emoji under the select button, so 2.49 picks index 2 and 2.5
     * picks index 3.
     */
    public float scrollPosition;
    /**
     * Set by updateScrolling once a held touch has moved more than 2% of the screen height from
     * where it was pressed, and cleared on any frame with no touch held. The list handlers and the
     * row highlights ignore the finger while it is set.
     */
    public boolean dragging;
    /**
     * Height of the scrollable content in screen-height units, written by each screen's loader:
     * 0.15 per bonus entry, 0.2 per emoji or item row, 0.1 per shop row, and a line-count formula
     * for About. updateScrolling only scrolls when it exceeds 0.9, the visible part below the 0.1
     * header.
     */
    public float contentHeight;
    /**
     * Written by updateScrolling from contentHeight on each frame it runs; drawItems and drawShop
     * draw their scrollbar only when it is true.
     */
    public boolean showScrollbar;
    public boolean isMusicEnabled;
    /**
     * Frames since blinkVisible last flipped on the title. updateMarch wraps it at 50, so Tap to
     * Play is shown for 50 frames and hidden for 50.
     */
    public int blinkFrames;
    public List<Emoji> emojis;
    public List<Float> emojiXs;
    public List<Float> emojiYs;
    public List<Integer> emojiIds;
    public List<Boolean> emojiFlags;
    public List<Integer> emojiCounts;
    public List<DroppedItem.ItemType> emojiItemTypes;
    public List<Float> emojiScales;
    public List<Float> emojiAlphas;
    public List<Float> emojiVelocityXs;
    public List<Float> emojiVelocityYs;
    public int noteIndex;
    /**
     * Whether drawTitle shows the Tap to Play image. It starts false, flips only once comboCount
     * has reached 201, and the exit tap forces it off.
     */
    public boolean blinkVisible;
    public boolean actionTriggered;
    public List<DroppedItem.ItemType> queuedItems;
    public List<Float> queuedItemXs;
    public List<Float> queuedItemYs;
    public List<Integer> queuedItemCounts;
    /**
     * Pixels per frame that updateScrolling adds to scrollOffset. It loses 1 per frame toward 0,
     * and while a touch is held it is replaced by TouchTracker.deltaY, so the last finger movement
     * before release becomes the fling speed.
     */
    public float scrollVelocity;
    public int gridColumns;
    public DroppedItem.ItemType[][] itemGrid;
    public float gridX;
    public float gridY;
    public float gridCellSize;
    public boolean hasBanner;
    public boolean isCreditsVisible;
    public boolean selectionLocked;
    /**
     * Symbol a winning spin pays out. updateSlotMachine copies it from reels[1][0] on each
     * spinning step of column 0, startSpin clears it to null, and drawSlotMachine shows its icon
     * and inventory count only when it is not null.
     */
    public DroppedItem.ItemType centerItem;
    public int selectedRow;
    public int selectedColumn;
    /**
     * Row under the finger on the emoji, item and shop lists, or -1 while the finger is in the 0.1
     * header. The draw methods gray that row while the touch is held, the finger is not dragging
     * and no dialog shows; each loader resets it to -1.
     */
    public int selectedIndex;
    public boolean swapping;
    public boolean matching;
    public int matchCount;
    public float swapFromX;
    public float swapFromY;
    public float swapToX;
    public float swapToY;
    public float swapProgress;
    public float swapSpeed;
    public boolean comboActive;
    public int comboTimer;
    public int comboBest;
    public boolean shaking;
    public boolean flashing;
    public boolean hintShown;
    public float shakeTimer;
    public float flashTimer;
    public float hintTimer;
    public float idleTimer;
    public boolean idleHintShown;
    float wheelX;
    float columnX;
    // --- Emoji drawn in the panel header -----------------------------------
    public Emoji board;
    /**
     * Page to return to after the bonus page was opened from it by handleInput or
     * showNotEnoughCoins. onTouchUp restores it and sets it back to null, and handleInput reads
     * null as the bonus page having no page to return to.
     */
    public MenuState previousState;
    /**
     * Gate in handleInput: when false, handleInput runs only while the panel is neither sliding
     * nor fully open. Pages opened from the panel, and openBonusPage, openShop and
     * openEmojiSelect, set it true; beginWaiting, handleTap and the ADVENTURE load set it false.
     */
    public boolean canTap = true;
    /**
     * Whether drawCurrentScreen draws anything and updateMenu ticks the glow dots. The end of a
     * panel close in updateFade, handleTap and the ADVENTURE load clear it; toggleMenu, resetGame,
     * the end of the title and the open methods set it.
     */
    public boolean active = true;
    /**
     * True while the panel slides in: updateFade lowers baseX by 0.03 per frame and, once baseX
     * drops below 0, clears this and sets fadeComplete. toggleMenu sets it when opening the panel
     * or when reversing a close.
     */
    public boolean fadingOut = false;
    /**
     * True while the panel slides out: updateFade raises baseX by 0.03 per frame and, past 0.4,
     * clears this and active. It also forces fadeComplete to false on every frame of the close, so
     * screen input stops as soon as a close starts.
     */
    public boolean closing = false;
    /**
     * Set once a screen may take input: when the panel finishes its slide-in, or when a page is
     * opened directly. Nearly every per-screen handler checks it, so clearing it, as
     * onBackPressed, onConfirmPressed, handleTap and a panel close do, turns input off without
     * changing the state.
     */
    public boolean fadeComplete = false;
    // --- Per-button states (8 buttons) -------------------------------------
    // Index mapping:
    //   0 = Continue
    //   1 = Bonus
    //   2 = Emojis
    //   3 = Items
    //   4 = Progress
    //   5 = Map
    //   6 = Settings
    //   7 = Main Menu (only drawn when both offsets are 0)
    public boolean[] buttonStates = new boolean[8];
    // --- Panel position state ----------------------------------------------
    public float baseX = 0.4f;
    /**
     * Set when a page was opened straight from the game (openBonusPage, openShop, openEmojiSelect)
     * rather than from the panel. Back from such a page closes the whole menu through handleTap
     * instead of returning to the panel, the emoji page switches to the carousel that transforms
     * the player, and music restarts go to the map's track. handleTap and resetGame clear it.
     */
    public boolean bonusLocked = false;
    /**
     * Scale of the title logo, grown by 0.003 per frame in updateMarch up to 0.85, which takes
     * about 284 frames; drawMainMenu keeps drawing its logo at the final value.
     */
    public float fadeTimer = 0;
    /**
     * Title frame counter: it counts up to 201, where the Tap to Play blink and the tap check
     * start, and the exit tap moves it to 202 so both of them stop.
     */
    public int comboCount = 0;
    /**
     * Top edge of each of the ten white strips, 0.1 wide, that drawTitle lays across the screen.
     * All start at 1.0, below the visible area, and updateMarch raises them to 0 one after another
     * to wipe the title into the white main menu.
     */
    public float[] lanePositions;
    public boolean wheelSpinning;
    public float wheelAngle;
    /**
     * Map-page frame counter, advanced only in BONUS by updateCycle and wrapped at
     * CYCLE_FRAME_COUNT. renderMap draws its markers only above 40, so they show on 39 frames of
     * every 80.
     */
    public int cycleFrame = 0;
	// indicates which screen the menu is showing
    public MenuState state = MenuState.IDLE;
	// Components
    public DialogBox dialog = new DialogBox();
    // --- Background colors of the menu buttons -----------------------------
    Color colorContinue = new Color(0.627451f, 0.6666667f, 0.6901961f, 1f);
    /**
     * Orange used for the Bonus button of the panel and as the background of the bonus page and of
     * the slot machine.
     */
    Color accentColor = new Color(0.9764706f, 0.56078434f, 0.41568628f, 1f);
    Color colorEmojis = new Color(0.6901961f, 0.84313726f, 0.45882353f, 1f);
    Color accentColor2 = new Color(0.36862746f, 0.7411765f, 0.8156863f, 1f);
    Color accentColor3 = new Color(0.4862745f, 0.62352943f, 0.9254902f, 1f);
    Color colorMap = new Color(0.67058825f, 0.41568628f, 0.8509804f, 1f);
    Color colorSettings = new Color(0.4392157f, 0.46666667f, 0.48235294f, 1f);
    Color colorExit = new Color(0.3254902f, 0.34509805f, 0.35686275f, 1f);
    /**
     * Shop background; the constructor sets it to the same components as accentColor2, the color
     * of the Items button and page.
     */
    Color colorCyanDim = new Color(94 / 255f, 189 / 255f, 208 / 255f, 1);
    /**
     * Row of the bonus page under the finger, written by handleSlotDrag, or -1 in the header;
     * drawBonus grays that row while the touch is held.
     */
    public int lastSaveSlot = -1;
	// coins granted by the packs and the price labels of the items
    public int boosterCost = 10000;
    /**
     * Coins the purchase callback credits for product_2_EQ; boosterCost is the amount for
     * product_1_EQ. buildMenuItems also shows each after a plus sign as the badge of the Pro Pack
     * and Booster Pack entries.
     */
    public int coinPriceLarge = 100000;
    public int scoreTier3;
    public int scoreTier4;
    public int scoreTier5;
    public String boosterPriceText = "N/A";
    /**
     * The price callback in initPurchases overwrites these strings with entries 0 to 6 of its
     * array. buildMenuItems uses deviceModel as the Pro Pack price label, doublerPriceText for the
     * Coin-Doubler and appVersion for Hints On The Map; boosterPriceText, the Booster Pack label,
     * is not among the fields the callback writes.
     */
    public String deviceModel = "N/A";
    public String osVersion = "N/A";
    public String localeCode = "N/A";
    public String buildId = "N/A";
    public String doublerPriceText = "N/A";
    public String appVersion = "N/A";
    /**
     * Set by applyCoinDoubler, both on purchase and at construction when the preferences record
     * the doubler; buildMenuItems leaves the Coin-Doubler entry out while it is true.
     */
    public boolean coinDoublerPurchased = false;
    /**
     * Starts true. While true, buildMenuItems leaves out the Hints On The Map offer and renderMap
     * draws markers for visible unsolved quests; applySixPack sets it after that purchase.
     */
    public boolean hintsOwned = true;
    /**
     * Settings row under the finger, written by handleMenuTap and matched against the FEATURE_A to
     * RESTORE_PURCHASES row constants in drawSettings; -1 while the finger is in the header.
     */
    public int hoveredIndex = -1;
	// settings flags
    // Cache preference values at startup so rendering is cheap.
    public boolean featureFlagA = GamePreferences.isMusicOn();
    public boolean featureFlagB = GamePreferences.isSoundOn();
    public boolean featureFlagC = GamePreferences.isOnScreenJoystickOn();
    public boolean featureFlagD = GamePreferences.isNotificationOn();
    //BADGE MENU.
    // Quest progress
    public int questsDone = 0;
    /**
     * questsDone and questsTotal count solved quests and all quests; countUnlocks recounts them
     * each time the progress page opens, and drawProgress prints them as done/total.
     */
    public int questsTotal = 0;
    // Emoji / item progress
    public int countB = 0;
    /**
     * countB over countBTotal counts unlocked emoji species and countC over countCTotal discovered
     * item types; countUnlocks fills both pairs for the progress page.
     */
    public int countBTotal = 0;
    public int countC = 0;
    public int countCTotal = 0;
    /**
     * Track for the menu screens. defaultScreenId below holds the same MusicTrack.MENU ordinal, so
     * code that chooses between the two by canGoBack plays the same track either way.
     */
    public final int menuScreenId = AudioManager.MusicTrack.MENU.ordinal();
    //GENERAL MENU.
    public final int defaultScreenId = AudioManager.MusicTrack.MENU.ordinal();
    public final boolean isCreditsVisibleFinal;
    public final boolean isMusicEnabledFinal;
    /**
     * Credits for the About page. Its newline count also sets the page's scroll height in
     * resetTextScroll, so lines added to the text lengthen the scroll range with no other change.
     */
    private final String creditsText;
    /**
     * Fifty title emojis, updated by updateMarch and drawn by drawTitle in depth order.
     * updateMarch clears the list and sets this to null once the title has wiped away, so only
     * code running in IDLE may touch it.
     */
    public List<FadingEmoji> buttonList;
    /**
     * Title particle effect; like buttonList it is set to null when the title ends, so only IDLE
     * code uses it.
     */
    public EmojiParticle footer;
    /**
     * Fifty glow effects. updateMenu advances them through tickGlowingDots while the menu is
     * active, and updateGlowingDots draws them on the panel, the main menu and under the dialog.
     */
    public List<GlowDotEffect> glowingDots;

    /**
     * Builds the menu in its title state. The body repeats the field defaults, reads the saved
     * free slot-machine runs, builds the credits, fills the title lists, starts the title march,
     * registers the store callbacks on iOS and re-applies a coin doubler that the preferences
     * already record. EmojiRpgGame.billing must exist before this runs, since the credits read its
     * version name.
     */
    BattleMenu() {
        this.canTap = true;
        this.active = true;
        this.fadingOut = false;
        this.closing = false;
        this.fadeComplete = false;
        this.buttonStates = new boolean[BUTTON_COUNT];
        this.baseX = 0.4f;
        this.bonusLocked = false;
        this.fadeTimer = 0.0f;
        this.comboCount = 0;
        // One top edge per title strip, all at 1.0 so the strips start below the screen.
        this.lanePositions = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
        this.wheelSpinning = false;
        this.wheelAngle = 1.0f;
        this.cycleFrame = 0;
        this.state = MenuState.IDLE;
        this.dialog = new DialogBox();
        this.colorContinue = new Color(0.627451f, 0.6666667f, 0.6901961f, 1.0f);
        this.accentColor = new Color(0.9764706f, 0.56078434f, 0.41568628f, 1.0f);
        this.colorEmojis = new Color(0.6901961f, 0.84313726f, 0.45882353f, 1.0f);
        this.accentColor2 = new Color(0.36862746f, 0.7411765f, 0.8156863f, 1.0f);
        this.accentColor3 = new Color(0.4862745f, 0.62352943f, 0.9254902f, 1.0f);
        this.colorMap = new Color(0.67058825f, 0.41568628f, 0.8509804f, 1.0f);
        this.colorSettings = new Color(0.4392157f, 0.46666667f, 0.48235294f, 1.0f);
        this.colorExit = new Color(0.3254902f, 0.34509805f, 0.35686275f, 1.0f);
        this.colorCyanDim = new Color(0.36862746f, 0.7411765f, 0.8156863f, 1.0f);
        this.lastSaveSlot = -1;
        this.boosterCost = 10000;
        this.coinPriceLarge = 100000;
        this.scoreTier3 = 250000;
        this.scoreTier4 = 1000000;
        this.scoreTier5 = 1000000;
        this.boosterPriceText = "N/A";
        this.deviceModel = "N/A";
        this.osVersion = "N/A";
        this.localeCode = "N/A";
        this.buildId = "N/A";
        this.doublerPriceText = "N/A";
        this.appVersion = "N/A";
        this.coinDoublerPurchased = false;
        this.hintsOwned = true;
        this.hoveredIndex = -1;
        this.featureFlagA = GamePreferences.isMusicOn();
        this.featureFlagB = GamePreferences.isSoundOn();
        this.featureFlagC = GamePreferences.isOnScreenJoystickOn();
        this.featureFlagD = GamePreferences.isNotificationOn();
        // Free slot-machine runs left, taken from the preferences; startSpin, the reactivation
        // dialog and the stop tap write the count back.
        this.bonusSpins = GamePreferences.getSlotMachineFreeRuns();
        this.questsDone = 0;
        this.questsTotal = 0;
        this.countB = 0;
        this.countBTotal = 0;
        this.countC = 0;
        this.countCTotal = 0;
        this.isCreditsVisibleFinal = true;
        this.isMusicEnabledFinal = true;
        // The version name comes from the billing object; the number of line breaks in this text
        // sets the About page height in resetTextScroll.
        this.creditsText = "Emoji Quest " + EmojiRpgGame.billing.getVersionName() + "\n" +
                "Copyright © Example Studio\n" +
                "https://studio.example\n" +
                "\n" +
                "\n" +
                "---\n" +
                "\n" +
                "\n" +
                "Emoji\n" +
                "\n" +
                "https://code.google.com/p/noto\n" +
                "\n" +
                "\n" +
                "https://github.com/googlei18n/noto-emoji\n" +
                "\n" +
                "googlei18n/noto-emoji is licensed under the Apache License 2.0\n" +
                "\n" +
                "\n" +
                "https://github.com/googlei18n/noto-fonts\n" +
                "\n" +
                "googlei18n/noto-fonts is licensed under the SIL Open Font License 1.1\n" +
                "\n" +
                "\n" +
                "Noto fonts are open source. Noto Sans CJK is published under the SIL Open Font License, Version 1.1. All other Noto fonts are published under the Apache License, Version 2.0.\n" +
                "\n" +
                "http://www.apache.org/licenses/LICENSE-2.0.html\n" +
                "\n" +
                "http://scripts.sil.org/cms/scripts/page.php?site_id=nrsi&id=OFL\n" +
                "\n" +
                "\n" +
                "---\n" +
                "\n" +
                "\n" +
                "Music\n" +
                "\n" +
                "\"Klutzy Goblin March\"\n" +
                "\n" +
                "\"Sculpture Garden\"\n" +
                "\n" +
                "\"The Hard Luck Gang\"\n" +
                "\n" +
                "\"Sideburn Squad\"\n" +
                "\n" +
                "\"Clunky Old Time Piano\"\n" +
                "\n" +
                "\"Forest Chase\"\n" +
                "\n" +
                "\"Casting Off\"\n" +
                "\n" +
                "\"Inept '70s Crooks\"\n" +
                "\n" +
                "\"The Triumph of Technology_v001\"\n" +
                "\n" +
                "\"The Ant Hill Gang Goes West\"\n" +
                "\n" +
                "\"High Altitude Station_Looping\"\n" +
                "\n" +
                "\"Lost-Island\"\n" +
                "\n" +
                "\"The Ant Hill Gang Strikes Again!\"\n" +
                "\n" +
                "\"Monkey Races\"\n" +
                "\n" +
                "\"Netherplace_Looping\"\n" +
                "\n" +
                "\"Lost in a Digital City\"\n" +
                "\n" +
                "\"Inky and Blinkys Band\"\n" +
                "\n" +
                "\"Quirky Rhythm 1\"\n" +
                "\n" +
                "\"Quirky Rhythm 3\"\n" +
                "\n" +
                "\"Quirky Rhythm 5\"\n" +
                "\n" +
                "\"The Idol\"\n" +
                "\n" +
                "\"Great Minds_v001\"\n" +
                "\n" +
                "\"The Princess Haunted\"\n" +
                "\n" +
                "\"Sky Game Menu\"\n" +
                "\n" +
                "by Sample Composer\n" +
                "\n" +
                "http://composer.example\n" +
                "\n" +
                "\n" +
                "---\n" +
                "\n" +
                "\n" +
                "http://www.freesfx.co.uk\n" +
                "\n";
        this.buttonList = new ArrayList<>();
        int index;
        // The title needs these fifty emojis in place before the first update, since updateMarch
        // and drawTitle loop over the list in IDLE.
        for (index = 0; index < 50; index++) {
            this.buttonList.add(new FadingEmoji());
        }
        this.footer = new EmojiParticle();
        // Title music; updateMarch fades its volume out and disposes it when the title wipe
        // finishes.
        AudioManager.playMusic(AudioManager.MusicTrack.KLUTZY_GOBLIN_MARCH.ordinal());
        // Registers the store callbacks and, on iOS, asks for a restore. A price answer calls
        // buildMenuItems, which builds nothing while state is IDLE and only zeroes the scroll
        // fields.
        initPurchases();
        // A doubler owned from earlier hides its offer again; applyCoinDoubler calls the
        // preference setter and buildMenuItems, which builds no list in IDLE.
        if (GamePreferences.isCoinDoublerActive()) {
            applyCoinDoubler();
        }
        this.glowingDots = new ArrayList<>();
        // Created last; updateMenu and the draw methods only reach these once the menu is active.
        for (index = 0; index < 50; index++) {
            this.glowingDots.add(new GlowDotEffect());
        }
    }

    /**
     * Runs once per frame. Every handler checks the state and fade flags itself, so calling all of
     * them is how the current screen gets its turn. The order matters: a handler that changes
     * state lets the handlers after it act on the new state in the same frame, with the same touch
     * data.
     */
    public final void update() {
        updateMarch();
        // The panel slide runs before the screen handlers, so a panel that finishes opening here
        // already takes input from updateMenu in this same frame.
        updateFade();
        handleSlotDrag();
        updateDrag();
        updateCharging();
        updateRefresh();
        updateCycle();
        updateMenu();
        handleMenuTap();
        handleScrollDrag();
        updateSlotMachine();
        updateSelection();
        updateCursor();
        // handleInput comes after the screen handlers, so the header taps it looks for are checked
        // against a state that may already have changed in this frame.
        handleInput();
        animateTapPulse();
        checkHintTrigger();
        updateFrame();
    }

    /**
     * Keeps the panel's header emoji bobbing while the panel is the current screen and no dialog
     * shows. board comes from initSlots, which toggleMenu calls when it opens the panel.
     */
    public final void checkHintTrigger() {
        if (active && state == MenuState.PRESSED && !dialog.animating) {
            board.idleBob();
        }
    }

    // Advances a phase value that wraps around within [0, 0.2).
    public final void animateTapPulse() {
        // offset shifts every watermark mark by +offset in x and by -offset in y in
        // renderWatermark. At 0.001 per frame one loop takes 200 frames, and the jump back by 0.2
        // is two whole 0.1 grid steps, so the checkered pattern lands on itself.
        if (fadeComplete) {
            offset += 0.001f;
            if (offset >= 0.2f) {
                offset -= 0.2f;
            }
        }
    }

    /**
     * Advances every glow dot by one frame; updateGlowingDots is the matching draw call.
     */
    public final void tickGlowingDots() {
        for (GlowDotEffect dot : glowingDots) {
            dot.update();
        }
    }

    /**
     * Runs the dialog box whatever the state. It refreshes the held flags that renderHud uses to
     * gray a pressed button, and acts on taps only once the dialog has finished animating in; the
     * first button is checked first, and the second only when showButton2 is set.
     */
    public final void updateCursor() {
        if (dialog.animating) {
            dialog.update();
            dialog.button1Held = isDialogButtonHeld(0);
            dialog.button2Held = isDialogButtonHeld(1);
            if (dialog.animationDone) {
                if (isButtonDown(0)) {
                    dialog.onButton1Pressed();
                } else if (dialog.showButton2 && isButtonDown(1)) {
                    dialog.onButton2Pressed();
                }
            }
        }
    }

    // Whether the dialog button at this index was tapped.
    public final boolean isButtonDown(int buttonIndex) {
        // Button 0 is the 0.4 by 0.1 box centered at y 0.8 and button 1 the box at y 0.7, the rows
        // where renderHud draws the dialog buttons when dialog.offset is 0.
        return TouchTracker.wasTappedCentered(0.0f, 0.8f - (buttonIndex * 0.1f), 0.4f, 0.1f);
    }

    public final boolean isDialogButtonHeld(int buttonIndex) {
        // Same boxes as isButtonDown, but true for as long as the finger stays inside rather than
        // on a tap.
        return TouchTracker.isHeldCentered(0.0f, 0.8f - (buttonIndex * 0.1f), 0.4f, 0.1f);
    }

    /**
     * Leaves settings for the main menu. Clearing fadeComplete stops the settings handlers, which
     * need it, while updateFrame, which drives EXIT, does not check it.
     */
    public final void onBackPressed() {
        AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
        fadeComplete = false;
        state = MenuState.EXIT;
    }

    /**
     * Leaves the state as it is and only clears fadeComplete, which switches off every handler
     * that requires it.
     */
    public final void onConfirmPressed() {
        AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
        fadeComplete = false;
    }

    /**
     * Handles the header taps shared by the full-screen pages. The 0.25 by 0.1 box passed to
     * wasTappedInPointer0 opens the bonus page, and the 0.09 by 0.1 box passed to
     * wasTappedInScaled goes back, with the target depending on the state and on how the page was
     * opened.
     */
    public final void handleInput() {
        // The outer test skips IDLE, skips the main menu while canGoBack is set because
        // updateFrame handles its taps, and, when canTap is false, skips every frame in which the
        // panel is sliding or fully open.
        if (state != MenuState.IDLE
                && (!canGoBack || state != MenuState.EXIT)
                && (canTap || !closing && !fadingOut && !fadeComplete)) {
            // Every page except the bonus page, the slot machine, settings and about opens the
            // bonus page from this box. The old state goes into previousState so onTouchUp can
            // return to it.
            if (state != MenuState.CLOSING && state != MenuState.CHOOSING && state != MenuState.ANIMATING
                    && state != MenuState.BONUS2 && TouchTracker.wasTappedInPointer0(0.0f, 0.0f, 0.25f, 0.1f)) {
                previousState = state;
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                state = MenuState.CLOSING;
                // On iOS a restore is also requested; the price callback then rebuilds the list
                // with whatever labels it receives.
                if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                    EmojiRpgGame.billing.restorePurchases();
                }
                // The bonus page takes input at once. buildMenuItems must come after the change to
                // CLOSING, because it only builds the list in that state.
                fadeComplete = true;
                buildMenuItems();
            } else if (canGoBack && state == MenuState.ANIMATING) {
                if (TouchTracker.wasTappedInScaled(0.0f, 0.0f, 0.09f, 0.1f)) {
                    onBackPressed();
                }
            } else if (previousState != null && state == MenuState.CLOSING) {
                if (TouchTracker.wasTappedInScaled(0.0f, 0.0f, 0.09f, 0.1f)) {
                    onTouchUp();
                }
            } else if (canGoBack && fadeComplete && state == MenuState.CLOSING) {
                if (TouchTracker.wasTappedInScaled(0.0f, 0.0f, 0.09f, 0.1f)) {
                    onConfirmPressed();
                }
            } else if (!dialog.animating && fadeComplete && (state == MenuState.CLOSING
                    || state == MenuState.CASTING || state == MenuState.CHARGING
                    || state == MenuState.ACHIEVEMENTS || state == MenuState.BONUS
                    || state == MenuState.ANIMATING || state == MenuState.CASTING_OFF)) {
                if (TouchTracker.wasTappedInScaled(0.0f, 0.0f, 0.09f, 0.1f)) {
                    if (bonusLocked) {
                        handleTap();
                    } else {
                        beginWaiting();
                    }
                }
            } else if (!dialog.animating && fadeComplete && state == MenuState.BONUS2) {
                if (TouchTracker.wasTappedInScaled(0.0f, 0.0f, 0.09f, 0.1f)) {
                    enterFinished();
                }
            } else if (!dialog.animating && fadeComplete && state == MenuState.CHOOSING
                    && TouchTracker.wasTappedInScaled(0.0f, 0.0f, 0.09f, 0.1f)) {
                leaveSlotMachine();
            }
        }
    }


	/**
	 * Bonus page entries from buildMenuItems, in display order. handleSlotDrag and drawBonus index
	 * it directly, so buildMenuItems must have run in CLOSING before either of them sees that
	 * state.
	 */
	public List<MenuItem> items2;
	public String storeDetail = "N/A";

	/**
	 * Returns from the bonus page to previousState. The page being returned to must reload,
	 * because buildMenuItems zeroed the shared scroll fields and set contentHeight for the bonus
	 * list; other states are restored without a reload.
	 */
	public final void onTouchUp() {
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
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
	 * Scrolls the current list by the finger and by fling speed. contentRows is the content height
	 * in screen-height units; with contentRows 2.0 on a 1000-pixel screen, scrollOffset is held
	 * between -1100 and 0, the range the scrollbars map onto their track.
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
			// Because dragging is false on any frame in which touching[0] is false, the callers
			// also check the press-to-release distance themselves before treating a release as a
			// tap.
			this.dragging = false;
		}
		// Content that fits in the 0.9 below the header does not scroll; scrollOffset and
		// scrollVelocity are left as they are.
		if (contentRows <= 0.9f) {
			this.showScrollbar = false;
		} else {
			this.showScrollbar = true;
			this.scrollOffset += this.scrollVelocity;
			// Clamp against the content bottom first and the top second. With content just over
			// 0.9 the range is small: contentRows 1.0 on a 1000-pixel screen allows only -100 to
			// 0.
			if (this.scrollOffset < -(contentRows - 0.9f) * EmojiRpgGame.screenHeight) {
				this.scrollOffset = -(contentRows - 0.9f) * EmojiRpgGame.screenHeight;
			} else if (this.scrollOffset > 0.0f) {
				this.scrollOffset = 0.0f;
			}
			// Friction of one pixel per frame: a fling of 10 moves the list 10 + 9 + ... + 1 = 55
			// pixels before it stops.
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
			// On the first frame of a touch the delta still spans the jump from the previous touch
			// position, so it is zeroed; on later frames the finger's delta becomes the velocity,
			// which is applied to scrollOffset on the next frame.
			if (TouchTracker.touching[0] && TouchTracker.holdTicks[0] == 0) {
				TouchTracker.deltaY[0] = 0;
			} else if (TouchTracker.touching[0]) {
				this.scrollVelocity = TouchTracker.deltaY[0];
			}
		}
	}

	/**
	 * Settings rows are 0.1 tall below the 0.1 header and do not scroll. On a 1000-pixel screen, a
	 * finger at y 350 gives (350 - 100) / 0.1 / 1000 = 2.5, row 2, the joystick switch.
	 */
	public final void handleMenuTap() {
		if (this.fadeComplete && this.state == MenuState.ANIMATING && !this.dialog.animating) {
			// While held, hoveredIndex follows the finger for the highlight in drawSettings; a
			// release acts only when it is below the header and within 2% of the screen height of
			// its press.
			if (TouchTracker.touching[0]) {
				if (TouchTracker.touchY[0] <= EmojiRpgGame.screenHeight * 0.1f) {
					this.hoveredIndex = -1;
				} else {
					this.hoveredIndex = (int) ((TouchTracker.touchY[0] - EmojiRpgGame.screenHeight *
							0.1f) / 0.1f / EmojiRpgGame.screenHeight);
				}
			} else if (TouchTracker.released[0] && !(TouchTracker.releaseY[0] <= EmojiRpgGame.screenHeight * 0.1f) &&
					!(Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0]) * (TouchTracker.pressX[0] -
							TouchTracker.releaseX[0]) +
							(TouchTracker.pressY[0] - TouchTracker.releaseY[0]) *
									(TouchTracker.pressY[0] -
											TouchTracker.releaseY[0])) / EmojiRpgGame.screenHeight > 0.02f)) {
				// iOS also draws a Restore Purchases row, so it accepts indices 0 to 5; other
				// platforms accept 0 to 4.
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

	/**
	 * Applies one settings row. index matches the FEATURE_A to RESTORE_PURCHASES constants and the
	 * row order in drawSettings; an index outside 0 to 5 only plays the tap sound.
	 */
	public final void activateMenuItem(final int index) {
		if (index == 0) {
			// Toggling music saves the choice first and then starts the menu track or stops the
			// music tracks.
			this.featureFlagA = !this.featureFlagA;
			GamePreferences.setMusicOn(this.featureFlagA);
			if (this.featureFlagA) {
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
			// Turning sound back on restarts the map's track only when a map is loaded and that
			// MusicTrack has treatAsSound set.
			if (this.featureFlagB) {
				if (EmojiRpgGame.player.map != null && AudioManager.MusicTrack.values()[EmojiRpgGame.player.map.musicId].treatAsSound) {
					AudioManager.playMusic(EmojiRpgGame.player.map.musicId);
				}
			} else {
				AudioManager.stopSoundEffects();
			}
		} else if (index == 2) {
			this.featureFlagC = !this.featureFlagC;
			GamePreferences.setOnScreenJoystickOn(this.featureFlagC);
		} else if (index == 3) {
			// About needs its scroll reset and its height computed from creditsText before
			// drawAbout and handleScrollDrag run.
			this.state = MenuState.BONUS2;
			this.resetTextScroll();
		} else if (index == 4) {
			EmojiRpgGame.billing.openPrivacyPolicy();
		} else if (index == 5) {
			EmojiRpgGame.billing.restorePurchases();
		}

		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
	}

	/**
	 * Scrolls the About text; the page has no rows to tap.
	 */
	public final void handleScrollDrag() {
		if (this.fadeComplete && this.state == MenuState.BONUS2 && !this.dialog.animating) {
			this.updateScrolling(this.contentHeight);
		}
	}

	/**
	 * Bonus page rows are 0.15 tall and shift with the scroll. On a 1000-pixel screen with
	 * scrollOffset -300, a finger at y 400 gives (300 + 400 - 100) / 0.15 / 1000 = 4.0, row 4.
	 */
	public final void handleSlotDrag() {
		if (this.fadeComplete && this.state == MenuState.CLOSING && !this.dialog.animating) {
			this.updateScrolling(this.contentHeight);
			if (TouchTracker.touching[0]) {
				if (TouchTracker.touchY[0] <= EmojiRpgGame.screenHeight * 0.1f) {
					this.lastSaveSlot = -1;
				} else {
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
				// A release below the last entry gives an index past items2 and is ignored.
				if (index >= 0 && index < this.items2.size()) {
					this.selectSlotItem(index);
				}
			}
		}
	}

	/**
	 * Only iOS registers store callbacks and asks for a restore; on other platforms the price
	 * labels keep their N/A values.
	 */
	public final void initPurchases() {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			// Expects at least seven strings. They are stored in order and the bonus list is
			// rebuilt so the new labels show; the rebuild only builds anything while the bonus
			// page is current.
			EmojiRpgGame.billing.setPriceCallback(new BillingApi.StringArrayCallback() {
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
			// Credits or unlocks by product id. requestPurchase and the other request methods add
			// the _EQ suffix that these comparisons expect.
			EmojiRpgGame.billing.setPurchaseCallback(new BillingApi.StringCallback() {
				@Override
				public void onResult(final String sku) {
					// Coin packs credit boosterCost or coinPriceLarge and show the thank-you
					// dialog.
					if (sku.equals("product_1_EQ")) {
						EmojiRpgGame.player.inventory.addCoins(BattleMenu.this.boosterCost, true);
						BattleMenu.this.showPurchaseSuccess();
					}
					if (sku.equals("product_2_EQ")) {
						EmojiRpgGame.player.inventory.addCoins(BattleMenu.this.coinPriceLarge, true);
						BattleMenu.this.showPurchaseSuccess();
					}
					// Unlocks show no dialog; their apply methods set the owned flag, call the
					// preference setter and rebuild the list so the bought entry disappears.
					if (sku.equals("product_coin_doubler_EQ")) {
						BattleMenu.this.applyCoinDoubler();
					}
					if (sku.equals("product_6_EQ")) {
						BattleMenu.this.applySixPack();
					}
				}
			});
			// The restore is requested only after both callbacks are set, so they are in place
			// before any answer to it.
			EmojiRpgGame.billing.restorePurchases();
		}
	}

	/**
	 * Marks the doubler as owned in this object and in the preferences and rebuilds the bonus
	 * list, which only changes anything while the bonus page is current.
	 */
	public final void applyCoinDoubler() {
		this.coinDoublerPurchased = true;
		GamePreferences.setCoinDoublerActive();
		this.buildMenuItems();
	}

	/**
	 * Purchase requests go to the store only on iOS; on other platforms tapping the entry does
	 * nothing.
	 */
	public final void requestCoinDoubler() {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			EmojiRpgGame.billing.purchase("product_coin_doubler_EQ");
		}
	}

	public final void requestSixPack() {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			EmojiRpgGame.billing.purchase("product_6_EQ");
		}
	}

	/**
	 * hintsOwned hides the Hints offer in buildMenuItems and turns on the quest markers in
	 * renderMap.
	 */
	public final void applySixPack() {
		this.hintsOwned = true;
		GamePreferences.enableHintsOnMap();
		this.buildMenuItems();
	}

	/**
	 * Builds the store id from productId plus _EQ, so product_1 becomes product_1_EQ. Nothing is
	 * credited here; coins are added only in the purchase callback of initPurchases.
	 */
	public final void requestPurchase(final String productId, final String price, final int qty) {
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			EmojiRpgGame.billing.purchase(productId + "_EQ");
		}
	}

	/**
	 * In these configure calls the last argument is the first button's action and the twelfth the
	 * second button's, as showNotEnoughCoins with its Get more action and selectEmoji with its
	 * Unlock action show.
	 */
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
		this.items2.get(index).action.run();
	}

	public List<DroppedItem.ItemType> items3;
	public List<Boolean> flags;
	float offsetY;
	public Emoji previewEmoji;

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
        int oldIndex = (int) (scrollPosition + 0.5f);
        if (TouchTracker.touching[0] && TouchTracker.holdTicks[0] == 0)
            TouchTracker.deltaX[0] = 0;
        scrollPosition -= TouchTracker.deltaX[0] / EmojiRpgGame.screenHeight * 4.0f;
        // once released, ease the position toward the nearest whole slot
        if (!TouchTracker.touching[0]) {
            int wholePart = (int) scrollPosition;
            if ((scrollPosition - (int) scrollPosition) < 0.5)
            {
                scrollPosition -= 0.02f;
                if ((scrollPosition - (int) scrollPosition) > 0.5)
                    scrollPosition = wholePart;
            } else if ((scrollPosition - (int) scrollPosition) >= 0.5) {
                scrollPosition += 0.02f;
                if ((scrollPosition + 1 - (int) scrollPosition) < 0.5)
                    scrollPosition = wholePart + 1;
            }
        }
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
			if (TouchTracker.touchY[0] <= EmojiRpgGame.screenHeight * 0.10f)
				selectedIndex = -1;
			else
				selectedIndex = (int) ((-scrollOffset + TouchTracker.touchY[0] - EmojiRpgGame.screenHeight * 0.10f) / 0.20f / EmojiRpgGame.screenHeight);
		} else if (TouchTracker.released[0] && !dragging) {
			if (TouchTracker.releaseY[0] <= EmojiRpgGame.screenHeight * 0.10f) return;
			if (Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0]) * (TouchTracker.pressX[0] - TouchTracker.releaseX[0]) +
                    (TouchTracker.pressY[0] - TouchTracker.releaseY[0]) * (TouchTracker.pressY[0] - TouchTracker.releaseY[0])) / EmojiRpgGame.screenHeight > 0.02f) return;
			int index = (int) ((-scrollOffset + TouchTracker.releaseY[0] - EmojiRpgGame.screenHeight * 0.10f) / 0.20f / EmojiRpgGame.screenHeight);
			if (index >= 0 && index < emojis.size()) selectEmoji(index);
		}
	}
	for (Emoji emoji : emojis)
		emoji.idleBob();
}	public final void selectEmoji(int index) {
	AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
	final Emoji emoji = emojis.get(index);
	if (!EmojiRpgGame.player.inventory.levelUnlocked[emoji.species.ordinal()])
	{
		final int price = Emoji.Species.values()[emoji.species.ordinal()].price;
		dialog.configure(Emoji.Species.values()[emoji.species.ordinal()].displayName,
						"Do you want to unlock \"" + emoji.species.displayName + "\"?",
                    Emoji.Species.values()[emoji.species.ordinal()].textureIndex, true,
						"Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                    true, Emoji.Species.values()[emoji.species.ordinal()].price,
						true, "Unlock", GameAssets.SpriteRegion.OPEN_LOCK.ordinal(), new Action() {
							@Override
							public void run() {
								if (EmojiRpgGame.player.inventory.coins >= price) {
									EmojiRpgGame.player.inventory.unlockLevel(emoji.species);
									flags.set(index, true);
									EmojiRpgGame.player.inventory.addCoins(-price);
								} else
									showNotEnoughCoins();
							}
						}, null);
	} else {
        if (bonusLocked) {
            if(EmojiRpgGame.player.playerEmoji.species != emoji.species) {
                EmojiRpgGame.player.playerEmoji.startTransform(emoji.species, EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()]);
                EmojiRpgGame.player.stats.addTransformations(1);
            }
            handleTap();
        }
        else if (EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()] >= 100)
		    dialog.configure("Yeah!", Emoji.Species.values()[emoji.species.ordinal()].displayName + " is level 100.",
                    Emoji.Species.values()[emoji.species.ordinal()].textureIndex, false,
						"OK", GameAssets.SpriteRegion.CHECK_MARK.ordinal(), false, 0, false, "", 0, null, null);
        else if (EmojiRpgGame.player.inventory.levelUnlocked[emoji.species.ordinal()] && EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()] < 100) {
			final int price = EmojiRpgGame.player.inventory.levels[emoji.species.ordinal()] * 10;
			dialog.configure(Emoji.Species.values()[emoji.species.ordinal()].displayName, "Do you want to level up?",
                        Emoji.Species.values()[emoji.species.ordinal()].textureIndex, false, "Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                    true, price, true, "Level up", emoji.species.textureIndex, new Action() {
						@Override
						public void run() {
							if (EmojiRpgGame.player.inventory.coins >= price) {
								EmojiRpgGame.player.inventory.levelUp(emoji.species, false);
                                EmojiRpgGame.player.inventory.addCoins(-price);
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
					public void run() {
						// Leaving the CHOOSING state restores the music chosen for the screen the
						// player returns to. From any other state, that state is remembered for
						// returning.
						if (state == MenuState.CHOOSING) {
                            AudioManager.stopMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
                            if (!bonusLocked) {
                                if (canGoBack)
                                    AudioManager.playMusic(menuScreenId);
                                else
                                    AudioManager.playMusic(defaultScreenId);
                            } else
                                AudioManager.playMusic(EmojiRpgGame.player.map.musicId);                        } else {
							previousState = state;
						}
						state = MenuState.CLOSING;
						fadeComplete = true;
						if (Gdx.app.getType() == Application.ApplicationType.iOS)
                            EmojiRpgGame.billing.restorePurchases();
						buildMenuItems();} });}

	public final void updateSelection() {
        if (!fadeComplete) return;
        if (state != MenuState.CASTING_OFF) return;
        if (dialog.animating) return;
		updateScrolling(contentHeight);

		if (TouchTracker.touching[0]) {
			if (TouchTracker.touchY[0] <= EmojiRpgGame.screenHeight * 0.10f)
				selectedIndex = -1;
			else
				selectedIndex = (int) ((-scrollOffset + TouchTracker.touchY[0] - EmojiRpgGame.screenHeight * 0.10f) / 0.10f / EmojiRpgGame.screenHeight);
		} else if (TouchTracker.released[0] && !dragging) {
			if (TouchTracker.releaseY[0] <= EmojiRpgGame.screenHeight * 0.10f) return;
			if (Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0]) * (TouchTracker.pressX[0] - TouchTracker.releaseX[0]) +
                    (TouchTracker.pressY[0] - TouchTracker.releaseY[0]) * (TouchTracker.pressY[0] - TouchTracker.releaseY[0])) / EmojiRpgGame.screenHeight > 0.02f) return;
			int index = (int) ((-scrollOffset + TouchTracker.releaseY[0] - EmojiRpgGame.screenHeight * 0.10f) / 0.10f / EmojiRpgGame.screenHeight);
			if (index >= 0 && index < items3.size()) buyItem(index);
		}
	}
	public final void buyItem(int index) {
		if (EmojiRpgGame.player.inventory.coins >= items3.get(index).price) {
            EmojiRpgGame.player.inventory.discover(items3.get(index));
            EmojiRpgGame.player.inventory.addCount(items3.get(index), 1);
            EmojiRpgGame.player.inventory.addCoins(-items3.get(index).price);
            AudioManager.playSound(AudioManager.SoundEffect.ITEM_BOUGHT.ordinal());
        } else
			showNotEnoughCoins();
	}

    private static final int CYCLE_FRAME_COUNT  = 80;



    public int  phase;
    public float     alpha;
    public List<DroppedItem.ItemType> items;

    public float     animX;
    public float     animY;
    public float     animVelocityX;
    public float     animVelocityY;
    public float     pressProgress;

    public boolean isOn;
    public int  bonusIndex;

    public boolean overlayBtnDown;
    public boolean bonusHeld;
    public boolean bonusClicked;

    public float fadeAlpha, tiltAngle, lastTiltAngle, startTiltAngle;


    public boolean  backBtnHeld;


    public final void updateCharging() {
        // --- Animate by applying scrolling. ---
        if (fadeComplete && state == MenuState.CHARGING && !dialog.animating) {
            updateScrolling(contentHeight);

            // --- Pulse the animation value using cosine. ---
            alpha = GameUtils.normalizeAngle(alpha + 3F);
            fadeAlpha = 1.00F + (float)(Math.cos(alpha * Math.PI / 180) * 0.30F);

            // --- Selection logic. ---
            if(TouchTracker.touching[0]) {
                if (TouchTracker.touchY[0] <= EmojiRpgGame.screenHeight * 0.1F)
                    selectedIndex = -1;
                else selectedIndex = (int)((-scrollOffset + TouchTracker.touchY[0] - EmojiRpgGame.screenHeight * 0.1F) / 0.2F / EmojiRpgGame.screenHeight);
            }
            else {
                if (TouchTracker.released[0]) {
                    if (!dragging && TouchTracker.releaseY[0] > EmojiRpgGame.screenHeight * 0.1F &&
                            Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0])*(TouchTracker.pressX[0] - TouchTracker.releaseX[0]) +
                                    (TouchTracker.pressY[0] - TouchTracker.releaseY[0])*(TouchTracker.pressY[0] - TouchTracker.releaseY[0])) / EmojiRpgGame.screenHeight <= 0.02F) {
                        int newIndex = (int)((-scrollOffset + TouchTracker.releaseY[0] - EmojiRpgGame.screenHeight * 0.1F) / 0.2F / EmojiRpgGame.screenHeight);
                        if(newIndex >= 0 && newIndex < items.size()) {
                            useItem(newIndex);
                        }
                    }
                }
            }
        }
    }


    public final void updateCycle() {

        // --- Advance the animation frame. ---
        if (fadeComplete && state == MenuState.BONUS && !dialog.animating) {
            cycleFrame = cycleFrame + 1;
            // cycleFrame cycles through 0..79.
            if (cycleFrame == CYCLE_FRAME_COUNT) cycleFrame = 0;
        }
    }


    public final void updateRefresh() {

        // --- Animate reward items by applying scrolling. ---
        if (fadeComplete && state == MenuState.ACHIEVEMENTS && !dialog.animating)
            updateScrolling(contentHeight);
    }


    public final void updateFrame() {

        // --- Handle the menu buttons and their animations. ---
        if (state == MenuState.EXIT && !dialog.animating) {

            if (!isOn && !bonusHeld && animVelocityY > -0.2F) {
                animVelocityY -= 0.015F;
                if (animVelocityY <= -0.2F)
                    animVelocityY = -0.2F;
            }

            if (!isOn && !bonusHeld && animVelocityX < 1.0F) {
                animVelocityX += 0.01F;
                if (animVelocityX >= 1.0F)
                    animVelocityX = 1.0F;
            }

            if (!isOn && !bonusHeld && TouchTracker.wasTappedCentered(0, 0.50f, 0.41f, 0.08883333f)) {
                TouchTracker.reset();
                isOn = true;
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                AudioManager.playSound(AudioManager.SoundEffect.TRANSFORM.ordinal());
            }
            else if (!isOn && !bonusHeld && TouchTracker.wasTappedCentered(0.16f, 0.862f, 0.088f, 0.088f)) {
                TouchTracker.reset();
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                fadeComplete = true;
                state = MenuState.ANIMATING;
                refreshPurchaseFlags();
            }

            if (isOn) {

                if (animVelocityX > 0) {
                    animVelocityX -= 0.01F;
                    if (animVelocityX <= 0)
                        animVelocityX = 0;
                    AudioManager.setMusicVolume(menuScreenId, animVelocityX);
                }

                if (phase == 0) {
                    animX -= 0.03F;
                    if (animX < -0.7F) {
                        phase = 1;
                        animVelocityY = 0.3F;
                    }
                } else if (phase == 1) {
                    animX += 0.03F;
                    if (animX > 0.7F) {
                        phase = 2;
                        animVelocityY = 0;
                    }
                } else if (phase == 2) {
                    animX -= 0.03F;
                    if (animX <= 0F) {
                        phase = 3;
                        animX = 0;
                    }
                } else if (phase == 3) {
                    bonusIndex += 1;

                    if (bonusIndex == 190) {
                        canGoBack = false;

                        // Save progress.
                        EmojiRpgGame.player.saveProgress();
                        // Then a fresh player, HUD and overlays, read back from what is saved, so that
                        // no question or fade of the left run carries over.
                        EmojiRpgGame.player.setupWorld();

                        // Load the saved game.
                        loadSavedGame();

                        // Deactivate the screen.
                        active = false;
                        canTap = false;
                        state = MenuState.PRESSED;

                        // Stop the menu music and reset its volume.
                        AudioManager.stopMusic(menuScreenId);
                        AudioManager.setMusicVolume(menuScreenId, 1.00F);
                    }
                }

                startTiltAngle -= 0.026F;
                tiltAngle -= 0.022F;
                lastTiltAngle -= 0.018F;
            }
            else if (bonusHeld) {
                startTiltAngle += 0.022F;
                tiltAngle += 0.022F;
                lastTiltAngle += 0.022F;
                animVelocityY -= 0.022F;
                if (pressProgress >= 0.5F) {
                    animVelocityX -= 0.03F;
                    if (animVelocityX <= 0F) {
                        animVelocityX = 0;
                    }
                }
                pressProgress += 0.03F;
                if (pressProgress >= 1.0F)
                    pressProgress = 1.0F;
                if (animVelocityX <= 0F) {
                    animVelocityX = 1.0F;
                    pressProgress = 0F;
                    bonusHeld = false;
                    startTiltAngle = 0F;
                    tiltAngle = 0F;
                    lastTiltAngle = 0F;
                    animVelocityY = -0.2F;
                }
            }
            else {
                if (startTiltAngle > 0F) {
                    startTiltAngle -= 0.018F;
                    if (startTiltAngle <= 0F)
                        startTiltAngle = 0F;
                }
                if (tiltAngle > 0F) {
                    tiltAngle -= 0.018F;
                    if (tiltAngle <= 0F)
                        tiltAngle = 0F;
                }
                if (lastTiltAngle > 0F) {
                    lastTiltAngle -= 0.018F;
                    if (lastTiltAngle <= 0F)
                        lastTiltAngle = 0F;
                }
            }

            overlayBtnDown = TouchTracker.isHeldCentered(0.000f, 0.50f, 0.41f, 0.08883333f);
            bonusClicked = TouchTracker.isHeldCentered(0.000f, 0.65f, 0.41f, 0.08883333f);
            backBtnHeld  = TouchTracker.isHeldCentered(0.16f, 0.862f, 0.088f, 0.088f);
        }
    }



    public final void useItem(final int index) {
        if (EmojiRpgGame.player.playerEmoji.energy == 0)
            return;
        AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());

        if (items.get(index) == DroppedItem.ItemType.ITEM_RED_HEART) {
            if (EmojiRpgGame.player.playerEmoji.energy < EmojiRpgGame.player.playerEmoji.energyMax) {
                dialog.configure(
                        items.get(index).displayName,
                        Localization.translate("ITEM_RED_HEART_DESCRIPTION"),
                        items.get(index).texture,
                        false,
                        "Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                        false, 0,
                        true, "Use", items.get(index).texture,
                        new Action() { public void run() {
                            EmojiRpgGame.player.playerEmoji.refillEnergy();
                            EmojiRpgGame.player.inventory.addCount(items.get(index), -1);
                            if (EmojiRpgGame.player.inventory.itemCounts[items.get(index).ordinal()] == 0){
                                buildItemList();
                            }
                        }},
                        null
                );
            }
            else {
                dialog.configure(
                        items.get(index).displayName,
                        "Cannot use " + items.get(index).displayName + ". Your energy is full.",
                        items.get(index).texture,
                        false,
                        "OK", GameAssets.SpriteRegion.CHECK_MARK.ordinal(),
                        false, 0,
                        false, "", 0,
                        null,
                        null
                );
            }
        }
        else if (items.get(index) == DroppedItem.ItemType.ITEM_HIGH_VOLTAGE) {
            if (EmojiRpgGame.player.playerEmoji.staminaCurrent < EmojiRpgGame.player.playerEmoji.staminaMax) {
                dialog.configure(
                        items.get(index).displayName,
                        Localization.translate("ITEM_HIGH_VOLTAGE_DESCRIPTION_LONG"),
                        items.get(index).texture,
                        false,
                        "Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                        false, 0,
                        true, "Use", items.get(index).texture,
                        new Action() { public void run() {
                            EmojiRpgGame.player.playerEmoji.refillStamina();
                            EmojiRpgGame.player.inventory.addCount(items.get(index), -1);
                            if (EmojiRpgGame.player.inventory.itemCounts[items.get(index).ordinal()] == 0){
                                buildItemList();
                            }
                        }},
                        null
                );
            }
            else {
                dialog.configure(
                        items.get(index).displayName,
                        "Cannot use " + items.get(index).displayName + ". Your stamina is full. Double tap and hold to activate the stamina ability. While stamina ability is active attacking is not possible.",
                        items.get(index).texture,
                        false,
                        "OK", GameAssets.SpriteRegion.CHECK_MARK.ordinal(),
                        false, 0,
                        false, "", 0,
                        null,
                        null
                );
            }
        }
        // These items only show their description.
        else if (items.get(index) == DroppedItem.ItemType.ITEM_HONEY_POT ||
                items.get(index) == DroppedItem.ItemType.ITEM_NAME_BADGE ||
                items.get(index) == DroppedItem.ItemType.ITEM_PAGE ||
                items.get(index) == DroppedItem.ItemType.ITEM_MILKY_WAY ||
                items.get(index) == DroppedItem.ItemType.ITEM_TICKET ||
                items.get(index) == DroppedItem.ItemType.ITEM_MEDICINE ||
                items.get(index) == DroppedItem.ItemType.ITEM_GEAR) {

            dialog.configure(
                    items.get(index).displayName,
                    items.get(index).description,
                    items.get(index).texture,
                    false,
                    "OK", GameAssets.SpriteRegion.CHECK_MARK.ordinal(),
                    false, 0,
                    false, "", 0,
                    null,
                    null
            );
        }
        else {
            selectItemType(items.get(index));
        }
    }

    public boolean goblinsExiting = false;
    public float marchSpeed = 1f;
    float inset;

    public final void selectItemType(DroppedItem.ItemType type) {
        EmojiRpgGame.player.playerEmoji.heldItem = new DroppedItem(type);
        EmojiRpgGame.player.playerEmoji.heldItem.delay = EmojiRpgGame.player.playerEmoji.heldItem.delayMax;
        EmojiRpgGame.player.hud.displayedItemCount = EmojiRpgGame.player.inventory.itemCounts[type.ordinal()];
        if (EmojiRpgGame.player.inventory.permanentInventory) {
            GamePreferences.setActiveItemType(EmojiRpgGame.player.playerEmoji.heldItem.type.name());
        }
    }

    public final void selectNextItem() {
        int startItemOrdinal = EmojiRpgGame.player.playerEmoji.heldItem.type.ordinal();
        int newItemOrdinal = startItemOrdinal;
        do {
            newItemOrdinal++;
            if (newItemOrdinal == DroppedItem.ItemType.values().length)
                newItemOrdinal = 0;
            if (startItemOrdinal == newItemOrdinal)
                return;
        } while (EmojiRpgGame.player.inventory.itemCounts[newItemOrdinal] <= 0 &&
                !DroppedItem.ItemType.values()[newItemOrdinal].infinite || (
                !(DroppedItem.ItemType.values()[newItemOrdinal].range > 0f) ||
                        DroppedItem.ItemType.values()[newItemOrdinal].damage <= 0));
        this.selectItemType(DroppedItem.ItemType.values()[newItemOrdinal]);
    }



    public final boolean isTapped(int index) {
        return TouchTracker.wasTappedInPointer0(0f, 0.2f + index * 0.1f, 0.4f, 0.1f);
    }

    public final boolean isButtonHeld(int index) {
        return TouchTracker.isHeldIn(0f, 0.2f + index * 0.1f, 0.4f, 0.1f);
    }

    public final void updateMenu() {
        if (active) tickGlowingDots();
        if (fadeComplete && state == MenuState.PRESSED && !dialog.animating) {
            buttonStates[0] = isButtonHeld(0);
            buttonStates[1] = isButtonHeld(1);
            buttonStates[2] = isButtonHeld(2);
            buttonStates[3] = isButtonHeld(3);
            buttonStates[4] = isButtonHeld(4);
            buttonStates[5] = isButtonHeld(5);
            buttonStates[6] = isButtonHeld(6);
            buttonStates[7] = isButtonHeld(7);
            // each button's angle swings out and back, then rests until its 300-frame cycle restarts
            for (int i = 0; i < 8; i++) {
                int delayAngle = angleDelays.get(i).intValue();
                delayAngle++;
                if (delayAngle == 300)
                    delayAngle = 0;
                angleDelays.set(i, Integer.valueOf(delayAngle));
                float speedAngle = angleSpeeds.get(i).floatValue();
                if (delayAngle >= 0 && delayAngle < 30) {
                    speedAngle += 0.4f;
                } else if (delayAngle >= 30 && delayAngle < 60) {
                    speedAngle -= 0.4f;
                } else if (delayAngle == 60) {
                    angles.set(i, Float.valueOf(0f));
                    speedAngle = 0f;
                }
                angleSpeeds.set(i, Float.valueOf(speedAngle));
                float angle = angles.get(i).floatValue();
                angle += speedAngle;
                angles.set(i, Float.valueOf(angle));
            }
            if (isTapped(0)) {
                toggleMenu();
            } else if (isTapped(1)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                this.state = MenuState.CLOSING;
                this.canTap = true;
                if (Gdx.app.getType() == Application.ApplicationType.iOS)
                    EmojiRpgGame.billing.restorePurchases();
                buildMenuItems();
            } else if (isTapped(2)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                this.state = MenuState.CASTING;
                this.canTap = true;
                loadEmojiSlots();
            } else if (isTapped(3)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                this.state = MenuState.CHARGING;
                this.canTap = true;
                buildItemList();
            } else if (isTapped(4)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                this.state = MenuState.ACHIEVEMENTS;
                this.canTap = true;
                countUnlocks();
            } else if (isTapped(5)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                this.state = MenuState.BONUS;
                this.canTap = true;
            } else if (isTapped(6)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                this.state = MenuState.ANIMATING;
                this.canTap = true;
                refreshPurchaseFlags();
            } else if (isTapped(7) && this.offsetY == 0f &&
                    this.inset == 0f) {
                resetGame();
            }
        }
    }


    // --- Angle passed to the draw of each of the 8 menu icons --------------
    public List<Float> angles;
    public List<Float> angleSpeeds;
    public List<Integer> angleDelays;

    public final void resetGame() {
        EmojiRpgGame.player.effects.clear();
        TouchTracker.reset();
        AudioManager.stopMusicTracks();
        AudioManager.stopSoundEffects();
        AudioManager.disposeMusic(EmojiRpgGame.player.map.musicId);
        AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
        this.active = true;
        this.canTap = true;
        this.fadingOut = false;
        this.closing = false;
        this.fadeComplete = false;
        this.canGoBack = true;
        this.bonusLocked = false;
        this.baseX = 0.4f;
        state = MenuState.EXIT;
        resetState();
        AudioManager.playMusic(this.menuScreenId);
    }


    public final void updateFade() {
        if (this.fadingOut && !this.fadeComplete) {
            this.baseX -= 0.03f;
            if (this.baseX < 0f) {
                this.baseX = 0f;
                this.fadeComplete = true;
                this.fadingOut = false;
                AudioManager.playMusic(this.defaultScreenId);
            }
        } else if (this.closing) {
            this.fadeComplete = false;
            this.baseX += 0.03f;
            if (this.baseX > 0.4f) {
                this.baseX = 0.4f;
                this.closing = false;
                this.active = false;
                if (EmojiRpgGame.player.playerEmoji.energy > 0)
                    AudioManager.playMusic(EmojiRpgGame.player.map.musicId);
            }
        }
    }


    public final void updateMarch() {
        if (this.state == MenuState.IDLE) {
            for (FadingEmoji e : this.buttonList) e.update();
            this.footer.update();
            if (this.comboCount == 201) {
                this.blinkFrames++;
                if (this.blinkFrames == 50)  {
                    this.blinkVisible = !this.blinkVisible;
                    this.blinkFrames = 0;
                }
                if (!this.goblinsExiting && TouchTracker.released[0]) {
                    this.blinkVisible = false;
                    this.comboCount = 202;
                    this.goblinsExiting = true;
                    AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                }
            }
            if (this.goblinsExiting) {
                for (int i = 0; i < 10; i++) {
                    if (i == 0 || this.lanePositions[i - 1] <= 0.5f) this.lanePositions[i] -= 0.02f;
                    if (this.lanePositions[i] < 0f)
                        this.lanePositions[i] = 0f;
                }
                this.marchSpeed -= 0.004f;
                if (this.marchSpeed < 0f)
                    this.marchSpeed = 0f;
                AudioManager.setMusicVolume(AudioManager.MusicTrack.KLUTZY_GOBLIN_MARCH.ordinal(), this.marchSpeed);
                if (this.lanePositions[9] == 0f) {
                    AudioManager.disposeMusic(AudioManager.MusicTrack.KLUTZY_GOBLIN_MARCH.ordinal());
                    this.active = true;
                    this.canTap = true;
                    this.state = MenuState.EXIT;
                    resetState();
                    AudioManager.playMusic(this.menuScreenId);
                    this.buttonList.clear();
                    this.buttonList = null;
                    this.footer = null;
                }
            }
            if (this.comboCount <= 200)
                this.comboCount++;
            this.fadeTimer += 0.003f;
            if (this.fadeTimer > 0.85f)
                this.fadeTimer = 0.85f;
        }
    }


    public final void loadSavedGame() {
        EmojiRpgGame.player.inventory.setPermanentInventory(true);
        EmojiRpgGame.player.playerEmoji.heldItem = new DroppedItem(DroppedItem.ItemType.values()[GamePreferences.getActiveItemIndex()]);
        EmojiRpgGame.player.playerEmoji.setType(Emoji.Species.values()[GamePreferences.getActiveEmojiIndex()], EmojiRpgGame.player.inventory.levels[GamePreferences.getActiveEmojiIndex()]);
        EmojiRpgGame.player.playerEmoji.isPlayer = true;
        EmojiRpgGame.player.map = MapRenderBase.loadMap(GamePreferences.getCurrentMapName());
        EmojiRpgGame.player.playerEmoji.restorePosition();
        AudioManager.playMusic(EmojiRpgGame.player.map.musicId);
        // The daily bonus prompt shows on a new day's first launch once the tutorial is done;
        // isNewDayLaunch answers false on a new day.
        if (!GamePreferences.isNewDayLaunch() && GamePreferences.getBoolean("world1_isTutorialDone", false))
            EmojiRpgGame.player.hud.showBonusPrompt();
        EmojiRpgGame.player.hud.resetTitle();
    }

    public final void openBonusPage() {
        this.active = true;
        this.fadeComplete = true;
        this.state = MenuState.CLOSING;
        if (Gdx.app.getType() == Application.ApplicationType.iOS)
            EmojiRpgGame.billing.restorePurchases();
        this.canTap = true;
        this.bonusLocked = true;
        buildMenuItems();
    }

    public final void openShop() {
        AudioManager.pauseMusic(EmojiRpgGame.player.map.musicId);
        AudioManager.playMusic(AudioManager.MusicTrack.CASTING_OFF.ordinal());
        this.active = true;
        this.fadeComplete = true;
        this.state = MenuState.CASTING_OFF;
        this.canTap = true;
        this.bonusLocked = true;
        loadItems();
    }

    public int bonusSpins;
    public DroppedItem.ItemType[][] reels;
    public float column0Offset;
    public float column1Offset;
    public float column2Offset;
    public boolean bonusLoopSound;
    public boolean bonusStartSound;
    public boolean bonusLoopPending;
    public int tapCooldown;
    public int payoutDelay;
    public int payoutsLeft;
    public boolean blinkOn;
    public boolean blinkAlt;
    public int frameCounter;

	/**
	 * Updates the slot machine for one frame: moves the reels, pays out prizes and handles taps.
	 */
	public final void updateSlotMachine() {

		if (fadeComplete)
		if (state == MenuState.CHOOSING) {
		    	if (!dialog.animating)
		    	{

			// Move column 0
			if (bonusLoopSound || !bonusLoopSound && column0Offset != 0.0f) {
				column0Offset += 0.01f;
				if (column0Offset > 0.1f) {
					if (bonusLoopSound) {
						column0Offset -= 0.1f;
						// Copying from row 3 down to row 0 moves each symbol before it is
						// overwritten. This needs at least five rows, and emojiSlots must not be
						// empty.
						for (int row = 3; row >= 0; row--)
							reels[row + 1][0] = reels[row][0];
						reels[0][0] = emojiSlots.get(GameUtils.randomInt(0, emojiSlots.size() - 1));
						centerItem = reels[1][0];
					} else {
						column0Offset = 0.0f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][0] = reels[row][0];
						reels[0][0] = emojiSlots.get(GameUtils.randomInt(0, emojiSlots.size() - 1));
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
						reels[0][1] = emojiSlots.get(GameUtils.randomInt(0, emojiSlots.size() - 1));
					} else {
						column1Offset = 0.0f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][1] = reels[row][1];
						reels[0][1] = emojiSlots.get(GameUtils.randomInt(0, emojiSlots.size() - 1));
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
						reels[0][2] = emojiSlots.get(GameUtils.randomInt(0, emojiSlots.size() - 1));
					} else {
						column2Offset = 0.0f;
						for (int row = 3; row >= 0; row--)
							reels[row + 1][2] = reels[row][2];
						reels[0][2] = emojiSlots.get(GameUtils.randomInt(0, emojiSlots.size() - 1));
						AudioManager.pauseMusic(AudioManager.MusicTrack.SLOT_MACHINE_LOOP.ordinal());
						AudioManager.playMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
						if (reels[2][0] == reels[2][1] && reels[2][2] == reels[2][0]) {
							if (centerItem == DroppedItem.ItemType.ITEM_RED_HEART || centerItem == DroppedItem.ItemType.ITEM_HIGH_VOLTAGE) payoutsLeft = 3; else payoutsLeft = 15;
							payoutDelay = 20;
							AudioManager.playSound(AudioManager.SoundEffect.SLOT_MACHINE_WIN.ordinal());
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
						EmojiRpgGame.player.inventory.addCount(centerItem, 1);
						AudioManager.playSound(AudioManager.SoundEffect.ITEM_PICK_UP.ordinal());
						if (payoutsLeft > 0) payoutDelay = 20;
					}
					else {
						EmojiRpgGame.player.inventory.addCoins(1);
						AudioManager.playSound(AudioManager.SoundEffect.COIN.ordinal());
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
					AudioManager.playMusic(AudioManager.MusicTrack.SLOT_MACHINE_LOOP.ordinal());
					AudioManager.playSound(AudioManager.SoundEffect.SLOT_MACHINE_START.ordinal());
					AudioManager.pauseMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
				} else {
					AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
					dialog.configure("Daily Bonus", "You are out of free runs. Come back " +
							"again tomorrow for more prizes or reactivate the machine for 200 coins instantly.",
							GameAssets.SpriteRegion.BONUS.ordinal(), false, "No, thanks.", GameAssets.SpriteRegion.CROSS_MARK.ordinal(), true, 200,
							true, "Reactivate!", GameAssets.SpriteRegion.BONUS.ordinal(),
							new Action() { @Override public void run() {
								if (EmojiRpgGame.player.inventory.coins >= 200) {
									EmojiRpgGame.player.inventory.addCoins(-200);
									GamePreferences.setSlotMachineFreeRuns(5);
									BattleMenu.this.bonusSpins = 5;
									BattleMenu.this.startSpin();
								} else BattleMenu.this.showNotEnoughCoins();
							}},null);
				}
			} else {
				if (bonusLoopSound) { bonusLoopSound = false; bonusSpins--; GamePreferences.setSlotMachineFreeRuns(bonusSpins);
					AudioManager.playSound(AudioManager.SoundEffect.SLOT_MACHINE_STOP.ordinal()); }
				else if (bonusStartSound) {bonusStartSound = false;
					AudioManager.playSound(AudioManager.SoundEffect.SLOT_MACHINE_STOP.ordinal()); }
				else if (bonusLoopPending) {bonusLoopPending = false;
					AudioManager.playSound(AudioManager.SoundEffect.SLOT_MACHINE_STOP.ordinal()); }
			}
		} else if (tapCooldown > 0) tapCooldown--;
		}
		}
	}

    public boolean menuActive;
    public boolean bonusAvailable;
    public List<DroppedItem.ItemType> emojiSlots;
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


    public final void buildReelPool() {
        // Column offsets restart at zero on every rebuild, whether or not free spins remain.
        column0Offset = column1Offset = column2Offset = 0.0f;
        if (bonusSpins > 0) {
            bonusLoopSound = true;
            bonusStartSound = true;
            bonusLoopPending = true;
            tapCooldown = 60;
        } else {
            bonusLoopSound = false;
            bonusStartSound = false;
            bonusLoopPending = false;
            tapCooldown = 1;
        }
        emojiSlots = new ArrayList<>();
        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_CARROT.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_CARROT);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_DROPLET.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_DROPLET);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_FISH.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_FISH);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_ELECTRIC_TORCH.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_ELECTRIC_TORCH);
        }

        emojiSlots.add(DroppedItem.ItemType.ITEM_CHESTNUT);

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_WRENCH.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_WRENCH);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_HAMMER.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_HAMMER);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_BASEBALL.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_BASEBALL);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_BANANA.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_BANANA);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_PAPERCLIP.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_PAPERCLIP);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_STRAIGHT_RULER.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_STRAIGHT_RULER);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_TRIANGULAR_RULER.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_TRIANGULAR_RULER);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_PENCIL.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_PENCIL);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_BLACK_NIB.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_BLACK_NIB);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_EAR_OF_CORN.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_EAR_OF_CORN);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_POTATO.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_POTATO);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_CHEESE_WEDGE.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_CHEESE_WEDGE);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_CHOCOLATE_BAR.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_CHOCOLATE_BAR);
        }

        if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_COOKIE.ordinal()]) {
            emojiSlots.add(DroppedItem.ItemType.ITEM_COOKIE);
        }

        emojiSlots.add(DroppedItem.ItemType.ITEM_RED_HEART);
        emojiSlots.add(DroppedItem.ItemType.ITEM_HIGH_VOLTAGE);
        // Keep only three randomly chosen symbols
        while (emojiSlots.size() > 3) {
            emojiSlots.remove(GameUtils.randomInt(0, emojiSlots.size() - 1));
        }
    }

    public final void startSpin() {
        // bonusLocked is set only by openEmojiSelect, so this branch also stops the race music if
        // it is still playing.
        if (bonusLocked) {
            AudioManager.pauseMusic(EmojiRpgGame.player.map.musicId);
            if (AudioManager.isMusicPlaying(AudioManager.MusicTrack.MONKEY_RACES.ordinal())) {
                AudioManager.stopMusic(AudioManager.MusicTrack.MONKEY_RACES.ordinal());
            }

        } else if (canGoBack) {
            AudioManager.pauseMusic(menuScreenId);
        } else {
            AudioManager.pauseMusic(defaultScreenId);
        }
        payoutDelay = 0;
        payoutsLeft = 0;
        frameCounter = 0;
        blinkOn = true;
        blinkAlt = false;
        bonusAvailable = GamePreferences.canClaimDailyBonus();
        if (bonusAvailable) {
            GamePreferences.setSlotMachineFreeRuns(5);
            bonusSpins = 5;
            GamePreferences.markDailyBonusUsed();
            EmojiRpgGame.player.stats.addDailyBonuses(1);
        }
        centerItem = null;
        // Must run after the daily bonus check above, because buildReelPool reads bonusSpins to
        // pick the override flags and tapCooldown.
        buildReelPool();
        reels = new DroppedItem.ItemType[5][3];
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 3; j++) {
                reels[i][j] = emojiSlots.get(GameUtils.randomInt(0, emojiSlots.size() - 1));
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
        // Leaves canGoBack on, so a later startSpin pauses menuScreenId unless bonusLocked is
        // set.
        canGoBack = true;
        // The ADVENTURE start sequence of updateFrame runs again after a return to the main menu.
        isOn = false;
        phase = 0;
        bonusIndex = 0;
    }

    /**
     * Reset scrolling position and compute content height for the current credits text.
     */
    public final void resetTextScroll() {
        scrollOffset = 0.0f;
        scrollVelocity = 0.0f;
        contentHeight = 0.034f * (creditsText.length() - creditsText.replace("\n", "").length()) + 0.33f;
    }


    public final void loadItems() {
        items3 = EmojiRpgGame.player.map.shopItems;
        if (items3 != null) {
            scrollOffset = 0.0f;
            scrollVelocity = 0.0f;
            contentHeight = 0.1f * items3.size();
            selectedIndex = -1;
        }
    }

    public final void openEmojiSelect() {
        AudioManager.pauseMusic(EmojiRpgGame.player.map.musicId);
        AudioManager.playMusic(AudioManager.MusicTrack.MONKEY_RACES.ordinal());
        active = true;
        fadeComplete = true;
        state = MenuState.CASTING;
        canTap = true;
        bonusLocked = true;
        loadEmojiSlots();
    }

/**
 * Holds the state of the menu screens.
 */

	
	
	
	
	

	
	
	public List<Float> slotSpeeds = null;
	public List<Float> slotPayouts = null;
	public List<Integer> energies = null;
	public List<Integer> prices = null;
	public boolean isReady;
	


	// --
	
	
	public final void handleTap() {
		if (EmojiRpgGame.player.battleMenu.active && EmojiRpgGame.player.battleMenu.state == MenuState.CHOOSING) {
			EmojiRpgGame.player.battleMenu.leaveSlotMachine();
		} else {
			// stops the menu or minigame music if it plays instead of the current track
			if (AudioManager.isMusicPlaying(defaultScreenId) && EmojiRpgGame.player.map.musicId != defaultScreenId) {
				AudioManager.stopMusic(defaultScreenId);
				AudioManager.playMusic(EmojiRpgGame.player.map.musicId);
			} else if (AudioManager.isMusicPlaying(AudioManager.MusicTrack.CASTING_OFF.ordinal()) && EmojiRpgGame.player.map.musicId != AudioManager.MusicTrack.CASTING_OFF.ordinal()) {
				AudioManager.stopMusic(AudioManager.MusicTrack.CASTING_OFF.ordinal());
				AudioManager.playMusic(EmojiRpgGame.player.map.musicId);
			} else if (AudioManager.isMusicPlaying(AudioManager.MusicTrack.MONKEY_RACES.ordinal()) && EmojiRpgGame.player.map.musicId != AudioManager.MusicTrack.MONKEY_RACES.ordinal()) {
				AudioManager.stopMusic(AudioManager.MusicTrack.MONKEY_RACES.ordinal());
				AudioManager.playMusic(EmojiRpgGame.player.map.musicId);
			}

			AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());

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
	public final void leaveSlotMachine() {
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
		state = MenuState.CLOSING;

		AudioManager.stopMusic(AudioManager.MusicTrack.SLOT_MACHINE_LOOP.ordinal());
		AudioManager.stopMusic(AudioManager.MusicTrack.INKY_AND_BLINKYS_BAND.ordinal());
		
		if (!bonusLocked) {
			if (canGoBack == true) {
				AudioManager.playMusic(menuScreenId);
			} else {
				AudioManager.playMusic(defaultScreenId);
			}
		} else {
			AudioManager.playMusic(EmojiRpgGame.player.map.musicId);
		}
		
	}
	
	
	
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
		emojis = new ArrayList<Emoji>();
		slotSpeeds = new ArrayList<Float>();
		energies = new ArrayList<Integer>();
		slotPayouts = new ArrayList<Float>();
		flags = new ArrayList<Boolean>();
		prices = new ArrayList<Integer>();
		
		int i;
		int activeEmojiIndex = 0;
		for (i = 0; i < EmojiRpgGame.player.inventory.levelUnlocked.length; i ++) {
			emojis.add(new Emoji(0, 0, null, Emoji.Species.values()[i]));
			emojis.get(i).size *= 1.4f;
			
			float speed = Emoji.Species.values()[i].baseSpeed + 0.00001f * EmojiRpgGame.player.inventory.levels[i];
			
			if (speed > 0.0035f) {
				speed = 0.0035f;
			}
			
			float percentSpeed = 100 * (speed - 0.002f) / (0.0015f);
			
			slotSpeeds.add(percentSpeed);
			
			int energy = Emoji.Species.values()[i].baseEnergyMax + (EmojiRpgGame.player.inventory.levels[i] / 2);
			
			if (energy > 100) {
				energy = 100;
			}
					
			energies.add(energy);
			slotPayouts.add((float) Emoji.Species.values()[i].staminaMax);
			
			if (EmojiRpgGame.player.inventory.levelUnlocked[i] == true) {
				flags.add(true);
				prices.add(0);
			} else {
				flags.add(false);
				prices.add(Emoji.Species.values()[i].price);
			}
			
			if (Emoji.Species.values()[i] == EmojiRpgGame.player.playerEmoji.species) {
				activeEmojiIndex = i;
			}
		}
		
		if (updateScrollPosition) {
			// by default, center the selected item
			scrollOffset = (-activeEmojiIndex * 0.2f * EmojiRpgGame.screenHeight) + (0.3f * EmojiRpgGame.screenHeight);
			if (scrollOffset > 0) {
				scrollOffset = 0;
			}
		}
		
		scrollVelocity = 0;
		contentHeight = emojis.size() * 0.2f;
		selectedIndex = -1;
		
		scrollPosition = activeEmojiIndex;
	}
	
	// -- MENU ITEM CREATION --
	
	/**
	 * Creates the menu items.
	 */
	public final void buildMenuItems() {
		scrollOffset = 0.0f;
		scrollVelocity = 0.0f;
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
				mi.iconIndex = GameAssets.SpriteRegion.HINTS_2.ordinal();
				mi.action = new Action() {
					@Override
					public void run() {
						requestSixPack();
					}
				};
				items2.add(mi);
			} 

			if (Gdx.app.getType() != Application.ApplicationType.Android) {
				
				// "Pro Pack" entry
				mi = new MenuItem();
				mi.title = "Pro Pack";
				mi.priceLabel = deviceModel;
				mi.description = "Now you're talking! Great savings!";
				mi.badge =  "+" + GameUtils.formatNumber(coinPriceLarge);
				mi.iconIndex = GameAssets.SpriteRegion.ITEM_MONEY_BAG.ordinal();
				mi.action = new Action() {
					@Override
					public void run() {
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
				mi.iconIndex = GameAssets.SpriteRegion.ITEM_MONEY_BAG.ordinal();
				mi.action = new Action() {
					@Override
					public void run() {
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
					mi.iconIndex = GameAssets.SpriteRegion.ITEM_COIN.ordinal();
					mi.action = new Action() {
						@Override
						public void run() {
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
			mi.iconIndex = GameAssets.SpriteRegion.SLOT_MACHINE.ordinal();
			mi.action = new Action() {
				@Override
				public void run() {
					state = MenuState.CHOOSING;
					startSpin();
				}
			};
			items2.add(mi);
			
			// Initialize the scroll content height
			contentHeight = items2.size() * 0.15f;
		}
	}

	//ITEM MENU.
    public List<Float> damagePercents; // damage % of item.
    public List<Float> speedPercents; // speed % of item.
    public List<Float> rangePercents; // range % of item.
    public List<Float> ratePercents; // rate % of item.

    public final void buildItemList() {
        items = new ArrayList<>();
        damagePercents = new ArrayList<>();
        speedPercents = new ArrayList<>();
        rangePercents = new ArrayList<>();
        ratePercents = new ArrayList<>();
        int activeItemIndex = 0;
        int activeItemIndexCounter = 0;
        for (int i = 0; i < EmojiRpgGame.player.inventory.itemCounts.length; i++) {
            if ((EmojiRpgGame.player.inventory.itemCounts[i] > 0 && ItemType.values()[i].shownInItemMenu)  || (ItemType.values()[i].infinite && ItemType.values()[i].shownInItemMenu)) {
                items.add(ItemType.values()[i]);
                float damage = ItemType.values()[i].damage;
                if(damage > 25f) {
                    damage = 25f;
                } 
                float percentDamage = (damage*100f/25f);
                damagePercents.add(percentDamage);
                float speed = ItemType.values()[i].speed;
                if(speed > 0.01f) {
                    speed = 0.01f;
                }
                float percentSpeed = (speed*100f/0.01f);
                speedPercents.add(percentSpeed);
                float range = ItemType.values()[i].range;
                if(range > 10f) {
                    range = 10f;
                }
                float percentRange = (range*100f/10f);
                rangePercents.add(percentRange);
                float delay = ((ItemType.values()[i].delayMax-200)*-1f);
                if(delay < 0f) {
                    delay = 0f;
                }
                float percentRate = delay*100f/200f;
                ratePercents.add(percentRate);
                if (ItemType.values()[i] == EmojiRpgGame.player.playerEmoji.heldItem.type) {
                    activeItemIndex = activeItemIndexCounter;
                }
                activeItemIndexCounter++;
            }
        }
        // Scroll so that the held item is in view; short lists are not scrolled.
        scrollOffset = -activeItemIndex * 0.2f * EmojiRpgGame.screenHeight + 0.3f * EmojiRpgGame.screenHeight;
        if (scrollOffset > 0f || activeItemIndexCounter <= 4) {
            scrollOffset = 0f;
        }
        scrollVelocity = 0f;
        contentHeight = 0.2f * items.size();
        selectedIndex = -1;
        fadeAlpha = 1f;
        alpha = 0f;
    }

    public final void countUnlocks() {
        scrollOffset = 0f;
        scrollVelocity = 0f;
        questsDone = 0;
        questsTotal = EmojiRpgGame.player.inventory.questSolved.length;
        for(int i = 0;i < questsTotal;i++){
            if(EmojiRpgGame.player.inventory.questSolved[i]){
                questsDone++;
            }
        }
        countB = 0;
        countBTotal = EmojiRpgGame.player.inventory.levelUnlocked.length;
        for(int i = 0;i < countBTotal;i++){
            if(EmojiRpgGame.player.inventory.levelUnlocked[i]){
                countB++;
            }
        }
        countC = 0;
        countCTotal = EmojiRpgGame.player.inventory.itemDiscovered.length;
        for(int i = 0;i < countCTotal;i++){
            if(EmojiRpgGame.player.inventory.itemDiscovered[i]){
                countC++;
            }
        }
        contentHeight = 0.6f+((questsTotal+countBTotal+countCTotal+8) * 0.04f);
    }

    public final void toggleMenu() {
        if (!fadingOut && !closing && active) {
            AudioManager.playSound(AudioManager.SoundEffect.MENU_CLOSE.ordinal());
            AudioManager.stopMusic(defaultScreenId);
            closing = true;
            fadingOut = false;
        } else if(fadingOut && !closing && active){
            closing = true;
            fadingOut = false;
        } else if(!fadingOut && closing && active){
            closing = false;
            fadingOut = true;
        } else if(!active) {
            AudioManager.playSound(AudioManager.SoundEffect.MENU_OPEN.ordinal());
            AudioManager.pauseMusic(EmojiRpgGame.player.map.musicId);
            closing = false;
            fadingOut = true;
            active = true;
            initSlots();
        }
    }

    public final void initSlots() {
        angles = new ArrayList<>();
        angleSpeeds = new ArrayList<>();
        angleDelays = new ArrayList<>();
        for(int i = 0;i<8;i++){
            angles.add(0f);
            angleSpeeds.add(0f);
            angleDelays.add((8-i) * 10 - 100);
        }
        board = new Emoji(0f,0f,null,EmojiRpgGame.player.playerEmoji.species);
        board.size *= 1.4f;
    }







    /**
     * Draws the side menu panel with its buttons, one below the other
     * (vertical offset of 0.1 per button). The Main Menu button is only
     * drawn when both offsets are 0.
     */
    public final void renderMenu() {
        // Full-screen semi-transparent overlay
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0f, 0f, 2f, 2f);

        updateGlowingDots();


        // ---- Panel background ---------------------------------------------
        EmojiRpgGame.batch.setColor(.33f, .33f, .33f, 1f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0f, 0.4f, 1f);

        // ---- Header emoji and its name ------------------------------------
        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);

        if (offsetY == 0 && inset == 0) {
            RenderHelper.drawTextLeft(EmojiRpgGame.player.playerEmoji.species.displayName, EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.38f + baseX,
                    0.05f, 1f, false);
        } else {
            RenderHelper.drawTextLeft(EmojiRpgGame.player.playerEmoji.species.displayName, EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.38f + baseX,
                    0.07f, 1f, false);
        }

        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.027f + baseX, 0.086f,
                0.082499996f, 0.082499996f);

        RenderHelper.drawRightAligned(GameAssets.regions[board.species.textureIndex],
                -0.068f - board.bounceOffset / 6 + board.size / 2 + baseX,
                0.07f - board.bounceOffset + (0.075f - board.size * 1.8f)
                        + board.size / 1.4f * board.scaleY,
                board.size * board.scaleY, board.size * board.scaleX);

        // ---- Level & progress bar ----------------------------------------
        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Level " + String.valueOf(EmojiRpgGame.player.inventory.levels[EmojiRpgGame.player.playerEmoji.species.ordinal()]), EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.38f + baseX, 0.113f, 1f,
                false);

        if (EmojiRpgGame.player.inventory.levels[EmojiRpgGame.player.playerEmoji.species.ordinal()] < 100) {
            RenderHelper.drawTextLeft("Progress", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.38f + baseX, 0.148f, 1f, false);
            renderProgressBarAt(-0.03f + baseX, 0.151f, EmojiRpgGame.player.inventory.levelXp[EmojiRpgGame.player.playerEmoji.species.ordinal()],
                    EmojiRpgGame.player.inventory.levels[EmojiRpgGame.player.playerEmoji.species.ordinal()] + 5);
            EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        }

        // --------------------------------------------------------------------
        // Button 1: Continue  (y offset 0)
        // --------------------------------------------------------------------
        float counterY = 0f;
        EmojiRpgGame.batch.setColor(colorContinue);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        // Shadow layer for icon
        EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.CONTINUE.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(0));
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.CONTINUE.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(0));

        RenderHelper.setFont(GameAssets.smallShadowFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Continue", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);

        // Highlight overlay when the button's state is set
        if (buttonStates[0]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 2: Bonus  (y offset increments by 0.1)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiRpgGame.batch.setColor(accentColor);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.BONUS.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(1));
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.BONUS.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(1));
        RenderHelper.drawTextLeft("Bonus", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[1]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 3: Emojis  (y offset 0.2)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiRpgGame.batch.setColor(colorEmojis);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EMOJI2.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(2));
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EMOJI2.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(2));
        RenderHelper.drawTextLeft("Emojis", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[2]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 4: Items  (y offset 0.3)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiRpgGame.batch.setColor(accentColor2);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_POKE.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(3));
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_POKE.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(3));
        RenderHelper.drawTextLeft("Items", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[3]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 5: Progress  (y offset 0.4)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiRpgGame.batch.setColor(accentColor3);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.PROGRESS.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(4));
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.PROGRESS.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(4));
        RenderHelper.drawTextLeft("Progress", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[4]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 6: Map  (y offset 0.5)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiRpgGame.batch.setColor(colorMap);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WORLD_MAP.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(5));
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WORLD_MAP.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(5));
        RenderHelper.drawTextLeft("Map", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[5]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 7: Settings  (y offset 0.6)
        // --------------------------------------------------------------------
        counterY += 0.1f;
        EmojiRpgGame.batch.setColor(colorSettings);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                0.4f, 0.1f);

        EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SETTINGS.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(6));
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SETTINGS.ordinal()], -0.27f + baseX, 0.22f + counterY,
                0.06f, 0.06f, angles.get(6));
        RenderHelper.drawTextLeft("Settings", EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
        if (buttonStates[6]) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                    0.2f + counterY, 0.4f, 0.1f);
        }

        // --------------------------------------------------------------------
        // Button 8: Main Menu  (y offset 0.7)
        //   Only drawn when both offsets are 0.
        // --------------------------------------------------------------------
        if (offsetY == 0 && inset == 0) {
            counterY += 0.1f;
            EmojiRpgGame.batch.setColor(colorExit);
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], baseX + 0f, 0.2f + counterY,
                    0.4f, 0.1f);

            EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.3f);
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EXIT.ordinal()], -0.27f + baseX, 0.22f + counterY + 0.004f, 0.06f, 0.06f, angles.get(7));
            EmojiRpgGame.batch.setColor(1, 1, 1, 1);
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.EXIT.ordinal()], -0.27f + baseX, 0.22f + counterY,
                    0.06f, 0.06f, angles.get(7));
            String str = "Main Menu";
            RenderHelper.drawTextLeft(str, EmojiRpgGame.screenWidth / EmojiRpgGame.screenHeight - 0.24f + baseX, 0.238f + counterY, 1f, false);
            if (buttonStates[7]) {
                RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], baseX + 0f,
                        0.2f + counterY, 0.4f, 0.1f);
            }
        }


        // Reset batch color
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
    }

    public final void drawBonus() {
        EmojiRpgGame.batch.setColor(accentColor);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],0,0,1,1f);
        renderWatermark(0.5f);
        float y = 0.1f;
        y+=scrollOffset/EmojiRpgGame.screenHeight;

        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],0,0.1f,1,0.9f);
        RenderHelper.enableStencilTest();
        int i = 0;
        for(MenuItem item : items2){
            // Pro Pack shows a fan of three icons, Coin-Doubler a pair
            if(item.title.equals("Pro Pack")) {
                EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.01f, y + 0.025f + 0.006f-0.01f, 0.06f, 0.06f, 15);
                EmojiRpgGame.batch.setColor(1, 1, 1, 1f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.01f, y + 0.025f-0.01f, 0.06f, 0.06f, 15);
            }
            EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
            RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.03f, y + 0.025f + 0.006f, 0.06f, 0.06f);
            EmojiRpgGame.batch.setColor(1, 1, 1, 1f);
            RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.03f, y + 0.025f, 0.06f, 0.06f);
            if(item.title.equals("Pro Pack")) {
                EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.049999997f, y + 0.025f + 0.006f +0.01f, 0.06f, 0.06f, -15);
                EmojiRpgGame.batch.setColor(1, 1, 1, 1f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.049999997f, y + 0.025f+0.01f, 0.06f, 0.06f, -15);
            }
            if(item.title.equals("Coin-Doubler")) {
                EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.04f, y + 0.025f + 0.006f +0.01f, 0.06f, 0.06f, -15);
                EmojiRpgGame.batch.setColor(1, 1, 1, 1f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.04f, y + 0.025f+0.01f, 0.06f, 0.06f, -15);
            }
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextLeft(item.title, 0.1f, y + 0.03f, 1, false);
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            if(!item.priceLabel.equals("")){
                float priceTextWidth = RenderHelper.drawTextRight(item.priceLabel,-0.05f,y + 0.029f,1,false);
                EmojiRpgGame.batch.setColor(0,0,0, 0.4f);
                RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -0.05f-priceTextWidth,y + 0.017f +0.006f,0.04f,0.04f);
                EmojiRpgGame.batch.setColor(1,1,1,1f);
                RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -0.05f-priceTextWidth,y + 0.017f,0.04f,0.04f);
            }
            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            if(!item.badge.equals(""))
                RenderHelper.drawTextRight(item.badge,-0.05f,y + 0.117f,1,false);
            RenderHelper.drawTextLeft(item.description, 0.1f, y + 0.065f, (EmojiRpgGame.screenWidth-EmojiRpgGame.screenHeight*0.15f)/EmojiRpgGame.screenWidth, true);
            if(lastSaveSlot == i && !dragging && TouchTracker.touching[0] && !dialog.animating){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],0,y,1,0.15f);
            }
            y+=0.15f;
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],0.0f,y-0.001f,EmojiRpgGame.screenWidth*0.9f/EmojiRpgGame.screenHeight,0.002f);
            i++;
        }
        // scroll bar
        if(items2.size() >= 7) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f + 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f), 0.008f, 0.3f);
        }
        RenderHelper.disableStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],0,0,1,0.1f);
        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1,1,1,1);
        RenderHelper.drawTextLeft("Bonus",0.09f,0.04f+computeInset(),1,false);
        float coinWidth = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins),-0.035f,0.04f+computeInset(),1,false);
        EmojiRpgGame.batch.setColor(0,0,0,0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -coinWidth-0.036f, 0.038f+computeInset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1,1,1,1f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -coinWidth-0.036f, 0.035f+computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }

    public final void drawEmojis(){
        EmojiRpgGame.batch.setColor(colorEmojis);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0f, 0f, 1f, 1f);
        renderWatermark(0.5f);
        if(!bonusLocked){
            float yF = 0.1f;
            yF += (scrollOffset / EmojiRpgGame.screenHeight);
            // clip the scrolling list to the area below the top bar
            RenderHelper.beginStencil();
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0f, 0.1f, 1f, 0.9f);
            RenderHelper.enableStencilTest();
            int startIndex = (int)((scrollOffset / EmojiRpgGame.screenHeight ) / (-0.2f));
            final int listEmojiTypeSize = emojis.size();
            yF += startIndex * 0.2f;
            for(int i = startIndex; i < listEmojiTypeSize && i < startIndex + 6; i++){
                if(emojis.get(i).species == EmojiRpgGame.player.playerEmoji.species){
                    RenderHelper.setFont(GameAssets.outlinedSmallFont);
                }else{
                    RenderHelper.setFont(GameAssets.smallFont);
                }
                RenderHelper.setFontColor(1f,1f,1f,1f);
                float nameWidth = RenderHelper.drawTextLeft(emojis.get(i).species.displayName, 0.05f, 0.03f + yF, 1f, false);
                if(flags.get(i)){
                    if(emojis.get(i).species == EmojiRpgGame.player.playerEmoji.species){
                        RenderHelper.setFont(GameAssets.outlinedFont);
                    }else{
                        RenderHelper.setFont(GameAssets.regularFont);
                    }
                    RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                    renderProgressBar(0.08f + yF - 0.004f, energies.get(i), 100f);
                    renderProgressBar(0.11f + yF - 0.004f, slotSpeeds.get(i), 100f);
                    renderProgressBar(0.14f + yF - 0.004f, slotPayouts.get(i), 10000f);
                    RenderHelper.drawCentered(GameAssets.regions[emojis.get(i).specialItemType.texture], -0.095f, 0.17f + yF - 0.014f, 0.03f, 0.03f);
                    float textWidth = RenderHelper.measureText(emojis.get(i).specialItemType.displayName, 1f, false);
                    RenderHelper.drawTextCenter(emojis.get(i).specialItemType.displayName, -0.07f + textWidth / 2, 0.17f + yF - 0.007f, 1f, false);
                    if(emojis.get(i).species == EmojiRpgGame.player.playerEmoji.species){
                        RenderHelper.setFont(GameAssets.outlinedFont);
                    }else{
                        RenderHelper.setFont(GameAssets.regularFont);
                    }
                    RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                    RenderHelper.drawTextLeft("Energy", 0.05f, 0.08f + yF - 0.007f, 1f, false);
                    RenderHelper.drawTextLeft("Speed", 0.05f, 0.11f + yF - 0.007f, 1f, false);
                    RenderHelper.drawTextLeft("Stamina", 0.05f, 0.14f + yF - 0.007f, 1f, false);
                    RenderHelper.drawTextLeft("Special", 0.05f, 0.17f + yF - 0.007f, 1f, false);
                    RenderHelper.drawTextRight("Level " + String.valueOf(EmojiRpgGame.player.inventory.levels[i]), -0.05f, 0.03f + yF, 1f, false);
                    RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.042f, 0.11f + yF + 0.02f, 0.077f, 0.077f);
                    TextureRegion region = GameAssets.regions[emojis.get(i).species.textureIndex];
                    float iconX = -0.08f - (emojis.get(i).bounceOffset / 6) + (emojis.get(i).size / 2);
                    float iconTop = 0.11f + yF - emojis.get(i).bounceOffset + (0.075f - emojis.get(i).size * 1.8f);
                    float iconScale = emojis.get(i).size / 1.4f;
                    float iconY = iconTop  + iconScale * emojis.get(i).scaleY;
                    float iconHeight = emojis.get(i).size * emojis.get(i).scaleY;
                    float iconSize = emojis.get(i).size;
                    RenderHelper.drawRightAligned(region, iconX, iconY, iconHeight, iconSize * emojis.get(i).scaleX);
                    EmojiRpgGame.batch.setColor(1, 1, 1, 1);
                }else{
                    EmojiRpgGame.batch.setColor(0.2f,0.2f,0.2f,0.5f);
                    RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.042f, 0.11f + yF + 0.02f, 0.077f, 0.077f);
                    EmojiRpgGame.batch.setColor(0.1f,0.1f,0.1f,1f);
                    TextureRegion region = GameAssets.regions[emojis.get(i).species.textureIndex];
                    float iconX = -0.08f - (emojis.get(i).bounceOffset / 6) + (emojis.get(i).size / 2);
                    float iconTop = 0.11f + yF - emojis.get(i).bounceOffset + (0.075f - emojis.get(i).size * 1.8f);
                    float iconScale = emojis.get(i).size / 1.4f;
                    float iconY = iconTop  + iconScale * emojis.get(i).scaleY;
                    float iconHeight = emojis.get(i).size * emojis.get(i).scaleY;
                    float iconSize = emojis.get(i).size;
                    RenderHelper.drawRightAligned(region, iconX, iconY, iconHeight, iconSize * emojis.get(i).scaleX);
                    EmojiRpgGame.batch.setColor(1, 1, 1, 1);

                    RenderHelper.setFont(GameAssets.regularFont);
                    RenderHelper.setFontColor(1f,1f,1f,1f);
                    float textBoundWidth = RenderHelper.drawTextRight(GameUtils.formatNumber(prices.get(i)), -0.05f, 0.03f + yF, 1f, false);
                    RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -0.05f - textBoundWidth, 0.021f + yF, 0.033f, 0.033f);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.LOCK.ordinal()], -0.07f, 0.095f + yF, 0.05f, 0.05f);
                    RenderHelper.drawTextCenter("Locked", 0f, 0.12f +yF, 1f, false);
                }
                if(emojis.get(i).species == EmojiRpgGame.player.playerEmoji.species){
                    RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.CHECK_MARK_2.ordinal()], 0.06f + nameWidth, 0.019f + yF + 0.007f, 0.035f, 0.035f);
                }

                if(selectedIndex == i && !dragging && TouchTracker.touching[0] && !dialog.animating){
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0f, yF, 1f, 0.2f);
                }

                if(i < emojis.size() - 1){
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0f, 0.2f + yF - 0.001f, (EmojiRpgGame.screenWidth * 0.9f) / EmojiRpgGame.screenHeight, 0.002f);
                }

                yF += 0.2f;
            }
            // The scrollbar is 0.3 tall, so it travels 0.6 inside the 0.9 track. The divisor is
            // the scrollable distance in screen speedPercents. With contentHeight 2.0 and scrollOffset
            // -1.1 * screenHeight, the fraction is 1 and the bar sits at 0.7.
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f + 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f), 0.008f, 0.3f);

            RenderHelper.disableStencil();
        }else{
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.drawTextCenter(emojis.get((int)(scrollPosition + 0.5f)).species.displayName, 0f, 0.3f, 1f, false);
            if(!flags.get((int)(scrollPosition + 0.5f))){
                float width = RenderHelper.drawTextCenter(GameUtils.formatNumber(emojis.get((int)(scrollPosition + 0.5f)).species.price), 0.0175f, 0.34f, 1f, false);
                EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.3f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width/2f - 0.02f + 0.017f, 0.338f, 0.034f, 0.034f);
                EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width/2f - 0.02f + 0.017f, 0.335f, 0.034f, 0.034f);

            }
            int iStart = (int)(scrollPosition + 0.5f) - 4;
            if(iStart < 0) iStart = 0;
            for(int i = iStart; i < scrollPosition + 5; i++){
                if(i >= emojis.size()) break;
                Emoji emoji = emojis.get(i);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], 0.13f*i - scrollPosition * 0.13f, 0.53f, 0.077f, 0.077f);
                if(flags.get(i)){
                    EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
                }else{
                    EmojiRpgGame.batch.setColor(0.15f, 0.15f, 0.15f, 1f);
                }
                RenderHelper.drawCentered(GameAssets.regions[emoji.species.textureIndex], 0.13f*i - scrollPosition * 0.13f, 0.51f - emoji.bounceOffset + (0.075f - emoji.size * 1.8f) + (emoji.size / 1.4f) * emoji.scaleY, emoji.size * emoji.scaleY, emoji.size * emoji.scaleX);
                EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);

            }
            float bannerOffset = 0f;
            if(hasBanner) bannerOffset = 0.015f;

            EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.4f);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 0f, 0.877f - offsetY, 0.088f, 0.088f);
            EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 0f, 0.862f + bannerOffset - offsetY, 0.088f, 0.088f);
            // play icon when unlocked, coin icon when it still has to be bought
            if(flags.get((int)(scrollPosition + 0.5f))){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ICON_PLAY.ordinal()], 0.0f, 0.881f + bannerOffset - offsetY, 0.05f, 0.05f);
            }else{
                EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.3f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], 0f, 0.881f + bannerOffset + 0.005f - offsetY, 0.05f, 0.05f);
                EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], 0f, 0.881f + bannerOffset - offsetY, 0.05f, 0.05f);
            }
        }

        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0f, 0.0f, 1f, 0.1f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
        if(bonusLocked){
            RenderHelper.drawTextLeft("Select Emoji", 0.09f, 0.04f + computeInset(), 1f, false);
        }else{
            RenderHelper.drawTextLeft("Emojis", 0.09f, 0.04f + computeInset(), 1f, false);
        }
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f, 0.04f + computeInset(), 1f, false);
        EmojiRpgGame.batch.setColor(0f, 0f, 0f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.038f + computeInset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1f, 1f, 1f, 1f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.035f + computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }

    public final void drawItems(){
        EmojiRpgGame.batch.setColor(accentColor2);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        renderWatermark(0.4f);
        float diffY = 0.1f;
        diffY += scrollOffset / EmojiRpgGame.screenHeight;
        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1, 0.9f);
        RenderHelper.enableStencilTest();
        int startIndex = (int) ((scrollOffset / EmojiRpgGame.screenHeight) / - 0.2f);
        int listItemTypeSize = items.size();
        diffY += startIndex * 0.2f;
        for (int i = startIndex; i < listItemTypeSize && i < startIndex + 6; i++) {
            // Draw Shadow and Icon
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()], -0.042f, 0.11f + diffY + 0.02f, 0.077f, 0.077f);
            if(items.get(i) == EmojiRpgGame.player.playerEmoji.heldItem.type)
                RenderHelper.drawRightAligned(GameAssets.regions[DroppedItem.ItemType.values()[items.get(i).ordinal()].texture], -0.078f + (fadeAlpha / 28f), 0.18f + diffY - (fadeAlpha / 10f), 0.077f * fadeAlpha, 0.077f * fadeAlpha);
            else
                RenderHelper.drawRightAligned(GameAssets.regions[DroppedItem.ItemType.values()[items.get(i).ordinal()].texture], -0.042f, 0.09f + diffY, 0.077f, 0.077f);

            // Draw Name
            if(items.get(i) == EmojiRpgGame.player.playerEmoji.heldItem.type)
                RenderHelper.setFont(GameAssets.outlinedSmallFont);
            else
                RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            float textBoundWidth = RenderHelper.drawTextLeft(items.get(i).displayName, 0.05f, 0.03f + diffY, 1, false);

            // Draw Description
            if(items.get(i).description.equals("")) {
                if(items.get(i) == EmojiRpgGame.player.playerEmoji.heldItem.type)
                    RenderHelper.setFont(GameAssets.outlinedFont);
                else
                    RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(1, 1, 1, 1);
                RenderHelper.drawTextLeft("Damage", 0.05f, 0.08f + diffY - 0.007f, 1, false);
                RenderHelper.drawTextLeft("Speed", 0.05f, 0.11f + diffY - 0.007f, 1, false);
                RenderHelper.drawTextLeft("Range", 0.05f, 0.14f + diffY - 0.007f, 1, false);
                RenderHelper.drawTextLeft("Rate", 0.05f, 0.17f + diffY - 0.007f, 1, false);
                renderProgressBar(0.075f + diffY, damagePercents.get(i), 100);
                renderProgressBar(0.105f + diffY, speedPercents.get(i), 100);
                renderProgressBar(0.135f + diffY, rangePercents.get(i), 100);
                renderProgressBar(0.165f + diffY, ratePercents.get(i), 100);
                EmojiRpgGame.batch.setColor(1, 1, 1, 1);
            } else {
                RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(1, 1, 1, 1);
                RenderHelper.drawTextLeft(items.get(i).description, 0.05f, 0.08f + diffY, (EmojiRpgGame.screenWidth - 0.2f * EmojiRpgGame.screenHeight) / EmojiRpgGame.screenWidth, true);
            }

            // Draw Count
            if(!items.get(i).infinite) {
                if(items.get(i) == EmojiRpgGame.player.playerEmoji.heldItem.type)
                    RenderHelper.setFont(GameAssets.outlinedFont);
                else
                    RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(1, 1, 1, 1);
                RenderHelper.drawTextRight("x " + String.valueOf(EmojiRpgGame.player.inventory.itemCounts[items.get(i).ordinal()]), -0.05f, 0.03f + diffY, 1, false);
            }

            if(items.get(i) == EmojiRpgGame.player.playerEmoji.heldItem.type)
                RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.CHECK_MARK_2.ordinal()], 0.06f + textBoundWidth, 0.019f + diffY + 0.007f, 0.035f, 0.035f);

            if(selectedIndex == i && !dragging && TouchTracker.touching[0] && !dialog.animating) {
                // Touch down effect
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1, 0.2f);
            }
            // Line
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0,0.2f + diffY - 0.001f, (EmojiRpgGame.screenWidth * 0.9f) / EmojiRpgGame.screenHeight, 0.002f);
            diffY += 0.2f;
        }

        if(showScrollbar) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                    -0.005f, 0.1f + (0.6f * (-scrollOffset / EmojiRpgGame.screenHeight)) / (contentHeight - 0.9f), 0.008f, 0.3f);
        }

        RenderHelper.disableStencil();
        // Header BG
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0, 1, 0.1f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Items", 0.09f, 0.04f + computeInset(), 1, false);
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f, 0.04f + computeInset(), 1, false);
        // coin shadow
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.038f + computeInset(), 0.034f, 0.034f);

        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.035f + computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }


   









    public final void drawProgress()
    {
        EmojiRpgGame.batch.setColor(accentColor3);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0,
                1, 1);

        renderWatermark(0.35f);
        float top = 0.1f;
        top += scrollOffset / EmojiRpgGame.screenHeight;
        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1, 0.9f);
        RenderHelper.enableStencilTest();
        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1, 1, 1, 1);

        // sections outside the visible scroll range are skipped
        if (scrollOffset / EmojiRpgGame.screenHeight > -0.47f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Statistics", 0, top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);

            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);

            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_ATHLETIC_SHOE.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Distance walked", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    (int)EmojiRpgGame.player.stats.distance +" m", -0.050000004f, top + 0.11f - 0.007f, 1, false);

            top += 0.04f;

            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Coins collected", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.coinsEarned + "", -0.050000004f, top + 0.11f - 0.007f, 1,
                    false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_POKE.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Items thrown", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.itemsThrown + "", -0.050000004f, top + 0.11f - 0.007f, 1,
                    false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.ITEM_RED_HEART.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Hearts used", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.heartsUsed + "", -0.050000004f, top + 0.11f - 0.007f, 1,
                    false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.EMOJI_DIZZY_FACE.ordinal()], 0.05f, top
                            + 0.094f, 0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Emojis defeated", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.enemiesDefeated + "", -0.050000004f, top + 0.11f
                            - 0.007f, 1, false);



            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.BONUS.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft("Daily Bonuses", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.dailyBonuses + "", -0.050000004f, top + 0.11f -
                            0.007f, 1, false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.EMOJI_BASE_STATION.ordinal()], 0.05f, top
                            + 0.094f, 0.034f, 0.034f);
            RenderHelper.drawTextLeft(
                    "Transformations", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    EmojiRpgGame.player.stats.transformations + "", -0.050000004f, top +
                            0.11f - 0.007f, 1, false);

            top += 0.04f;
            RenderHelper.drawRegion(
                    GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()], 0.05f, top + 0.094f,
                    0.034f, 0.034f);
            RenderHelper.drawTextLeft("Failures", 0.1f, top + 0.11f - 0.007f, 1, false);
            RenderHelper.drawTextRight(EmojiRpgGame.player.stats.failures + "", -0.050000004f, top +
                    0.11f - 0.007f, 1, false);

            top += 0.04f;
        }
        else
        {
            top += 0.32f;
        }

        // quests

        top += 0.15f;


        if (scrollOffset / EmojiRpgGame.screenHeight > -1.22f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Quests", 0, top + 0.03f - 0.007f, 1, false);
            RenderHelper.drawTextRight(
                    questsDone + "/" + questsTotal, -0.05f,
                    top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);
        }
        for (int i = 0; i < EmojiRpgGame.player.inventory.questSolved.length; i++)
        {
            if (scrollOffset / EmojiRpgGame.screenHeight > -1.22f)
            {
                if (EmojiRpgGame.player.inventory.questSolved[i])
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[Quest.values()[i].textureIndex], 0.05f, top +
                                    0.094f, 0.034f, 0.034f);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CHECK_MARK.ordinal()],
                            -0.05f, top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawTextLeft(
                            Quest.values()[i].title, 0.1f, top + 0.11f - 0.007f, 1, false);

                }
                else
                {
                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()],
                            -0.05f, top + 0.094f, 0.034f, 0.034f);

                    if (i != 0 && !EmojiRpgGame.player.inventory.questVisible[i])
                    {
                        RenderHelper.drawTextLeft("?", 0.1f, top + 0.11f
                                - 0.007f, 1, false);
                        RenderHelper.drawRegion(
                                GameAssets.regions[SpriteRegion.QUESTION_MARK.ordinal()],
                                0.05f, top + 0.094f, 0.034f, 0.034f);
                    }
                    else
                    {
                        RenderHelper.drawTextLeft(Quest.values()[i].title, 0.1f, top
                                + 0.11f - 0.007f, 1, false);
                        RenderHelper.drawRegion(
                                GameAssets.regions[Quest.values()[i].textureIndex], 0.05f,
                                top + 0.094f, 0.034f, 0.034f);

                    }
                }
            }

            top += 0.04f;
        }


        // emojis
       top += 0.15f;

        if (scrollOffset / EmojiRpgGame.screenHeight > -2.3f && scrollOffset / EmojiRpgGame.screenHeight < -0.15f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Emojis", 0, top + 0.03f - 0.007f, 1, false);
            RenderHelper.drawTextRight(countB + "/" + countBTotal, -0.05f,
                    top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);
        }
        for (int i = 0; i < EmojiRpgGame.player.inventory.levelUnlocked.length; i++)
        {
            if (scrollOffset / EmojiRpgGame.screenHeight > -2.41f)
            {
                if (EmojiRpgGame.player.inventory.levelUnlocked[i])
                {

                    RenderHelper.drawRegion(
                            GameAssets.regions[Emoji.Species.values()[i].textureIndex], 0.067f
                                    -
                                    0.61200005f * Emoji.Species.values()[i].size
                                            / 2f,
                            0.12799999f
                                    - 0.61200005f * Emoji.Species.values()[i].size
                                            + top,
                            0.61200005f * Emoji.Species.values()[i].size,
                            0.61200005f * Emoji.Species.values()[i].size);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CHECK_MARK.ordinal()],
                            -0.05f, top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawTextLeft(
                            Emoji.Species.values()[i].displayName, 0.1f, top + 0.11f - 0.007f, 1, false);

                }
                else
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[SpriteRegion.QUESTION_MARK.ordinal()], 0.05f,
                            top + 0.094f, 0.034f, 0.034f);
                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()], -0.05f,
                            top + 0.094f, 0.034f, 0.034f
                    );
                    RenderHelper.drawTextLeft("?", 0.1f, top + 0.11f - 0.007f, 1, false);
                }
            }
            top += 0.04f;
        }
        // items
top += 0.15f;
        if (scrollOffset / EmojiRpgGame.screenHeight < -1.3f)
        {
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextCenter("Items", 0, top + 0.03f - 0.007f, 1, false);
            RenderHelper.drawTextRight(countC + "/" + countCTotal, -0.05f,
                    top + 0.03f - 0.007f, 1, false);

            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, top + 0.08f,
                    EmojiRpgGame.screenWidth * 0.9f
                            / EmojiRpgGame.screenHeight
                    , 0.002f);

            for (int i = 0; i < EmojiRpgGame.player.inventory.itemDiscovered.length; i++)
            {
                if (EmojiRpgGame.player.inventory.itemDiscovered[i])
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[DroppedItem.ItemType.values()[i].texture], 0.05f,
                            top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CHECK_MARK.ordinal()], -0.05f, top
                                    + 0.094f, 0.034f, 0.034f)
                    ;

                    RenderHelper.drawTextLeft(
                            DroppedItem.ItemType.values()[i].displayName, 0.1f, top + 0.11f -
                                    0.007f, 1, false);

                }
                else
                {
                    RenderHelper.drawRegion(
                            GameAssets.regions[SpriteRegion.QUESTION_MARK.ordinal()], 0.05f,
                            top + 0.094f, 0.034f, 0.034f);

                    RenderHelper.drawRightAligned(
                            GameAssets.regions[SpriteRegion.CROSS_MARK.ordinal()], -0.05f, top
                                    + 0.094f, 0.034f, 0.034f)
                    ;

                    RenderHelper.drawTextLeft("?", 0.1f, top + 0.11f - 0.007f, 1, false);
                }
                top += 0.04f;
            }

        }

        // scroll bar
        RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f
                + 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f), 0.008f, 0.3f);

        RenderHelper.disableStencil();

        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0,
                1, 0.1f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Progress", 0.09f, 0.04f + computeInset(), 1, false);
        float nr = RenderHelper.drawTextRight(
                GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f,
                0.04f + computeInset(), 1, false);
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.3f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -nr - 0.036f,
                0.038f + computeInset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawRightAligned(
                GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -nr - 0.036f, 0.035f
                        + computeInset(), 0.034f, 0.034f);

        RenderHelper.drawRegion(GameAssets.regions[SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f,
                0.035f + computeInset(), 0.03f, 0.03f);


    }


    public final void renderMap() {
        EmojiRpgGame.batch.setColor(this.colorMap);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0.0F, 0.0F, 1.0F, 1.0F);
        this.renderWatermark(0.35F);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.MAP.ordinal()], 0.0F, 0.11F, 0.45F, 0.77445376F);
        if (this.cycleFrame > 40) {
            // Marker for the world the player is currently in
            if (EmojiRpgGame.player.map.mapName.equals("World1")) {
                EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.17179804F, 0.4632685F, 0.055F, 0.055F);
                EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], 0.17179804F, 0.47126848F, 0.035F, 0.035F);
            } else {
                if (!EmojiRpgGame.player.map.mapName.equals("World2") && !EmojiRpgGame.player.map.mapName.equals("World3") && !EmojiRpgGame.player.map.mapName.equals("World4") && !EmojiRpgGame.player.map.mapName.equals("World5") && !EmojiRpgGame.player.map.mapName.equals("World6") && !EmojiRpgGame.player.map.mapName.equals("World7") && !EmojiRpgGame.player.map.mapName.equals("World9") && !EmojiRpgGame.player.map.mapName.equals("World10") && !EmojiRpgGame.player.map.mapName.equals("World11")) {
                    if (EmojiRpgGame.player.map.mapName.equals("World8")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.0018472907F, 0.3684409F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], 0.0018472907F, 0.37644088F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World12")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.074507385F, 0.36228326F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], -0.074507385F, 0.37028325F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World13")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.115147784F, 0.29824385F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], -0.115147784F, 0.30624384F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World14")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.16317734F, 0.20711084F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], -0.16317734F, 0.21511084F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World15")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.117610835F, 0.42509115F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], -0.117610835F, 0.43309113F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World16") || EmojiRpgGame.player.map.mapName.equals("World19") || EmojiRpgGame.player.map.mapName.equals("World20") || EmojiRpgGame.player.map.mapName.equals("World21")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.19027093F, 0.4324803F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], -0.19027093F, 0.4404803F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World17") || EmojiRpgGame.player.map.mapName.equals("World18")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.024014778F, 0.17016502F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], 0.024014778F, 0.17816502F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World22") || EmojiRpgGame.player.map.mapName.equals("World23")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.18041871F, 0.5260764F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], -0.18041871F, 0.5340764F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World24") || EmojiRpgGame.player.map.mapName.equals("World25")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.08312808F, 0.56917983F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], -0.08312808F, 0.57717985F, 0.035F, 0.035F);
                    } else if (EmojiRpgGame.player.map.mapName.equals("World26")) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.0F, 0.42016503F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], 0.0F, 0.42816502F, 0.035F, 0.035F);
                    }
                } else {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.09544335F, 0.3721355F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex], 0.09544335F, 0.38013548F, 0.035F, 0.035F);
                }
            }

            // Markers for quests that are visible but not yet solved
            if (this.hintsOwned) {
                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_FIND_NAME_BADGE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_FIND_NAME_BADGE.ordinal()]) {
                    if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_NAME_BADGE.ordinal()]) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.07081281F, 0.37090394F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_NAME_BADGE.ordinal()], 0.07081281F, 0.37890393F, 0.035F, 0.035F);
                    } else {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.115147784F, 0.39183992F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_NAME_BADGE.ordinal()], -0.115147784F, 0.3998399F, 0.035F, 0.035F);
                    }
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.13731527F, 0.3678202F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal()], 0.13731527F, 0.3678202F, 0.055F, 0.055F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_RETURN_DOCUMENTS.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_RETURN_DOCUMENTS.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.075738914F, 0.3721355F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_PAGE.ordinal()], 0.075738914F, 0.38013548F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_EXPLORE_MONKEY_MOUNTAIN.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_EXPLORE_MONKEY_MOUNTAIN.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.14963055F, 0.13568226F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_MONKEY.ordinal()], -0.14963055F, 0.14368226F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_DELIVER_INFORMATION_TO_SPACE_STATION.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_DELIVER_INFORMATION_TO_SPACE_STATION.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.004310345F, 0.16523892F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_MILKY_WAY.ordinal()], -0.004310345F, 0.17323892F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_BRING_COWS_BACK.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_BRING_COWS_BACK.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.10406404F, 0.42509115F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_COW.ordinal()], -0.10406404F, 0.43309113F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_MASTER_EMOJI_SIMULATOR.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_MASTER_EMOJI_SIMULATOR.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.0030788176F, 0.2058793F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.PC.ordinal()], -0.0030788176F, 0.2138793F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_FIX_ROCKET_SYSTEMS.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_FIX_ROCKET_SYSTEMS.ordinal()]) {
                    if (EmojiRpgGame.player.inventory.itemDiscovered[DroppedItem.ItemType.ITEM_GEAR.ordinal()]) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.10775862F, 0.16154432F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_GEAR.ordinal()], 0.10775862F, 0.16954432F, 0.035F, 0.035F);
                    } else {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.072044335F, 0.55686456F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_GEAR.ordinal()], -0.072044335F, 0.5648646F, 0.035F, 0.035F);
                    }
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_EXPLORE_OUTER_SPACE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_EXPLORE_OUTER_SPACE.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.10775862F, 0.16154432F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ROCKET.ordinal()], 0.10775862F, 0.16954432F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_HAND_OVER_MEDICINE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_HAND_OVER_MEDICINE.ordinal()]) {
                    if (!GamePreferences.getBoolean("world20_isHoneyPotPickedUp", false)) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.21366996F, 0.44110098F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_HONEY_POT.ordinal()], -0.21366996F, 0.44910097F, 0.035F, 0.035F);
                    }

                    if (!GamePreferences.getBoolean("world23_isHoneyPotPickedUp", false)) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.21859606F, 0.5827266F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_HONEY_POT.ordinal()], -0.21859606F, 0.5907266F, 0.035F, 0.035F);
                    }

                    if (!GamePreferences.getBoolean("world8_isHoneyPotPickedUp", false)) {
                        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], 0.0794335F, 0.31425372F, 0.055F, 0.055F);
                        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_HONEY_POT.ordinal()], 0.0794335F, 0.3222537F, 0.035F, 0.035F);
                    }

                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.16440886F, 0.42016503F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.ITEM_MEDICINE.ordinal()], -0.16440886F, 0.42816502F, 0.035F, 0.035F);
                }

                if (EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_RESCUE_PRINCE.ordinal()] && !EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_RESCUE_PRINCE.ordinal()]) {
                    EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.6F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], -0.11022168F, 0.60735714F, 0.055F, 0.055F);
                    EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.EMOJI_FROG.ordinal()], -0.11022168F, 0.61535716F, 0.035F, 0.035F);
                }
            }
        }

        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0.0F, 0.0F, 1.0F, 0.10F);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.drawTextLeft("Map", 0.09F, 0.040F + this.computeInset(), 1.0F, false);
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035F, 0.040F + this.computeInset(), 1.0F, false);
        EmojiRpgGame.batch.setColor(0.0F, 0.0F, 0.0F, 0.3F);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036F, 0.038F + this.computeInset(), 0.034F, 0.034F);
        EmojiRpgGame.batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036F, this.computeInset() + 0.035F, 0.034F, 0.034F);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035F, this.computeInset() + 0.035F, 0.030F, 0.030F);
    }

/**
 * Draws the settings list and the scrolling About page. Positions are fractions of screen height,
 * measured down from the top.
 */
    // Settings
    private final static int FEATURE_A = 0, FEATURE_B = 1, FEATURE_C = 2, ABOUT_GAME = 3, PRIVACY_POLICY = 4, RESTORE_PURCHASES = 5;

    public final void drawSettings() {
        float diffY, diffX, xAlignment;

        EmojiRpgGame.batch.setColor(colorSettings);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0, 1f, 1f);
        renderWatermark(0.3f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0, 1, 0.10f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Settings", 0.09f, 0.04f + computeInset(), 1f, false);

        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1, 1, 1, 1);

        diffY = 0.1f;
        xAlignment = -0.05f;
        diffX = 0.03f;
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.MUSIC_ICON.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
        RenderHelper.drawTextRight(featureFlagA ? "on" : "off", xAlignment, 0.045f + diffY, 1f, false);

        RenderHelper.drawTextLeft("Music", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == FEATURE_A && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.SOUND_ICON.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
        RenderHelper.drawTextRight(featureFlagB ? "on" : "off", xAlignment, 0.045f + diffY, 1f, false);

        RenderHelper.drawTextLeft("Sound", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == FEATURE_B && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.GAME_PAD.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
        RenderHelper.drawTextRight(featureFlagC ? "on" : "off", xAlignment, 0.045f + diffY, 1f, false);

        RenderHelper.drawTextLeft("On-screen joystick", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == FEATURE_C && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.INFORMATION_SOURCE.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);

        RenderHelper.drawTextLeft("About", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == ABOUT_GAME && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.INFORMATION_SOURCE.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);

        RenderHelper.drawTextLeft("Privacy Policy", 0.10f, 0.045f + diffY, 1f, false);

        if (hoveredIndex == PRIVACY_POLICY && TouchTracker.touching[0] && !dialog.animating)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

        diffY += 0.1f;
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);

        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.EMOJI1.ordinal()], diffX, 0.025f + diffY, 0.06f, 0.06f);
            RenderHelper.drawTextLeft("Restore Purchases", 0.10f, 0.045f + diffY, 1f, false);

            if (hoveredIndex == RESTORE_PURCHASES && TouchTracker.touching[0] && !dialog.animating)
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, diffY, 1f, 0.10f);

            diffY += 0.1f;
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, diffY - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);
        }

        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }


    public final void drawAbout() {
        float diffY, startX, y, width;
        diffY = 0.13f;
        diffY += scrollOffset / EmojiRpgGame.screenHeight;

        EmojiRpgGame.batch.setColor(colorSettings);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0, 1f, 1f);
        renderWatermark(0.3f);

        // Mask the scrollable content to the area below the header
        RenderHelper.beginStencil();
        // Only what is drawn between beginStencil and enableStencilTest forms the mask. Here
        // that is y 0.1 to 1.0.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1f, 0.9f);
        RenderHelper.enableStencilTest();

        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TITLE.ordinal()], 0, 0.04f + diffY, 0.4f, 0.26057145f);

        RenderHelper.setFont(GameAssets.outlinedFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        startX = 0.03f;
        y = 0.41f + diffY;
        width = (EmojiRpgGame.screenWidth - EmojiRpgGame.screenHeight * 0.06f) / EmojiRpgGame.screenWidth;

        RenderHelper.drawTextLeft(creditsText, startX, y, width, true);

        // Scrollbar:
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], -0.005f, 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f) + 0.1f, 0.008f, 0.3f);

        RenderHelper.disableStencil();

        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0f, 1f, 0.10f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("About", 0.09f, 0.04f + computeInset(), 1f, false);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, computeInset() + 0.035f, 0.03f, 0.03f);
    }

    public final void drawSlotMachine() {
        EmojiRpgGame.batch.setColor(this.accentColor);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0.0f, 0.0f, 1.0f, 1.0f);
        renderWatermark(0.5f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0.0f, 0.0f, 1.0f, 0.2f);
        RenderHelper.setFont(GameAssets.smallFont);
        if (this.centerItem != null) {
            EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.5f);
            RenderHelper.drawCentered(GameAssets.regions[this.centerItem.texture], -0.01f, 0.114f, 0.055f, 0.055f);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderHelper.drawCentered(GameAssets.regions[this.centerItem.texture], -0.01f, 0.11f, 0.055f, 0.055f);
            RenderHelper.drawTextLeft(String.valueOf(EmojiRpgGame.player.inventory.itemCounts[this.centerItem.ordinal()]), EmojiRpgGame.halfWidthRatio + 0.03f, 0.127f, 1.0f, false);
        }
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawTextLeft("Daily Bonus", 0.09f, 0.04f + computeInset(), 1.0f, false);
        float width = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f, 0.04f + computeInset(), 1.0f, false);
        EmojiRpgGame.batch.setColor(0.0f, 0.0f, 0.0f, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.038f + computeInset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -width - 0.036f, 0.035f + computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BASE.ordinal()], 0.0f, 0.23f, 0.5f, 0.8403042f);
        // Reel symbols are clipped to the machine's white window
        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_WHITE.ordinal()], -0.005f, 0.66f, 0.31f, 0.205f);
        RenderHelper.enableStencilTest();
        RenderHelper.drawCentered(GameAssets.regions[this.reels[0][0].texture], -0.112f, 0.51f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[0][1].texture], -0.008f, 0.51f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[0][2].texture], 0.1f, 0.51f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[1][0].texture], -0.112f, 0.60999995f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[1][1].texture], -0.008f, 0.60999995f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[1][2].texture], 0.1f, 0.60999995f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[2][0].texture], -0.112f, 0.71f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[2][1].texture], -0.008f, 0.71f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[2][2].texture], 0.1f, 0.71f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[3][0].texture], -0.112f, 0.81f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[3][1].texture], -0.008f, 0.81f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[3][2].texture], 0.1f, 0.81f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[4][0].texture], -0.112f, 0.90999997f + this.column0Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[4][1].texture], -0.008f, 0.90999997f + this.column1Offset, 0.1f, 0.1f);
        RenderHelper.drawCentered(GameAssets.regions[this.reels[4][2].texture], 0.1f, 0.90999997f + this.column2Offset, 0.1f, 0.1f);
        RenderHelper.disableStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_OVERLAY.ordinal()], -0.005f, 0.635f, 0.35f, 0.25221932f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.22f, 0.43f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.53f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.63f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.73f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.83f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], -0.235f, 0.93f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.22f, 0.43f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.53f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.63f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.73f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.83f, 0.06f, 0.06f);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON.ordinal()], 0.235f, 0.93f, 0.06f, 0.06f);
        if (this.bonusSpins > 0) {
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.22f, 0.43f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.53f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.63f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.73f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.83f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], -0.235f, 0.93f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.22f, 0.43f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.53f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.63f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.73f, 0.06f, 0.06f);
            if (this.blinkAlt) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.83f, 0.06f, 0.06f);
            if (this.blinkOn) {
                EmojiRpgGame.batch.setColor(0.92941177f, 0.42352942f, 0.1882353f, 1.0f);
            } else {
                EmojiRpgGame.batch.setColor(0.2509804f, 0.7529412f, 0.90588236f, 1.0f);
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SLOT_MACHINE_BUTTON_2.ordinal()], 0.235f, 0.93f, 0.06f, 0.06f);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawTextCenter(String.valueOf(this.bonusSpins), 0.1f, 0.915f, 1.0f, false);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

	/////////////////////////////////////////////////
	//UI State
	/////////////////////////////////////////////////




	
	/////////////////////////////////////////////////
	//Title
	/////////////////////////////////////////////////
	
	/////////////////////////////////////////////////
	//Main Menu
	/////////////////////////////////////////////////
	public float menuOffsetY, lastFrameTime;
	
	/////////////////////////////////////////////////
	//PAUSE-SHOP
	/////////////////////////////////////////////////
    
	
	//Pause/Shop
	public final void drawShop() {
		EmojiRpgGame.batch.setColor(colorCyanDim);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        renderWatermark(0.4f);

        // Items
        float y = 0.1f;
        y += scrollOffset / EmojiRpgGame.screenHeight;

        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1, 0.9f);

        RenderHelper.enableStencilTest();
        int firstIndex = (int) (scrollOffset / EmojiRpgGame.screenHeight / -0.1f);
        int count = items3.size();
        y += firstIndex * 0.1f;
        for (int index = firstIndex; index < count && index < firstIndex + 10; index++) {

            // Icon
            RenderHelper.drawRegion(GameAssets.regions[items3.get(index).texture], 0.03f, y + 0.025f, 0.06f, 0.06f);

            // Price
            RenderHelper.setFont(GameAssets.regularFont);
            float width = RenderHelper.drawTextRight("" + items3.get(index).price, -0.05f, y + 0.045f, 1, false);

            RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -0.055f - width, y + 0.036f, 0.033f, 0.033f);

            // Name
            RenderHelper.drawTextLeft("" + items3.get(index).displayName + "      x " + EmojiRpgGame.player.inventory.itemCounts[items3.get(index).ordinal()], 0.1f, y + 0.045f, 1, false);

            //Highlight selected item
            if (selectedIndex == index && !dragging && TouchTracker.touching[0]) {
                if (!dialog.animating)
                    RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, y, 1, 0.1f);
            }

            //Separator
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, y + 0.1f - 0.001f, EmojiRpgGame.screenWidth * 0.9f / EmojiRpgGame.screenHeight, 0.002f);

            y += 0.1f;

        }

        // Scrollbar
        if (showScrollbar) {
            RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f + 0.6f * (-scrollOffset / EmojiRpgGame.screenHeight) / (contentHeight - 0.9f), 0.008f, 0.3f);
        }

        RenderHelper.disableStencil();

        //Top bar
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0, 1, 0.1f);

        //Title
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Shop", 0.09f, 0.04f + computeInset(), 1, false);

        //Coins
        float offset = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f, 0.04f + computeInset(), 1, false);
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -offset - 0.036f, 0.038f + computeInset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);

        RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -offset - 0.036f, 0.035f + computeInset(), 0.034f, 0.034f);

        //Back arrow
        RenderHelper.drawRegion(GameAssets.regions[SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
	}
	
	public final void drawCurrentScreen() {
		if (active) {
            inset = EmojiRpgGame.margins.top;
            offsetY = EmojiRpgGame.margins.bottom;
            {

                // Draw
                GameAssets.regularFont.setColor(1, 1, 1, 1);

                if (state == MenuState.PRESSED) {
                    renderMenu();
                } else if (state == MenuState.CLOSING) {
                    drawBonus();
                } else if (state == MenuState.CASTING) {
                    drawEmojis();
                } else if (state == MenuState.CHARGING) {
                    drawItems();
                } else if (state == MenuState.ACHIEVEMENTS) {
                    drawProgress();
                } else if (state == MenuState.BONUS) {
                    renderMap();
                } else if (state == MenuState.ANIMATING) {
                    drawSettings();
                } else if (state == MenuState.BONUS2) {
                    drawAbout();
                } else if (state == MenuState.CHOOSING) {
                    drawSlotMachine();
                } else if (state == MenuState.CASTING_OFF) {
                    drawShop();
                } else if (state == MenuState.IDLE) {
                    drawTitle();
                } else if (state == MenuState.EXIT) {
                    drawMainMenu();
                }

            }

            // Dialog box
            if (dialog.animating)
                renderHud();
        }
	}
	
	//Main menu
	public void drawMainMenu() {
		
		EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        EmojiRpgGame.batch.setColor(255 / 255f, 214 / 255f, 74 / 255f, animVelocityX);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        EmojiRpgGame.batch.setColor(EmojiRpgGame.player.battleMenu.colorEmojis.r, EmojiRpgGame.player.battleMenu.colorEmojis.g, EmojiRpgGame.player.battleMenu.colorEmojis.b, animVelocityY);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);

        updateGlowingDots();

        float offset = overlayBtnDown ? 15 / 1000f : 0;
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON.ordinal()], 0, 0.515f + menuOffsetY, 410 / 1000f, 0.08883333f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
	    RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON.ordinal()], 0, 0.5f + offset + menuOffsetY, 410 / 1000f, 0.08883333f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(82 / 255f, 62 / 255f, 0 / 255f, 1);
        RenderHelper.drawTextCenter("ADVENTURE", 0, 0.533f + offset + menuOffsetY, 1, false);
        
        //Emoji
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.EMOJI2.ordinal()], -150 / 1000f, 0.513f + offset + menuOffsetY, 60 / 1000f, 60 / 1000f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.EMOJI2.ordinal()], -150 / 1000f, 0.51f + offset + menuOffsetY, 60 / 1000f, 60 / 1000f);
        
        //Settings
        offset = backBtnHeld ? 15 / 1000f : 0;
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 160 / 1000f, 877 / 1000f + lastFrameTime, 88 / 1000f, 88 / 1000f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 160 / 1000f, 862 / 1000f + offset + lastFrameTime, 88 / 1000f, 88 / 1000f);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.ICON_SETTINGS.ordinal()], 162 / 1000f, 881 / 1000f + offset + lastFrameTime, 50 / 1000f, 50 / 1000f);
        
        //Logo
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TITLE.ordinal()], 0 + animX, 160 / 500f + animY, fadeTimer * 0.4f, 0.26057145f * fadeTimer);
	}

	//Title
	public void drawTitle() {
		
		EmojiRpgGame.batch.setColor(0, 0, 0, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        for (int z = 1; z <= 10; z++) {
            for (FadingEmoji e : buttonList) {
                if (e.sizePercent == z)
                    e.render();
            }
        }
        
        // Tap to Play
        if (blinkVisible)
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TAP_TO_PLAY.ordinal()], 0, 400 / 500f, 210 / 1000f, 0.040159363f);
        
        
        footer.render();
        
        for (int i = 0; i < 10; i++) {
            RenderHelper.drawRegion(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0 + i * 0.1f, lanePositions[i], 0.1f, 1);
        }
        
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TITLE.ordinal()], 0, 160 / 500f, 0.4f * fadeTimer, 0.26057145f * fadeTimer);
	}

    public float offset;

    private float computeInset() {
        return inset > 0.0f ? 0.019f : 0.0f;
    }

    public void renderHud() {
        float fadeOffset = 0.1f;
        float yOffset = dialog.offset;
        float centerX = 0.0f;
        
        // Background overlay
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                centerX, centerX, 2.0f, 2.0f
        );

        updateGlowingDots();

        // Button 1 background (gray)
        EmojiRpgGame.batch.setColor(0.7f, 0.7f, 0.7f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                centerX, 0.1f + yOffset, 0.4f, 0.8f
        );

        // Button 1 strip (dark gray)
        EmojiRpgGame.batch.setColor(0.2f, 0.2f, 0.2f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                centerX, 0.8f + yOffset, 0.4f, 0.1f
        );

        // Button 1 icon
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[dialog.button1Texture],
                -0.14f, 0.815f + yOffset, 0.06f, 0.06f
        );

        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawTextCenter(dialog.button1Caption, 0.03f, 0.838f + yOffset, 1.0f, false);

        if (dialog.button1Held) {
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                    centerX, 0.8f + yOffset, 0.4f, 0.1f
            );
        }

        if (dialog.showButton2) {
            // Button 2 background (gray)
            EmojiRpgGame.batch.setColor(0.5f, 0.5f, 0.5f, 1.0f);
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],
                    centerX, 0.7f + yOffset, 0.4f, 0.1f
            );

            // Button 2 icon
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderHelper.drawCentered(
                    GameAssets.regions[dialog.button2Texture],
                    -0.14f, 0.715f + yOffset, 0.06f, 0.06f
            );

            RenderHelper.drawTextCenter(dialog.button2Caption, 0.03f, 0.738f + yOffset, 1.0f, false);

            if (dialog.button2Held) {
                RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                        centerX, 0.7f + yOffset, 0.4f, 0.1f
                );
            }
        }

        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawTextCenter(dialog.title, centerX, 0.15f + yOffset, 1.0f, false);

        if (dialog.textureTransparent) {
            EmojiRpgGame.batch.setColor(0.0f, 0.0f, 0.0f, 1.0f);
        }

        RenderHelper.drawCentered(
                GameAssets.regions[dialog.texture],
                centerX, 0.22f + yOffset, 0.1f, 0.1f
        );

        if (dialog.textureTransparent) {
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }

        if (dialog.coinAmount > 0) {
            RenderHelper.setFont(GameAssets.outlinedFont);
            RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
            
            float textWidth = RenderHelper.drawTextCenter(
                    GameUtils.formatNumber(dialog.coinAmount),
                    0.025f, 0.384f + yOffset, 1.0f, false
            );

            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()],
                    0.001f - textWidth / 2.0f, 0.374f + yOffset, 0.037f, 0.037f
            );
        }

        RenderHelper.setFont(GameAssets.regularFont);
        RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
        
        float animProgress = EmojiRpgGame.screenHeight * 0.36f / EmojiRpgGame.screenWidth;
        // Without coins the text moves down into the freed space
        float fadeThreshold = dialog.coinAmount != 0 ? 0.0f : fadeOffset;

        RenderHelper.drawTextLeft(dialog.text, EmojiRpgGame.halfWidthRatio - 0.18f, 0.48f + yOffset - fadeThreshold, animProgress, true);
    }

    public void updateGlowingDots() {
        for (GlowDotEffect dot : glowingDots) {
            dot.render();
        }
    }

    public void renderWatermark(float alpha) {
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, alpha);
        for (int row = 0; row < 12; ++row) {
            for (int col = 0; col < 14; ++col) {
                if ((GameUtils.isEven(row) && GameUtils.isEven(col)) || (!GameUtils.isEven(row) && !GameUtils.isEven(col))) {
                    continue;
                }
                RenderHelper.drawCentered(
                        GameAssets.regions[GameAssets.SpriteRegion.EMOJI_WATER_MARK.ordinal()],
                        -0.7f + row * 0.1f + offset, -0.1f + col * 0.1f - offset, 0.06f, 0.06f
                );
            }
        }
        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    public void renderProgressBar(float y, float value, float max) {
        if (value / max >= 0.99f) {
            value = max;
        }

        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                -0.105000004f, y, 0.01f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_BACKGROUND.ordinal()],
                0.0f, y, 0.2f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                0.105000004f, y, -0.01f, 0.02f
        );

        if (value / max < 0.99f) {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                    0.0f, y, 0.2f, 0.02f
            );
        }

        if (value / max < 0.25f) {
            EmojiRpgGame.batch.setColor(0.93333334f, 0.39215687f, 0.14117648f, 1.0f);
        } else if (value / max < 0.5f) {
            EmojiRpgGame.batch.setColor(0.98039216f, 0.8117647f, 0.12941177f, 1.0f);
        } else {
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        }

        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                -0.105000004f, y, 0.01f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                -0.1f + 0.2f * value / max / 2.0f, y, 0.2f * value / max, 0.02f
        );

        if (value / max >= 0.99f) {
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        } else {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
        }

        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                0.105000004f, y, -0.01f, 0.02f
        );

        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                -0.105000004f, y, 0.01f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_WHITE.ordinal()],
                0.0f, y, 0.2f, 0.02f
        );
        RenderHelper.drawCentered(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                0.105000004f, y, -0.01f, 0.02f
        );
    }

    public void renderProgressBarAt(float x, float y, float value, float max) {
        if (value / max >= 0.99f) {
            value = max;
        }

        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_BACKGROUND.ordinal()],
                x, y, 0.2f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                x, y, -0.01f, 0.02f
        );

        if (value / max < 0.99f) {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
            RenderHelper.drawRightAligned(
                    GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                    x, y, 0.2f, 0.02f
            );
        }

        EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                x - 0.2f + 0.2f * value / max, y, 0.2f * value / max, 0.02f
        );

        if (value / max >= 0.99f) {
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1.0f);
        } else {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1.0f);
        }

        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                x, y, -0.01f, 0.02f
        );

        EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_WHITE.ordinal()],
                x, y, 0.2f, 0.02f
        );
        RenderHelper.drawRightAligned(
                GameAssets.regions[GameAssets.SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                x, y, -0.01f, 0.02f
        );
    }
}
