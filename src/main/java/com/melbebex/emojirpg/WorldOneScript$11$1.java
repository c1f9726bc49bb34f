/*
 * Handles the "Buy ticket" choice at the bus stop toward Emoji National Park. It charges a 15-coin
 * fare or refuses. On success it starts the bus trip through this$1.this$0, then switches the
 * music.
 */
package com.melbebex.emojirpg;

class WorldOneScript$11$1 extends DismissCallback {
    WorldOneScript$11$1(WorldOneScript$11 outer) {
        super();
        this$1 = outer;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        // A balance of 14 or fewer coins shows a refusal and returns before any charge; exactly 15
        // is enough.
        if (EmojiRpgGame.player.inventory.coins < 15) {
            AudioManager.playSound(AudioManager.SoundEffect.NO_MORE_MONEY
                    .ordinal());
            EmojiRpgGame.player.hud
                    .showMessage(
                            "Oops!",
                            "Sorry, you do not have enough coins available.",
                            GameAssets.SpriteRegion.ITEM_COIN.ordinal());
            return;
        }
        EmojiRpgGame.player.inventory.addCoins(-15);
        EmojiRpgGame.player.hud.showPickupText("-" + 15);
        AudioManager.playSound(AudioManager.SoundEffect.ITEM_BOUGHT.ordinal());
        EmojiRpgGame.player.hud.showMessage("Bus", "The bus is arriving.",
                GameAssets.SpriteRegion.BUS_YELLOW.ordinal());
        // Bus mode with speed 34, acceleration 0.08 and headingToMojifield false starts the trip
        // in the park direction.
        this$1.this$0.movementLocked = false;
        this$1.this$0.travelMode = WorldOneScript.TravelMode.BUS;
        this$1.this$0.travelSpeed = 34F;
        this$1.this$0.headingToMojifield = false;
        this$1.this$0.travelAcceleration = 0.08F;
        // The old track must be paused before musicId is replaced.
        AudioManager.pauseMusic(this$1.this$0.musicId);
        this$1.this$0
                .setMusicId(AudioManager.MusicTrack.CLUNKY_OLD_TIME_PIANO.ordinal());
        AudioManager.playMusic(this$1.this$0.musicId);
    }

    final WorldOneScript$11 this$1;
}
