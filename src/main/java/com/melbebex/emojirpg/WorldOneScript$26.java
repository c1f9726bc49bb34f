package com.melbebex.emojirpg;

class WorldOneScript$26 extends DismissCallback {
    WorldOneScript$26(WorldOneScript script, Emoji emoji) {
        this$0 = script;
        npc = emoji;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        npc.talkToPlayer();
    }

    final WorldOneScript this$0;
    private final Emoji npc;
}
