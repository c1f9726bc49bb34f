/*
 * Starts EmojiRPGService under Robolectric with preferences set as the game would leave them, then
 * waits on a real thread for its timer-driven check. Afterwards it inspects the posted
 * notifications, the saved seen flag and whether the service stopped itself. The check lands on
 * the main looper, which the tests drive by hand, so each wait polls a predicate and then idles
 * the looper to run what was queued. Java Timer threads are counted by name to check that repeated
 * starts share one timer.
 */
package com.melbebex.emojirpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** Each case waits for the service's first check, which its Timer runs 20 s after the start. */
@RunWith(RobolectricTestRunner.class)
public class EmojiRPGServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    /**
     * Notifications the service posts are read from this shadow by id.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /** The game wrote "time" on pause 3 days and a minute ago; the service starts and checks once. */
    private EmojiRPGService startAndWaitUntil(boolean seen, Predicate<EmojiRPGService> done) throws InterruptedException {
        // 4321 minutes is 3 days (4320 minutes) plus one, so the reward is already due at the
        // first check.
        prefs.edit().putLong("time", System.currentTimeMillis() - 4321 * 60000L).putBoolean("hasSeenNotification", seen).commit();
        EmojiRPGService service = Robolectric.buildService(EmojiRPGService.class).create().startCommand(0, 1).get();
        // Runs anything the start posted before the polling begins.
        main.idle();
        // Polls every 100 ms for up to 30 s, which covers the 20 s timer delay.
        for (int i = 0; i < 300 && !done.test(service); i++) {
            Thread.sleep(100);
        }
        assertTrue("the service's first check did not run", done.test(service));
        // Runs the work the check queued on the main looper, so its notification or stop has
        // happened when this returns.
        main.idle();
        return service;
    }

    @Test
    public void dueAfterThreeDaysPostsTheRewardOpeningTheLauncher() throws InterruptedException {
        // Done once the check has queued work on the main looper.
        startAndWaitUntil(false, s -> !main.isIdle());
        Notification n = notifications.getNotification(1);
        assertEquals("Claim your daily reward!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(AndroidLauncher.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(prefs.getBoolean("hasSeenNotification", false));
    }

    @Test
    public void onceSeenNothingMoreIsPostedAndTheUnsetFlagCountsAsOn() throws InterruptedException {
        EmojiRPGService service = startAndWaitUntil(true, s -> !main.isIdle());
        // The saved seen flag holds the notice back, and since is_notification_on was never
        // written the service keeps running.
        assertEquals(0, notifications.size());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    private static long timerThreads() {
        // java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts every live
        // timer in the JVM, including ones left by earlier tests; callers compare against a count
        // taken first.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** The launcher starts the service on every launch: one check timer runs, and it ends with the service. */
    @Test
    public void repeatedStartsKeepOneTimerThatEndsWithTheService() throws InterruptedException {
        long before = timerThreads();
        // Two starts in a row, as two launches would give.
        org.robolectric.android.controller.ServiceController<EmojiRPGService> service =
                Robolectric.buildService(EmojiRPGService.class).create().startCommand(0, 1).startCommand(0, 2);
        // Waits up to 1 s for any extra timer thread to end before counting.
        for (int i = 0; i < 20 && timerThreads() > before + 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(before + 1, timerThreads());
        // Destroying the service must end its timer thread, and the loop below allows up to 1 s
        // for that.
        service.destroy();
        for (int i = 0; i < 20 && timerThreads() > before; i++) {
            Thread.sleep(50);
        }
        assertEquals(before, timerThreads());
    }

    @Test
    public void flagOffStopsTheServiceWithoutNotice() throws InterruptedException {
        // Written before the start, so the first check finds the flag off.
        prefs.edit().putBoolean("is_notification_on", false).commit();
        EmojiRPGService service = startAndWaitUntil(false, s -> shadowOf(s).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, notifications.size());
    }
}
