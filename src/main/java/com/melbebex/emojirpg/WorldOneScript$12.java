/*
 * Starts the quest to find the emoji base station in the player's inventory when the attached
 * dialog is dismissed.
 */
package com.melbebex.emojirpg;

class WorldOneScript$12 extends DismissCallback {
    WorldOneScript$12(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        EmojiRpgGame.player.inventory
                .startQuest(Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION);
    }

    final WorldOneScript this$0;
}
