package com.melbebex.emojirpg;

class WorldOneScript$16 extends DismissCallback {
    WorldOneScript$16(WorldOneScript script) {
        this$0 = script;
        super();
    }

    @Override
    public void onAction(Emoji emoji) {
        // Drops a red heart at the player's position and saves the heart 2 flag.
        DroppedItem item = new DroppedItem(
                EmojiRpgGame.Player.PlayerPosition.posX,
                EmojiRpgGame.Player.PlayerPosition.posY,
                DroppedItem.ItemType.ITEM_RED_HEART);
        EmojiRpgGame.Player.worldItems.add(item);
        // The emoji may be null; the follow-up text is set only when one is given.
        if (emoji != null) {
            emoji.dialogMessage = "The more you proceed in this world the stronger will be the emojis you encounter.|They may attack you.";
        }
        GamePreferences.setBoolean("world1_isHeart2PickedUp", true);
    }

    final WorldOneScript this$0;
}
