/*
 * Dismiss callback that advances the owning WorldOneScript's story through advanceStory when the
 * dialog closes.
 */
package com.melbebex.emojirpg;

class WorldOneScript$3 extends DismissCallback {
    WorldOneScript$3(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        this$0.advanceStory();
    }

    final WorldOneScript this$0;
}
