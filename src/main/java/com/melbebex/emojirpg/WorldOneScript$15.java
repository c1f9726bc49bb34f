/*
 * When its dialog is dismissed, hands control back to the owning script's story through
 * resumeStory.
 */
package com.melbebex.emojirpg;

class WorldOneScript$15 extends DismissCallback {
    WorldOneScript$15(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        this$0.resumeStory();
    }

    final WorldOneScript this$0;
}
