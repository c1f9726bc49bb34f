package com.melbebex.emojirpg;

class WorldOneScript$8 extends DismissCallback {
    WorldOneScript$8(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHighVoltage2PickedUp", true);
    }

    final WorldOneScript this$0;
}
