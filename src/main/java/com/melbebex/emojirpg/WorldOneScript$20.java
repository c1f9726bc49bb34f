/*
 * Makes the npc captured at construction talk to the player on dismissal; the emoji argument is
 * ignored.
 */
package com.melbebex.emojirpg;

class WorldOneScript$20 extends DismissCallback {
    WorldOneScript$20(WorldOneScript script, Emoji emoji) {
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
