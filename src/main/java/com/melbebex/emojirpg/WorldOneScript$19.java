/*
 * Runs the outro when its dialog closes. It clears the saved outro flag and turns the stored npc
 * into a peaceful, non-talking, orbiting emoji. It then solves the outer-space quest and starts
 * the chain of level unlocks.
 */
package com.melbebex.emojirpg;

class WorldOneScript$19 extends DismissCallback {
    WorldOneScript$19(WorldOneScript script, Emoji emoji) {
        super();
        this$0 = script;
        npc = emoji;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        GamePreferences.setBoolean("world1_isOutro", false);
        npc.isTalkable = false;
        npc.canTalk = false;
        npc.isProvoked = false;
        npc.isHostile = false;
        npc.allowSameSpecies = false;
        npc.talkDistance = 10F;
        npc.isOrbiting = true;
        // If the quest was already solved, the thanks text appears at once, before solveQuest is
        // called again.
        if (EmojiRpgGame.player.inventory.questSolved[Quests.Quest.QUEST_EXPLORE_OUTER_SPACE
                .ordinal()])
            EmojiRpgGame.player.hud.showFloatingText(
                    "Thank you for playing Emoji Quest.",
                    EmojiRpgGame.player.playerEmoji, 1F, 1F, 1F, false,
                    true);
        // The reward is 10000, and WorldOneScript$19$1 then unlocks the cool, cat and dog levels
        // in turn.
        EmojiRpgGame.player.inventory.solveQuest(
                Quests.Quest.QUEST_EXPLORE_OUTER_SPACE, 10000,
                new WorldOneScript$19$1(this));
    }

    final WorldOneScript this$0;
    private final Emoji npc;
}
