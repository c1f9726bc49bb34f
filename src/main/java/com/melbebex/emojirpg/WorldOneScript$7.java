package com.melbebex.emojirpg;

class WorldOneScript$7 extends DismissCallback {
    WorldOneScript$7(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHighVoltage1PickedUp", true);
    }

    final WorldOneScript this$0;
}
