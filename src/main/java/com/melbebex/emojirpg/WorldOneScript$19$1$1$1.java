/*
 * Third link of the outro chain: it unlocks the dog level and passes WorldOneScript$19$1$1$1$1 to
 * run once that unlock is dismissed.
 */
package com.melbebex.emojirpg;

class WorldOneScript$19$1$1$1 extends DismissCallback {
    WorldOneScript$19$1$1$1(WorldOneScript$19$1$1 outer) {
        super();
        this$2 = outer;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        EmojiRpgGame.player.inventory.unlockLevel(Emoji.Species.EMOJI_DOG,
                new WorldOneScript$19$1$1$1$1(this));
    }

    final WorldOneScript$19$1$1 this$2;
}
