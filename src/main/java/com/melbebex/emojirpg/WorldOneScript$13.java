package com.melbebex.emojirpg;

class WorldOneScript$13 extends DismissCallback {
    WorldOneScript$13(WorldOneScript script) {
        this$0 = script;
        super();
    }

    /**
     * Dismissing this message resumes the paused story.
     */
    @Override
    public void onAction(Emoji emoji) {
        this$0.resumeStory();
    }

    final WorldOneScript this$0;
}
