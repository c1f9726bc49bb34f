package com.melbebex.emojirpg;

class WorldOneScript$5 extends DismissCallback {
    WorldOneScript$5(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHeart1PickedUp", true);
    }

    final WorldOneScript this$0;
}
