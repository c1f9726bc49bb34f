package com.melbebex.emojirpg;

class WorldOneScript$19$1 extends DismissCallback {
    WorldOneScript$19$1(WorldOneScript$19 outer) {
        this$1 = outer;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        EmojiRpgGame.Player.Inventory.spawnEmoji(Emoji.Species.EMOJI_COOL,
                new WorldOneScript$19$1$1(this));
    }

    final WorldOneScript$19 this$1;
}
