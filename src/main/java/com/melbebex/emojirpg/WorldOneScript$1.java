/*
 * Dismiss callback that moves the owning WorldOneScript's story on by calling advanceStory once
 * the dialog closes.
 */
package com.melbebex.emojirpg;

class WorldOneScript$1 extends DismissCallback {
    WorldOneScript$1(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        this$0.advanceStory();
    }

    final WorldOneScript this$0;
}
