package com.melbebex.emojirpg;

import static org.junit.Assert.*;

import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;

/** Jobs J20 (map changes), J21 (bus) and J29 (World1 tutorial and outro, World2, World27 boss). */
public class MapJobsTest extends GameHarness {
    private final Set<String> visited = new LinkedHashSet<>();

    /** Title, main menu, ADVENTURE: the player stands in the saved map. */
    private void enterGame() {
        GameUtils.random.setSeed(7);
        launch();
        frames(210);
        tapPx(270, 700);
        frames(300);
        tapPx(380, 545);
        frames(300);
    }

    private MapRenderBase map() {
        return world().map;
    }

    private Emoji me() {
        return world().playerEmoji;
    }

    /** Taps the message's close button. */
    private void dismiss() {
        tapPx(270, 730);
        frames(60);
    }

    /** Puts the player down at (x, y), as if it had walked there. */
    private void placePlayer(float x, float y) {
        world().spriteLayer.remove((int) me().posX, me());
        me().posX = x;
        me().posY = y;
        world().spriteLayer.add(me());
    }

    /**
     * Drags the player towards (x, y) until it is there or the map changed; messages in the way are
     * tapped away unless titled stopAt. Returns false if stopped by that message.
     */
    private boolean walkTo(float x, float y, String stopAt) {
        MapRenderBase start = map();
        for (int i = 0; i < 3000 && map() == start; i++) {
            if (world().hud.dismissPending) {
                release();
                if (world().hud.messages.get(0).title.equals(stopAt)) {
                    return false;
                }
                frames(30);
                dismiss();
                continue;
            }
            float dx = x - me().posX, dy = y - me().posY;
            float d = (float) Math.sqrt(dx * dx + dy * dy);
            if (d < 0.06f) {
                break;
            }
            if (!down) {
                fingerX = 270;
                fingerY = 480;
                down = true;
                frames(1);
            }
            fingerX = 270 + (int) (60 * dx / d);
            fingerY = 480 + (int) (60 * dy / d);
            frames(1);
        }
        release();
        frames(60);
        return true;
    }

    private boolean isExit(MapObject t) {
        return t.actionType == MapObject.ActionType.MAP_CHANGE || t.actionType == MapObject.ActionType.ENTER_PLACE;
    }

    /** The exit tile of the current map leading to target: {x, y}. */
    private int[] exitTo(String target) {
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
        int[][] dirs = { { 0, 1 }, { 1, 0 }, { -1, 0 }, { 0, -1 } };
        for (int[] d : dirs) {
            int nx = x + 2 * d[0], ny = y + 2 * d[1];
            if (nx >= 0 && ny >= 0 && nx < map().getMapWidth() && ny < map().getMapHeight()
                    && map().getTile(nx, ny).walkable && map().getTile(x + d[0], y + d[1]).walkable) {
                placePlayer(nx, ny);
                frames(2);
                walkTo(x + 0.3f, y + 0.3f, "");
                return;
            }
        }
        fail("no way onto " + x + "," + y);
    }

    /** Visits every map behind the current one's exits and comes back through each. */
    private void tour() {
        String here = map().mapName;
        visited.add(here);
        for (int x = 0; x < map().getMapWidth(); x++) {
            for (int y = 0; y < map().getMapHeight(); y++) {
                MapObject t = map().getTile(x, y);
                if (!isExit(t) || visited.contains(t.actionName)) {
                    continue;
                }
                String target = t.actionName;
                useExit(x, y);
                assertEquals(here + " -> " + target, target, map().mapName);
                assertEquals(target, prefs().getString("current_map_name"));
                tour();
                int[] back = exitTo(here);
                assertNotNull(target + " has no way back to " + here, back);
                useExit(back[0], back[1]);
                assertEquals(target + " -> " + here, here, map().mapName);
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
        System.out.println(visited);
        assertEquals(27, visited.size());
    }
}
