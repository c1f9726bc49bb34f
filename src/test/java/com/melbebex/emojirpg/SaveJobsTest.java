/*
 * Checks what survives a restart, a pause and resume, and a German device locale. Each test plays
 * the game with drags and taps, starts a new game on the same preferences, and compares the loaded
 * state. seedPlayer must run before enterGame, so the game reads the coins and the tutorial flag
 * at start. A restart is another enterGame. game.pause is the call that writes the time and the
 * statistics, so tests that check saved counters call it before reading preferences.
 */
package com.melbebex.emojirpg;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import java.util.Locale;
import org.junit.Test;

/** Jobs 23 (progress across a restart), 24 (pause and resume) and 27 (localisation), and the save keys. */
public class SaveJobsTest extends GameHarness {

    /** A player who has 1000 coins and has done the tutorial. */
    private void seedPlayer() {
        // The coins are stored under emoji_id. 1000 covers the 10-coin level-up and the 750-coin
        // unlock.
        prefs().putInteger("emoji_id", 1000);
        prefs().putBoolean("world1_isTutorialDone", true);
        prefs().flush();
    }

    private void walk(int dx, int dy, int n) {
        // The finger starts at (270, 600), moves by (dx, dy) in 5 steps, is held for n frames,
        // then lifted.
        dragPx(270, 600, 270 + dx, 600 + dy, 5);
        frames(n);
        release();
    }

    /** Holds the finger down and keeps aiming it at the emoji until the player stands next to it. */
    private void walkTo(Emoji target) {
        // A zero-length drag puts the finger down. fingerX and fingerY are then moved every frame.
        dragPx(270, 600, 270, 600, 1);
        for (int i = 0; i < 600; i++) {
            float dx = target.posX - world().playerEmoji.posX, dy = target.posY - world().playerEmoji.posY;
            float d = (float) Math.sqrt(dx * dx + dy * dy);
            if (d < 0.8f) {
                break;
            }
            // The finger sits 40 px from the anchor in the target's direction: for dx = 3, dy = 4
            // and d = 5 it goes to (294, 632). The loop ends within 0.8 of the target or after 600
            // frames.
            fingerX = 270 + (int) (40 * dx / d);
            fingerY = 600 + (int) (40 * dy / d);
            frames(1);
        }
        release();
    }

    /** Taps the close button until no message waits for it. */
    private void dismissMessages() {
        frames(60);
        // At most four taps, so a message that stays pending cannot keep the loop going.
        for (int i = 0; i < 4 && world().hud.dismissPending; i++) {
            tapPx(270, 700);
            frames(60);
        }
    }

    /** Top bar opens the side panel; its buttons are 0.1 H strips from 0.2 H, 0.4 H wide at the right. */
    private void openPage(int button) {
        tapPx(270, 40);
        frames(60);
        // Taps the middle of the button's strip: 0.25 H for button 0, 0.45 H for button 2.
        tapPx(450, (int) ((0.25f + button * 0.1f) * H));
        frames(60);
    }

    @Test
    public void progressComesBackAfterRestart() {
        seedPlayer();
        enterGame();
        walk(20, -30, 66); // onto the red heart at (40, 5)
        Emoji bear = ((WorldOneScript) world().map).bear;
        for (int talk = 0; talk < 3; talk++) { // the bear hands out a heart, then the base station quest
            // Steps away, then walks back to the bear, so that each of the three talks starts
            // anew.
            walk(-40, 0, 30);
            walkTo(bear);
            dismissMessages();
        }
        openPage(2); // Emojis: level up Emoji #1 for 10 coins, unlock the next emoji for 750
        // y 192 is Emoji #1 and y 720 is the dialog's confirm button. y 384 is the next emoji. The
        // coins end at 1000 - 10 - 750 = 240.
        tapPx(270, 192);
        frames(60);
        tapPx(270, 720);
        frames(60);
        tapPx(270, 384);
        frames(60);
        tapPx(270, 720);
        frames(60);
        PlayerProgress before = world().inventory;
        int hearts = before.itemCounts[DroppedItem.ItemType.ITEM_RED_HEART.ordinal()];
        assertEquals(240, before.coins);
        assertTrue(hearts >= 2);
        assertTrue(before.questVisible[Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION.ordinal()]);

        enterGame(); // a new EmojiRpgGame on the same preferences
        PlayerProgress after = world().inventory;
        assertEquals(240, after.coins);
        assertEquals(2, after.levels[0]);
        assertTrue(after.levelUnlocked[1]);
        assertEquals(hearts, after.itemCounts[DroppedItem.ItemType.ITEM_RED_HEART.ordinal()]);
        assertTrue(after.itemDiscovered[DroppedItem.ItemType.ITEM_RED_HEART.ordinal()]);
        assertTrue(after.questVisible[Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION.ordinal()]);
        assertEquals("World1", world().map.mapName);
        Emoji me = world().playerEmoji; // the spatial index lists the player where it was put back, only there
        world().spatialIndex.index.forEach((x, list) -> assertEquals(x == (int) me.posX, list.contains(me)));
        for (DroppedItem item : world().items) { // both hearts stay taken
            assertNotEquals(DroppedItem.ItemType.ITEM_RED_HEART, item.type);
        }
    }

    @Test
    public void pauseSavesTimeAndStatisticsAndResumeRearmsBack() {
        seedPlayer();
        enterGame();
        walk(20, -30, 66);
        float walked = world().stats.distance;
        assertTrue(walked > 3);
        game.keyDown(Keys.BACK); // the app leaves the screen while Back is down: its key-up never comes
        long before = GameUtils.currentTimeMillis();
        game.pause();
        // pause stores a time no earlier than the moment before the call, together with the walked
        // distance unchanged.
        assertTrue(prefs().getLong("time") >= before);
        assertEquals(walked, prefs().getFloat("statistic_distance_walked"), 0f);
        // The Back that was never released leaves the key disarmed until resume rearms it.
        assertFalse(EmojiRpgGame.backKeyReady);
        game.resume();
        assertTrue(EmojiRpgGame.backKeyReady);

        // A new game loads the same distance that pause saved.
        enterGame();
        assertEquals(walked, world().stats.distance, 0f);
    }

    @Test
    public void germanDeviceKeepsEnglishTextsWithGermanNumbers() {
        Locale device = Locale.getDefault();
        // Changed for this test only. The finally block restores the device default, so other
        // tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            seedPlayer();
            enterGame();
            openPage(2);
            tapPx(270, 192); // Emoji #1: the level-up dialog, titled with the name from Localization
            frames(60);
            assertEquals("Emoji #1", world().battleMenu.dialog.title);
            // Number grouping follows the German locale, while the texts stay English and no
            // language key is saved.
            assertEquals("1.000", GameUtils.formatNumber(world().inventory.coins)); // the coin counter
            assertEquals(Locale.ENGLISH, Localization.language);
            assertFalse(prefs().contains("language_id"));
        } finally {
            Locale.setDefault(device);
        }
    }

    /** Every counter comes back under its own key; the daily bonus counts once it is claimed. */
    @Test
    public void statisticsKeepTheirKeysAcrossRestart() {
        seedPlayer();
        enterGame();
        LifetimeStats s = world().stats;
        // The counters are set directly on the live stats object, and pause must write them under
        // their keys.
        s.itemsThrown = 3;
        s.heartsUsed = 4;
        s.enemiesDefeated = 5;
        s.transformations = 7;
        s.failures = 8;
        openPage(1); // Bonus page: the Daily Bonus is the last row, 0.15 H each from 0.1 H
        // With four rows this is (0.1 + 0.15 * 3.5) H = 0.625 H.
        tapPx(270, (int) ((0.1f + 0.15f * (world().battleMenu.items2.size() - 0.5f)) * H));
        frames(60);
        assertEquals(BattleMenu.MenuState.CHOOSING, world().battleMenu.state);
        // Opening the daily bonus raises the count at once, before any run.
        assertEquals(1, s.dailyBonuses);
        game.pause();
        assertEquals(3, prefs().getInteger("statistic_items_thrown"));
        assertEquals(4, prefs().getInteger("statistic_hearts_used"));
        assertEquals(1, prefs().getInteger("statistic_daily_bonuses"));

        enterGame();
        LifetimeStats t = world().stats;
        // Compared in the order thrown, hearts, enemies, bonuses, transformations, failures.
        assertArrayEquals(new int[] {3, 4, 5, 1, 7, 8},
                new int[] {t.itemsThrown, t.heartsUsed, t.enemiesDefeated, t.dailyBonuses, t.transformations, t.failures});
    }
}
