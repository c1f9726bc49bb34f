package com.melbebex.emojirpg;

import java.util.List;

/**
 * Battle menu state driven once per frame by the update methods below. Each update method acts
 * only while state matches its own mode and the dialog is not animating.
 */
public class BattleMenu {
    private static final int CYCLE_FRAME_COUNT  = 80;

    public enum MenuState { IDLE, PRESSED, CLOSING, CHARGING, CASTING, ACHIEVEMENTS, BONUS, ANIMATING, CASTING_OFF, BONUS2, CHOOSING, EXIT }

    public Emoji        board;
    public boolean canTap              = true;
    public boolean active          = true;
    public boolean canGoBack;

    public boolean fadeComplete    = false;
    public int  phase;
    public float     alpha;
    public int  frame          = 0;
    public MenuState    state          = MenuState.IDLE;
    public List<DroppedItem.ItemType> items;
    public int  selectedIndex;
    public float     scrollOffset;
    public float     contentHeight;
    public boolean dragging;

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
    /**
     * Music calls take the track ordinal as the id, so stop and volume changes here target the
     * menu track.
     */
    public final int menuScreenId = AudioManager.MusicTrack.MENU.ordinal();

    public DialogBox dialog      = new DialogBox();

    public boolean  backBtnHeld;


    public final void updateCharging() {
        // --- Animate by applying scrolling. ---
        if (fadeComplete && state == MenuState.CASTING && !dialog.animating) {
            updateScrolling(contentHeight);

            // --- Pulse the animation value using cosine. ---
            alpha = GameUtils.normalizeAngle(alpha + 3F);
            // alpha is in degrees and advances 3 per frame, so the pulse repeats every 120 frames.
            // fadeAlpha swings between 0.7 and 1.3.
            fadeAlpha = 1.00F + (float)(Math.cos(alpha * Math.PI / 180) * 0.30F);

            // --- Selection logic. ---
            if(TouchTracker.touching[0]) {
                if (TouchTracker.touchY[0] <= EmojiRpgGame.cellSize * 0.1F)
                    selectedIndex = -1;
                else selectedIndex = (int)((-scrollOffset + TouchTracker.touchY[0] - EmojiRpgGame.cellSize * 0.1F) / 0.2F / EmojiRpgGame.cellSize);
            }
            else {
                if (TouchTracker.released[0]) {
                    // A release counts as a tap only if no drag happened, it lands below the top
                    // band, and the finger moved at most 0.02 cellSize (2 units when cellSize is
                    // 100).
                    if (!dragging && TouchTracker.releaseY[0] > EmojiRpgGame.cellSize * 0.1F &&
                            Math.sqrt((TouchTracker.pressX[0] - TouchTracker.releaseX[0])*(TouchTracker.pressX[0] - TouchTracker.releaseX[0]) +
                                    (TouchTracker.pressY[0] - TouchTracker.releaseY[0])*(TouchTracker.pressY[0] - TouchTracker.releaseY[0])) / EmojiRpgGame.cellSize <= 0.02F) {
                        int newIndex = (int)((-scrollOffset + TouchTracker.releaseY[0] - EmojiRpgGame.cellSize * 0.1F) / 0.2F / EmojiRpgGame.cellSize);
                        // The computed row can pass the end of the list or go negative above the
                        // first row, and useItem does no bounds check.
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
            frame = frame + 1;
            // frame cycles through 0..79.
            if (frame == CYCLE_FRAME_COUNT) frame = 0;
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

            // While idle, animVelocityY eases down to -0.2 by 0.015 per frame and stays clamped
            // there.
            if (!isOn && !bonusHeld && animVelocityY > -0.2F) {
                animVelocityY -= 0.015F;
                if (animVelocityY <= -0.2F)
                    animVelocityY = -0.2F;
            }

            // While idle, animVelocityX rises by 0.01 per frame to a cap of 1.0, which takes 100
            // frames from 0.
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
                    // animVelocityX doubles as the menu music volume, so the music fades out over
                    // at most 100 frames.
                    AudioManager.setMusicVolume(menuScreenId, animVelocityX);
                }

                // The sequence moves left past -0.7 (about 24 frames), then right past 0.7 (about
                // 47 frames), then back to exactly 0 before counting in phase 3.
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

                    // Exact equality, so this runs once when bonusIndex reaches 190. After that
                    // the state leaves EXIT and this block stops running.
                    if (bonusIndex == 190) {
                        canGoBack = false;

                        // Save progress.
                        EmojiRpgGame.Player.saveProgress();

                        // Load the saved game.
                        loadSavedGame();

                        // Deactivate the screen.
                        active = false;
                        canTap = false;
                        state = MenuState.PRESSED;

                        // Stop the menu music and reset its volume.
                        AudioManager.stopMusic(menuScreenId);
                        // The volume goes back to 1.0 after stopping, so the next start of the
                        // menu track is not silent.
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
                // animVelocityX starts dropping only once pressProgress reaches 0.5, after about
                // 17 frames at 0.03 per frame.
                if (pressProgress >= 0.5F) {
                    animVelocityX -= 0.03F;
                    if (animVelocityX <= 0F) {
                        animVelocityX = 0;
                    }
                }
                pressProgress += 0.03F;
                if (pressProgress >= 1.0F)
                    pressProgress = 1.0F;
                // When animVelocityX reaches 0, the held animation ends. Every value it changed is
                // restored to its idle value.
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
                // Positive tilt angles ease back to 0 at 0.018 per frame. Angles at or below 0 are
                // left unchanged.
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

            // These use the same rectangles as the tap checks above, and are refreshed every frame
            // while in EXIT.
            overlayBtnDown = TouchTracker.isHeldCentered(0.000f, 0.50f, 0.41f, 0.08883333f);
            bonusClicked = TouchTracker.isHeldCentered(0.000f, 0.65f, 0.41f, 0.08883333f);
            backBtnHeld  = TouchTracker.isHeldCentered(0.16f, 0.862f, 0.088f, 0.088f);
        }
    }



    /**
     * index must already lie within items. With zero energy, no item can be used and no sound
     * plays.
     */
    public final void useItem(final int index) {
        if (EmojiRpgGame.Player.emoji.energy == 0)
            return;
        AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());

        if (items.get(index) == DroppedItem.ItemType.ITEM_RED_HEART) {
            // The Use button is offered only when energy is below max. Otherwise a dialog with
            // only OK is shown.
            if (EmojiRpgGame.Player.emoji.energy < EmojiRpgGame.Player.emoji.energyMax) {
                dialog.configure(
                        items.get(index).displayName,
                        Localization.translate("ITEM_RED_HEART_DESCRIPTION"),
                        items.get(index).texture,
                        false,
                        "Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                        false, 0,
                        true, "Use", items.get(index).texture,
                        new Action() { public void run() {
                            EmojiRpgGame.Player.emoji.refillEnergy();
                            EmojiRpgGame.Player.inventory.adjustCount(items.get(index), -1);
                            // Once the count hits zero, the list is rebuilt so the used-up item
                            // disappears.
                            if (EmojiRpgGame.Player.inventory.counts[items.get(index).ordinal()] == 0){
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
            // Same pattern as the heart, but checked against stamina.
            if (EmojiRpgGame.Player.emoji.staminaCurrent < EmojiRpgGame.Player.emoji.staminaMax) {
                dialog.configure(
                        items.get(index).displayName,
                        Localization.translate("ITEM_HIGH_VOLTAGE_DESCRIPTION_LONG"),
                        items.get(index).texture,
                        false,
                        "Cancel", GameAssets.SpriteRegion.CROSS_MARK.ordinal(),
                        false, 0,
                        true, "Use", items.get(index).texture,
                        new Action() { public void run() {
                            EmojiRpgGame.Player.emoji.refillStamina();
                            EmojiRpgGame.Player.inventory.adjustCount(items.get(index), -1);
                            if (EmojiRpgGame.Player.inventory.counts[items.get(index).ordinal()] == 0){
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
            // Item types not handled above go to the generic selection path.
            selectItemType(items.get(index));
        }
    }


}
