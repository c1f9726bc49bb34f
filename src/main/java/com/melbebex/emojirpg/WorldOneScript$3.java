package com.melbebex.emojirpg;

class WorldOneScript$3 extends DismissCallback {
    WorldOneScript$3(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        this$0.advanceStory();
    }

    final WorldOneScript this$0;
}
