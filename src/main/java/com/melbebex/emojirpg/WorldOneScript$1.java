package com.melbebex.emojirpg;

class WorldOneScript$1 extends DismissCallback {
    WorldOneScript$1(WorldOneScript script) {
        this$0 = script;
        super();
    }

    /**
     * Dismissing this dialog moves the intro story on to its next step.
     */
    @Override
    public void onAction(Emoji emoji) {
        this$0.advanceStory();
    }

    final WorldOneScript this$0;
}
