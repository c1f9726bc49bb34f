package com.melbebex.emojirpg;

class WorldOneScript$6 extends DismissCallback {
    WorldOneScript$6(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHeart2PickedUp", true);
    }

    final WorldOneScript this$0;
}
