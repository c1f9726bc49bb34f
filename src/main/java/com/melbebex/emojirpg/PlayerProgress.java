/*
 * Holds the player's progress: quest flags, unlocked emoji species, per-species level and
 * experience, discovered items, item counts and coins. The constructor fills each array from
 * GamePreferences, and every array is indexed by the ordinal of Quest, Species or ItemType. Most
 * methods that change state write the new value to GamePreferences straight away. Many of them
 * also drive the HUD, effects and sounds through the static EmojiRpgGame.player, which must
 * already exist when they run. Each update call moves displayedCoins one step closer to coins.
 */
package com.melbebex.emojirpg;

public class PlayerProgress {
    public boolean[] questSolved;
    public boolean[] questVisible;
    public boolean[] levelUnlocked;
    public int[] levels;
    public int[] levelXp;
    public boolean[] itemDiscovered;
    public int coins;
    /**
     * Value shown on screen; animateCoins moves it toward coins over successive update calls.
     */
    public int displayedCoins;
    /**
     * Replaced as a whole by setPermanentInventory; with a non-permanent inventory these counts
     * live only in memory.
     */
    public int[] itemCounts;
    public boolean permanentInventory;

    PlayerProgress(boolean permanentInventory) {
        this.questSolved = new boolean[Quests.Quest.values().length];
        for (int i = 0; i < questSolved.length; ++i) {
            questSolved[i] = GamePreferences.isQuestSolved(Quests.Quest.values()[i].name());
        }
        this.questVisible = new boolean[Quests.Quest.values().length];
        for (int i = 0; i < questVisible.length; ++i) {
            questVisible[i] = GamePreferences.isQuestVisible(Quests.Quest.values()[i].name());
        }
        this.levelUnlocked = new boolean[Emoji.Species.values().length];
        this.levelUnlocked[Emoji.Species.EMOJI_NUMBER_1.ordinal()] = true; // 1 emoji always unlocked
        // Starts at 1, so the slot at index 0 is never loaded from preferences.
        for (int i = 1; i < levelUnlocked.length; ++i) {
            levelUnlocked[i] = GamePreferences.isEmojiEnabled(Emoji.Species.values()[i].name());
        }
        this.levels = new int[Emoji.Species.values().length];
        for (int i = 0; i < levels.length; ++i) {
            levels[i] = GamePreferences.getEmojiLevel(Emoji.Species.values()[i].name());
        }
        this.levelXp = new int[Emoji.Species.values().length];
        for (int i = 0; i < levelXp.length; ++i) {
            levelXp[i] = GamePreferences.getEmojiScore(Emoji.Species.values()[i].name());
        }
        this.itemDiscovered = new boolean[DroppedItem.ItemType.values().length];
        for (int i = 0; i < itemDiscovered.length; ++i) {
            itemDiscovered[i] = GamePreferences.isItemEnabled(DroppedItem.ItemType.values()[i].name());
        }
        // Set after loading, so ITEM_POKE counts as discovered whatever flag is stored for it.
        itemDiscovered[DroppedItem.ItemType.ITEM_POKE.ordinal()] = true;
        // Loads itemCounts; it must run before any item count is read.
        setPermanentInventory(permanentInventory);
        coins = GamePreferences.getCoins();
        // Starting equal to coins means no counting animation plays on load.
        displayedCoins = coins;
    }

    /**
     * Allocates a fresh array on every call, so switching modes discards the in-memory counts.
     * Switching to permanent reloads the stored quantities; switching to non-permanent starts from
     * all zeros and leaves the stored values as they are.
     */
    public void setPermanentInventory(boolean permanent) {
        this.permanentInventory = permanent;
        this.itemCounts = new int[DroppedItem.ItemType.values().length];
        for (int i = 0; i < itemCounts.length; ++i) {
            if (permanentInventory) {
                itemCounts[i] = GamePreferences.getItemQuantity(DroppedItem.ItemType.values()[i].name());
            } else {
                // non-permanent inventory
                itemCounts[i] = 0;
            }
        }
    }

    public void update() {
        animateCoins();
    }

    /**
     * Step size grows with the gap, and each step is smaller than the lower bound of its band, so
     * displayedCoins never overshoots. For example, a gap of 450 takes steps of 23 down to 381,
     * then steps of 5. Below 31 it moves by 1, ending exactly on coins.
     */
    private final void animateCoins() {
        // once the displayed number of coins is the real number of coins, things stop here
        if (coins < displayedCoins) {
            // The branch already fixes the direction, so delta is the positive size of the gap.
            int delta = Math.abs(displayedCoins - coins);
            if (delta > 100000) {
                displayedCoins -= 5333;
            } else if (delta > 10000) {
                displayedCoins -= 533;
            } else if (delta > 1000) {
                displayedCoins -= 53;
            } else if (delta > 400) {
                displayedCoins -= 23;
            } else if (delta > 200) {
                displayedCoins -= 5;
            } else if (delta > 150) {
                displayedCoins -= 4;
            } else if (delta > 100) {
                displayedCoins -= 3;
            } else if (delta > 30) {
                displayedCoins -= 2;
            } else {
                --displayedCoins;
            }
        } else if (coins > displayedCoins) {
            int delta = Math.abs(displayedCoins - coins);
            if (delta > 100000) {
                displayedCoins += 5333;
            } else if (delta > 10000) {
                displayedCoins += 533;
            } else if (delta > 1000) {
                displayedCoins += 53;
            } else if (delta > 400) {
                displayedCoins += 23;
            } else if (delta > 200) {
                displayedCoins += 5;
            } else if (delta > 150) {
                displayedCoins += 4;
            } else if (delta > 100) {
                displayedCoins += 3;
            } else if (delta > 30) {
                displayedCoins += 2;
            } else {
                ++displayedCoins;
            }
        }
    }
    
    /**
     * Resets the species' experience to 0 and raises its level. The level-up sound plays whether
     * or not triggerEvents is set.
     */
    public void levelUp(Emoji.Species species, boolean triggerEvents) {
        levelXp[species.ordinal()] = 0;
        ++levels[species.ordinal()];
        // Only the level is stored here; the reset experience is stored only by whoever calls
        // setEmojiScore afterwards, as addExperience does.
        GamePreferences.setEmojiLevel(species.name(), levels[species.ordinal()]);
        // if the current player was leveled up, update its emoji's level
        if (EmojiRpgGame.player.playerEmoji.species == species) {
            EmojiRpgGame.player.playerEmoji.setLevel(levels[species.ordinal()]);
        }
        if (triggerEvents) {
            // give players visual feedback
            EmojiRpgGame.player.hud.showMessage("Level up!",
                    "You grew to level "
                            + levels[EmojiRpgGame.player.playerEmoji.species.ordinal()]
                            + ". Your maximum energy, speed and attack power have increased.",
                    EmojiRpgGame.player.playerEmoji.species.textureIndex,
                    false, false, null, null, HudOverlay.MessageAction.NONE, 0, 0, null, null, null, null, false, 400);
            // trigger world events if any
            EmojiRpgGame.player.effects.spawnStars(EmojiRpgGame.player.playerEmoji);
        }
        // play some fanfare to let people know
        AudioManager.playSound(AudioManager.SoundEffect.LEVEL_UP.ordinal());
    }

    // adds one experience point to the current emoji
    public void addExperience() {
        // No experience is gained at zero or negative energy.
        if (EmojiRpgGame.player.playerEmoji.energy <= 0) {
            // don't increase score if no energy left
            return;
        }
        // Level 100 is the cap, so no experience is added there and the level can't pass 100
        // through this path.
        if (levels[EmojiRpgGame.player.playerEmoji.species.ordinal()] == 100) {
            return; // dont add score if current emoji is at maximum level
        }
        // up xp count
        ++levelXp[EmojiRpgGame.player.playerEmoji.species.ordinal()];
        // once xp reaches "level + 5", level up (which resets xp to 0)
        if (levelXp[EmojiRpgGame.player.playerEmoji.species.ordinal()] == levels[EmojiRpgGame.player.playerEmoji.species.ordinal()] + 5) {
            levelUp(EmojiRpgGame.player.playerEmoji.species, true);
            // banner feedback
            EmojiRpgGame.player.hud.showPickupText("Level up!");
        } else {
            // banner feedback
            EmojiRpgGame.player.hud.showPickupText("+XP");
        }
        // store changes
        GamePreferences.setEmojiScore(EmojiRpgGame.player.playerEmoji.species.name(), levelXp[EmojiRpgGame.player.playerEmoji.species.ordinal()]);
    }

    public void unlockLevel(Emoji.Species emoji) {
        unlockLevel(emoji, null);
    }

    /**
     * If the species is already unlocked, the callback runs at once with null. Otherwise the
     * species is marked, stored, and the popup is shown with the callback passed on to it.
     */
    public void unlockLevel(Emoji.Species emoji, final DismissCallback actionAfterDismissing) {
        // discover new level
        if (levelUnlocked[emoji.ordinal()]) {
            if (actionAfterDismissing != null) {
                actionAfterDismissing.onDismiss(null);
            }
        } else {
            levelUnlocked[emoji.ordinal()] = true;
            GamePreferences.enableEmoji(emoji.name());
            // add quest log
            EmojiRpgGame.player.unlockPopup.show(emoji.textureIndex, emoji.displayName,
                    actionAfterDismissing);
        }
    }
    

    public void addCoins(int amount, boolean ignoreCoinDoubler) {
        // don't double own coins nor reverted coins
        if (!ignoreCoinDoubler && amount > 0 && EmojiRpgGame.player.battleMenu.coinDoublerPurchased) {
            coins += amount * 2;
            // stats
            EmojiRpgGame.player.stats.addCoinsEarned(amount * 2);
        } else {
            coins += amount;
            // stats
            if (amount > 0) {
                EmojiRpgGame.player.stats.addCoinsEarned(amount);
            }
        }
        // floor at no coins
        if (coins < 0) {
            coins = 0;
        }
        // store changes
        GamePreferences.setCoins(coins);
    }

    public void addCoins(int amount) {
        addCoins(amount, false);
    }

    public void discover(DroppedItem.ItemType item) {
        // Discovery is recorded only with a permanent inventory; an item already discovered
        // returns without touching preferences.
        if (!permanentInventory || itemDiscovered[item.ordinal()]) {
            return;
        }
        itemDiscovered[item.ordinal()] = true;
                GamePreferences.enableItem(item.name());
    }

    public void addCount(DroppedItem.ItemType item, int delta) {
        // Clamped at zero, so a count of 1 with delta -3 ends at 0, not -2.
        itemCounts[item.ordinal()] += delta;
        if (itemCounts[item.ordinal()] < 0) {
            itemCounts[item.ordinal()] = 0;
        }
        // store changes only if using a permanent inventory
        if (permanentInventory) {
            GamePreferences.setItemQuantity(item.name(), itemCounts[item.ordinal()]);
        }
    }

    public void solveQuest(Quests.Quest quest, int rewardCoins) {
        solveQuest(quest, rewardCoins, null);
    }

    public void solveQuest(final Quests.Quest quest, final int rewardCoins, final DismissCallback actionAfterDismissing) {
        // Only the first call per quest shows the message and pays the reward; repeat calls do
        // nothing.
        if (!questSolved[quest.ordinal()]) {
            questSolved[quest.ordinal()] = true;
            GamePreferences.setQuestSolved(quest.name());
            // show message
            EmojiRpgGame.player.hud.showMessage("Quest solved!",
                    "You solved quest \"" + quest.title + "\".|You got " + (EmojiRpgGame.player.battleMenu.coinDoublerPurchased ? rewardCoins * 2 : rewardCoins)  + " coins.", quest.textureIndex,
                    true, false, actionAfterDismissing, null, HudOverlay.MessageAction.NONE, 0, 0, null, null, null, null, true, 180);
            EmojiRpgGame.player.hud.showPickupText("Quest solved!");
            // sound effect
            AudioManager.playSound(AudioManager.SoundEffect.QUEST_DONE.ordinal());
            // reward
            addCoins(rewardCoins);
        }
    }

    public void startQuest(Quests.Quest quest) {
        // Runs once per quest; a quest already solved is marked visible without a message or
        // sound.
        if (!questVisible[quest.ordinal()]) {
            questVisible[quest.ordinal()] = true;
            GamePreferences.setQuestVisible(quest.name());
            // don't show messages for quests already solved
            if (!questSolved[quest.ordinal()]) {
                // show message
                EmojiRpgGame.player.hud.showMessage("New quest!",
                        quest.title + ".",
                        quest.textureIndex, true);
                EmojiRpgGame.player.hud.showPickupText("New quest!");
                // sound effect
                AudioManager.playSound(AudioManager.SoundEffect.NEW_QUEST.ordinal());
            }
        }
    }

    /**
     *
     * @return true if a red heart was used to refill energy, false if there was none in the inventory
     */
    public boolean useRedHeart() {
        boolean used = false;
        // Checks this object's itemCounts, but the heart is removed through
        // EmojiRpgGame.player.inventory's addCount.
        if (itemCounts[DroppedItem.ItemType.ITEM_RED_HEART.ordinal()] > 0) {
            EmojiRpgGame.player.playerEmoji.energy = 0;
            EmojiRpgGame.player.playerEmoji.refillEnergy();
            EmojiRpgGame.player.inventory.addCount(DroppedItem.ItemType.ITEM_RED_HEART, -1);
            // HUD
            EmojiRpgGame.player.hud.showMessage(DroppedItem.ItemType.ITEM_RED_HEART.displayName,
                    "Used " + DroppedItem.ItemType.ITEM_RED_HEART.displayName + ".",
                    GameAssets.SpriteRegion.ITEM_RED_HEART.ordinal(), false);
            used = true;
        }
        return used;
    }

    /**
     * Clears the stored "restart" flag and shows a message whose dismiss callback does nothing.
     */
    public void gameOver() {
        // disable restart
        GamePreferences.setBoolean("restart", false);
        // HUD
        EmojiRpgGame.player.hud.showMessage("Oops!",
                "You had no more energy left. Always keep an eye on your energy indicator.|The more color your heart has the better you feel.",
                GameAssets.SpriteRegion.ITEM_RED_HEART.ordinal(), true, true,
                new DismissCallback() {
                    @Override
                    public void onDismiss(Emoji player) {
                    }
                }, null, HudOverlay.MessageAction.NONE, 0, 0, null, null, null, null, true,
                180);

        // The fanfare plays only while the battle menu is not in the IDLE state.
        if (EmojiRpgGame.player.battleMenu.state != BattleMenu.MenuState.IDLE) {
            AudioManager.playSound(AudioManager.SoundEffect.GAME_OVER_FANFARE.ordinal());
        }
    }
}
