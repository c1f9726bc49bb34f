/*
 * Keeps one static table from string keys to display text for the current language and swaps it
 * when the language changes. init must run before translate, since strings starts out null. init
 * also resets the index to English and records the system locale. toggleLanguage cycles between
 * English and German and stores the choice through GamePreferences.
 */
package com.melbebex.emojirpg;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class Localization {

    private static int languageIndex;

    private static Map<String, String> strings;

    public static void init() {
        languageIndex = 0;
        systemLocale = GameUtils.getLocale();
        applyLanguage();
    }

    public static void applyLanguage() {
        // An index other than 0 or 1 leaves strings and language unchanged.
        if (languageIndex == 0) {
            loadEnglish();
        } else if (languageIndex == 1) {
            loadGerman();
        }
    }

    public static void toggleLanguage() {
        // The index cycles 0, 1, 0: it wraps back to English when it reaches 2.
        languageIndex++;
        if (languageIndex == 2) {
            languageIndex = 0;
        }
        applyLanguage();
        GamePreferences.setLanguageId(languageIndex);
    }

    public static void loadEnglish() {
        language = Locale.ENGLISH;
        strings = new HashMap<>();

        // emoji names
        strings.put("EMOJI_NUMBER_1_NAME", "Emoji #1");
        strings.put("EMOJI_CONSTRUCTION_WORKER_NAME", "Construction worker");
        strings.put("EMOJI_POLICE_OFFICER_NAME", "Police officer");
        strings.put("EMOJI_MONKEY_NAME", "Monkey");
        strings.put("EMOJI_PIG_NAME", "Pig");
        strings.put("EMOJI_ALIEN_NAME", "Alien");

        // item names
        strings.put("ITEM_COIN_NAME", "Coin");
        strings.put("ITEM_MONEY_BAG_NAME", "Money bag");
        strings.put("ITEM_POKE_NAME", "Poke");
        strings.put("ITEM_BANANA_NAME", "Banana");
        strings.put("ITEM_RED_HEART_NAME", "Red heart");

        // item descriptions
        strings.put("ITEM_RED_HEART_DESCRIPTION",
                "Refills your energy completely.");
        strings.put("ITEM_HIGH_VOLTAGE_DESCRIPTION_LONG",
                "Refills your stamina completely. "
                + "Double tap and hold to activate the stamina ability. "
                + "While the stamina ability is active attacking is not possible.");

        // quests
        strings.put("MINI_QUEST", "Mini Quest");
        strings.put("COLLECT_ALL_COINS", "Collect all coins.");
    }

    public static void loadGerman() {
        language = Locale.GERMAN;
        // The German table is left empty, so translate returns every key unchanged while German is
        // active.
        strings = new HashMap<>();
    }

    public static String translate(String key) {
        // An unknown key comes back unchanged. translate("ITEM_COIN_NAME") gives "Coin" in English
        // but "ITEM_COIN_NAME" under German.
        return strings.containsKey(key) ? strings.get(key) : key;
    }

    /**
     * language is set by each load method, while systemLocale is read only in init.
     */
    public static Locale language;
    public static Locale systemLocale;
}
