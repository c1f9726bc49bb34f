package com.melbebex.emojirpg;

class WorldOneScript$9 extends DismissCallback {
    WorldOneScript$9(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHighVoltage3PickedUp", true);
    }

    final WorldOneScript this$0;
}
