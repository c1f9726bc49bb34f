/*
 * Keeps the game's saved state (coins, per-emoji and per-item progress, quests, settings,
 * statistics, timestamps) in the single libGDX Preferences store named by PREFS_NAME, through
 * static getters and setters. Each method fetches the store afresh, reads a key with a built-in
 * default, or writes it and flushes at once, so no value is cached here and every write is
 * persisted before the method returns. Per-emoji, per-item and per-quest keys are built by
 * appending the caller's string to a fixed prefix. Day-based checks compare strings from
 * GameUtils.dateStamp, while time-based checks store GameUtils.currentTimeMillis values and
 * measure elapsed minutes or seconds from them.
 */
package com.melbebex.emojirpg;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.concurrent.TimeUnit;

public class GamePreferences {

    /**
     * Every method opens the store under this name, so all keys below share one namespace, and
     * changing the name makes values saved under the old name unreachable.
     */
    public static final String PREFS_NAME = "AppPreferences";

    /**
     * Returns true on the very first call (no stored date) and when the stored date equals today's
     * stamp; returns false only when the stored date differs, and in that case it also stores
     * today's stamp. A second call on the same day therefore returns true again. Because the
     * comparison is exact string equality, where a day ends is set entirely by the format
     * GameUtils.dateStamp produces.
     */
    static boolean isNewDayLaunch() {
        boolean result;
        String dateNow = GameUtils.dateStamp();
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

        // Both branches that change the stored date flush at once, so a crash later in the launch
        // still leaves today's stamp recorded.
        if (preferences.contains("last_date_used")) {
            String dateLast = preferences.getString("last_date_used");
            if (!dateLast.equals(dateNow)) {
                preferences.putString("last_date_used", dateNow);
                preferences.flush();
                result = false;
            } else {
                result = true;
            }
        } else {
            preferences.putString("last_date_used", dateNow);
            preferences.flush();
            result = true;
        }

        return result;
    }

    /**
     * True when no bonus date was ever stored or the stored one differs from today's stamp; this
     * only reads, so the caller must call markDailyBonusUsed afterwards or the bonus stays
     * claimable all day.
     */
    static boolean canClaimDailyBonus() {
        boolean result = true;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

        if (preferences.contains("last_date_daily_bonus_used")) {
            String dateNow = GameUtils.dateStamp();
            String dateLast = preferences.getString("last_date_daily_bonus_used");
            if (dateLast.equals(dateNow)) {
                result = false;
            }
        }

        return result;
    }

    /**
     * Overwrites the bonus date with today's stamp, which is what canClaimDailyBonus compares
     * against.
     */
    static void markDailyBonusUsed() {
        String dateNow = GameUtils.dateStamp();

        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putString("last_date_daily_bonus_used", dateNow);
        preferences.flush();
    }

    static boolean isRateDone() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean("is_rate_done", false);
    }

    static void setRateDone() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("is_rate_done", true);
        preferences.flush();
    }

    static void setCurrentMapName(String mapName) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putString("current_map_name", mapName);
        preferences.flush();
    }

    /**
     * Falls back to "World1" when no map name was ever saved.
     */
    static String getCurrentMapName() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getString("current_map_name", "World1");
    }

    static boolean isCoinDoublerActive() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean("is_coin_doubler_active", false);
    }

    static void setCoinDoublerActive() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("is_coin_doubler_active", true);
        preferences.flush();
    }

    static boolean hasHintsOnMapEnabled() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean("has_hints_on_map_enabled", false);
    }

    static void enableHintsOnMap() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("has_hints_on_map_enabled", true);
        preferences.flush();
    }

    /**
     * The coin balance is stored under the key "emoji_id", and setCoins writes that same key, so
     * both must change together if the key is renamed.
     */
    static int getCoins() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("emoji_id", 0);
    }

    static void setCoins(int coins) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("emoji_id", coins);
        preferences.flush();
    }

    /**
     * The stored key is the prefix plus the caller's string unchanged, so emojiType "A" reads
     * "is_emoji_enabled_A"; callers must pass the same spelling to enableEmoji or they address
     * different keys.
     */
    static boolean isEmojiEnabled(String emojiType) {
        String prefString = "is_emoji_enabled_" + emojiType;

        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean(prefString, false);
    }

    /**
     * There is no matching disable method; once written true, this flag stays true.
     */
    static void enableEmoji(String emojiType) {
        String prefString = "is_emoji_enabled_" + emojiType;

        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean(prefString, true);
        preferences.flush();
    }

    /**
     * Unlike score and quantity, a level that was never saved reads as 1, not 0.
     */
    static int getEmojiLevel(String emojiType) {
        String prefString = "emoji_level_" + emojiType;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger(prefString, 1);
    }

    static void setEmojiLevel(String emojiType, int emojiLevel) {
        String prefString = "emoji_level_" + emojiType;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger(prefString, emojiLevel);
        preferences.flush();
    }

    static int getEmojiScore(String emojiType) {
        String prefString = "emoji_score_" + emojiType;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger(prefString, 0);
    }

    static void setEmojiScore(String emojiType, int emojiScore) {
        String prefString = "emoji_score_" + emojiType;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger(prefString, emojiScore);
        preferences.flush();
    }

    /**
     * Converts the stored type name into its position in Emoji.Species.values() by linear search.
     * For example, if the third constant's name is stored, the loop returns 2.
     */
    static int getActiveEmojiIndex() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        String emojiName = preferences.getString("active_emoji_type", Emoji.Species.EMOJI_NUMBER_1.name());

        for (int i = 0; i < Emoji.Species.values().length; i++) {
            Emoji.Species emojiType = Emoji.Species.values()[i];
            if (emojiName.equals(emojiType.name())) {
                return i;
            }
        }

        // Reached when the stored name matches no constant, such as a name left over from a
        // renamed enum value; the active emoji then falls back to index 0.
        return 0;
    }

    /**
     * Stores a name, while getActiveEmojiIndex returns a position, so the caller has to pass a
     * value equal to some Species name() for the lookup to find it.
     */
    static void setActiveEmojiType(String emojiType) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putString("active_emoji_type", emojiType);
        preferences.flush();
    }

    /**
     * Works like getActiveEmojiIndex over DroppedItem.ItemType, with ITEM_POKE's name used when
     * nothing is stored and index 0 when the stored name matches nothing.
     */
    static int getActiveItemIndex() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        String itemName = preferences.getString("active_item_type", DroppedItem.ItemType.ITEM_POKE.name());

        for (int i = 0; i < DroppedItem.ItemType.values().length; i++) {
            DroppedItem.ItemType itemType = DroppedItem.ItemType.values()[i];
            if (itemName.equals(itemType.name())) {
                return i;
            }
        }

        return 0;
    }

    static void setActiveItemType(String itemType) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putString("active_item_type", itemType);
        preferences.flush();
    }

    /**
     * Item flags, quantities and quest flags all use the same pattern of a prefix joined to the
     * caller's id string.
     */
    static boolean isItemEnabled(String itemType) {
        String prefString = "is_item_enabled_" + itemType;

        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean(prefString, false);
    }

    static void enableItem(String itemType) {
        String prefString = "is_item_enabled_" + itemType;

        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean(prefString, true);
        preferences.flush();
    }

    static int getItemQuantity(String itemType) {
        String prefString = "item_quantity_" + itemType;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger(prefString, 0);
    }

    static void setItemQuantity(String itemType, int quantity) {
        String prefString = "item_quantity_" + itemType;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger(prefString, quantity);
        preferences.flush();
    }

    /**
     * Solved and visible are separate keys per quest, and both default to false until their
     * setters write true.
     */
    static boolean isQuestSolved(String questId) {
        String prefString = "is_quest_solved_" + questId;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean(prefString, false);

    }

    static void setQuestSolved(String questId) {
        String prefString = "is_quest_solved_" + questId;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean(prefString, true);
        preferences.flush();
    }

    static boolean isQuestVisible(String questId) {
        String prefString = "is_quest_visible_" + questId;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean(prefString, false);

    }

    static void setQuestVisible(String questId) {
        String prefString = "is_quest_visible_" + questId;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean(prefString, true);
        preferences.flush();
    }

    /**
     * Sound, music and notifications default to on, while the on-screen joystick defaults to off
     * when never set.
     */
    static final void setSoundOn(boolean isOn) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("is_sound_on", isOn);
        preferences.flush();
    }

    static final boolean isSoundOn() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean("is_sound_on", true);
    }

    static final void setMusicOn(boolean isOn) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("is_music_on", isOn);
        preferences.flush();
    }

    static final boolean isMusicOn() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean("is_music_on", true);
    }

    static final void setOnScreenJoystickOn(boolean isOn) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("is_on_screen_joystick_on", isOn);
        preferences.flush();
    }

    static final boolean isOnScreenJoystickOn() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean("is_on_screen_joystick_on", false);
    }

    static final void setNotificationOn(boolean isOn) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("is_notification_on", isOn);
        preferences.flush();
    }

    static final boolean isNotificationOn() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean("is_notification_on", true);
    }

    /**
     * This key is camel-cased, unlike the other fixed keys, so anything reading it must use
     * exactly "hasSeenNotification".
     */
    static final void resetSeenNotification() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean("hasSeenNotification", false);
        preferences.flush();
    }

    /**
     * Writes the current time under the key "time", so getMinutesSince("time") measures minutes
     * since the last call here.
     */
    static final void saveTime() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putLong("time", GameUtils.currentTimeMillis());
        preferences.flush();
    }

    /**
     * The caller's key shares the store with every fixed key in this class, so a caller-chosen
     * name equal to one of them reads or overwrites that value.
     */
    static final boolean getBoolean(String prefString, boolean standardValue) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getBoolean(prefString, standardValue);
    }

    static final void setBoolean(String prefString, boolean value) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putBoolean(prefString, value);
        preferences.flush();
    }

    /**
     * The statistic setters replace the stored value instead of adding to it, so callers read, add
     * and write back the new total themselves.
     */
    static float getDistanceWalked() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getFloat("statistic_distance_walked", 0.0f);
    }

    static void setDistanceWalked(float distanceWalked) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putFloat("statistic_distance_walked", distanceWalked);
        preferences.flush();
    }

    static int getCoinsCollected() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("statistic_coins_collected", 0);
    }

    static void setCoinsCollected(int coinsCollected) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("statistic_coins_collected", coinsCollected);
        preferences.flush();
    }

    static int getItemsThrown() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("statistic_items_thrown", 0);
    }

    static void setItemsThrown(int itemsThrown) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("statistic_items_thrown", itemsThrown);
        preferences.flush();
    }

    static int getHeartsUsed() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("statistic_hearts_used", 0);
    }

    static void setHeartsUsed(int heartsUsed) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("statistic_hearts_used", heartsUsed);
        preferences.flush();
    }

    static int getEmojisDefeated() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("statistic_emojis_defeated", 0);
    }

    static void setEmojisDefeated(int emojisDefeated) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("statistic_emojis_defeated", emojisDefeated);
        preferences.flush();
    }

    static int getDailyBonuses() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("statistic_daily_bonuses", 0);
    }

    static void setDailyBonuses(int dailyBonuses) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("statistic_daily_bonuses", dailyBonuses);
        preferences.flush();
    }

    static int getTransformations() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("statistic_transformations", 0);
    }

    static void setTransformations(int transformations) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("statistic_transformations", transformations);
        preferences.flush();
    }

    static int getFailures() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("statistic_failures", 0);
    }

    static void setFailures(int failures) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("statistic_failures", failures);
        preferences.flush();
    }

    static int getSlotMachineFreeRuns() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("slot_machine_free_runs", 0);
    }

    static void setSlotMachineFreeRuns(int slotMachineFreeRuns) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("slot_machine_free_runs", slotMachineFreeRuns);
        preferences.flush();
    }

    /**
     * The id is stored as given; getLanguageId returns it from then on instead of checking the
     * device language.
     */
    public static void setLanguageId(int value) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("language_id", value);
        preferences.flush();
    }

    /**
     * With a stored id, that id is returned unchanged. Otherwise the device language decides: "en"
     * gives 0, "de" gives 1, and any other language also gives 0. This fallback is not saved, so
     * it is recomputed on each call until setLanguageId runs.
     */
    public static int getLanguageId() {
        int value = 0;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        if (preferences.contains("language_id")) {
            value = preferences.getInteger("language_id", 0);
        } else {
            String deviceLanguage = GameUtils.getLanguage();

            if (deviceLanguage.equals("en")) {
                value = 0;
            } else if (deviceLanguage.equals("de")) {
                value = 1;
            }
        }
        return value;
    }

    /**
     * Writes the version code reported by EmojiRpgGame.billing only when it is higher than the
     * stored one (default 0), so the stored code never goes down. For example, stored 5 and
     * reported 4 leaves 5.
     */
    public static void updateVersionCode() {
        // handle saving of new version

        int oldVersion = GamePreferences.getVersionCode();
        int newVersion = EmojiRpgGame.billing.getVersionCode();

        if (newVersion > oldVersion) {
            GamePreferences.setVersionCode(newVersion);
        }
    }

    public static void setVersionCode(int value) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putInteger("version_code", value);
        preferences.flush();
    }

    public static int getVersionCode() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        return preferences.getInteger("version_code", 0);
    }

    /**
     * Returns -1 when the id was never marked. Otherwise it returns the elapsed whole minutes,
     * truncated: 150000 ms elapsed gives 2. If the clock moved back, the difference is negative
     * and so is the result, for example -90000 ms gives -1.
     */
    public static long getMinutesSince(String id) {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

        long minutes;

        if (!preferences.contains(id)) {
            minutes = -1;
        } else {
            long savedTime = preferences.getLong(id, 0);
            long now = GameUtils.currentTimeMillis();

            minutes = TimeUnit.MILLISECONDS.toMinutes(now - savedTime);
        }

        return minutes;
    }

    /**
     * Pairs with getMinutesSince using the same id, and each call resets the start point to now.
     */
    public static void markTime(String id) {

        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putLong(id, GameUtils.currentTimeMillis());
        preferences.flush();
    }

    /**
     * Writes the install time only when it is missing, so repeated calls on later launches keep
     * the first value.
     */
    public static void initInstallTime() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

        if (!preferences.contains("install_time")) {
            preferences.putLong("install_time", GameUtils.currentTimeMillis());
            preferences.flush();
        }
    }

    /**
     * With no install time stored, this returns true, so if initInstallTime was never called the
     * result is always true.
     */
    final static  boolean isInstallGracePeriod() {
        boolean result;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

        if (!preferences.contains("install_time")) {
            result = true;
        } else {
            long installTime = preferences.getLong("install_time", 0);
            long now = GameUtils.currentTimeMillis();

            // toSeconds truncates, so 240.9 s elapsed counts as 240 and still falls inside the
            // window. For example, 100 s gives false, 300 s gives true, and a clock set back
            // (negative) gives true.
            long timeSince = TimeUnit.MILLISECONDS.toSeconds(now - installTime);

            // false during the first 240 seconds after install
            if (timeSince < 0 || timeSince > 240L) {
                result = true;
            } else {
                result = false;
            }
        }

        return  result;
    }

    /**
     * True when no ad time is stored or the stored one lies outside the window below, and false
     * otherwise.
     */
    final static  boolean isVideoAdReady() {
        boolean result;
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

        if (!preferences.contains("video_ad_time")) {
            result = true;
        } else {
            long installTime = preferences.getLong("video_ad_time", 0);
            long now = GameUtils.currentTimeMillis();

            // For example, 60 s since markVideoAdTime gives false, 121 s gives true, and a
            // negative difference from a clock set back gives true. Truncation makes 120.5 s count
            // as 120, which is still not ready.
            long timeSince = TimeUnit.MILLISECONDS.toSeconds(now - installTime);

            // not ready within 120 seconds of the last video ad
            if (timeSince < 0 || timeSince > 120L) {
                result = true;
            } else {
                result = false;
            }
        }

        return  result;
    }

    /**
     * Starts the window that isVideoAdReady checks, so it must be called when an ad is shown for
     * that wait to apply.
     */
    final static void markVideoAdTime() {
        Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);
        preferences.putLong("video_ad_time", GameUtils.currentTimeMillis());
        preferences.flush();
    }
}
