/*
 * Keeps running totals of play statistics in memory. The constructor loads each counter from
 * GamePreferences, and the add methods only raise the in-memory fields. Nothing is written back
 * until save copies every field to GamePreferences, so callers that want new totals kept must call
 * save after adding.
 */
package com.melbebex.emojirpg;

public class LifetimeStats {
    public float distance;
    public int coinsEarned;
    public int itemsThrown;
    public int heartsUsed;
    public int failures;
    public int enemiesDefeated;
    public int transformations;
    public int dailyBonuses;

    /**
     * Package-private, so only code in this package creates instances; each counter starts from
     * its stored value rather than from zero.
     */
    LifetimeStats() {
        distance = GamePreferences.getDistanceWalked();
        coinsEarned = GamePreferences.getCoinsCollected();
        itemsThrown = GamePreferences.getItemsThrown();
        heartsUsed = GamePreferences.getHeartsUsed();
        enemiesDefeated = GamePreferences.getEmojisDefeated();
        dailyBonuses = GamePreferences.getDailyBonuses();
        transformations = GamePreferences.getTransformations();
        failures = GamePreferences.getFailures();
    }

    public void addDistance(float distance) {
        this.distance += distance;
    }

    public void addCoinsEarned(int count) {
        this.coinsEarned += count;
    }

    public void addItemsThrown(int count) {
        this.itemsThrown += count;
    }

    public void addHeartsUsed(int count) {
        this.heartsUsed += count;
    }

    public void addFailures(int count) {
        this.failures += count;
    }

    public void addEnemiesDefeated(int count) {
        this.enemiesDefeated += count;
    }

    public void addTransformations(int count) {
        this.transformations += count;
    }

    public void addDailyBonuses(int count) {
        this.dailyBonuses += count;
    }

    /**
     * Writes all eight counters, including ones left unchanged since loading, so after a save the
     * stored totals match the fields exactly.
     */
    public void save() {
        GamePreferences.setDistanceWalked(distance);
        GamePreferences.setCoinsCollected(coinsEarned);
        GamePreferences.setItemsThrown(itemsThrown);
        GamePreferences.setHeartsUsed(heartsUsed);
        GamePreferences.setEmojisDefeated(enemiesDefeated);
        GamePreferences.setDailyBonuses(dailyBonuses);
        GamePreferences.setTransformations(transformations);
        GamePreferences.setFailures(failures);
    }
}
