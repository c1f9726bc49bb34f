/*
 * Saves world1_isHighVoltage3PickedUp as true on dismissal, recording that the third high-voltage
 * pickup was taken.
 */
package com.melbebex.emojirpg;

class WorldOneScript$9 extends DismissCallback {
    WorldOneScript$9(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHighVoltage3PickedUp", true);
    }

    final WorldOneScript this$0;
}
