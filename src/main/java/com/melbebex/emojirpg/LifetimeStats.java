package com.melbebex.emojirpg;

/**
 * Counters accumulate in memory only; nothing is persisted until save() is called.
 */
public class LifetimeStats {
    public float distance;
    public int coinsEarned;
    public int heartsUsed;
    public int itemsUsed;
    public int pokesUsed;
    public int enemiesDefeated;
    public int levelsGained;
    public int questsSolved;

    /**
     * Each field is read with the getter whose setter save() uses for that same field. Keep both
     * lists paired, or values will move between keys across a restart.
     */
    LifetimeStats() {
        distance = GamePreferences.getDistanceWalked();
        coinsEarned = GamePreferences.getCoinsCollected();
        heartsUsed = GamePreferences.getItemsThrown();
        itemsUsed = GamePreferences.getHeartsUsed();
        enemiesDefeated = GamePreferences.getEmojisDefeated();
        questsSolved = GamePreferences.getDailyBonuses();
        levelsGained = GamePreferences.getTransformations();
        pokesUsed = GamePreferences.getFailures();
    }

    public void addDistance(float distance) {
        this.distance += distance;
    }

    public void addCoinsEarned(int count) {
        this.coinsEarned += count;
    }

    public void addHeartsUsed(int count) {
        this.heartsUsed += count;
    }

    public void addItemsUsed(int count) {
        this.itemsUsed += count;
    }

    public void addPokesUsed(int count) {
        this.pokesUsed += count;
    }

    public void addEnemiesDefeated(int count) {
        this.enemiesDefeated += count;
    }

    public void addLevelsGained(int count) {
        this.levelsGained += count;
    }

    public void addQuestsSolved(int count) {
        this.questsSolved += count;
    }

    /**
     * Writes every counter, including unchanged ones, with the same field-to-key pairing the
     * constructor reads.
     */
    public void save() {
        GamePreferences.setDistanceWalked(distance);
        GamePreferences.setCoinsCollected(coinsEarned);
        GamePreferences.setItemsThrown(heartsUsed);
        GamePreferences.setHeartsUsed(itemsUsed);
        GamePreferences.setEmojisDefeated(enemiesDefeated);
        GamePreferences.setDailyBonuses(questsSolved);
        GamePreferences.setTransformations(levelsGained);
        GamePreferences.setFailures(pokesUsed);
    }
}
