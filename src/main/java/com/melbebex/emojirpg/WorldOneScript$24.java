/*
 * On dismissal, starts a conversation between the stored npc and the player, ignoring the emoji
 * passed in.
 */
package com.melbebex.emojirpg;

class WorldOneScript$24 extends DismissCallback {
    WorldOneScript$24(WorldOneScript script, Emoji emoji) {
        super();
        this$0 = script;
        npc = emoji;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        npc.talkToPlayer();
    }

    final WorldOneScript this$0;
    private final Emoji npc;
}
