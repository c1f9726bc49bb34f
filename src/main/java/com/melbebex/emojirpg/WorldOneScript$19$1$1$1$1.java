package com.melbebex.emojirpg;

class WorldOneScript$19$1$1$1$1 extends DismissCallback {
    WorldOneScript$19$1$1$1$1(WorldOneScript$19$1$1$1 outer) {
        this$3 = outer;
        super();
    }

    /**
     * Final step of the outro chain, run as the callback of the dog spawn.
     */
    @Override
    public void onAction(Emoji emoji) {
        EmojiRpgGame.Player.hud.showFloatingText(
                "Thank you for playing Emoji Quest.",
                EmojiRpgGame.Player.PlayerPosition, 1F, 1F, 1F, false,
                true);
    }

    final WorldOneScript$19$1$1$1 this$3;
}
