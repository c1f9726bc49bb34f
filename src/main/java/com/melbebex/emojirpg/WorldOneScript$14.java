/*
 * Calls resumeStory on the owning WorldOneScript once the dialog it is attached to closes.
 */
package com.melbebex.emojirpg;

class WorldOneScript$14 extends DismissCallback {
    WorldOneScript$14(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        this$0.resumeStory();
    }

    final WorldOneScript this$0;
}
