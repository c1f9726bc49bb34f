/*
 * Saves world1_isHeart2PickedUp as true when the dialog is dismissed, recording that the second
 * heart was taken.
 */
package com.melbebex.emojirpg;

class WorldOneScript$6 extends DismissCallback {
    WorldOneScript$6(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHeart2PickedUp", true);
    }

    final WorldOneScript this$0;
}
