/*
 * Builds the 14 by 12 bank, where a wall column at x 10 splits the hall from a side room. Listener
 * tiles sit at (9, 5) beside the door, at (7, 5) and on the chest (3, 3). load places the hall's
 * items; openChest and openDoor add more when called. startDialogue steps through dialogueItems
 * and dialogueSteps together using dialogueStep.
 */
package com.melbebex.emojirpg;

/**
 * World 2: the bank of Mojifield City (its door is in World1). The counter tells what the bank
 * holds, the chest holds two money bags and the side room behind the wall opens on request.
 */
class World2Scene extends MapRenderBase {

    /** Number of counter messages shown so far; back to 0 after the last one. */
    int dialogueStep = 0;
    /**
     * Must match dialogueSteps in length: both are read at dialogueStep, which wraps at this
     * array's length.
     */
    private final DroppedItem.ItemType[] dialogueItems = { DroppedItem.ItemType.ITEM_MONEY_BAG,
            DroppedItem.ItemType.ITEM_COIN, DroppedItem.ItemType.ITEM_RED_HEART, DroppedItem.ItemType.ITEM_HIGH_VOLTAGE,
            DroppedItem.ItemType.ITEM_BASEBALL, DroppedItem.ItemType.ITEM_TICKET, DroppedItem.ItemType.ITEM_PAGE,
            DroppedItem.ItemType.ITEM_GEAR };
    /** The callback of counter message n is entry n - 1; the last message has none. */
    private final DismissCallback[] dialogueSteps = { new World2Scene$2(this), new World2Scene$3(this),
            new World2Scene$4(this), new World2Scene$5(this), new World2Scene$6(this), new World2Scene$7(this),
            new World2Scene$8(this), null };

    void init() {
        mapName = "World2";
        setMusicId(AudioManager.MusicTrack.DOOR_1.ordinal());
        fillMap(14, 12, GameAssets.SpriteRegion.FLOOR_1.ordinal());
        // The wall between the hall (x 0..9) and the side room (x 11..13), with its closed door at y 5.
        for (int y = 0; y < 12; y++) {
            // Fresh wall objects replace the floor filled above; openDoor later edits the one at y
            // 5 in place.
            tiles[10][y] = new MapObject(GameAssets.SpriteRegion.WALL_1.ordinal());
        }
        // (9, 5) is the hall tile just west of the door tile (10, 5); openDoor clears this action.
        getTile(9, 5).setAction(MapObject.ActionType.LISTENER_ACTIVATE, new World2Scene$17(this));
        getTile(7, 5).setAction(MapObject.ActionType.LISTENER_ACTIVATE, new World2Scene$1(this));
        getTile(3, 3).type = GameAssets.SpriteRegion.PACKAGE_ON_FLOOR_1.ordinal();
        getTile(3, 3).setAction(MapObject.ActionType.LISTENER_ACTIVATE, new World2Scene$16(this));
        getTile(5, 11).setAction(MapObject.ActionType.MAP_CHANGE, "World1", 0);
        spawnX = 5;
        spawnY = 9;
    }

    void load() {
        // All of load's items lie in the hall, with x below 10; each key is a separate saved
        // pickup flag, so every item needs a key of its own.
        placeItem(2F, 8F, DroppedItem.ItemType.ITEM_RED_HEART, "world2_isHeart1PickedUp", new World2Scene$9(this));
        placeItem(8F, 8F, DroppedItem.ItemType.ITEM_RED_HEART, "world2_isHeart2PickedUp", new World2Scene$10(this));
        placeItem(7F, 2F, DroppedItem.ItemType.ITEM_BASEBALL, "world2_isBaseball1PickedUp", new World2Scene$11(this));
        placeItem(1F, 1F, DroppedItem.ItemType.ITEM_MONEY_BAG, "world2_isMoneyBag1PickedUp", new World2Scene$12(this));
        placeItem(8F, 1F, DroppedItem.ItemType.ITEM_MONEY_BAG, "world2_isMoneyBag2PickedUp", new World2Scene$13(this));
        placeItem(1F, 10F, DroppedItem.ItemType.ITEM_HIGH_VOLTAGE, "world2_isHighVoltage1PickedUp", new World2Scene$18(this));
    }

    /**
     * Shows the next counter message; each one's dismissal calls this again, until the last.
     */
    void startDialogue() {
        // Worked order: step 0 shows the money bag with dialogueSteps[0]; step 7 shows the gear
        // with a null callback, and dialogueStep wraps from 8 to 0.
        DroppedItem.ItemType item = dialogueItems[dialogueStep];
        EmojiRpgGame.player.hud.showMessage(item.displayName, item.description, item.texture, true, false,
                dialogueSteps[dialogueStep], null, HudOverlay.MessageAction.NONE, 0, 0, null, null, null, null, true,
                180);
        dialogueStep = (dialogueStep + 1) % dialogueItems.length;
    }

    /**
     * The chest becomes floor and its two money bags fall out, unless they were taken before.
     */
    void openChest() {
        getTile(3, 3).type = GameAssets.SpriteRegion.FLOOR_1.ordinal();
        // With its action type cleared, the chest tile no longer acts, so a second activation
        // cannot place the bags again.
        getTile(3, 3).actionType = MapObject.ActionType.NONE;
        placeItem(3F, 4F, DroppedItem.ItemType.ITEM_MONEY_BAG, "world2_isMoneyBag3PickedUp", new World2Scene$14(this));
        placeItem(4F, 4F, DroppedItem.ItemType.ITEM_MONEY_BAG, "world2_isMoneyBag4PickedUp", new World2Scene$15(this));
    }

    /**
     * The wall at the door turns into floor; the side room's heart and high voltage appear.
     */
    void openDoor() {
        getTile(10, 5).type = GameAssets.SpriteRegion.FLOOR_1.ordinal();
        // type and walkable are separate fields, so both are set; this opens the only gap in the x
        // 10 column.
        getTile(10, 5).walkable = true;
        getTile(9, 5).actionType = MapObject.ActionType.NONE;
        // Both items stand in the side room at x 12, reached through that gap.
        placeItem(12F, 2F, DroppedItem.ItemType.ITEM_RED_HEART, "world2_isHeart3PickedUp", new World2Scene$19(this));
        placeItem(12F, 9F, DroppedItem.ItemType.ITEM_HIGH_VOLTAGE, "world2_isHighVoltage2PickedUp", new World2Scene$20(this));
    }
}
