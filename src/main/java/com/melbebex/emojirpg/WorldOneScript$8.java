/*
 * Saves world1_isHighVoltage2PickedUp as true on dismissal, recording that the second high-voltage
 * pickup was taken.
 */
package com.melbebex.emojirpg;

class WorldOneScript$8 extends DismissCallback {
    WorldOneScript$8(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHighVoltage2PickedUp", true);
    }

    final WorldOneScript this$0;
}
