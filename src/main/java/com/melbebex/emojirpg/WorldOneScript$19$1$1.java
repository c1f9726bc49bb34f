/*
 * Second link of the outro chain: it unlocks the cat level and passes WorldOneScript$19$1$1$1 to
 * run once that unlock is dismissed.
 */
package com.melbebex.emojirpg;

class WorldOneScript$19$1$1 extends DismissCallback {
    WorldOneScript$19$1$1(WorldOneScript$19$1 outer) {
        super();
        this$1 = outer;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        EmojiRpgGame.player.inventory.unlockLevel(Emoji.Species.EMOJI_CAT,
                new WorldOneScript$19$1$1$1(this));
    }

    final WorldOneScript$19$1 this$1;
}
