/*
 * Saves world1_isHeart1PickedUp as true when the dialog is dismissed, recording that the first
 * heart was taken.
 */
package com.melbebex.emojirpg;

class WorldOneScript$5 extends DismissCallback {
    WorldOneScript$5(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        GamePreferences.setBoolean("world1_isHeart1PickedUp", true);
    }

    final WorldOneScript this$0;
}
