/*
 * First link of the outro chain: it unlocks the cool level, then hands on to WorldOneScript$19$1$1
 * for the cat.
 */
package com.melbebex.emojirpg;

class WorldOneScript$19$1 extends DismissCallback {
    WorldOneScript$19$1(WorldOneScript$19 outer) {
        super();
        this$1 = outer;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        EmojiRpgGame.player.inventory.unlockLevel(Emoji.Species.EMOJI_COOL,
                new WorldOneScript$19$1$1(this));
    }

    final WorldOneScript$19 this$1;
}
