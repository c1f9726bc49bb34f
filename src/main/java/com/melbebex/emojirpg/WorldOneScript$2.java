/*
 * Dismiss callback that calls advanceStory on the owning WorldOneScript, moving the story one step
 * on.
 */
package com.melbebex.emojirpg;

class WorldOneScript$2 extends DismissCallback {
    WorldOneScript$2(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        this$0.advanceStory();
    }

    final WorldOneScript this$0;
}
