package com.melbebex.emojirpg;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import java.util.List;

public class BattleMenu {
    public boolean active = true;
    public boolean fadeComplete = false;
    public float[] lanePositions = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    public boolean goblinsExiting = false;
    public float marchSpeed = 1f;
    public MenuState state = MenuState.IDLE;
    public DialogBox dialog = new DialogBox();
    public final int defaultScreenId = AudioManager.MusicTrack.MENU.ordinal();
    float inset;
    float offsetY;

    public final void selectItemType(DroppedItem.ItemType type) {
        EmojiRpgGame.player.emoji.heldItem = new DroppedItem(type);
        EmojiRpgGame.player.emoji.heldItem.charges = EmojiRpgGame.player.emoji.heldItem.maxCharges;
        EmojiRpgGame.player.hud.displayedItemCount = EmojiRpgGame.player.inventory.itemCounts[type.ordinal()];
        if (EmojiRpgGame.player.inventory.persistSelection) {
            GamePreferences.setSelectedItem(EmojiRpgGame.player.emoji.heldItem.type.name());
        }
    }

    public final void selectNextItem() {
        int startItemOrdinal = EmojiRpgGame.player.emoji.heldItem.type.ordinal();
        int newItemOrdinal = startItemOrdinal;
        do {
            newItemOrdinal++;
            if (newItemOrdinal == DroppedItem.ItemType.values().length)
                newItemOrdinal = 0;
            // Coming back to the starting ordinal means no other item qualifies, so the held item
            // stays as it is.
            if (startItemOrdinal == newItemOrdinal)
                return;
        } while (EmojiRpgGame.player.inventory.itemCounts[newItemOrdinal] <= 0 &&
                !DroppedItem.ItemType.values()[newItemOrdinal].infinite || (
                !(DroppedItem.ItemType.values()[newItemOrdinal].range > 0f) ||
                        DroppedItem.ItemType.values()[newItemOrdinal].damage <= 0));
        this.selectItemType(DroppedItem.ItemType.values()[newItemOrdinal]);
    }

    public boolean canTap = true;
    public boolean[] buttonStates = new boolean[8];

    public enum MenuState {IDLE, PRESSED, CLOSING, CASTING, CHARGING, ACHIEVEMENTS, BONUS, ANIMATING, CASTING_OFF,
        BONUS2, CHOOSING, EXIT}

    public final boolean isTapped(int index) {
        // Each button is a 0.4-wide, 0.1-high strip stacked from 0.2, so index 7 spans 0.9 to 1.0.
        return TouchTracker.wasTappedInPointer0(0f, 0.2f + index * 0.1f, 0.4f, 0.1f);
    }

    public final boolean isButtonHeld(int index) {
        return TouchTracker.isHeldIn(0f, 0.2f + index * 0.1f, 0.4f, 0.1f);
    }

    public final void updateMenu() {
        if (active) updateGlowingDots();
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
                // Speed climbs by 0.4 for 30 frames to 12, then falls back over the next 30, so
                // the angle swings out and returns.
                if (delayAngle >= 0 && delayAngle < 30) {
                    speedAngle += 0.4f;
                } else if (delayAngle >= 30 && delayAngle < 60) {
                    speedAngle -= 0.4f;
                } else if (delayAngle == 60) {
                    // At frame 60 both values are forced to 0, so leftover float error cannot
                    // build up over cycles.
                    angles.set(i, Float.valueOf(0f));
                    speedAngle = 0f;
                }
                angleSpeeds.set(i, Float.valueOf(speedAngle));
                float angle = angles.get(i).floatValue();
                angle += speedAngle;
                angles.set(i, Float.valueOf(angle));
            }
            // The else-if chain handles at most one tap per frame, and lower indices win.
            if (isTapped(0)) {
                toggleMenu();
            } else if (isTapped(1)) {
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                this.state = MenuState.CLOSING;
                this.canTap = true;
                if (Gdx.app.getType() == Application.ApplicationType.iOS)
                    EmojiRpgGame.version.vibrate();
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
                loadItems();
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

    public List<FadingEmoji> buttonList;
    public EmojiParticle footer;

    public List<Float> angles;
    public List<Float> angleSpeeds;
    public List<Integer> angleDelays;
    public boolean bonusLocked = false;
    public float baseX = 0.4f;
    public float fadeTimer = 0f;

    public final void resetGame() {
        EmojiRpgGame.player.world.clear();
        TouchTracker.reset();
        // Tracks are stopped before the map track is disposed and the menu track started.
        AudioManager.stopMusicTracks();
        AudioManager.stopSoundEffects();
        AudioManager.disposeMusic(EmojiRpgGame.player.currentMap.musicId);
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

    public final int menuScreenId = AudioManager.MusicTrack.MENU.ordinal();
    public boolean fadingOut = false;
    public boolean closing = false;

    public final void updateFade() {
        if (this.fadingOut && !this.fadeComplete) {
            // At 0.03 per frame, 0.4 drops below zero after 14 frames and is clamped to 0.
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
                // Map music resumes only while the player still has energy.
                if (EmojiRpgGame.player.emoji.energy > 0)
                    AudioManager.playMusic(EmojiRpgGame.player.currentMap.musicId);
            }
        }
    }

    public int comboCount = 0;
    public boolean blinkVisible;
    public int blinkFrames;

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
                    // Lanes cascade: a lane moves only once the lane before it is at 0.5 or below.
                    // Lane 0 reaches 0.5 after about 25 frames at 0.02, so lane 9 starts near
                    // frame 225 and reaches 0 near frame 275.
                    if (i == 0 || this.lanePositions[i - 1] <= 0.5f) this.lanePositions[i] -= 0.02f;
                    if (this.lanePositions[i] < 0f)
                        this.lanePositions[i] = 0f;
                }
                // Music fades at 0.004 per frame, so volume goes from 1 to 0 in about 250 frames,
                // before the last lane finishes.
                this.marchSpeed -= 0.004f;
                if (this.marchSpeed < 0f)
                    this.marchSpeed = 0f;
                AudioManager.setMusicVolume(AudioManager.MusicTrack.KLUTZY_GOBLIN_MARCH.ordinal(), this.marchSpeed);
                if (this.lanePositions[9] == 0f) {
                    AudioManager.disposeMusic(AudioManager.MusicTrack.KLUTZY_GOBLIN_MARCH.ordinal());
                    this.active = true;
                    this.canTap = true;
                    // The state leaves IDLE before the list and footer are nulled, so the IDLE
                    // branch that updates them never runs again on the null fields.
                    this.state = MenuState.EXIT;
                    resetState();
                    AudioManager.playMusic(this.menuScreenId);
                    this.buttonList.clear();
                    this.buttonList = null;
                    this.footer = null;
                }
            }
            // The count stops at 201, which arms the blink and release check above. Setting it to
            // 202 keeps that branch from running again.
            if (this.comboCount <= 200)
                this.comboCount++;
            this.fadeTimer += 0.003f;
            // At 0.003 per frame, the cap of 0.85 is reached after about 284 frames.
            if (this.fadeTimer > 0.85f)
                this.fadeTimer = 0.85f;
        }
    }

    public boolean canGoBack;

    public final void loadSavedGame() {
        EmojiRpgGame.player.inventory.setRestored(true);
        EmojiRpgGame.player.emoji.heldItem = new DroppedItem(DroppedItem.ItemType.values()[GamePreferences.getActiveItemIndex()]);
        // The same saved index picks both the species and its slot energy.
        EmojiRpgGame.player.emoji.setType(Emoji.Species.values()[GamePreferences.getActiveEmojiIndex()], EmojiRpgGame.player.inventory.slotEnergies[GamePreferences.getActiveEmojiIndex()]);
        EmojiRpgGame.player.emoji.isPlayer = true;
        // The map is set before its musicId is played below.
        EmojiRpgGame.player.currentMap = MapRenderBase.create(GamePreferences.getCurrentMapName());
        EmojiRpgGame.player.emoji.restorePosition();
        AudioManager.playMusic(EmojiRpgGame.player.currentMap.musicId);
        // The tutorial shows only when this is not a new-day launch and the tutorial-done flag is
        // set.
        if (!GamePreferences.isNewDayLaunch() && GamePreferences.getBoolean2("world1_isTutorialDone", false))
            EmojiRpgGame.player.hud.showTutorial();
        EmojiRpgGame.player.progress.refresh();
    }

    public final void beginTutorial() {
        this.active = true;
        this.fadeComplete = true;
        this.state = MenuState.CLOSING;
        if (Gdx.app.getType() == Application.ApplicationType.iOS)
            EmojiRpgGame.version.vibrate();
        this.canTap = true;
        this.bonusLocked = true;
        buildMenuItems();
    }

    public final void beginCastingOff() {
        // The map track is paused, not disposed, while the casting-off track plays.
        AudioManager.pauseMusic(EmojiRpgGame.player.currentMap.musicId);
        AudioManager.playMusic(AudioManager.MusicTrack.CASTING_OFF.ordinal());
        this.active = true;
        this.fadeComplete = true;
        this.state = MenuState.CASTING_OFF;
        this.canTap = true;
        this.bonusLocked = true;
        buildItemList();
    }
}
