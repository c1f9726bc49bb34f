/*
 * When dismissed, shows the bus-stop yes/no prompt for Mojifield City, with a WorldOneScript$10$1
 * that performs the purchase.
 */
package com.melbebex.emojirpg;

class WorldOneScript$10 extends DismissCallback {

    WorldOneScript$10(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        AudioManager.playSound(AudioManager.SoundEffect.ACTION_YES_NO
                .ordinal());
        // The 15-coin price in this text must match the amount checked and deducted in
        // WorldOneScript$10$1.
        EmojiRpgGame.player.hud.showMessage("Bus stop",
                "Do you want to take the bus to Mojifield City?\nTicket price: "
                        + 15 + " coins", GameAssets.SpriteRegion.BUS_STOP.ordinal(),
                true, false, null, null, HudOverlay.MessageAction.CUSTOM, 0,
                GameAssets.SpriteRegion.BUS_YELLOW.ordinal(), "Buy ticket",
                "Cancel", new WorldOneScript$10$1(this), null, false, 180);
    }

    final WorldOneScript this$0;
}
