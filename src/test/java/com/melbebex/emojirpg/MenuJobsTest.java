/*
 * Drives the running game with simulated taps, drags and Back presses, then checks the menu state,
 * the saved preferences and the inventory after each step. Helpers turn menu positions into pixel
 * taps and wait a fixed number of frames, so that slide-ins finish before the next tap or
 * assertion. Most tests seed preferences before enterGame or launch, because the game reads them
 * at start. A restart is another enterGame or launch on the same preferences. The pause panel is
 * reached through page, and lists and dialogs through row and button.
 */
package com.melbebex.emojirpg;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.floatThat;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.melbebex.emojirpg.BattleMenu.MenuState;
import com.melbebex.emojirpg.DroppedItem.ItemType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The menu jobs of issue 10 (1, 9-11, 13, 14, 16-18, 22), played through taps and the Back key. */
public class MenuJobsTest extends GameHarness {
    /**
     * Filled by watchText's layout in drawing order. The progress test reads each value as the
     * entry recorded right after its label.
     */
    private final List<String> seen = new ArrayList<>();

    private BattleMenu menu() {
        return world().battleMenu;
    }

    private PlayerProgress inv() {
        return world().inventory;
    }

    /** Opens the pause panel by the top bar, then taps panel button i (0 Continue ... 7 Main Menu). */
    private void page(int i) {
        // Button 0 is at y 240 and each next button is 96 px lower, so button 7 (Main Menu) is
        // tapped at y 912.
        tapPx(270, 40);
        frames(20);
        tapPx(440, 240 + 96 * i);
        frames(20);
    }

    /** A tap on a list row at pixel y, then the dialog's slide-in. */
    private void row(int y) {
        // Callers pass the list top 96, plus whole rows, plus half a row. For example, 96 + 384 +
        // 96 = 576 hits the third of the 192-px item rows.
        tapPx(270, y);
        frames(40);
    }

    /** Dialog buttons: 0 at y 0.8..0.9, 1 at 0.7..0.8 of the screen height. */
    private void button(int i) {
        // Button 0 is tapped at y 816 and button 1 at y 720. The 40 frames let the dialog close or
        // the next one slide in.
        tapPx(270, 816 - 96 * i);
        frames(40);
    }

    private void arrow() {
        // Top-left arrow, which the tests expect to lead from any page back to the panel (state
        // PRESSED).
        tapPx(40, 48);
        frames(20);
    }

    private void coins(int n) {
        // The tests read the value under this key as the coin count: 1000 written here reads back
        // as inv().coins. The flush makes it visible to the game started afterwards.
        prefs().putInteger("emoji_id", n);
        prefs().flush();
    }

    /** Records every text laid out (drawn) from now on. */
    private void watchText() {
        // Replaces the shared static layout. It must be called after the page is open and before
        // the frame to be read, and only text laid out through it is recorded.
        GameAssets.glyphLayout = new GlyphLayout() {
            @Override
            public void setText(BitmapFont font, CharSequence str, int start, int end, Color color,
                    float targetWidth, int halign, boolean wrap, String truncate) {
                // Records only the laid-out range start..end, not the whole sequence.
                seen.add(str.subSequence(start, end).toString());
                super.setText(font, str, start, end, color, targetWidth, halign, wrap, truncate);
            }
        };
    }

    @Test
    public void pauseMenuOpensEveryPageAndArrowOrBackReturns() {
        enterGame();
        // After panel button i the expected state is pages[i - 1]. Button 7 is covered by the
        // main-menu test.
        MenuState[] pages = {MenuState.CLOSING, MenuState.CASTING, MenuState.CHARGING,
            MenuState.ACHIEVEMENTS, MenuState.BONUS, MenuState.ANIMATING};
        for (int i = 1; i <= 6; i++) {
            page(i);
            assertEquals(pages[i - 1], menu().state);
            arrow();
            assertEquals(MenuState.PRESSED, menu().state);
            // Reopens the same page, so that Back rather than the arrow is checked as the way back
            // to the panel.
            tapPx(440, 240 + 96 * i);
            frames(20);
            back();
            assertEquals(MenuState.PRESSED, menu().state);
            assertTrue(menu().active);
            // y 240 is button 0, Continue.
            tapPx(440, 240);
            frames(20);
            assertFalse("Continue closes the panel", menu().active);
        }
    }

    @Test
    public void itemsPageUsesAHeartAndEquipsAnItem() {
        // Two hearts and three chestnuts, plus the poke that is listed without seeding, give the
        // three-row list asserted below.
        prefs().putInteger("item_quantity_ITEM_RED_HEART", 2);
        prefs().putInteger("item_quantity_ITEM_CHESTNUT", 3);
        enterGame();
        // Energy below the maximum, so that using a heart has an effect to check.
        world().playerEmoji.energy = 5;
        page(3);
        assertEquals(Arrays.asList(ItemType.ITEM_POKE, ItemType.ITEM_CHESTNUT, ItemType.ITEM_RED_HEART), menu().items);
        // Third row, the heart. Its dialog's second button reads Use, and using it costs one
        // heart.
        row(96 + 384 + 96);
        assertEquals("Use", menu().dialog.button2Caption);
        button(1);
        assertEquals(world().playerEmoji.energyMax, world().playerEmoji.energy);
        assertEquals(1, prefs().getInteger("item_quantity_ITEM_RED_HEART"));
        // Second row, the chestnut: it is equipped with no dialog button tapped, and the choice is
        // saved under active_item_type.
        row(96 + 192 + 96);
        assertEquals(ItemType.ITEM_CHESTNUT, world().playerEmoji.heldItem.type);
        assertEquals("ITEM_CHESTNUT", prefs().getString("active_item_type"));
    }

    @Test
    public void emojisPageUnlocksWithCoinsShowsThePopupAndLevelsUp() {
        // 1000 coins pays for both purchases: 1000 - 750 = 250 after the unlock, then 250 - 10 =
        // 240 after the level-up.
        coins(1000);
        enterGame();
        page(2);
        row(96 + 192 + 96);
        assertEquals("Do you want to unlock \"Nerd\"?", menu().dialog.text);
        button(1);
        assertEquals(250, inv().coins);
        assertTrue(prefs().getBoolean("is_emoji_enabled_EMOJI_NERD"));
        assertTrue("You unlocked popup", world().unlockPopup.active);
        // After 200 frames, a tap at y 500 dismisses the unlock popup.
        frames(200);
        row(500);
        assertFalse(world().unlockPopup.active);
        // First row, Emoji #1, which is at level 1 before the purchase.
        row(96 + 96);
        assertEquals("Do you want to level up?", menu().dialog.text);
        button(1);
        assertEquals(240, inv().coins);
        assertEquals(2, prefs().getInteger("emoji_level_EMOJI_NUMBER_1"));
        assertEquals(250 - 10, prefs().getInteger("emoji_id"));
    }

    @Test
    public void shopSellsForCoinsAndRefusesWhenShort() {
        // World7 is saved as the current map, so enterGame starts there.
        prefs().putString("current_map_name", "World7");
        enterGame();
        // The counter of the 24h store: the player steps in front of it.
        ItemType first = world().map.shopItems.get(0);
        // Exactly the first item's price: one purchase leaves 0 coins and a second is refused.
        inv().coins = first.price;
        world().playerEmoji.posX = 5.5f;
        world().playerEmoji.posY = 3.5f;
        frames(60);
        // Standing there for 60 frames shows a Shop message. The tap at y 609 opens the shop list
        // (CASTING_OFF).
        assertEquals("Shop", world().hud.messages.get(0).title);
        tapPx(270, 609);
        frames(20);
        assertEquals(MenuState.CASTING_OFF, menu().state);
        // First row of 96-px rows, at its middle: 96 + 48 = 144.
        row(96 + 48);
        assertEquals(1, inv().itemCounts[first.ordinal()]);
        assertEquals(0, inv().coins);
        assertEquals(1, prefs().getInteger("item_quantity_" + first.name()));
        row(96 + 48);
        assertEquals("Oh no!", menu().dialog.title);
        assertEquals(1, inv().itemCounts[first.ordinal()]);
        // Button 0 of the refusal dialog leads to the Bonus page. Back then returns one step at a
        // time: first to the shop, then out of the menu.
        button(0);
        assertEquals("Get more opens the Bonus page", MenuState.CLOSING, menu().state);
        back();
        assertEquals("Back returns to the shop", MenuState.CASTING_OFF, menu().state);
        back();
        assertFalse("Back leaves the shop", menu().active);
    }

    @Test
    public void dailyBonusGivesFiveRunsAndTheSlotMachinePays() {
        enterGame();
        // Kept to check whether the slot run paid out in coins.
        int coinsBefore = inv().coins;
        page(1);
        // Fourth row of 144-px rows from y 96, at its middle: 96 + 432 + 72 = 600. Opening the
        // daily bonus grants five free runs and stores the date.
        row(96 + 3 * 144 + 72);
        assertEquals(MenuState.CHOOSING, menu().state);
        assertEquals(5, prefs().getInteger("slot_machine_free_runs"));
        assertTrue(prefs().contains("last_date_daily_bonus_used"));
        // After a 70-frame wait, three taps at y 600 play one run, which uses one of the five free
        // runs. The 400 frames let it finish.
        frames(70);
        for (int k = 0; k < 3; k++) {
            tapPx(270, 600);
        }
        frames(400);
        assertEquals(4, prefs().getInteger("slot_machine_free_runs"));
        int items = 0;
        for (int c : inv().itemCounts) {
            items += c;
        }
        // Either payout passes: 15 more coins, or at least three items in total.
        assertTrue("15 coins or 3/15 items", inv().coins == coinsBefore + 15 || items >= 3);
        back();
        assertEquals(MenuState.CLOSING, menu().state);
    }

    @Test
    public void progressPageShowsStatisticsAndCounts() {
        // Seeded before enterGame so the game loads them. One solved quest is expected to read
        // 1/12.
        prefs().putInteger("statistic_failures", 3);
        prefs().putInteger("statistic_items_thrown", 7);
        prefs().putBoolean("is_quest_solved_QUEST_FIND_NAME_BADGE", true);
        enterGame();
        page(4);
        // Installed after the page is open, so the single next frame records only that page's
        // text.
        watchText();
        frames(1);
        int failures = seen.indexOf("Failures");
        int thrown = seen.indexOf("Items thrown");
        assertTrue(seen.toString(), failures >= 0 && thrown >= 0);
        // Each value is laid out directly after its label.
        assertEquals("3", seen.get(failures + 1));
        assertEquals("7", seen.get(thrown + 1));
        assertEquals("1/12", seen.get(seen.indexOf("Quests") + 1));
    }

    @Test
    public void mapPageMarksTheCurrentMapAndQuestHints() {
        // A visible quest makes the map page draw its name badge.
        prefs().putBoolean("is_quest_visible_QUEST_FIND_NAME_BADGE", true);
        enterGame();
        page(5);
        frames(45);
        // The static batch is replaced by a spy only after 45 frames, so only the draws of the
        // next frame are checked.
        EmojiRpgGame.batch = spy(EmojiRpgGame.batch);
        frames(1);
        float h = EmojiRpgGame.screenHeight;
        // Each marker is matched by its texture region, and by an x within one pixel of 270 plus a
        // height-scaled offset. The held item's region lies right of centre and the name badge
        // lies left of it.
        verify(EmojiRpgGame.batch, atLeastOnce()).draw(
                same(GameAssets.regions[world().playerEmoji.heldItem.textureIndex]),
                floatThat(x -> Math.abs(x - (270 + 0.17179804f * h - 0.0175f * h)) < 1), anyFloat(), anyFloat(), anyFloat(),
                anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
        verify(EmojiRpgGame.batch, atLeastOnce()).draw(
                same(GameAssets.regions[GameAssets.SpriteRegion.ITEM_NAME_BADGE.ordinal()]),
                floatThat(x -> Math.abs(x - (270 - 0.115147784f * h - 0.0175f * h)) < 1), anyFloat(), anyFloat(), anyFloat(),
                anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
    }

    @Test
    public void settingsTogglesAreKeptAcrossARestartAboutAndPrivacy() {
        // From the main menu, the tap at (423, 870) opens Settings (state ANIMATING).
        toMainMenu();
        tapPx(423, 870);
        frames(10);
        assertEquals(MenuState.ANIMATING, menu().state);
        // Rows are 96 px high from y 96, tapped at their middles 144, 240 and 336. The three
        // toggles end as music off, sound off and joystick on.
        for (int r = 0; r < 3; r++) {
            row(96 + 48 + 96 * r);
        }
        assertFalse(prefs().getBoolean("is_music_on"));
        assertFalse(prefs().getBoolean("is_sound_on"));
        assertTrue(prefs().getBoolean("is_on_screen_joystick_on"));
        // Row 4 (y 528) calls the platform's privacy policy. Row 3 (y 432) opens state BONUS2.
        row(96 + 48 + 96 * 4);
        verify(billing).openPrivacyPolicy();
        row(96 + 48 + 96 * 3);
        assertEquals(MenuState.BONUS2, menu().state);
        back();
        assertEquals(MenuState.ANIMATING, menu().state);
        // Two Backs are needed: the first returns to Settings, the second to the main menu (EXIT).
        back();
        assertEquals(MenuState.EXIT, menu().state);
        // A new launch on the same preferences. The three flags are expected in the same false,
        // false, true pattern as the saved toggles.
        launch();
        assertFalse(menu().featureFlagA);
        assertFalse(menu().featureFlagB);
        assertTrue(menu().featureFlagC);
    }

    @Test
    public void mainMenuFromTheGameStartsAgainAndBackExits() {
        // Marks the tutorial done so that the drag walks freely.
        prefs().putBoolean("world1_isTutorialDone", true);
        enterGame();
        // A 100-px drag to the right, held 40 frames, moves the player more than 1 unit.
        dragPx(270, 500, 370, 500, 5);
        frames(40);
        release();
        float walked = world().stats.distance;
        assertTrue(walked > 1);
        // Panel button 7, Main Menu, gives state EXIT with the menu still open.
        page(7);
        assertEquals(MenuState.EXIT, menu().state);
        assertTrue(menu().active);
        // Adventure button. After 300 frames World1 is back and the menu is closed, while the
        // walked distance is kept.
        tapPx(380, 545);
        frames(300);
        assertEquals(MenuState.PRESSED, menu().state);
        assertFalse(menu().active);
        assertEquals("World1", world().map.mapName);
        assertEquals("the distance walked before Main Menu stays", walked, world().stats.distance, 0f);
        // Back on the main menu, when reached from the game, exits the app.
        page(7);
        back();
        assertTrue(exitCalled);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void backKeyOnTitleAndMainMenuExitsButNotWhileTheAdventureStarts() {
        // Back on the title screen exits at once.
        launch();
        back();
        assertTrue("Back on the title", exitCalled);
        exitCalled = false;
        // Waits 210 frames so that the title tap opens the main menu, then taps Adventure.
        frames(210);
        tapPx(270, 700);
        frames(300);
        tapPx(380, 545);
        frames(10);
        // Ten frames after Adventure, Back must not exit. 300 frames later the game is in World1
        // with state PRESSED.
        back();
        assertFalse("Back is ignored while the adventure starts", exitCalled);
        frames(300);
        assertEquals(MenuState.PRESSED, menu().state);
    }

    @Test
    public void backKeyTakesTheDialogThenThePopupThenTheCoinCounterPageAndActsOncePerPress() {
        // Enough coins for the unlock, so the second attempt reaches the popup.
        coins(1000);
        enterGame();
        page(2);
        row(96 + 192 + 96);
        // Back closes the open dialog without buying. The 40 frames let it close, and Nerd stays
        // locked.
        back();
        frames(40);
        assertFalse("Back closes the unlock dialog", menu().dialog.animating);
        assertFalse(prefs().getBoolean("is_emoji_enabled_EMOJI_NERD"));
        row(96 + 192 + 96);
        button(1);
        assertTrue(world().unlockPopup.active);
        back();
        assertFalse("Back closes the popup", world().unlockPopup.active);
        // The coin counter at the top right opens the Bonus page from the Emojis page. Back then
        // returns to Emojis (CASTING).
        tapPx(480, 48);
        frames(20);
        assertEquals("the coin counter opens the Bonus page", MenuState.CLOSING, menu().state);
        back();
        assertEquals(MenuState.CASTING, menu().state);
        // Two key-downs with no key-up count as one press: one step back to the panel, which stays
        // active. Only after keyUp does the next Back close the panel.
        game.keyDown(Keys.BACK);
        game.keyDown(Keys.BACK);
        frames(20);
        assertEquals(MenuState.PRESSED, menu().state);
        assertTrue("a held Back acts once", menu().active);
        game.keyUp(Keys.BACK);
        back();
        frames(20);
        assertFalse(menu().active);
    }

    @Test
    public void unlockAndLevelUpAreRefusedWhenCoinsAreShort() {
        // 5 coins are below both prices (750 and 10), so both purchases end in Oh no! and change
        // nothing.
        coins(5);
        enterGame();
        page(2);
        row(96 + 192 + 96);
        button(1);
        assertEquals("Oh no!", menu().dialog.title);
        assertFalse(prefs().getBoolean("is_emoji_enabled_EMOJI_NERD"));
        // Closes the refusal dialog before the next row is tapped.
        button(0);
        row(96 + 96);
        button(1);
        assertEquals("Oh no!", menu().dialog.title);
        assertEquals(5, inv().coins);
        assertEquals(1, inv().levels[0]);
    }

    @Test
    public void dailyBonusOncePerDayItsRunsAndCountAreKeptAcrossARestart() {
        enterGame();
        // Claims the bonus and plays one run as in the test above, which leaves 4 runs.
        page(1);
        row(96 + 3 * 144 + 72);
        frames(70);
        for (int k = 0; k < 3; k++) {
            tapPx(270, 600);
        }
        frames(400);
        // pause writes the statistics, so the claimed-bonus count of 1 is in the preferences.
        game.pause();
        assertEquals(1, prefs().getInteger("statistic_daily_bonuses"));
        // A new game on the same day: reopening the bonus gives no new runs, yet with 4 runs left
        // the reel loop sound is on.
        enterGame();
        page(1);
        row(96 + 3 * 144 + 72);
        assertEquals(MenuState.CHOOSING, menu().state);
        assertEquals("the same day gives no new runs", 4, prefs().getInteger("slot_machine_free_runs"));
        assertTrue("the runs left still spin the reels", menu().bonusLoopSound);
    }

    @Test
    public void slotMachineWithoutRunsOffersReactivationFor200Coins() {
        // 300 coins and the bonus already marked used today, so there are no free runs and the
        // first tap offers reactivation.
        coins(300);
        GamePreferences.markDailyBonusUsed();
        enterGame();
        page(1);
        row(96 + 3 * 144 + 72);
        frames(5);
        tapPx(270, 600);
        frames(40);
        assertEquals("Reactivate!", menu().dialog.button2Caption);
        // Reactivation costs 200 (300 down to 100) and restores five runs.
        button(1);
        assertEquals(100, inv().coins);
        assertEquals(5, prefs().getInteger("slot_machine_free_runs"));
        assertTrue(menu().bonusLoopSound);
    }
}
