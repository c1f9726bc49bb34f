/*
 * Checks BillingManager's store links, version and margin scaling against a Robolectric activity.
 * Each opened page is read back from the activity shadow's queue of started intents. Every test
 * gets a fresh activity and manager. The margin test also writes EmojiRpgGame's static screen
 * fields, which stay set after it ends.
 */
package com.melbebex.emojirpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BillingManager billing = new BillingManager(activity, activity.getApplicationContext());

    /**
     * Takes the oldest intent the activity started and checks it is a VIEW intent before returning
     * its URI as text, so each call uses up one opened page.
     */
    private String opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void storePageOpensTheMarketUrlElseTheWebUrl() {
        billing.openStorePage();
        assertEquals("market://details?id=com.example.emojirpg", opened());
        // Only a browser is installed: nothing handles market://.
        String web = "https://play.google.com/store/apps/details?id=com.example.emojirpg";
        // From here on, starting an intent that no activity resolves fails. Only the web URL gets
        // a ResolveInfo, so the second call must fall back to it.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        billing.openStorePage();
        assertEquals(web, opened());
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        billing.openPrivacyPolicy();
        assertEquals("https://studio.example/privacy-policy", opened());
    }

    @Test
    public void versionComesFromThePackage() {
        assertEquals("1.0", billing.getVersionName());
        assertEquals(1, billing.getVersionCode());
    }

    @Test
    public void marginsAreScreenFractionsOnceTheGameHasScales() {
        // The arguments are top, bottom, left and right in pixels, as the expected fractions show:
        // 96/1920 = 0.05 and 48/1920 = 0.025 of the height, and 27/1080 = 0.025 and 54/1080 = 0.05
        // of the width.
        billing.setMargins(96, 48, 27, 54);
        // With a zero width the game has no scales yet, and the top margin reads 0 instead of a
        // fraction.
        EmojiRpgGame.screenWidth = 0;
        assertEquals(0f, billing.getMargins().top, 0f);
        EmojiRpgGame.screenWidth = 1080;
        EmojiRpgGame.screenHeight = 1920;
        EmojiRpgGame.screenAspect = 1920f / 1080f;
        Margins m = billing.getMargins();
        assertEquals(0.05f, m.top, 1e-6f);
        assertEquals(0.025f, m.bottom, 1e-6f);
        assertEquals(0.025f, m.left, 1e-6f);
        assertEquals(0.05f, m.right, 1e-6f);
    }

    @Test
    public void legacyPreferenceIsClearedOnConstruction() {
        SharedPreferences prefs = activity.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("world1_isChestnut1PickedUp", true).commit();
        // Only the constructor runs here, and the key written above must be gone from the same
        // preference file afterwards.
        new BillingManager(activity, activity.getApplicationContext());
        assertFalse(prefs.contains("world1_isChestnut1PickedUp"));
    }
}
