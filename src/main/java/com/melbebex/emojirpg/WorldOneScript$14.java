package com.melbebex.emojirpg;

class WorldOneScript$14 extends DismissCallback {
    WorldOneScript$14(WorldOneScript script) {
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
