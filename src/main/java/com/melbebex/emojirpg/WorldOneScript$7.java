/*
 * Saves world1_isHighVoltage1PickedUp as true on dismissal, recording that the first high-voltage
 * pickup was taken.
 */
package com.melbebex.emojirpg;

class WorldOneScript$7 extends DismissCallback {
    WorldOneScript$7(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHighVoltage1PickedUp", true);
    }

    final WorldOneScript this$0;
}
