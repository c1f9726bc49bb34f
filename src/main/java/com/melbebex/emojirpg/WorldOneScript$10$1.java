package com.melbebex.emojirpg;

class WorldOneScript$10$1 extends DismissCallback {
    WorldOneScript$10$1(WorldOneScript$10 outer) {
        this$1 = outer;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        // The ticket costs 15 coins; with fewer, the purchase is refused and coins and travel
        // state stay unchanged.
        if (EmojiRpgGame.Player.Inventory.coins < 15) {
            AudioManager.playSound(AudioManager.SoundEffect.NO_MORE_MONEY
                    .ordinal());
            EmojiRpgGame.Player.hud
                    .showMessage(
                            "Oops!",
                            "Sorry, you do not have enough coins available.",
                            GameAssets.SpriteRegion.ITEM_COIN.ordinal());
            return;
        }
        EmojiRpgGame.Player.Inventory.addCoins(-15);
        EmojiRpgGame.Player.hud.showFloatingText("-" + 15);
        AudioManager.playSound(AudioManager.SoundEffect.ITEM_BOUGHT.ordinal());
        EmojiRpgGame.Player.hud.showMessage("Bus", "The bus is arriving.",
                GameAssets.SpriteRegion.BUS_YELLOW.ordinal());
        // Unlocks movement and starts bus travel toward Mojifield at speed 49, with acceleration
        // 0.08.
        this$1.this$0.movementLocked = false;
        this$1.this$0.travelMode = WorldOneScript.TravelMode.BUS;
        this$1.this$0.travelSpeed = 49F;
        this$1.this$0.headingToMojifield = true;
        this$1.this$0.travelAcceleration = 0.08F;
        // The world music is paused before the bus track is started.
        AudioManager.pauseMusic(this$1.this$0.musicId);
        this$1.this$0
                .playTrack(AudioManager.MusicTrack.CLUNKY_OLD_TIME_PIANO.ordinal());
        AudioManager.playMusic(this$1.this$0.musicId);
    }

    final WorldOneScript$10 this$1;
}
