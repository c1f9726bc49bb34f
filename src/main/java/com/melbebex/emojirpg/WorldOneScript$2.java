package com.melbebex.emojirpg;

class WorldOneScript$2 extends DismissCallback {
    WorldOneScript$2(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        this$0.advanceStory();
    }

    final WorldOneScript this$0;
}
