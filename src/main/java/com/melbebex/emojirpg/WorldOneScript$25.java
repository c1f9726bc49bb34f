/*
 * Calls talkToPlayer on the npc given to the constructor when the dialog closes; the emoji
 * parameter is unused.
 */
package com.melbebex.emojirpg;

class WorldOneScript$25 extends DismissCallback {
    WorldOneScript$25(WorldOneScript script, Emoji emoji) {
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
