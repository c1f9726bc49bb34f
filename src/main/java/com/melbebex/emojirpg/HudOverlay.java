package com.melbebex.emojirpg;

import static com.melbebex.emojirpg.GameAssets.regions;

import com.melbebex.emojirpg.GameAssets.SpriteRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Heads-up display: the message banner with its buttons, the top bar (heart, coins, held item,
 * stamina), the energy bar, the joystick, floating texts and the title slide. Values are kept in
 * screen units and are scaled by EmojiRpgGame.screenHeight only when compared with touch pixels.
 */
public class HudOverlay {
    /**
     * One queued banner. Only messages.get(0) is updated, drawn and takes input; the others wait
     * in order.
     */
    public class Message {
        // Current part being shown character by character
        public String currentPart;

        // Text revealed so far (typewriter effect)
        public String visibleText;

        // True once the message is done and closing
        public boolean isFinished;

        // True if the message is waiting for user input before moving on
        public boolean hasToDismiss;

        // Icon displayed (ignored if sourceEmoji != null)
        public int textureIndex;

        // Optional callback executed after the message ends
        public DismissCallback actionAfterDismissing;

        // "Yes" callback (used with MessageAction.CUSTOM)
        public DismissCallback actionYes;

        // "No" callback (used with MessageAction.CUSTOM)
        public DismissCallback actionNo;

        // Message title
        public String title;

        // Parts of the full text, separated by "|"
        // example: firstPart|secondPart
        public String[] textParts;

        // Total duration in ticks
        public int duration;

        // Emoji currently speaking (draws its image as avatar)
        public Emoji sourceEmoji;

        // Whether the action should be executed even if there is no source emoji
        public boolean doActionEvenWithNoSource;

        // Text index where the action button appears (allows two-part text)
        public int actionButtonTextIndex;

        // Action button mode (update(), draw(), input handling)
        // Note: this does NOT control displaying the close button
        // (which always shows if waiting for dismissal)
        public MessageAction actionButton;

        // CUSTOM mode: icon for the "Yes" button
        public int textureYes;

        // CUSTOM mode: caption (omit noCaption for a single "X" button)
        public String yesCaption, noCaption;

        // Current position in textParts
        public int partIndex;

        // Tick counter cycling from 0 to 79 (blinks the "next" arrow)
        public int textTick;

        // Ticks elapsed while closing; the message is removed once this reaches duration
        public int charsShown;

        // Set when the close button was tapped
        public boolean tapped;

        // True if only the close button is shown
        public boolean isSingleButton;
    }

    /**
     * NONE hides the action button. The other values pick its caption, icons and what a tap on it
     * does.
     */
    public enum MessageAction {
        NONE,
        TRANSFORM,
        REFILL_ENERGY,
        BONUS,
        SHOP,
        CUSTOM
    }

    /**
     * A short label placed in world coordinates. It lives 180 frames, or 90 ticks with
     * doubleSpeed.
     */
    public class FloatingText {
        // Text to display
        public String text;

        // Fade factor (used as alpha)
        public float alpha;

        // Ticks left before it disappears
        public int framesLeft;

        // RGB color (0.0 - 1.0)
        public float colorR, colorG, colorB;

        // If true, decreases framesLeft at double speed (fade out twice as fast)
        public boolean doubleSpeed;

        // If true = large font, if false = small font
        public boolean bigFont;

        // Fixed position in the world
        public float posX, posY;
    }


    // Delay between steps of the displayed item counter
    public int counterDelay = 0;

    // State and stored values
    public int activeCount;
    /**
     * Read when the object is built, so EmojiRpgGame.player, its inventory and its held item must
     * exist before HudOverlay is created.
     */
    public int displayedItemCount = EmojiRpgGame.player.inventory.itemCounts[EmojiRpgGame.player.playerEmoji.heldItem.type.ordinal()];
    public boolean isJoystickActive;
    public boolean yesHeld;
    public boolean noHeld;
    public boolean yesTapped;
    public boolean noTapped;
    public boolean awaitingRelease;
    public boolean dismissPending;
    public boolean heartVisible;

    // Used to lower the energy bar and to calculate the arrow offset based on the touch point
    public float barShift = 0.3f;
    public float joystickX;
    public float joystickY;
    public float stickOffsetX;
    public float stickOffsetY;
    public float joystickAlpha;

    // Message slide animation factor
    public float messageSlide;

    // Boost effect animation
    public float boltScale = 1f;
    public float boltSpin;
    public float boltAngle;

    // Logo animation (slides from top to bottom)
    public float titleOffsetY = 0f;
    public int titleTimer = 0;
    public boolean titleVisible = true;

    // Floating-text layer displayed in the world (not in the dialogue banner)
    public List<FloatingText> floatingTexts = new ArrayList<>();

    // Item switch animation

    // Current icon scale (used for item switch zoom animation)
    public float switchScale = 1;

    // Angle driving the switch animation
    public float switchTimer = 0;

    // Amplitude of the switch animation, decays over time
    public float switchPulse = 0;

    // Enable/disable HUD
    public boolean hudEnabled = true;

    // HUD message queue
    public List<Message> messages = new ArrayList<>();

    HudOverlay() {}


    /// --------------------------MAIN FUNCTIONS-------------------------------


    // Queue a dialogue-style message

    // Convert a plain string into a single message (no buttons)
    public final void showMessage(String title, int textureIndex) {
        // Defaults used by the short overloads: no dismissal, not urgent, no buttons, 180 ticks.
        showMessage(title, "", textureIndex, false, false, null, null, MessageAction.NONE, 0, 0, null, null, null, null, false, 180);
    }

    public final void showMessage(String title, String text, int textureIndex) {
        showMessage(title, text, textureIndex, false, false, null, null, MessageAction.NONE, 0, 0, null, null, null, null, false, 180);
    }

    public final void showMessage(String title, int textureIndex, boolean hasToDismiss) {
        showMessage(title, "", textureIndex, hasToDismiss, false, null, null, MessageAction.NONE, 0, 0, null, null, null, null, false, 180);
    }

    public final void showMessage(String title, String text, int textureIndex, boolean hasToDismiss) {
        showMessage(title, text, textureIndex, hasToDismiss, false, null, null, MessageAction.NONE, 0, 0, null, null, null, null, false, 180);
    }

    public final void showMessage(String title, String text, int textureIndex, boolean hasToDismiss, boolean urgentMessage) {
        showMessage(title, text, textureIndex, hasToDismiss, urgentMessage, null, null, MessageAction.NONE, 0, 0, null, null, null, null, false, 180);
    }

    // Queue a dialogue-style message with all options

    public final void showMessage(String title, String text, int textureIndex, boolean hasToDismiss,
                                  boolean isUrgent, DismissCallback actionAfterDismissing, Emoji sourceEmoji,
                                  MessageAction actionButton, int actionButtonTextIndex,
                                  int textureYes, String yesCaption, String noCaption,
                                  DismissCallback actionYes, DismissCallback actionNo,
                                  boolean doActionEvenWithNoSource, int duration) {
        // An urgent message first closes the current message and drops the queue.
        if (isUrgent) {
            clearQueuedMessages();
        }

        Message message = new Message();
        message.title = title;
        message.textureIndex = textureIndex;
        // split takes a regex, so the bar is escaped. Empty text still gives one empty part, so
        // index 0 always exists. Trailing empty parts such as "a|" are dropped.
        message.textParts = text.split("\\|");
        message.currentPart = message.textParts[0];
        message.visibleText = "";
        message.partIndex = 0;
        message.duration = duration;
        message.isFinished = false;
        message.hasToDismiss = hasToDismiss;

        if (hasToDismiss) {
            // A new dismissable message closes the current one and drops the queue, but only if
            // nothing is already waiting. Otherwise it queues behind the one that is waiting.
            // clearQueuedMessages clears dismissPending, so it is set again afterwards.
            if (!dismissPending) {
                clearQueuedMessages();
            }
            dismissPending = true;
        }

        message.actionAfterDismissing = actionAfterDismissing;
        message.sourceEmoji = sourceEmoji;
        message.actionButton = actionButton;
        message.actionButtonTextIndex = actionButtonTextIndex;
        message.textureYes = textureYes;
        message.yesCaption = yesCaption;
        message.noCaption = noCaption;
        message.actionYes = actionYes;
        message.actionNo = actionNo;
        message.doActionEvenWithNoSource = doActionEvenWithNoSource;

        messages.add(message);
        // If a finger is already down when the message appears, buttons ignore input until it
        // lifts. A held touch then can't tap the new message at once.
        awaitingRelease = !TouchTracker.touching[0];
        activeCount = 0;

        // Two buttons only when noCaption is non-empty and the action sits on the first part.
        // updateMessage does this check again on each new part.
        if (noCaption != null && !noCaption.equals("") && message.actionButtonTextIndex == message.partIndex) {
            message.isSingleButton = false;
        } else {
            message.isSingleButton = true;
        }

        message.textTick = 0;
    }


    // Replace the text of the current message without removing it
    public final void replaceMessageText(String text) {
        if (messages.size() > 0) {
            // With -1, no part matches actionButtonTextIndex, so the action button hides. The next
            // tap moves to part 0 and restarts the reveal from empty text.
            messages.get(0).partIndex = -1 ;
            messages.get(0).textParts = text.split("\\|");
            messages.get(0).currentPart = messages.get(0).textParts[0];
        }
    }
    // Remove all messages EXCEPT the current one and make it close
    public final void clearQueuedMessages() {
        if (messages.size() > 0) {
            // Delete everything except the first message
            while (messages.size() > 1) {
                // Index 1 is removed again and again until only the current message is left.
                messages.remove(1);
            }
            // Force the current message to finish immediately
            messages.get(0).isFinished = true;
            // Finished with charsShown at duration, the current message skips straight to its
            // slide-out on the next update.
            messages.get(0).charsShown = messages.get(0).duration;
            // Callers that queue a new dismissable message set this again themselves.
            dismissPending = false;
        }
    }


    /// --------------------------HUD-------------------------------
    private final void updateHeartBlink() {
        // Below 30% of energyMax the heart toggles every 30 ticks, a 60-tick blink. For example,
        // with energyMax 100 it blinks under 30. At or above that it stays visible and the timer
        // resets.
        if (EmojiRpgGame.player.playerEmoji.energy < 0.3f * EmojiRpgGame.player.playerEmoji.energyMax) {
            // Blink when energy is low
            blinkTimer++;
            if (blinkTimer >= 30) {
                blinkTimer = 0;
                heartVisible = !heartVisible;
            }
        } else {
            // Enough energy -> always visible
            blinkTimer = 0;
            heartVisible = true;
        }
    }
    public int blinkTimer;
    // Step the displayed item count toward the held item's count every few frames
    private final void updateDisplayedItemCount() {
        // The displayed value moves one step every third tick (one step, then two waits). For
        // example, 10 up to 20 takes about 30 ticks. The delay is re-armed even when the values
        // already match.
        if (counterDelay > 0) {
            counterDelay--;
        } else {
            if (EmojiRpgGame.player.inventory.itemCounts[EmojiRpgGame.player.playerEmoji.heldItem.type.ordinal()]
                    < displayedItemCount) {
                displayedItemCount--;

            } else if (   EmojiRpgGame.player.inventory.itemCounts[EmojiRpgGame.player.playerEmoji.heldItem.type.ordinal()]
                    > displayedItemCount) {
                displayedItemCount++;
            }
            counterDelay = 2;
        }
    }

    // Determines whether the action button is visible
    private boolean isActionButtonVisible() {
        // The queue must not be empty. The button shows only on the part whose index equals
        // actionButtonTextIndex, and never for NONE.
        Message currentMessage = messages.get(0);
        return currentMessage.actionButtonTextIndex == currentMessage.partIndex
                && currentMessage.actionButton != MessageAction.NONE;
    }

    // Touch area of the close button (moved down when the action button is shown)
    public final boolean isYesHeld() {
        // "Yes" is the close button. Its area drops from 0.65 to 0.75 when the action button is
        // shown, matching where draw() puts it.
        return TouchTracker.isHeldCentered(0f, 0.65f + (isActionButtonVisible() ? 0.1f : 0f), 1f, 0.17f);
    }

    public final boolean isYesTapped() {
        return TouchTracker.wasTappedCentered(0f, 0.65f + (isActionButtonVisible() ? 0.1f : 0f), 1f, 0.17f);
    }

    // Touch area of the action button
    public final boolean isNoHeld() {
        // "No" is the action button, at 0.55. handleInput reads it only while the action button is
        // visible.
        return TouchTracker.isHeldCentered(0f, 0.55f, 1f, 0.17f);
    }

    public final boolean isNoTapped() {
        return TouchTracker.wasTappedCentered(0f, 0.55f, 1f, 0.17f);
    }

    public final void updateMessage() {
        if (messages.size() > 0) {
            Message currentMessage = messages.get(0);
            currentMessage.textTick++;

            if (currentMessage.textTick == 80) {
                currentMessage.textTick = 0;
            }

            // The banner slides in 0.01 per tick up to 0.15, about 15 ticks, before text reveal
            // starts. Buttons and input wait for 0.15 as well.
            if (messageSlide < 0.15f && !currentMessage.isFinished) {
                // Bar slide down
                messageSlide += 0.01f;
            } else if (currentMessage.charsShown < currentMessage.duration) {
                // Gradual reveal of message text
                if (currentMessage.visibleText.length() < currentMessage.currentPart.length()) {
                    // Text is revealed one character per tick.
                    currentMessage.visibleText += currentMessage.currentPart.charAt(currentMessage.visibleText.length());
                }

                // Messages that don't wait for input are marked finished at once, which hides
                // their buttons. They stay until charsShown counts up to duration, for example 180
                // ticks at the default.
                if (!currentMessage.hasToDismiss) {
                    // Not a dialogue message, just animate the text appearance
                    currentMessage.isFinished = true;
                    currentMessage.charsShown++;
                } else {
                    if (currentMessage.tapped) {
                        // On the last part a tap closes the message. Setting charsShown to
                        // duration skips the timed phase and goes straight to the slide-out.
                        if (currentMessage.textParts.length - 1 <= currentMessage.partIndex) {

                            currentMessage.isFinished = true;
                            currentMessage.charsShown = currentMessage.duration;
                            // dismissPending is worked out again from the rest of the queue. It
                            // stays true if a later message also waits for dismissal.
                            dismissPending = false;

                            for (int i = 1; i < messages.size(); i++) {
                                if (messages.get(i).hasToDismiss) {
                                    dismissPending = true;
                                    break;
                                }
                            }
                        } else {
                            // Multi-part message (separated by |): go to next part
                            currentMessage.partIndex++;
                            // Clearing tapped lets the next tap move on again. Text and blink
                            // timer restart for the new part.
                            currentMessage.tapped = false;
                            currentMessage.currentPart = currentMessage.textParts[currentMessage.partIndex];
                            currentMessage.visibleText = "";
                            currentMessage.textTick = 0;

                            if (currentMessage.noCaption != null && !currentMessage.noCaption.equals("")
                                    && currentMessage.actionButtonTextIndex == currentMessage.partIndex) {
                                currentMessage.isSingleButton = false;
                            } else {
                                currentMessage.isSingleButton = true;
                            }
                        }
                    }
                }
            } else {
                // Message finished: close animation
                if (messageSlide > 0f && currentMessage.charsShown == currentMessage.duration) {
                    // The slide-out runs only once charsShown equals duration, 0.01 per tick back
                    // down to 0.
                    messageSlide -= 0.01f;
                } else {
                    // Message removed from queue
                    if (currentMessage.sourceEmoji != null) {
                        currentMessage.sourceEmoji.isSpeaking = false;
                    }

                    // The callback runs only while energy is above 0, and only if the message has
                    // a source emoji or doActionEvenWithNoSource is set. In the second case it can
                    // receive a null emoji.
                    if (((currentMessage.actionAfterDismissing != null) && currentMessage.doActionEvenWithNoSource && EmojiRpgGame.player.playerEmoji.energy > 0)
                            || ((currentMessage.actionAfterDismissing != null) && (currentMessage.sourceEmoji != null) && EmojiRpgGame.player.playerEmoji.energy > 0)) {
                        // This runs before remove(0). A message the callback queues lands behind
                        // this one and survives the removal.
                        currentMessage.actionAfterDismissing.onDismiss(currentMessage.sourceEmoji);
                    }

                    messages.remove(0);
                    // Resetting to 0 makes the next queued message slide in from the start.
                    messageSlide = 0f;
                }
            }
        } else {
            messageSlide = 0f;
        }
    }


    /**
     * Buttons answer only once the banner is fully in and a message waits for dismissal. The
     * release check at the end runs every call either way.
     */
    public final void handleInput() {
        // Only handle buttons while the banner is shown and waiting for dismissal
        if (messageSlide >= 0.15f && dismissPending) {
            // Drop pending taps while awaitingRelease is false
            if (awaitingRelease) {
                yesHeld = isYesHeld();
                yesTapped = isYesTapped();
                // The action area is not sampled while hidden, so a touch there can't act.
                if (isActionButtonVisible()) {
                    noHeld = isNoHeld();
                    noTapped = isNoTapped();
                } else {
                    noHeld = false;
                    noTapped = false;
                }
            } else {
                yesHeld = false;
                yesTapped = false;
                noHeld = false;
                noTapped = false;
            }

            Message currentMessage = messages.get(0);

            // The close tap always sets tapped. actionNo runs (with null) only in CUSTOM mode on
            // the action's part.
            if (yesTapped) {
                // Close button -> dismiss and (in CUSTOM mode) run the "No" callback
                AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                currentMessage.tapped = true;
                if (currentMessage.actionNo != null) {
                    if (currentMessage.actionButton == MessageAction.CUSTOM
                            && currentMessage.actionButtonTextIndex == currentMessage.partIndex) {
                        currentMessage.actionNo.onDismiss(null);
                    }
                }

                // Action button: behaviour depends on the message type
            } else if (noTapped) {
                // Each action also checks that it is on the action's part. Setting tapped lets
                // updateMessage advance or close on the next update.
                if (currentMessage.actionButton == MessageAction.TRANSFORM
                        && currentMessage.actionButtonTextIndex == currentMessage.partIndex) {
                    AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                    currentMessage.tapped = true;
                    EmojiRpgGame.player.battleMenu.openEmojiSelect();
                } else if (currentMessage.actionButton == MessageAction.REFILL_ENERGY
                        && currentMessage.actionButtonTextIndex == currentMessage.partIndex) {

                    AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                    currentMessage.tapped = true;

                    // Restore energy
                    EmojiRpgGame.player.playerEmoji.restoreEnergy();

                    // Play refill sound + pop-up effect
                    AudioManager.playSound(AudioManager.SoundEffect.REFILL_ENERGY.ordinal());
                    EmojiRpgGame.player.playerEmoji.showHeartEffect();

                } else if (currentMessage.actionButton == MessageAction.BONUS
                        && currentMessage.actionButtonTextIndex == currentMessage.partIndex) {

                    AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                    currentMessage.tapped = true;
                    EmojiRpgGame.player.battleMenu.openBonusPage();

                } else if (currentMessage.actionButton == MessageAction.SHOP
                        && currentMessage.actionButtonTextIndex == currentMessage.partIndex) {

                    AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                    currentMessage.tapped = true;
                    EmojiRpgGame.player.battleMenu.openShop();

                } else if (currentMessage.actionButton == MessageAction.CUSTOM
                        && currentMessage.actionButtonTextIndex == currentMessage.partIndex) {
                    AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
                    currentMessage.tapped = true;
                    if (currentMessage.actionYes != null) {
                        currentMessage.actionYes.onDismiss(null);
                    }
                }
            }
        }

        // Prevent repeated activation during holding
        if (TouchTracker.released[0]) {
            // A release arms input again for later taps.
            awaitingRelease = true;
        }
    }

    /**
     * The prompts below wait for dismissal, put the action on the first part and last 180 ticks.
     * If no dismissal is pending they drop the queued messages.
     */
    public final void showBonusPrompt() {
        AudioManager.playSound(AudioManager.SoundEffect.ACTION_YES_NO.ordinal());
        showMessage(
                "Bonus",
                "Get your daily bonus now!",
                GameAssets.SpriteRegion.ITEM_COIN.ordinal(),
                true,
                false,
                null,
                null,
                HudOverlay.MessageAction.BONUS,
                0,
                0,
                null,
                null,
                null,
                null,
                false,
                180);
    }

    public final void showBaseStationPrompt() {
        AudioManager.playSound(AudioManager.SoundEffect.ACTION_YES_NO.ordinal());
        showMessage(
                "Emoji base station",
                "Transform your emoji here.",
                GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal(),
                true,
                false,
                null,
                null,
                HudOverlay.MessageAction.TRANSFORM,
                0,
                0,
                null,
                null,
                null,
                null,
                false,
                180);
    }

    public final void  showEnergyBaseStationPrompt() {
        AudioManager.playSound(AudioManager.SoundEffect.ACTION_YES_NO.ordinal());
        showMessage(
                "Energy base station",
                "Refill your energy here.",
                GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal(),
                true,
                false,
                null,
                null,
                HudOverlay.MessageAction.REFILL_ENERGY,
                0,
                0,
                null,
                null,
                null,
                null,
                false,
                180);
    }

    public final void showShopPrompt() {
        AudioManager.playSound(AudioManager.SoundEffect.ACTION_YES_NO.ordinal());
        showMessage(
                "Shop",
                "Hello, would you like to browse the shop items?",
                GameAssets.SpriteRegion.ITEM_COIN.ordinal(),
                true,
                false,
                null,
                null,
                HudOverlay.MessageAction.SHOP,
                0,
                0,
                null,
                null,
                null,
                null,
                false,
                180);
    }

    public final void updateMenuSwipe() {
        final float layoutTopOffset = EmojiRpgGame.margins.top;

        // A touch pressed and released inside the top bar opens the menu
        if (TouchTracker.released[0]
                && TouchTracker.releaseY[0] < (0.1f + messageSlide + layoutTopOffset) * EmojiRpgGame.screenHeight
                && TouchTracker.pressY[0] < (0.1f + messageSlide + layoutTopOffset) * EmojiRpgGame.screenHeight) {
            // Press and release must both fall within the top bar. Its height grows with
            // messageSlide and topOffset, and it is compared in pixels through screenScale.
            EmojiRpgGame.player.battleMenu.toggleMenu();
        }
    }

    // Reset and start logo animation (slides in from top to bottom)
    public final void resetTitle() {
        titleVisible = true;
        titleTimer = -380;
        titleOffsetY = -4.2f;
    }

    /**
     * After resetTitle, the logo slides 0.015 per tick from -4.2 and stops near 0 after about 280
     * ticks. It waits until titleTimer climbs from -380 to 15 (395 ticks), then leaves at 0.02 per
     * tick and hides at 2 about 100 ticks later.
     */
    public final void updateTitle() {
        if (titleVisible) {
            // The slide-in stops once the offset passes 0 or the timer reaches 0. The offset can
            // overshoot 0 by at most one step.
            if (titleOffsetY < 0f && titleTimer < 0) {
                titleOffsetY += 0.015f;
            }
            if (titleTimer < 15) {
                titleTimer++;
            } else {
                // With the defaults (timer 0, offset 0) no slide-in happens: the logo waits 15
                // ticks, then slides out.
                titleOffsetY += 0.02f;
                if (titleOffsetY >= 2f) {
                    titleVisible = false;
                }
            }
        }
    }

    // Show floating text positioned above the emoji (fades away automatically).
    public final void showFloatingText(
            String text,
            Emoji target,
            float colorR,
            float colorG,
            float colorB,
            boolean doubleSpeed,
            boolean bigFont) {
        FloatingText floatingText = new FloatingText();
        // 180 frames of life, fading over the last 60.
        floatingText.framesLeft = 180;

        // Position is taken once here. The text does not follow the target afterwards.
        floatingText.posX = target.posX;
        floatingText.posY = target.posY;

        floatingText.text = text;
        floatingText.alpha = 1;
        floatingText.colorR = colorR;
        floatingText.colorG = colorG;
        floatingText.colorB = colorB;
        floatingText.doubleSpeed = doubleSpeed;
        floatingText.bigFont = bigFont;

        floatingTexts.add(floatingText);
    }

    // Shortcut: show floating text near the player (white big font)
    public final void showPickupText(String text) {
        // playerPosition is passed as the target Emoji.
        showFloatingText(text, EmojiRpgGame.player.playerEmoji, 1f, 1f, 1f, false, true);
    }


    public final void updateFloatingTexts() {
        // Update floating texts
        for (int i = 0; i < floatingTexts.size(); i++) {
            FloatingText ft = floatingTexts.get(i);

            // doubleSpeed takes 2 frames per tick, so a 180-frame text lasts 90 ticks and fades
            // over its last 30.
            ft.framesLeft--;
            if (ft.doubleSpeed) ft.framesLeft--;

            // Stepping i back keeps the next element from being skipped after the removal.
            if (ft.framesLeft <= 0) {
                floatingTexts.remove(i);
                i--;
            }

            // Works out to framesLeft / 60: alpha falls from 1 at 60 frames left to 0 at 0. Above
            // 60 it stays at the 1 set on creation.
            if (ft.framesLeft <= 60) {
                // Start fading out during the last 60 frames
                ft.alpha = 2f - (-ft.framesLeft + 120) / 60f;
            }
        }
    }

    // Shift floating texts by the player's movement so they stay fixed in the world
    public final void moveFloatingTexts(float prevX, float prevY) {
        for (int i = 0; i < floatingTexts.size(); i++) {
            FloatingText ft = floatingTexts.get(i);

            // setViewOrigin passes where the player is about to be put on a map change, before it
            // moves there, so every text moves with the player and keeps its place on screen.
            ft.posX += -EmojiRpgGame.player.playerEmoji.posX + prevX;
            ft.posY += -EmojiRpgGame.player.playerEmoji.posY + prevY;
        }
    }

    public final void updateSwitchButton() {
        // Taps and the switch animation are both frozen while a dismissal is pending, while the
        // HUD is off, or when energy is negative. draw() also hides the button while a dismissal
        // is pending.
        if (EmojiRpgGame.player.playerEmoji.energy >= 0 && !dismissPending && hudEnabled) {
            final float layoutBottomOffset = EmojiRpgGame.margins.bottom;

            // Cycle held item when tapping the switch button
            if (TouchTracker.wasTappedInPointer0(-0.025f, 0.885f - layoutBottomOffset, 0.09f, 0.09f)
                    || TouchTracker.wasTappedInPointer1(-0.025f, 0.885f - layoutBottomOffset, 0.09f, 0.09f)) {
                AudioManager.playSound(AudioManager.SoundEffect.ITEM_SWITCH.ordinal());
                EmojiRpgGame.player.battleMenu.selectNextItem();
                // switchTimer counts degrees: it loses 12 per tick, so 800 lasts about 67 ticks.
                // switchPulse loses 0.02 per tick and reaches 0 after 50 ticks, so the wobble dies
                // out before the sine does.
                switchTimer = 800;
                switchPulse = 1f;
            }

            // HUD feedback animation when the item changes
            if (switchPulse > 0) {
                switchPulse -= 0.02f;
                if (switchPulse < 0) switchPulse = 0f;
            }
            if (switchTimer > 0) {
                switchTimer -= 12;
                if (switchTimer < 0) {
                    switchTimer = 0;
                    switchScale = 1f;
                }
                // Scale swings around 1 by up to switchPulse. For example, timer 90 and pulse 0.5
                // give 1.5.
                switchScale = 1f + (float) (Math.sin(switchTimer * Math.PI / 180.0) * switchPulse);
            }
        }
    }

    public final void updateEnergyBar() {
        // Energy bar slide (hides when full)
        if (EmojiRpgGame.player.playerEmoji.staminaCurrent < EmojiRpgGame.player.playerEmoji.staminaMax
                && EmojiRpgGame.player.playerEmoji.energy > 0) {
            // Lower the bar to make it visible
            barShift -= 0.02f;
            // barShift 0 shows the bar and 0.3 pushes it off screen. Each move takes 15 ticks at
            // 0.02 per tick.
            if (barShift < 0) barShift = 0f;
        } else {
            // Raise the bar until it hides
            barShift += 0.02f;
            if (barShift > 0.3f) barShift = 0.3f;
        }

        // Boost effect animation
        if (EmojiRpgGame.player.playerEmoji.isBoosting) {
            // Pulses between 0.75 and 1.25. The angle goes up 10 per tick, so one cycle takes 36
            // ticks.
            boltScale = 1f + (float) (Math.sin(boltAngle * Math.PI / 180.0) / 4f);
            boltAngle = GameUtils.normalizeAngle(boltAngle + 10);
        } else {
            boltScale = 1f;
            boltAngle = 0f;
        }

        // Spin the bolt icon when stamina runs out
        if (EmojiRpgGame.player.playerEmoji.staminaCurrent == 0) {
            // Set again every tick while stamina is 0, so the bolt keeps spinning. It stops 36
            // ticks (two full turns at 20 per tick) after stamina rises.
            boltSpin = 720f;
        }
        if (boltSpin > 0) {
            boltSpin -= 20f;
            if (boltSpin < 0) {
                boltSpin = 0f;
            }
        }
    }

    /**
     * Message state is updated before updateMenuSwipe and updateSwitchButton, which read
     * messageSlide and dismissPending on the same tick.
     */
    public final void update() {
        updateDisplayedItemCount();
        updateHeartBlink();
        updateMessage();
        updateJoystick();
        updateMenuSwipe();
        updateTitle();
        updateFloatingTexts();
        updateEnergyBar();
        updateSwitchButton();
    }


    public final void draw() {
        final float layoutTopOffset = EmojiRpgGame.margins.top;
        final float layoutBottomOffset = EmojiRpgGame.margins.bottom;

        // Draw joystick
        if (isJoystickActive && EmojiRpgGame.player.battleMenu.featureFlagC && !EmojiRpgGame.player.battleMenu.active) {
            // The tint stays on the batch until it is changed, so it is set back to white after
            // the joystick. The HUD draws below follow the same pattern.
            EmojiRpgGame.batch.setColor(1, 1, 1, joystickAlpha);

            // Joystick base (starting position of touch)
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.JOYSTICK_RING.ordinal()],
                    (joystickX - EmojiRpgGame.centerX) / EmojiRpgGame.screenHeight,
                    joystickY / EmojiRpgGame.screenHeight - 0.1f, 0.2f, 0.2f);

            // Draggable stick
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.JOYSTICK_BUTTON.ordinal()],
                    (joystickX - EmojiRpgGame.centerX - stickOffsetX) / EmojiRpgGame.screenHeight,
                    (joystickY + stickOffsetY) / EmojiRpgGame.screenHeight - 0.05f, 0.1f, 0.1f);

            EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        }

        // ===== HUD Background =====
        if (hudEnabled) {
            // HUD background bar
            RenderHelper.drawCentered(
                    GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                    0, messageSlide, 1f, 0.077f + layoutTopOffset);
            if (heartVisible) {
                float s = 0.055f;            // base visible size

                // Layer 1: heart shadow
                EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.5f);
                float shadowY = 0.004f;     // downward shadow
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.HEART_GRAY.ordinal()],
                        0, 0.01f + messageSlide + layoutTopOffset + shadowY, s, s);

                // Layer 2: full heart
                EmojiRpgGame.batch.setColor(1, 1, 1, 1);
                // The EMOJI_ALIEN species uses the green heart. All others use the red one.
                RenderHelper.drawCentered(
                        GameAssets.regions[EmojiRpgGame.player.playerEmoji.species == Emoji.Species.EMOJI_ALIEN ?
                                GameAssets.SpriteRegion.HEART_GREEN.ordinal() : GameAssets.SpriteRegion.ITEM_RED_HEART.ordinal()],
                        0, 0.01f + messageSlide + layoutTopOffset, s, s);

                // Layer 3: gray heart, clipped by the current energy
                float currentH = EmojiRpgGame.player.playerEmoji.displayedEnergy * s / EmojiRpgGame.player.playerEmoji.energyMax;

                // currentH maps displayedEnergy onto 0..s. For example, 50 of 100 gives 0.0275.
                // The clip window moves by that amount, so the share of gray overlay follows
                // energy.
                float clipTop = ((0.01f + messageSlide + layoutTopOffset) - currentH);
                // beginClip must be paired with endClip before any other drawing.
                RenderHelper.beginClip(0, clipTop, s, s);
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.HEART_GRAY.ordinal()],
                        0, 0.01f + messageSlide + layoutTopOffset, s, s);
                RenderHelper.endClip();
            }

            RenderHelper.setFontColor(1f, 1f, 1f, 1f);

            float ss = 0.055f;                                      // overall scale (same as heart)
            float ssYOff = 0.004f;                                  // shadow Y offset
            EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.5f);

            // Coin shadow
            RenderHelper.drawRegion(
                    GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()],
                    0.01f, 0.01f + messageSlide + layoutTopOffset + ssYOff, ss, ss);

            // Held item shadow
            RenderHelper.drawRightAligned(
                    GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex],
                    -0.01f + (switchScale-1) / 30f,
                    0.01f + messageSlide + layoutTopOffset+ssYOff - (switchScale-1) / 30f,
                    ss * switchScale,
                    ss * switchScale
            );

            EmojiRpgGame.batch.setColor(1, 1, 1, 1);

            RenderHelper.drawRegion(
                    GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()],
                    0.01f, 0.01f + messageSlide + layoutTopOffset, ss, ss);

            // Held item
            RenderHelper.drawRightAligned(
                    GameAssets.regions[EmojiRpgGame.player.playerEmoji.heldItem.textureIndex],
                    -0.01f + (switchScale-1) / 30f,
                    0.01f + messageSlide + layoutTopOffset- (switchScale-1) / 30f,
                    ss * switchScale ,
                    ss*switchScale
            );

            RenderHelper.setFont(GameAssets.outlinedFont);
            RenderHelper.setFontColor(1, 1, 1, 1f);
            // Total coins
            RenderHelper.drawTextLeft(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins),
                    0.075f, messageSlide + layoutTopOffset + 0.027f, 1f, false);

            // Some species hide the stamina number
            if (!EmojiRpgGame.player.playerEmoji.heldItem.type.infinite) {
                // Shows the lagging counter from updateDisplayedItemCount, not the live maximum.
                RenderHelper.drawTextRight(String.valueOf(displayedItemCount), -0.075f,
                        messageSlide + layoutTopOffset + 0.027f, 1f, false);
            }

            // Energy bar: background left cap
            RenderHelper.drawRightAligned(
                    GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY_SEMICIRCLE.ordinal()],
                    -0.22f + barShift, messageSlide + layoutTopOffset + 0.1f, 0.02f, 0.04f);

            // Energy bar: background rectangle
            RenderHelper.drawRightAligned(
                    GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                    barShift + 0, messageSlide + layoutTopOffset + 0.1f, 0.22f, 0.04f);

            // Energy bar: progress indicator
            drawProgressBar(
                    -0.01f - 0.01f + barShift, messageSlide + layoutTopOffset + 0.11f,
                    EmojiRpgGame.player.playerEmoji.staminaCurrent, EmojiRpgGame.player.playerEmoji.staminaMax);

            // Energy bar: leading boost icon

            float s1 = 0.055f;           // final scale
            float yOff1 = 0.004f;        // shadow Y (downward)

            EmojiRpgGame.batch.setColor(0.1f, 0.1f, 0.1f, 0.5f); // shadow

            RenderHelper.drawRightAligned(
                    GameAssets.regions[GameAssets.SpriteRegion.ITEM_HIGH_VOLTAGE.ordinal()],
                    -0.01f + barShift + (boltScale-1) / 35f,
                    messageSlide + layoutTopOffset + 0.09f + yOff1 - (boltScale-1) / 35f,
                    s1 * boltScale,
                    s1 * boltScale,
                    boltSpin
            );

            EmojiRpgGame.batch.setColor(1, 1, 1, 1); // white

            RenderHelper.drawRightAligned(
                    GameAssets.regions[GameAssets.SpriteRegion.ITEM_HIGH_VOLTAGE.ordinal()],
                    -0.01f + barShift + (boltScale-1) / 35f,
                    messageSlide + layoutTopOffset + 0.09f - (boltScale-1) / 35f,
                    s1 * boltScale,
                    s1 * boltScale,
                    boltSpin
            );

            // Item-switch button
            if (!dismissPending) {
                // The offsets move the icon by part of its growth, so the zoom doesn't grow from
                // one corner only. Position and size match the tap area in updateSwitchButton.
                RenderHelper.drawRightAligned(
                        regions[SpriteRegion.HUD_ITEM_SWITCH.ordinal()],
                        -0.025f + (switchScale - 1) / 24f,
                        0.885f - (switchScale - 1) / 24f - layoutBottomOffset,
                       0.09f*switchScale, 0.09f*switchScale);
            }

        }

        // ===== Message (top dialogue box + buttons) =====
        if (messages.size() > 0) {
            Message currentMessage = messages.get(0);

            // The banner goes from -0.2 to the top as messageSlide goes from 0 to 0.15.
            RenderHelper.drawCentered(regions[SpriteRegion.WHITE.ordinal()], 0, -0.2f + messageSlide, 2f, 0.2f + layoutTopOffset);

            // Determine whether the drawn avatar is a generic icon or an emoji
            if (currentMessage.sourceEmoji == null) {
                // System message: show its icon
                RenderHelper.drawRegion(
                        regions[currentMessage.textureIndex],
                        0.02f, -0.13f + messageSlide + layoutTopOffset, 0.1f, 0.1f);
            } else {
                // Message spoken by an emoji
                RenderHelper.drawRegion(
                        regions[currentMessage.sourceEmoji.textureIndex],
                        0.02f, -0.13f + messageSlide + layoutTopOffset, 0.1f, 0.1f);
            }

            // An empty current part gives a centered title-only layout. This covers the title-only
            // showMessage overloads.
            if (!currentMessage.currentPart.equals("")) {
                RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(0.3f, 0.3f, 0.3f, 1f);
                RenderHelper.drawTextLeft(currentMessage.title, 0.14f, messageSlide + layoutTopOffset - 0.14f, 1, false);

                RenderHelper.setFont(GameAssets.shadowFont);
                RenderHelper.setFontColor(0.3f, 0.3f, 0.3f, 1f);
                RenderHelper.drawTextLeft(currentMessage.visibleText, 0.14f, messageSlide + layoutTopOffset - 0.1f, 0.7f, true);
            } else {
                RenderHelper.setFont(GameAssets.regularFont);
                RenderHelper.setFontColor(0.3f, 0.3f, 0.3f, 1f);
                RenderHelper.drawTextCenter(currentMessage.title, 0.09f, messageSlide + layoutTopOffset - 0.095f, 0.84f, false);
            }

            // Buttons of a message waiting for dismissal
            if (messageSlide >= 0.15f && dismissPending && !currentMessage.isFinished) {

                // Action button shown only for the matching text part
                boolean showTopMaybe = isActionButtonVisible();

                // Two-button layout: action at 0.55 and close at 0.75, matching isNoHeld and
                // isYesHeld. Each pressed highlight is drawn after its button so it sits on top.
                if (showTopMaybe) {
                    RenderHelper.drawCentered(
                            regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                            0.0f, 0.55f, 1f, 0.17f);

                    if (currentMessage.actionButton == MessageAction.TRANSFORM) {
                        // Caption
                        RenderHelper.setFont(GameAssets.outlinedFont);
                        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                        RenderHelper.drawTextCenter("Transform", 0.0f, 0.62f, 1f, true);

                        // Side icons
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.ITEM_SPARKLES.ordinal()],
                                -0.2f, 0.595f, 0.06f, 0.06f);
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.ITEM_SPARKLES.ordinal()],
                                0.2f, 0.595f, 0.06f, 0.06f);

                    } else if (currentMessage.actionButton == MessageAction.REFILL_ENERGY) {
                        // Caption
                        RenderHelper.setFont(GameAssets.outlinedFont);
                        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                        RenderHelper.drawTextCenter("Refill energy", 0.0f, 0.62f, 1f, true);

                        // Side icons
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.ITEM_RED_HEART.ordinal()],
                                -0.2f, 0.595f, 0.06f, 0.06f);
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.ITEM_RED_HEART.ordinal()],
                                0.2f, 0.595f, 0.06f, 0.06f);

                    } else if (currentMessage.actionButton == MessageAction.BONUS) {
                        // Caption
                        RenderHelper.setFont(GameAssets.outlinedFont);
                        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                        RenderHelper.drawTextCenter("Get Bonus", 0.0f, 0.62f, 1f, true);

                        // Side icons
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.BONUS.ordinal()],
                                -0.2f, 0.595f, 0.06f, 0.06f);
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.BONUS.ordinal()],
                                0.2f, 0.595f, 0.06f, 0.06f);

                    }
                    else if (currentMessage.actionButton == MessageAction.SHOP) {
                        // Caption
                        RenderHelper.setFont(GameAssets.outlinedFont);
                        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                        RenderHelper.drawTextCenter("Browse items", 0.0f, 0.62f, 1f, true);

                        // Side icons
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.ITEM_COIN.ordinal()],
                                -0.2f, 0.595f, 0.06f, 0.06f);
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.ITEM_COIN.ordinal()],
                                0.2f, 0.595f, 0.06f, 0.06f);
                    } else if (currentMessage.actionButton == MessageAction.CUSTOM) {
                        // Caption
                        RenderHelper.setFont(GameAssets.outlinedFont);
                        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                        RenderHelper.drawTextCenter(currentMessage.yesCaption, 0.0f, 0.62f, 1f, true);

                        // Side icons
                        RenderHelper.drawCentered(
                                regions[currentMessage.textureYes],
                                -0.2f, 0.595f, 0.06f, 0.06f);
                        RenderHelper.drawCentered(
                                regions[currentMessage.textureYes],
                                0.2f, 0.595f, 0.06f, 0.06f);

                    }

                    // Pressed highlight of the action button
                    if (noHeld) {
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                                0.0f, 0.55f, 1f, 0.17f);
                    }

                    // Close button below the action button
                    RenderHelper.drawCentered(
                            regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                            0.0f, 0.75f, 1f, 0.17f);

                    // isSingleButton true shows a lone cross. Otherwise noCaption is shown with a
                    // cross on either side.
                    if (currentMessage.isSingleButton) {
                        // Single icon (close)
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.CROSS_MARK.ordinal()],
                                0.0f, 0.795f, 0.06f, 0.06f);
                    } else {
                        RenderHelper.setFont(GameAssets.outlinedFont);
                        RenderHelper.setFontColor(1f, 1f, 1f, 1f);
                        RenderHelper.drawTextCenter(currentMessage.noCaption, 0.0f, 0.82f, 1f, true);

                        RenderHelper.drawCentered(
                                regions[SpriteRegion.CROSS_MARK.ordinal()],
                                -0.2f, 0.795f, 0.06f, 0.06f);
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.CROSS_MARK.ordinal()],
                                0.2f, 0.795f, 0.06f, 0.06f);
                    }

                    // Pressed highlight of the close button
                    if (yesHeld) {
                        RenderHelper.drawCentered(
                                regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()],
                                0.0f, 0.75f, 1f, 0.17f);
                    }
                } else {
                    // Close button only
                    RenderHelper.drawCentered(regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0.0f, 0.65f, 1f, 0.17f);

                    if (currentMessage.isSingleButton) {
                        RenderHelper.drawCentered(regions[SpriteRegion.CROSS_MARK.ordinal()],
                                0.0f, 0.695f, 0.06f, 0.06f);

                        // Blinking "next" arrow (only if the message has another part)
                        if (currentMessage.textParts.length-1 > currentMessage.partIndex && currentMessage.textTick > 40) {
                            // Shown only when more parts remain and textTick is over 40, so it is
                            // visible 39 of every 80 ticks.
                            RenderHelper.drawRightAligned(
                                    regions[SpriteRegion.HUD_NEXT.ordinal()],
                                    -0.015f, 0.135f + layoutTopOffset, 0.015f, 0.015f);
                        }
                    }

                    // Pressed highlight
                    if (yesHeld) {
                        RenderHelper.drawCentered(regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0.0f, 0.65f, 1f, 0.17f);
                    }
                }
            }
        }


        // ===== Boost Effect =====
        if (EmojiRpgGame.player.playerEmoji.isBoosting) {
            // Orange glow around the screen edges while boosting
            EmojiRpgGame.batch.setColor(0.9882353f, 0.7607843f, 0.105882354f, 0.5f);
            RenderHelper.drawRegion(regions[SpriteRegion.WHITE_BLUR_CIRCLE_2.ordinal()], -0.05f, 0.0f, 0.1f, 1f);
            RenderHelper.drawRightAligned(regions[SpriteRegion.WHITE_BLUR_CIRCLE_2.ordinal()], 0.05f, 0.0f, 0.1f, 1f);

            RenderHelper.drawCentered(regions[SpriteRegion.WHITE_BLUR_CIRCLE_2.ordinal()], 0.0f, -0.05f, 1f, 0.1f);
            RenderHelper.drawCentered(regions[SpriteRegion.WHITE_BLUR_CIRCLE_2.ordinal()], 0.0f, 0.95f, 1f, 0.1f);
            EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        }


        // Floating texts in the world
        for (FloatingText ft : floatingTexts) {
                if (ft.bigFont) {
                    RenderHelper.setFont(GameAssets.outlinedFont);
                } else {
                    RenderHelper.setFont(GameAssets.outlinedSmallFont);
                }
                // The fade factor is used as alpha.
                RenderHelper.setFontColor(ft.colorR, ft.colorG, ft.colorB, ft.alpha);

                // 0.055 turns world units into screen units relative to the player. (framesLeft -
                // 120)/1000 moves the text from +0.06 to -0.12 over its life, so it rises 0.18 as
                // it fades.
                RenderHelper.drawTextCenter(
                        ft.text,
                        -EmojiRpgGame.player.playerEmoji.posX * 0.055f + ft.posX * 0.0550f,
                        -EmojiRpgGame.player.playerEmoji.posY * 0.055f + 0.45f + ft.posY *  0.0550f -0.04f + (ft.framesLeft - 120)/1000f,
                        1, false);
        }


        // ===== TITLE SLIDE =====
        if (titleVisible) {
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TITLE.ordinal()], 0, 0.32f + titleOffsetY, 0.34f, 0.22148573f);
        }
    }



    /**
     * The fill's position moves with its width, so it grows from the start cap. For example, ratio
     * 0.5 gives width 0.1 placed at x - 0.1.
     */
    public void drawProgressBar(float x, float y, float currentValue, float maxValue) {
        // If very close to max, force shown as full (avoid visual mismatch)
        if (currentValue / maxValue >= 0.99f) {
            // Ratios of 0.99 and above draw as full. The same threshold picks the foreground track
            // and the end-cap color below.
            currentValue = maxValue;
        }

        // --- Fixed background ---
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);

        // Start background
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f);

        // Background
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_BACKGROUND.ordinal()],
                x, y, 0.2f, 0.02f);

        // End background
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_START_BACKGROUND.ordinal()],
                x, y, -0.01f, 0.02f);

        // --- Energy bar: background filled ---
        if (currentValue / maxValue < 0.99f) {
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1);

            // Foreground
            RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                    x, y, 0.2f, 0.02f);
        }

        // --- Energy bar: current portion (with color by level) ---
        if (currentValue / maxValue < 0.25f) {
            // Fill color has three bands by ratio: below 0.25, below 0.5, and 0.5 or more.
            EmojiRpgGame.batch.setColor(0.93333334f, 0.39215687f, 0.14117648f, 1);
        } else if (currentValue / maxValue < 0.5f) {
            EmojiRpgGame.batch.setColor(0.98039216f, 0.8117647f, 0.12941177f, 1);
        } else {
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1);
        }

        // Start
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f);

        // Value
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_FOREGROUND.ordinal()],
                x - 0.2f + 0.2f * currentValue / maxValue, y, 0.2f * currentValue / maxValue, 0.02f);

        // End
        if (currentValue / maxValue >= 0.99f) {
            // Force same color as start to avoid a gap
            EmojiRpgGame.batch.setColor(0.6117647f, 0.8509804f, 0.3019608f, 1);
        } else {
            // When not full, the end cap takes the light track color, so it joins the unfilled
            // track rather than the fill.
            EmojiRpgGame.batch.setColor(0.95f, 0.95f, 0.95f, 1);
        }
        // A negative width draws the start-cap texture mirrored as the end cap. The same holds for
        // the background and white end caps.
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_START_FOREGROUND.ordinal()],
                x , y, -0.01f, 0.02f);

        // --- Energy bar: white overlay (on top) ---
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);

        // Start white
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                x - 0.2f, y, 0.01f, 0.02f);

        // White
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_WHITE.ordinal()],
                x , y, 0.2f, 0.02f);

        // End white
        RenderHelper.drawRightAligned(regions[SpriteRegion.PROGRESS_BAR_START_WHITE.ordinal()],
                x, y, -0.01f, 0.02f);
    }

    public final void updateJoystick() {
        // While paused nothing here changes, so the joystick keeps its last offset, alpha and
        // active state.
        if (!EmojiRpgGame.player.battleMenu.isPaused) {
            // Don't issue moves while paused

            if (TouchTracker.touching[0]
                    && !TouchTracker.isStartedIn(-0.025f, 0.885f - EmojiRpgGame.margins.bottom, 0.09f, 0.09f)
                    && !EmojiRpgGame.player.unlockPopup.active && EmojiRpgGame.player.playerEmoji.energy > 0) {

                // Show controller
                joystickAlpha = 0.8f;
                isJoystickActive = true;

                // The joystick shows only while pointer 0 is down, the touch did not start in the
                // switch button (raised by the bottom margin, as drawn), the unlock popup is closed and
                // energy is above 0.
                final int pressX = TouchTracker.pressX[0];
                final int pressY = TouchTracker.pressY[0];
                final int touchX = TouchTracker.touchX[0];
                final int touchY = TouchTracker.touchY[0];

                // Distance from press point to current touch
                float distance = (float) Math.sqrt(((pressX - touchX) * (pressX - touchX))
                        + ((pressY - touchY) * (pressY - touchY))) / EmojiRpgGame.screenHeight;

                // Cap max distance to 0.15
                if (distance > 0.15f) {
                    // Distance is capped at 0.15 screen units, then scaled by screenScale/950.
                    // With screenScale 950 the factor is 1, and the stick moves at most 0.15*240 =
                    // 36 px from the press point, about 0.038 screen units after draw divides by
                    // screenScale.
                    distance = 0.15f;
                }

                // Scale distance to fit arrow movement and radius
                distance *= (EmojiRpgGame.screenHeight / 950f);

                // Angle between the touch points, shifted by 90 degrees and normalized
                final float angle = GameUtils.normalizeAngle((float) (Math.atan2(pressY - touchY, pressX - touchX) * 180.0f / Math.PI) + 90.0f);

                // Orient the stick toward the movement direction (scaled radius for on-screen visibility)
                stickOffsetX = (float) (Math.sin(angle * Math.PI / 180.0) * distance * 240f);
                // The +90 degree shift lines up sin with x and cos with y. draw() subtracts
                // stickOffsetX and adds stickOffsetY to match this orientation.
                stickOffsetY = (float) (Math.cos(angle * Math.PI / 180.0) * distance * 240f);


                // Anchor the joystick at the press location
                joystickX = TouchTracker.pressX[0];
                joystickY = TouchTracker.pressY[0];


            } else {
                // Hide joystick
                stickOffsetX = 0f;
                stickOffsetY = 0f;

                if (joystickAlpha > 0f) {
                    // Fade out the joystick
                    joystickAlpha -= 0.02f;
                    if (joystickAlpha < 0f) {
                        joystickAlpha = 0f;
                    }
                } else {
                    // The active flag clears one tick after alpha reaches 0, so the last faded
                    // frame is still drawn. From 0.8 the fade takes 40 ticks.
                    isJoystickActive = false;
                }
            }

        }
    }


}
