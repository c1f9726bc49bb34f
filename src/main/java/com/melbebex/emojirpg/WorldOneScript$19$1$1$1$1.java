/*
 * Last link of the outro chain: after the dog unlock is dismissed, it shows the closing thanks as
 * floating text over the player's emoji.
 */
package com.melbebex.emojirpg;

class WorldOneScript$19$1$1$1$1 extends DismissCallback {
    WorldOneScript$19$1$1$1$1(WorldOneScript$19$1$1$1 outer) {
        super();
        this$3 = outer;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        EmojiRpgGame.player.hud.showFloatingText(
                "Thank you for playing Emoji Quest.",
                EmojiRpgGame.player.playerEmoji, 1F, 1F, 1F, false,
                true);
    }

    final WorldOneScript$19$1$1$1 this$3;
}
