/*
 * On dismissal, drops a red heart at the player's position, gives the speaking emoji a warning
 * line, and saves heart 2 as picked up.
 */
package com.melbebex.emojirpg;

class WorldOneScript$16 extends DismissCallback {
    WorldOneScript$16(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        DroppedItem item = new DroppedItem(
                EmojiRpgGame.player.playerEmoji.posX,
                EmojiRpgGame.player.playerEmoji.posY,
                DroppedItem.ItemType.ITEM_RED_HEART);
        EmojiRpgGame.player.items.add(item);
        // A null emoji only skips the dialog change; the heart and the saved flag still happen.
        if (emoji != null) {
            emoji.dialogMessage = "The more you proceed in this world the stronger will be the emojis you encounter.|They may attack you.";
        }
        GamePreferences.setBoolean("world1_isHeart2PickedUp", true);
    }

    final WorldOneScript this$0;
}
