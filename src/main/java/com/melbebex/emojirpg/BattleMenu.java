package com.melbebex.emojirpg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import java.util.ArrayList;
import java.util.List;

public class BattleMenu {

    public enum MenuState {
        IDLE, PRESSED, CLOSING, CASTING, CHARGING, ACHIEVEMENTS, BONUS, ANIMATING, CASTING_OFF, BONUS2, CHOOSING, EXIT
    }

    private static final int BUTTON_COUNT = 8;
    public boolean isPaused;
    public boolean canGoBack;
    public float scrollOffset;
    public float scrollPosition;
    public boolean dragging;
    public float contentHeight;
    public boolean showScrollbar;
    public boolean isMusicEnabled;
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
    public List<IncrementalNoteParticle> notes;
    public boolean blinkVisible;
    public boolean actionTriggered;
    public List<DroppedItem.ItemType> queuedItems;
    public List<Float> queuedItemXs;
    public List<Float> queuedItemYs;
    public List<Integer> queuedItemCounts;
    public float scrollVelocity;
    public int gridColumns;
    public DroppedItem.ItemType[][] itemGrid;
    public float gridX;
    public float gridY;
    public float gridCellSize;
    public List<DroppedItem.ItemType> pendingMoves;
    public boolean hasBanner;
    public boolean isCreditsVisible;
    public boolean selectionLocked;
    public DroppedItem.ItemType centerItem;
    public int selectedRow;
    public int selectedColumn;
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
    public Emoji board;
    public MenuState previousState;
    public boolean canTap;
    public boolean active;
    public boolean fadingOut;
    public boolean closing;
    public boolean fadeComplete;
    public boolean[] buttonStates;
    public float baseX;
    public boolean bonusLocked;
    public float fadeTimer;
    public int comboCount;
    public float[] lanePositions;
    public boolean wheelSpinning;
    public float wheelAngle;
    public int cycleFrame;
    public MenuState state;
    public DialogBox dialog;
    Color colorContinue;
    Color accentColor;
    Color colorEmojis;
    Color accentColor2;
    Color accentColor3;
    Color colorMap;
    Color colorSettings;
    Color colorExit;
    Color colorCyanDim;
    public int lastSaveSlot;
    public int boosterCost;
    public int coinPriceLarge;
    public int scoreTier3;
    public int scoreTier4;
    public int scoreTier5;
    public String boosterPriceText;
    public String deviceModel;
    public String osVersion;
    public String localeCode;
    public String buildId;
    public String doublerPriceText;
    public String appVersion;
    public boolean coinDoublerPurchased;
    public boolean hintsOwned;
    public int hoveredIndex;
    public boolean featureFlagA;
    public boolean featureFlagB;
    public boolean featureFlagC;
    public boolean featureFlagD;
    public int questsDone;
    public int questsTotal;
    public int countB;
    public int countBTotal;
    public int countC;
    public int countCTotal;
    public final int menuScreenId;
    public final int defaultScreenId;
    public final boolean isCreditsVisibleFinal;
    public final boolean isMusicEnabledFinal;
    private final String creditsText;
    public List<FadingEmoji> buttonList;
    public EmojiParticle footer;
    public List<GlowDotEffect> glowingDots;

    BattleMenu() {
        this.canTap = true;
        this.active = true;
        this.fadingOut = false;
        this.closing = false;
        this.fadeComplete = false;
        // One flag per button, BUTTON_COUNT (8) entries.
        this.buttonStates = new boolean[BUTTON_COUNT];
        this.baseX = 0.4f;
        this.bonusLocked = false;
        this.fadeTimer = 0.0f;
        this.comboCount = 0;
        this.lanePositions = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
        this.wheelSpinning = false;
        this.wheelAngle = 1.0f;
        this.cycleFrame = 0;
        this.state = MenuState.IDLE;
        this.dialog = new DialogBox();
        this.colorContinue = new Color(0.627451f, 0.6666667f, 0.6901961f, 1.0f);
        this.accentColor = new Color(1.6064516f, 0.56078434f, 0.41568628f, 1.0f);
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
        // Preferences are read once here. Later changes are not seen until these fields are
        // reassigned.
        this.featureFlagA = GamePreferences.isMusicOn();
        this.featureFlagB = GamePreferences.isSoundOn();
        this.featureFlagC = GamePreferences.isOnScreenJoystickOn();
        this.featureFlagD = GamePreferences.isNotificationOn();
        this.questsDone = 0;
        this.questsTotal = 0;
        this.countB = 0;
        this.countBTotal = 0;
        this.countC = 0;
        this.countCTotal = 0;
        // Stored as enum ordinals, so reordering MusicTrack changes these values.
        this.menuScreenId = AudioManager.MusicTrack.MENU.ordinal();
        this.defaultScreenId = AudioManager.MusicTrack.MENU.ordinal();
        this.isCreditsVisibleFinal = true;
        this.isMusicEnabledFinal = true;
        // Built once, so the version shown is the one reported at construction.
        this.creditsText = "Emoji Quest " + EmojiRpgGame.Version.getVersion() + "\n" +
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
        // A fixed pool of 50 entries is allocated up front. The dot pool below has the same size.
        this.buttonList = new ArrayList<>();
        int index;
        for (index = 0; index < 50; index++) {
            this.buttonList.add(new FadingEmoji());
        }
        this.footer = new EmojiParticle();
        AudioManager.playMusic(AudioManager.MusicTrack.KLUTZY_GOBLIN_MARCH.ordinal());
        initPurchases();
        // Applied only after initPurchases, and only when the saved preference says the doubler is
        // active.
        if (GamePreferences.isCoinDoublerActive()) {
            applyCoinDoubler();
        }
        // Created after initPurchases and applyCoinDoubler, so neither may use glowingDots, which
        // is still null while they run.
        this.glowingDots = new ArrayList<>();
        for (index = 0; index < 50; index++) {
            this.glowingDots.add(new GlowDotEffect());
        }
    }

    /**
     * Runs every step once per frame in this fixed order. updateCursor updates the dialog before
     * handleInput reads dialog.animating in the same frame.
     */
    public final void update() {
        updateMarch();
        updateFade();
        handleSlotDrag();
        updateDrag();
        updateCharging();
        updateRefresh();
        updateCycle();
        updateMenu();
        handleMenuTap();
        handleScrollDrag();
        updateEffects();
        updateSelection();
        updateCursor();
        handleInput();
        animateTapPulse();
        checkHintTrigger();
        updateFrame();
    }

    public final void checkHintTrigger() {
        // The board bobs only while the menu is active, in PRESSED, with no dialog animating.
        if (active && state == MenuState.PRESSED && !dialog.animating) {
            board.idleBob();
        }
    }

    // Advances a phase value that wraps around within [0, 0.2).
    public final void animateTapPulse() {
        if (fadeComplete) {
            scrollVelocity += 0.001f;
            // Subtracting rather than zeroing keeps the overshoot, so the phase stays continuous.
            // At 0.001 per call, one full cycle takes 200 calls.
            if (scrollVelocity >= 0.2f) {
                scrollVelocity -= 0.2f;
            }
        }
    }

    public final void updateGlowingDots() {
        for (GlowDotEffect dot : glowingDots) {
            dot.update();
        }
    }

    /**
     * Dialog input is handled only while the dialog is animating.
     */
    public final void updateCursor() {
        if (dialog.animating) {
            dialog.update();
            dialog.active = isButtonTapped(0);
            dialog.paused = isButtonTapped(1);
            // Presses act only once the animation has finished. Button 0 takes precedence, and
            // button 1 counts only when showButton2 is set.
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
        // Buttons stack downward, each 0.4 wide and 0.1 tall at x 0. Button 0 is centred at y 0.8,
        // button 1 at 0.7, button 2 at 0.6.
        return TouchTracker.wasTappedCentered(0.0f, 0.8f - (buttonIndex * 0.1f), 0.4f, 0.1f);
    }

    /**
     * Uses the same rectangle as isButtonDown but tests it with isHeldCentered. Its result feeds
     * the dialog's active and paused flags every frame.
     */
    public final boolean isButtonTapped(int buttonIndex) {
        return TouchTracker.isHeldCentered(0.0f, 0.8f - (buttonIndex * 0.1f), 0.4f, 0.1f);
    }

    public final void onBackPressed() {
        AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
        // With canGoBack set, EXIT makes handleInput drop all further input.
        fadeComplete = false;
        state = MenuState.EXIT;
    }

    public final void onConfirmPressed() {
        AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
        // State is left unchanged but fadeComplete is cleared, so later back taps fall through
        // every branch until fadeComplete is set again.
        fadeComplete = false;
    }

    public final void handleInput() {
        // Input is ignored while IDLE, and while in EXIT with canGoBack set. When canTap is false,
        // it is also ignored while closing, while fading out, or once the fade has completed.
        if (state != MenuState.IDLE
                && (!canGoBack || state != MenuState.EXIT)
                && (canTap || !closing && !fadingOut && !fadeComplete)) {
            // The branches exclude each other and are tried in order, so the first match wins.
            // This one opens the closing view from any state except these four. It remembers the
            // current state so the back tap can return to it.
            if (state != MenuState.CLOSING && state != MenuState.CHOOSING && state != MenuState.ANIMATING
                    && state != MenuState.BONUS2 && TouchTracker.wasTappedInPointer0(0.0f, 0.0f, 0.25f, 0.1f)) {
                previousState = state;
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                state = MenuState.CLOSING;
                if (Gdx.app.getType() == Application.ApplicationType.iOS) {
                    EmojiRpgGame.Version.openStore();
                }
                // Every back-tap branch below requires fadeComplete, so they accept taps only once
                // this is set.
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
                enterSlotMachine();
            }
        }
    }
}
