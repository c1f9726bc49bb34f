/*
 * Plays short scripted sessions of the game through GameHarness and checks what they do to the
 * world, the HUD messages and the saved preferences. Each test first writes preferences with
 * saved, then enters the game. It then steers the player with drags that act as a joystick and
 * taps messages away at fixed screen heights. Waits are counted in frames at 60 per second, so the
 * frame counts set how far and how long things move. Some tests call PlayerProgress and Emoji
 * methods directly to check the rules behind coins, counts, quests, energy and experience.
 */
package com.melbebex.emojirpg;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Playing in the world (issue 10, jobs 2-8, 12, 15): each test starts the game from the title as a
 * player would, with preferences standing for an earlier run. Pixels are on the 540x960 screen.
 */
public class GameplayJobsTest extends GameHarness {
    // The message strips: the action ("yes") at 0.55-0.72 H, the close ("no"/X) below it.
    static final int ACTION_Y = 600, CLOSE_Y = 700, CLOSE_WITH_ACTION_Y = 800;

    /** Stores preferences given as key, value pairs (Integer, Boolean or String). */
    private void saved(Object... kv) {
        // Pairs are read two at a time. A value that is neither Integer nor Boolean is cast to
        // String, so any other type throws ClassCastException.
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof Integer) {
                prefs().putInteger(k, (Integer) v);
            } else if (v instanceof Boolean) {
                prefs().putBoolean(k, (Boolean) v);
            } else {
                prefs().putString(k, (String) v);
            }
        }
        // Flushed so the game built next reads the values from the file as well as from the shared
        // object.
        prefs().flush();
    }

    /** Walks towards (x, y), aiming the finger anew each frame, until nearer than near. */
    private void walkTo(float x, float y, float near) {
        // The first frame only puts the finger down at (270, 500), the point every later aim is
        // measured from.
        down = true;
        fingerX = 270;
        fingerY = 500;
        frames(1);
        // Stops after 600 frames, once within near, or as soon as a message waits for a tap, so a
        // talk or prompt on the way ends the walk.
        for (int i = 0; i < 600 && Math.hypot(x - me().posX, y - me().posY) >= near
                && !world().hud.dismissPending; i++) {
            // The loop guard keeps d at least near, so the division never sees zero. The finger
            // sits 100 px from the start point in the target's direction: a target straight to the
            // right gives (370, 500).
            double d = Math.hypot(x - me().posX, y - me().posY);
            fingerX = 270 + (int) (100 * (x - me().posX) / d);
            fingerY = 500 + (int) (100 * (y - me().posY) / d);
            frames(1);
        }
        release();
    }

    /** Drags from the screen middle in direction (dx, dy) for n frames, then lifts the finger. */
    private void walk(int dx, int dy, int n) {
        // Five frames to reach the offset, then n more frames with the finger held there.
        dragPx(270, 500, 270 + dx, 500 + dy, 5);
        frames(n);
        release();
    }

    private Emoji me() {
        return world().playerEmoji;
    }

    /**
     * The first emoji of that species in the world's list, or null if there is none.
     */
    private Emoji find(Emoji.Species species) {
        for (Emoji e : world().emojis) {
            if (e.species == species) {
                return e;
            }
        }
        return null;
    }

    private String message() {
        // Title of the oldest message still shown, or null when none is.
        return world().hud.messages.isEmpty() ? null : world().hud.messages.get(0).title;
    }

    /** Taps a message strip once the banner is fully in. */
    private void tap(int y) {
        // 20 frames let the banner slide in, and the 30 after the tap let it close before the next
        // step.
        frames(20);
        tapPx(270, y);
        frames(30);
    }

    @Test
    public void playLoadsTheSavedMapAtItsSpawnWithTheHud() {
        // The saved emoji_id of 120 comes back as the coin count.
        saved("current_map_name", "World3", "emoji_id", 120, "item_quantity_ITEM_BANANA", 7,
                "active_item_type", "ITEM_BANANA");
        enterGame();
        assertEquals(BattleMenu.MenuState.PRESSED, world().battleMenu.state);
        assertFalse(world().battleMenu.active);
        assertEquals("World3", world().map.mapName);
        assertEquals(5f, me().posX, 0f);
        assertEquals(7f, me().posY, 0f);
        assertTrue(world().hud.hudEnabled);
        assertEquals(me().energyMax, me().energy);
        assertEquals(me().energyMax, me().displayedEnergy, 0f);
        assertEquals(120, world().inventory.coins);
        assertEquals(DroppedItem.ItemType.ITEM_BANANA, me().heldItem.type);
        assertEquals(7, world().hud.displayedItemCount);
    }

    @Test
    public void dragWalksShowsTheJoystickAndDoubleTapSprintsOnStamina() {
        saved("world1_isTutorialDone", true, "is_on_screen_joystick_on", true);
        enterGame();
        assertEquals("World1", world().map.mapName);
        assertEquals(38f, me().posX, 0f);
        assertEquals(8f, me().posY, 0f);
        // 100 px right over 5 frames, then held for 40: about 45 frames of movement.
        dragPx(270, 500, 370, 500, 5);
        frames(40);
        assertTrue(world().hud.isJoystickActive);
        assertTrue(world().hud.stickOffsetX < 0);
        release();
        float walked = me().posX - 38f;
        // At 0.003 / 0.055 ≈ 0.0545 per frame, 45 frames give about 2.45.
        assertEquals(45 * 0.003f / 0.055f, walked, 0.1f);
        assertEquals(8f, me().posY, 0.01f);
        // Sprint: a tap, then a second touch within 40 frames that is held and dragged.
        tapPx(270, 500);
        dragPx(270, 500, 270, 600, 5);
        frames(40);
        assertTrue(me().isBoosting);
        int stamina = me().staminaCurrent;
        assertTrue(stamina < me().staminaMax - 100);
        // Sprinting moves 1.5 times as fast: 45 × 1.5 × 0.0545 ≈ 3.68, less a margin of 0.1.
        assertTrue(me().posY - 8f > 45 * 1.5f * 0.003f / 0.055f - 0.1f);
        release();
        assertFalse(me().isBoosting);
        frames(50);
        // Stamina grows again once the sprint ends, by at least 50 in 50 frames.
        assertTrue(me().staminaCurrent >= stamina + 50);
    }

    @Test
    public void hostileEmojiThrowsBackWhileThePlayersItemsDefeatItForALevel() {
        // World 27: Emoji #2 turns hostile once its talk is dismissed.
        saved("current_map_name", "World27", "emoji_level_EMOJI_NUMBER_1", 60,
                "emoji_score_EMOJI_NUMBER_1", 64, "item_quantity_ITEM_BANANA", 20,
                "active_item_type", "ITEM_BANANA");
        enterGame();
        assertEquals("Emoji #2", message());
        tap(CLOSE_Y);
        // Up for 160 frames, towards the boss, until its talk shows again.
        walk(0, -100, 160);
        frames(30);
        assertEquals("Emoji #2", message());
        Emoji boss = world().emojis.get(0);
        assertFalse(boss.isHostile);
        tap(CLOSE_Y);
        assertTrue(boss.isHostile);
        // 200 frames of fight: the boss's hits lower energy while at least three bananas are
        // thrown.
        frames(200);
        assertTrue(me().energy < me().energyMax);
        assertTrue(world().inventory.itemCounts[DroppedItem.ItemType.ITEM_BANANA.ordinal()] <= 17);
        assertFalse(world().emojis.contains(boss));
        // The saved level 60 with score 64 needs 60 + 5 = 65 points, so the single point from the
        // defeat reaches level 61.
        assertEquals(61, me().level);
        assertEquals(61, prefs().getInteger("emoji_level_EMOJI_NUMBER_1"));
        assertEquals(1, prefs().getInteger("statistic_emojis_defeated", 1));
    }

    @Test
    public void aLethalHitUsesARedHeartFirstThenTheMapReloadsWithTheRespawnedPlayer() {
        saved("world1_isTutorialDone", true, "item_quantity_ITEM_RED_HEART", 1);
        enterGame();
        walk(100, 0, 40);
        float x = me().posX;
        // A hit far above any energy is lethal. The red heart takes it instead, refilling energy
        // and costing the heart.
        me().takeDamage(1000);
        frames(2);
        assertEquals(me().energyMax, me().energy);
        assertEquals(0, prefs().getInteger("item_quantity_ITEM_RED_HEART"));
        assertFalse(world().screenFlash.whiteFading);
        assertEquals(x, me().posX, 0f);
        // Waits past the 90-frame blink, so the next hit counts.
        frames(100);
        Emoji before = me();
        MapRenderBase map = world().map;
        me().takeDamage(1000);
        frames(5);
        assertTrue(world().screenFlash.whiteFading);
        // 450 frames cover the white fade and the reload, after which player and map are new
        // objects at World1's spawn (38, 8).
        frames(450);
        assertNotSame(before, me());
        assertNotSame(map, world().map);
        assertEquals(38f, me().posX, 0f);
        assertEquals(8f, me().posY, 0f);
        assertEquals(me().energyMax, me().energy);
        assertEquals(1, prefs().getInteger("statistic_failures"));
    }

    @Test
    public void pickedUpItemsAndCoinsAreCountedAndKeptAfterARestart() {
        // World 2 (the bank): a red heart at (8, 8) and a money bag at (8, 1); spawn (5, 9).
        saved("current_map_name", "World2");
        enterGame();
        assertTrue(lies(DroppedItem.ItemType.ITEM_RED_HEART, 8, 8));
        // Right, and a third as much up, from the spawn (5, 9) towards the heart at (8, 8).
        walk(100, -33, 55);
        assertEquals(1, world().inventory.itemCounts[DroppedItem.ItemType.ITEM_RED_HEART.ordinal()]);
        assertEquals("Red heart", message());
        // Straight up to the money bag, which is worth 25 coins.
        walk(0, -100, 130);
        assertEquals(25, world().inventory.coins);
        frames(30);
        assertFalse(lies(DroppedItem.ItemType.ITEM_RED_HEART, 8, 8));
        assertFalse(lies(DroppedItem.ItemType.ITEM_MONEY_BAG, 8, 1));
        // A new start: counts and coins are read back; the two pickups are not placed again.
        enterGame();
        assertEquals(25, world().inventory.coins);
        assertEquals(1, world().inventory.itemCounts[DroppedItem.ItemType.ITEM_RED_HEART.ordinal()]);
        assertFalse(lies(DroppedItem.ItemType.ITEM_RED_HEART, 8, 8));
        assertFalse(lies(DroppedItem.ItemType.ITEM_MONEY_BAG, 8, 1));
        assertTrue(lies(DroppedItem.ItemType.ITEM_MONEY_BAG, 1, 1));
    }

    private boolean lies(DroppedItem.ItemType type, float x, float y) {
        for (DroppedItem d : world().items) {
            // Positions are compared exactly, so only an item placed at exactly these coordinates
            // matches.
            if (d.type == type && d.posX == x && d.posY == y) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void busStopsAskYesAndNoThenACityNpcTalksAndHandsOnToTheNext() {
        // 20 coins buy one 15-coin ticket and leave 5.
        saved("world1_isTutorialDone", true, "world1_isHeart2PickedUp", true,
                "is_quest_visible_QUEST_FIND_EMOJI_BASE_STATION", true, "emoji_id", 20);
        enterGame();
        // Down to the road, then along it to the park's bus stop at (58, 10).
        walkTo(38.5f, 11.5f, 0.2f);
        walkTo(57.5f, 11.5f, 0.2f);
        assertEquals("Bus stop", message());
        tap(ACTION_Y); // "Buy ticket"
        assertEquals(5, world().inventory.coins);
        assertEquals(WorldOneScript.TravelMode.BUS, ((WorldOneScript) world().map).travelMode);
        // 650 frames, about 11 s, for the whole ride.
        frames(650);
        assertEquals(WorldOneScript.TravelMode.WALK, ((WorldOneScript) world().map).travelMode);
        assertTrue(me().posX < 12);
        // The wandering bear may have greeted the bus as it passed.
        if ("Bear".equals(message())) {
            tap(CLOSE_Y);
        }
        // The bus passed the city's stop without a question; walked up to, it asks the way back;
        // "Cancel" keeps the coins.
        assertNull(message());
        walkTo(22.5f, 12.5f, 0.2f);
        assertEquals("Bus stop", message());
        // When an action is shown, the close strip sits lower, at 800.
        tap(CLOSE_WITH_ACTION_Y);
        assertNull(message());
        assertEquals(5, world().inventory.coins);
        assertEquals(WorldOneScript.TravelMode.WALK, ((WorldOneScript) world().map).travelMode);
        // Grandpa from (18, 14) greets; closing it makes the next townsfolk answer.
        Emoji grandpa = find(Emoji.Species.EMOJI_OLDER_EMOJI_M);
        // talkTo stops as soon as a message waits, and here that is grandpa's greeting.
        talkTo(grandpa);
        assertEquals(grandpa.dialogTitle, message());
        assertEquals("Welcome to Mojifield City!", world().hud.messages.get(0).currentPart);
        tap(CLOSE_Y);
        frames(20);
        assertEquals(Emoji.Species.EMOJI_OLDER_EMOJI_F.displayName, message());
    }

    @Test
    public void theHudButtonSwitchesTheHeldItem() {
        saved("world1_isTutorialDone", true, "item_quantity_ITEM_BANANA", 5);
        enterGame();
        assertEquals(DroppedItem.ItemType.ITEM_POKE, me().heldItem.type);
        // The held-item button near the bottom right. Each tap steps from poke to banana and back,
        // and the choice is saved.
        tapPx(473, 893);
        assertEquals(DroppedItem.ItemType.ITEM_BANANA, me().heldItem.type);
        assertEquals("ITEM_BANANA", prefs().getString("active_item_type"));
        tapPx(473, 893);
        assertEquals(DroppedItem.ItemType.ITEM_POKE, me().heldItem.type);
    }

    @Test
    public void baseStationsTransformThePlayerAndRefillEnergy() {
        // Out of the 24h store (World7), the city's base stations stand south of its door.
        saved("current_map_name", "World7", "world1_isTutorialDone", true, "is_emoji_enabled_EMOJI_NERD", true);
        enterGame();
        // Down out of the store's door, with 80 frames for the map change.
        walk(0, 100, 50);
        frames(80);
        assertEquals("World1", world().map.mapName);
        walk(15, 100, 120);
        assertEquals("Emoji base station", message());
        tap(ACTION_Y);
        assertEquals(BattleMenu.MenuState.CASTING, world().battleMenu.state);
        // A quarter screen height of drag to the left is one slot on: Nerd follows Emoji #1.
        dragPx(400, 500, 160, 500, 10);
        frames(5);
        release();
        frames(40);
        assertEquals(1f, world().battleMenu.scrollPosition, 0f);
        // A tap at the bottom centre picks the slot, and 150 frames let the change of species
        // finish and the menu close.
        tapPx(270, 850);
        frames(150);
        assertFalse(world().battleMenu.active);
        assertEquals(Emoji.Species.EMOJI_NERD, me().species);
        assertEquals("EMOJI_NERD", prefs().getString("active_emoji_type"));
        // The energy station at (28, 16), west along the houses' row.
        me().energy = 3;
        walkTo(28.5f, 15.05f, 0.1f);
        assertEquals("Energy base station", message());
        tap(ACTION_Y);
        assertEquals(me().energyMax, me().energy);
    }

    @Test
    public void theTutorialQuestPaysItsRewardAndTheBearThenGivesANewQuest() {
        enterGame();
        // 500 frames let the intro messages queue up.
        frames(500);
        closeAll(); // the intro: red heart, high voltage, chestnut
        walkTo(43.5f, 8f, 0.2f); // a checkpoint: the bear is introduced and explains the way
        closeAll();
        Emoji bear = find(Emoji.Species.EMOJI_BEAR);
        talkTo(bear); // the bear lets the player pass
        closeAll();
        walkTo(48.5f, 9.8f, 0.2f); // behind the bear
        assertEquals("Quest solved!", message());
        assertEquals(500, world().inventory.coins);
        assertEquals(500, prefs().getInteger("emoji_id"));
        assertTrue(prefs().getBoolean("is_quest_solved_QUEST_COMPLETE_TUTORIAL"));
        closeAll();
        talkTo(bear); // first it drops a red heart, which is picked up at once
        closeAll();
        assertEquals(1, world().inventory.itemCounts[DroppedItem.ItemType.ITEM_RED_HEART.ordinal()]);
        frames(200);
        walk(0, 100, 40);
        talkTo(bear); // "...They may attack you.", in two parts
        tap(CLOSE_Y);
        tap(CLOSE_Y);
        frames(20);
        assertEquals("New quest!", message());
        assertTrue(prefs().getBoolean("is_quest_visible_QUEST_FIND_EMOJI_BASE_STATION"));
        assertFalse(prefs().getBoolean("is_quest_solved_QUEST_FIND_EMOJI_BASE_STATION"));
    }

    @Test
    public void rulesOfCoinsCountsAndQuests() {
        saved("world1_isTutorialDone", true, "emoji_id", 10, "item_quantity_ITEM_BANANA", 1,
                "active_item_type", "ITEM_BANANA");
        enterGame();
        PlayerProgress p = world().inventory;
        // A bus ticket (15) with 10 coins is refused: coins and travel stay.
        WorldOneScript map = (WorldOneScript) world().map;
        // Runs the dismiss handler WorldOneScript$10$1, built around WorldOneScript$10 on this
        // map, directly. This tries the 15-coin purchase with only 10 coins and no walk to the
        // stop.
        new WorldOneScript$10$1(new WorldOneScript$10(map)).onDismiss(null);
        assertEquals(10, p.coins);
        assertEquals(WorldOneScript.TravelMode.WALK, map.travelMode);
        assertEquals("Oops!", world().hud.messages.get(world().hud.messages.size() - 1).title);
        // Spending the last banana falls back to the poke, and the choice is saved.
        me().equipItem(DroppedItem.ItemType.ITEM_BANANA);
        assertEquals(DroppedItem.ItemType.ITEM_POKE, me().heldItem.type);
        assertEquals("ITEM_POKE", prefs().getString("active_item_type"));
        // Taking 3 from a count of 0 stops at 0, and the -1 default shows that the key is still
        // written.
        p.addCount(DroppedItem.ItemType.ITEM_BANANA, -3);
        assertEquals(0, prefs().getInteger("item_quantity_ITEM_BANANA", -1));
        // A quest pays once; a second solve changes nothing.
        p.solveQuest(Quests.Quest.QUEST_RESCUE_PRINCE, 100);
        p.solveQuest(Quests.Quest.QUEST_RESCUE_PRINCE, 100);
        // 10 starting coins plus one payout of 100.
        assertEquals(110, prefs().getInteger("emoji_id"));
        assertTrue(prefs().getBoolean("is_quest_solved_QUEST_RESCUE_PRINCE"));
        p.addCoins(-500);
        // Coins stop at zero: 110 - 500 leaves 0.
        assertEquals(0, p.coins);
    }

    @Test
    public void rulesOfEnergyAndExperience() {
        saved("world1_isTutorialDone", true, "emoji_score_EMOJI_NUMBER_1", 4);
        enterGame();
        PlayerProgress p = world().inventory;
        // Experience: level 1 needs level + 5 = 6 points; the sixth levels up and resets it.
        p.addExperience();
        assertEquals(5, prefs().getInteger("emoji_score_EMOJI_NUMBER_1"));
        p.addExperience();
        assertEquals(2, me().level);
        assertEquals(2, prefs().getInteger("emoji_level_EMOJI_NUMBER_1"));
        assertEquals(0, prefs().getInteger("emoji_score_EMOJI_NUMBER_1"));
        // A hit makes the player blink for 90 frames, during which further hits do nothing.
        int full = me().energy;
        // The second hit falls inside the blink and is ignored, so only 3 is lost.
        me().takeDamage(3);
        me().takeDamage(3);
        assertEquals(full - 3, me().energy);
        // 95 frames outlast the 90-frame blink.
        frames(95);
        me().takeDamage(3);
        assertEquals(full - 6, me().energy);
        // No heart, no refill; and no experience while out of energy.
        assertFalse(p.useRedHeart());
        me().energy = 0;
        p.addExperience();
        assertEquals(0, prefs().getInteger("emoji_score_EMOJI_NUMBER_1"));
    }

    /** Closes every message that waits for it. */
    private void closeAll() {
        // Closes at most 20 messages, so a message that keeps coming back cannot loop forever.
        for (int i = 0; i < 20 && world().hud.dismissPending; i++) {
            tap(CLOSE_Y);
        }
    }

    /** Walks up to an emoji, following it, until it speaks. */
    private void talkTo(Emoji e) {
        down = true;
        fingerX = 270;
        fingerY = 500;
        frames(1);
        // Aims at the emoji's current position each frame, so a wandering emoji is followed. The
        // loop stops after 600 frames or once a message waits.
        for (int i = 0; i < 600 && !world().hud.dismissPending; i++) {
            double d = Math.hypot(e.posX - me().posX, e.posY - me().posY);
            fingerX = 270 + (int) (100 * (e.posX - me().posX) / d);
            fingerY = 500 + (int) (100 * (e.posY - me().posY) / d);
            frames(1);
        }
        release();
    }
}
