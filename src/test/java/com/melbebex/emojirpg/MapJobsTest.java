/*
 * Walks the game's maps through GameHarness. It covers a depth-first tour through every exit,
 * restarts on the saved map, the World1 tutorial, the bus, the World2 bank and the World27 boss
 * fight. walkTo steers one finger each frame from a fixed point towards a target, taps away
 * messages on the way, and stops on a named message or on a map change. useExit builds on it to
 * step onto an exit tile from two tiles away. The visited set is shared by the recursive tour and
 * ends up holding every map name reached.
 */
package com.melbebex.emojirpg;

import static org.junit.Assert.*;

import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;

/** Jobs J20 (map changes), J21 (bus) and J29 (World1 tutorial and outro, World2, World27 boss). */
public class MapJobsTest extends GameHarness {
    /**
     * Insertion order keeps the maps in the order the tour entered them, and each map is entered
     * only once.
     */
    private final Set<String> visited = new LinkedHashSet<>();

    private MapRenderBase map() {
        return world().map;
    }

    private Emoji me() {
        return world().playerEmoji;
    }

    /** Taps the message's close button. */
    private void dismiss() {
        frames(20);
        tapPx(270, 730);
        frames(60);
    }

    /** Puts the player down at (x, y), as if it had walked there. */
    private void placePlayer(float x, float y) {
        // The index entry is removed under the old column (int) posX before the position changes;
        // removing after the move would look in the wrong column.
        world().spatialIndex.remove((int) me().posX, me());
        me().posX = x;
        me().posY = y;
        world().spatialIndex.add(me());
    }

    /**
     * Drags the player towards (x, y) until it is there or the map changed; messages in the way are
     * tapped away unless titled stopAt. Returns false if stopped by that message.
     */
    private boolean walkTo(float x, float y, String stopAt) {
        MapRenderBase start = map();
        // Caps the walk at 3000 frames and ends it as soon as map() returns a different map
        // object, so stepping onto an exit finishes the walk.
        for (int i = 0; i < 3000 && map() == start; i++) {
            if (world().hud.dismissPending) {
                // The finger is lifted before the title is checked, so the player stands still
                // whether the walk stops or goes on.
                release();
                if (world().hud.messages.get(0).title.equals(stopAt)) {
                    return false;
                }
                dismiss();
                continue;
            }
            float dx = x - me().posX, dy = y - me().posY;
            float d = (float) Math.sqrt(dx * dx + dy * dy);
            // Within 0.06 of the target counts as arrived.
            if (d < 0.06f) {
                break;
            }
            // After a release the finger first goes down at (270, 480), the point every aim is
            // measured from.
            if (!down) {
                fingerX = 270;
                fingerY = 480;
                down = true;
                frames(1);
            }
            // 60 px from that point in the target's direction: a target straight below gives (270,
            // 540).
            fingerX = 270 + (int) (60 * dx / d);
            fingerY = 480 + (int) (60 * dy / d);
            frames(1);
        }
        release();
        // 60 frames after the release let any fade or map change settle.
        frames(60);
        return true;
    }

    private boolean isExit(MapObject t) {
        return t.actionType == MapObject.ActionType.MAP_CHANGE || t.actionType == MapObject.ActionType.ENTER_PLACE;
    }

    /** The exit tile of the current map leading to target: {x, y}. */
    private int[] exitTo(String target) {
        // Scans column by column, so among several exits to target it returns the one with the
        // smallest x, then the smallest y. It returns null when no exit leads there.
        for (int x = 0; x < map().getMapWidth(); x++) {
            for (int y = 0; y < map().getMapHeight(); y++) {
                if (isExit(map().getTile(x, y)) && target.equals(map().getTile(x, y).actionName)) {
                    return new int[] { x, y };
                }
            }
        }
        return null;
    }

    /** Steps onto the exit (x, y) from a free tile next to it (below first) and waits out the fade. */
    private void useExit(int x, int y) {
        // Tries below first, then right, left and above. The tile two away is where the player is
        // put, and the tile between must also be walkable.
        int[][] dirs = { { 0, 1 }, { 1, 0 }, { -1, 0 }, { 0, -1 } };
        for (int[] d : dirs) {
            int nx = x + 2 * d[0], ny = y + 2 * d[1];
            if (nx >= 0 && ny >= 0 && nx < map().getMapWidth() && ny < map().getMapHeight()
                    && map().getTile(nx, ny).walkable && map().getTile(x + d[0], y + d[1]).walkable) {
                placePlayer(nx, ny);
                frames(2);
                // Aims 0.3 into the exit tile, and the empty stopAt lets every message be tapped
                // away.
                walkTo(x + 0.3f, y + 0.3f, "");
                return;
            }
        }
        // No direction offers a clear two-tile run-up.
        fail("no way onto " + x + "," + y);
    }

    /** Visits every map behind the current one's exits and comes back through each. */
    private void tour() {
        String here = map().mapName;
        // Marked before the scan, so exits back to this map are skipped.
        visited.add(here);
        for (int x = 0; x < map().getMapWidth(); x++) {
            for (int y = 0; y < map().getMapHeight(); y++) {
                MapObject t = map().getTile(x, y);
                // Only exits to maps not yet toured are taken, so each map is entered once,
                // through the first exit found that leads to it.
                if (!isExit(t) || visited.contains(t.actionName)) {
                    continue;
                }
                String target = t.actionName;
                useExit(x, y);
                assertEquals(here + " -> " + target, target, map().mapName);
                assertEquals(target, prefs().getString("current_map_name"));
                // Recurses into the target, and when it returns the player is back in target after
                // coming back from the maps beyond it.
                tour();
                // Uses target's first exit to here to return.
                int[] back = exitTo(here);
                assertNotNull(target + " has no way back to " + here, back);
                useExit(back[0], back[1]);
                assertEquals(target + " -> " + here, here, map().mapName);
                // Through an ENTER_PLACE door the player comes back one tile below it; through a
                // MAP_CHANGE exit, on the exit tile itself.
                int arriveY = t.actionType == MapObject.ActionType.ENTER_PLACE ? y + 1 : y;
                assertEquals(target + " -> " + here, x, me().posX, 0.2f);
                assertEquals(target + " -> " + here, arriveY, me().posY, 0.2f);
            }
        }
    }

    @Test
    public void everyMapIsReachableFromWorld1AndLeadsBack() {
        prefs().putBoolean("world1_isTutorialDone", true).flush();
        enterGame();
        tour();
        // 27 names in all, World1 included.
        assertEquals(27, visited.size());
    }

    private boolean hasItem(float x, float y) {
        for (DroppedItem item : world().items) {
            if (item.posX == x && item.posY == y) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void restartReturnsToTheSavedMapWithoutTakenPickups() {
        prefs().putBoolean("world1_isTutorialDone", true).flush();
        enterGame();
        // World1's first exit that leads to World2.
        int[] bank = exitTo("World2");
        useExit(bank[0], bank[1]);
        assertEquals("World2", map().mapName);
        assertTrue(hasItem(2F, 8F));
        walkTo(2F, 8F, "");
        frames(60);
        // Each pickup is recorded in preferences, and the restart reads this back.
        assertTrue(prefs().getBoolean("world2_isHeart1PickedUp"));
        enterGame();
        assertEquals("World2", map().mapName);
        assertFalse(hasItem(2F, 8F));
        // The heart at (8, 8) was never taken, so it is placed again.
        assertTrue(hasItem(8F, 8F));
    }

    private WorldOneScript world1() {
        return (WorldOneScript) map();
    }

    private String lastMessage() {
        return world().hud.messages.get(world().hud.messages.size() - 1).currentPart;
    }

    private String message() {
        return world().hud.messages.isEmpty() ? null : world().hud.messages.get(0).currentPart;
    }

    @Test
    public void world1TutorialEndsWithTheQuestSolved() {
        enterGame();
        assertEquals("Emoji National Park", world().hud.messages.get(0).title);
        assertFalse(world1().canMove);
        // 720 frames, 12 s, let the intro reach story stage 2.
        frames(720);
        for (int i = 0; i < 3; i++) {
            // Each dismissal moves the story one stage on: 2, 3, then 4.
            assertEquals(2 + i, world1().storyStage);
            dismiss();
        }
        assertTrue(world1().canMove);
        // Walking past the bear's spot ends the tutorial at story stage 9, with the 500-coin
        // payout.
        walkTo(47.5F, 8F, "");
        assertTrue(world1().bearPassed);
        assertEquals(9, world1().storyStage);
        assertTrue(prefs().getBoolean("world1_isTutorialDone"));
        assertTrue(prefs().getBoolean("is_quest_solved_QUEST_COMPLETE_TUTORIAL"));
        assertEquals(500, world().inventory.coins);
    }

    /** Walks up to the park's bus stop along the road until its prompt shows, and buys the ticket. */
    private void toParkBusStop() {
        // The walk must stop on the stop's prompt rather than reach the target.
        assertFalse(walkTo(57.6F, 11.5F, "Bus stop"));
        assertEquals("Do you want to take the bus to Mojifield City?\nTicket price: 15 coins", message());
        frames(30);
        // Pixel 590 lies in the action strip, so this buys the ticket.
        tapPx(270, 590);
        frames(60);
    }

    /** Rides the bus to its end; fails if a stop asks on the way. */
    private void ride() {
        // 700 frames, about 11.7 s, with every shown message checked on each frame.
        for (int i = 0; i < 700; i++) {
            frames(1);
            for (HudOverlay.Message m : world().hud.messages) {
                assertNotEquals("Bus stop", m.title);
            }
        }
        assertEquals(WorldOneScript.TravelMode.WALK, world1().travelMode);
        assertTrue(world1().canMove);
    }

    @Test
    public void busTicketTakesThePlayerToTheCity() {
        prefs().putBoolean("world1_isTutorialDone", true).putInteger("emoji_id", 35).flush();
        enterGame();
        toParkBusStop();
        // 35 coins less the 15-coin ticket.
        assertEquals(20, world().inventory.coins);
        assertEquals("The bus is arriving.", message());
        ride();
        // The bus ends 49 units west of the park stop at 58.
        assertEquals(58F - 49F, me().posX, 1F);
        // The city stop, passed on the way, asks once walked up to: the ride back to the park.
        assertFalse(walkTo(22.5F, 12.5F, "Bus stop"));
        assertEquals("Do you want to take the bus to Emoji National Park?\nTicket price: 15 coins", message());
        frames(30);
        tapPx(270, 590);
        frames(60);
        ride();
        assertEquals(5, world().inventory.coins);
        // The ride back ends 34 units east of the city stop at 22.5, near 56.5.
        assertEquals(22.5F + 34F, me().posX, 0.5F);
        // Back at the park stop the 5 coins left do not buy the ride to the city.
        toParkBusStop();
        // 5 coins are less than the 15-coin price, so only the refusal shows and travel stays
        // WALK.
        assertEquals("Sorry, you do not have enough coins available.", message());
        assertEquals(5, world().inventory.coins);
        assertEquals(WorldOneScript.TravelMode.WALK, world1().travelMode);
    }

    @Test
    public void world2CounterChestAndSideRoom() {
        prefs().putString("current_map_name", "World2").flush();
        enterGame();
        World2Scene bank = (World2Scene) map();
        // Stops when a message titled with the money bag's display name waits.
        walkTo(7.2F, 5.2F, DroppedItem.ItemType.ITEM_MONEY_BAG.displayName);
        for (int i = 0; i < 8; i++) {
            // The step runs from 1 to 8, and a step of 0 or 8 both count as the eighth, so the
            // last check holds whether or not the counter wrapped.
            assertEquals(i + 1, bank.dialogueStep % 8 == 0 ? 8 : bank.dialogueStep);
            dismiss();
        }
        assertTrue(world().hud.messages.isEmpty());
        walkTo(5F, 2.5F, "");
        walkTo(2.8F, 2.5F, "");
        // After the walk, the tile at (3, 3) reads as FLOOR_1.
        assertEquals(GameAssets.SpriteRegion.FLOOR_1.ordinal(), map().getTile(3, 3).type);
        walkTo(3F, 4F, "");
        walkTo(4F, 4F, "");
        assertTrue(prefs().getBoolean("world2_isMoneyBag3PickedUp") && prefs().getBoolean("world2_isMoneyBag4PickedUp"));
        assertFalse(map().getTile(10, 5).walkable);
        walkTo(9.2F, 5.2F, "");
        walkTo(12F, 5F, "");
        assertEquals(12F, me().posX, 0.1F);
        assertTrue(hasItem(12F, 2F));
    }

    @Test
    public void world27BossChainEndsTheFightAndTheWayLeadsToTheWorld1Outro() {
        prefs().putBoolean("world1_isTutorialDone", true).putString("current_map_name", "World27").flush();
        enterGame();
        World27Scene space = (World27Scene) map();
        // Invulnerable, so the boss's attacks cannot end the run while the test waits.
        me().isInvulnerable = true;
        dismiss();
        assertFalse(walkTo(8F, 4.5F, "Emoji #2"));
        assertEquals("Bwahahaa!", message());
        dismiss();
        frames(60);
        assertTrue(space.bossActive);
        // During the fight the way out at (8, 15) is shut, because its tile has no action.
        assertEquals(MapObject.ActionType.NONE, map().getTile(8, 15).actionType);
        String[] taunts = { "Bwahahaa!", "You are stronger than I expected!" };
        for (String taunt : taunts) {
            Emoji boss = space.boss;
            // Damage equal to the boss's energy defeats it. Each of the first two defeats puts a
            // new boss in its place and adds the next taunt at the end of the message list.
            boss.takeDamage(boss.energy);
            frames(30);
            assertNotSame(boss, space.boss);
            assertEquals(taunt, lastMessage());
        }
        // The third defeat ends the fight, and 500 frames let its messages run out.
        space.boss.takeDamage(space.boss.energy);
        frames(500);
        assertTrue(world().hud.messages.isEmpty());
        assertFalse(space.bossActive);
        assertTrue(prefs().getBoolean("world1_isOutro"));
        useExit(8, 15);
        assertEquals("World1", map().mapName);
        // The player arrives at (38, 9), one tile below World1's spawn at (38, 8).
        assertEquals(38F, me().posX, 0.2F);
        assertEquals(9F, me().posY, 0.2F);
        // Emoji #2 waits near (40, 9) in World1 for the outro.
        assertFalse(walkTo(40F, 9F, "Emoji #2"));
        dismiss();
        frames(300);
        // Dismissing its talk ends the outro and solves the outer space quest.
        assertFalse(prefs().getBoolean("world1_isOutro"));
        assertTrue(prefs().getBoolean("is_quest_solved_QUEST_EXPLORE_OUTER_SPACE"));
        // From World18's rocket the player still arrives at the way in, which now leads to World1.
        prefs().putString("current_map_name", "World18").flush();
        enterGame();
        // World18's rocket at (5, 1) leads to World27's way in at (8, 15).
        useExit(5, 1);
        assertEquals("World27", map().mapName);
        assertEquals(8F, me().posX, 0.2F);
        assertEquals(15F, me().posY, 0.2F);
        useExit(8, 15);
        assertEquals("World1", map().mapName);
    }
}
