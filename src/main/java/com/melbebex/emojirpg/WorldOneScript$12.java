package com.melbebex.emojirpg;

class WorldOneScript$12 extends DismissCallback {
    WorldOneScript$12(WorldOneScript script) {
        this$0 = script;
        super();
    }

    /**
     * Starts the base station quest once this dialog is dismissed.
     */
    @Override
    public void onAction(Emoji emoji) {
        EmojiRpgGame.Player.Inventory
                .startQuest(Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION);
    }

    final WorldOneScript this$0;
}
