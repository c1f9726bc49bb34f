/*
 * Builds and runs World 1 as a small state machine. init lays out the 64 by 24 map, both bus stops
 * and the tutorial's listener tiles, and jumps storyStage to 9 when the saved tutorial flag is
 * set. load then places the bear, the pickups, the chain of townsfolk and, once the outro is due,
 * Emoji #2. onUpdate runs every tick: it fires the story's waits, keeps the player west of the
 * bear until bearPassed, pins the heading while movementLocked, and moves the bus. At the end of
 * each tick it recomputes canMove from movementLocked and travelMode.
 */
package com.melbebex.emojirpg;

/**
 * World 1: Emoji National Park (east of the trees, where the tutorial runs) and Mojifield City
 * (west of them, with the building doors to World2-7 and World9-11 and the way to World8). The
 * two parts are joined only by the bus. Rows y 11 and 12 are the road.
 */
class WorldOneScript extends MapRenderBase {

    /**
     * WALK leaves movement to the player; BUS makes onUpdate carry the player along the road until
     * travelSpeed runs out.
     */
    enum TravelMode {
        WALK, BUS
    }

    /**
     * 0 park banner, 1 waiting for the banner, 2-4 intro messages, 5 free walk, 6 the bear is
     * introduced, 7 the bear may be approached, 8 the bear is passed, 9 tutorial done.
     */
    int storyStage = 0;
    boolean introFinished = false;
    /**
     * Read by load for the bear's talk and orbit, and by onUpdate, which stops holding the player
     * back once it is true.
     */
    boolean bearPassed = false;
    /** While set, the player is kept three tiles away from the bear instead of one. */
    boolean bearBlocksWay = true;
    /**
     * Created in load; onUpdate reads its position and talk state every tick, so load must run
     * before the first update.
     */
    Emoji bear;
    /** The player's facing while movement is locked. */
    float heading = 0F;
    /**
     * While true, onUpdate forces moveAngle to heading and clears canMove; advanceStory clears it
     * at stage 5.
     */
    boolean movementLocked = false;
    TravelMode travelMode = TravelMode.WALK;
    /** Tiles of the bus ride still ahead; travelAcceleration is what the bus covers per tick. */
    float travelSpeed = 0F;
    float travelAcceleration = 0F;
    /** Mojifield City lies west (towards x 0) of the park. */
    boolean headingToMojifield = false;

    /** Callbacks handed out one per intro message (stages 2, 3 and 4). */
    private final DismissCallback[] introSteps = { new WorldOneScript$1(this), new WorldOneScript$2(this),
            new WorldOneScript$3(this) };
    /**
     * Paired by index with introSteps; advanceStory reads entry storyStage - 2, so both need three
     * entries for stages 2 to 4.
     */
    private final DroppedItem.ItemType[] introItems = { DroppedItem.ItemType.ITEM_RED_HEART,
            DroppedItem.ItemType.ITEM_HIGH_VOLTAGE, DroppedItem.ItemType.ITEM_CHESTNUT };

    void init() {
        mapName = "World1";
        // tiles is indexed [x][y] over 64 columns and 24 rows; the loops below replace whole
        // MapObjects in place of the filled grass.
        fillMap(64, 24, GameAssets.SpriteRegion.GRAS.ordinal());
        for (int x = 0; x < 64; x++) {
            tiles[x][11] = new MapObject(GameAssets.SpriteRegion.STREET1.ordinal());
            tiles[x][12] = new MapObject(GameAssets.SpriteRegion.STREET1.ordinal());
        }
        // The trees (and road works on the road) part the city from the park; the bus passes them.
        for (int y = 0; y < 24; y++) {
            tiles[34][y] = new MapObject(y == 11 || y == 12 ? GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal()
                    : GameAssets.SpriteRegion.TREE.ordinal());
        }
        // Mojifield City
        getTile(0, 12).setAction(MapObject.ActionType.MAP_CHANGE, "World8", 0);
        placeBank(4, 8, "World2");
        placeOffice(10, 8, "World3");
        placePostOffice(16, 8, "World4");
        placeDepartmentStore(22, 8, "World6");
        placeStore24h(31, 8, "World7");
        placeHouse(4, 16, "World5");
        placeHouse(10, 16, "World9");
        placeHouse(16, 16, "World10");
        placeHouse(22, 16, "World11");
        placeEmojiBaseStation(32, 16);
        placeEnergyBaseStation(28, 16);
        // This stop asks from its sign below the road (reached from row 12), the park's from row 11, so
        // neither ride wakes the other stop: the ride to the city activates rows 10-12, the other 12-14.
        getTile(23, 13).type = GameAssets.SpriteRegion.BUS_STOP.ordinal();
        getTile(23, 13).walkable = false;
        getTile(23, 13).setAction(MapObject.ActionType.LISTENER_ACTIVATE, new WorldOneScript$11(this));
        // Emoji National Park
        getTile(58, 10).type = GameAssets.SpriteRegion.BUS_STOP.ordinal();
        getTile(58, 10).walkable = false;
        getTile(58, 11).setAction(MapObject.ActionType.LISTENER_ACTIVATE, new WorldOneScript$10(this));
        // The stage check runs on the spawn tile (stage 0) and on the line behind the bear (stage 8);
        // the checkpoints lie as far as the bear lets the player walk at first. The road is left
        // free for the bus.
        WorldOneScript$18 stageCheck = new WorldOneScript$18(this);
        getTile(38, 8).setAction(MapObject.ActionType.LISTENER_ACTIVATE, stageCheck);
        DismissCallback[] checkpoints = { new WorldOneScript$13(this), new WorldOneScript$14(this),
                new WorldOneScript$15(this) };
        for (int y = 0; y < 24; y++) {
            if (y != 11 && y != 12) {
                // y / 8 picks the callback: rows 0-7 use checkpoints[0], rows 8-10 and 13-15 use
                // [1], and rows 16-23 use [2]; with 24 rows the index never exceeds 2.
                getTile(43, y).setAction(MapObject.ActionType.LISTENER_ACTIVATE, checkpoints[y / 8]);
                // Column 48 lies two tiles east of the bear at x 46, so only a player past the
                // bear reaches it.
                getTile(48, y).setAction(MapObject.ActionType.LISTENER_ACTIVATE, stageCheck);
            }
        }
        // The way back from outer space ends here.
        getTile(38, 9).setAction(MapObject.ActionType.FRONT_OF_ENTRANCE, "World27", 0);
        spawnX = 38;
        spawnY = 8;
        // A finished tutorial skips straight to stage 9 with the bear already passed and
        // unblocked; load and onUpdate read these fields.
        if (GamePreferences.getBoolean("world1_isTutorialDone", false)) {
            storyStage = 9;
            introFinished = true;
            bearPassed = true;
            bearBlocksWay = false;
            setMusicId(AudioManager.MusicTrack.THE_HARD_LUCK_GANG.ordinal());
        } else {
            setMusicId(AudioManager.MusicTrack.SCULPTURE_GARDEN.ordinal());
        }
    }

    void load() {
        // Rebuilt on each load at x 46; onUpdate's block keeps the player at x 43 while
        // bearBlocksWay holds and at 45.1 after.
        bear = new Emoji(46F, 8F, new DroppedItem(DroppedItem.ItemType.ITEM_CHESTNUT), Emoji.Species.EMOJI_BEAR);
        bear.dialogTitle = Emoji.Species.EMOJI_BEAR.displayName;
        bear.dialogMessage = "Take care and good luck!";
        bear.isTalkable = bearPassed;
        bear.isOrbiting = bearPassed;
        EmojiRpgGame.player.emojis.add(bear);
        placeItem(40F, 5F, DroppedItem.ItemType.ITEM_RED_HEART, "world1_isHeart1PickedUp", new WorldOneScript$5(this));
        placeItem(52F, 5F, DroppedItem.ItemType.ITEM_RED_HEART, "world1_isHeart2PickedUp", new WorldOneScript$6(this));
        placeItem(41F, 15F, DroppedItem.ItemType.ITEM_HIGH_VOLTAGE, "world1_isHighVoltage1PickedUp", new WorldOneScript$7(this));
        placeItem(44F, 4F, DroppedItem.ItemType.ITEM_HIGH_VOLTAGE, "world1_isHighVoltage2PickedUp", new WorldOneScript$8(this));
        placeItem(60F, 5F, DroppedItem.ItemType.ITEM_HIGH_VOLTAGE, "world1_isHighVoltage3PickedUp", new WorldOneScript$9(this));
        // The townsfolk answer one another: dismissing one's talk makes the next one talk.
        Emoji.Species[] townsfolk = { Emoji.Species.EMOJI_NERD, Emoji.Species.EMOJI_CONSTRUCTION_WORKER,
                Emoji.Species.EMOJI_POLICE_OFFICER, Emoji.Species.EMOJI_WOMAN_BUNNY_EARS, Emoji.Species.EMOJI_COWBOY,
                Emoji.Species.EMOJI_OLDER_EMOJI_M, Emoji.Species.EMOJI_OLDER_EMOJI_F, Emoji.Species.EMOJI_PIG,
                Emoji.Species.EMOJI_COW };
        Emoji[] npcs = new Emoji[townsfolk.length];
        for (int i = 0; i < npcs.length; i++) {
            // Spaced three tiles apart on row 14: i 0 stands at x 3 and i 8 at x 27, just past the
            // road rows 11 and 12.
            npcs[i] = new Emoji(3F + i * 3F, 14F, new DroppedItem(townsfolk[i].specialItemType), townsfolk[i]);
            npcs[i].dialogTitle = townsfolk[i].displayName;
            npcs[i].dialogMessage = "Welcome to Mojifield City!";
            npcs[i].isTalkable = true;
            EmojiRpgGame.player.emojis.add(npcs[i]);
        }
        // The partner lines are written out for exactly nine townsfolk, with the last pointing
        // back to npcs[0]. Changing the townsfolk array means changing these lines too, or an
        // index falls out of range or an NPC is left without a partner.
        npcs[0].talkPartner = new WorldOneScript$20(this, npcs[1]);
        npcs[1].talkPartner = new WorldOneScript$21(this, npcs[2]);
        npcs[2].talkPartner = new WorldOneScript$22(this, npcs[3]);
        npcs[3].talkPartner = new WorldOneScript$23(this, npcs[4]);
        npcs[4].talkPartner = new WorldOneScript$24(this, npcs[5]);
        npcs[5].talkPartner = new WorldOneScript$25(this, npcs[6]);
        npcs[6].talkPartner = new WorldOneScript$26(this, npcs[7]);
        npcs[7].talkPartner = new WorldOneScript$27(this, npcs[8]);
        npcs[8].talkPartner = new WorldOneScript$28(this, npcs[0]);
        // Back from outer space, Emoji #2 waits next to the arrival tile for the outro.
        if (GamePreferences.getBoolean("world1_isOutro", false)) {
            Emoji npc = new Emoji(40F, 9F, new DroppedItem(DroppedItem.ItemType.ITEM_HAMMER), Emoji.Species.EMOJI_COOL, 60);
            npc.dialogTitle = "Emoji #2";
            npc.dialogMessage = "You are stronger than I expected!";
            npc.isTalkable = true;
            npc.talkPartner = new WorldOneScript$19(this, npc);
            EmojiRpgGame.player.emojis.add(npc);
        }
    }

    /**
     * Runs every tick: the story steps that wait for something, the bear's block and the bus.
     */
    void onUpdate() {
        Emoji player = EmojiRpgGame.player.playerEmoji;
        // Checked every tick, but advancing leaves stage 1, so the banner wait fires once.
        if (storyStage == 1 && !EmojiRpgGame.player.hud.titleVisible) {
            advanceStory();
        } else if (storyStage == 7 && bear.talkPartner == null && !bear.isSpeaking) {
            // Walking up to the bear now makes it talk, and dismissing that talk passes it.
            bear.talkPartner = new WorldOneScript$17(this);
        } else if (storyStage == 9 && bear.talkPartner == null && !bear.isSpeaking) {
            // The null and isSpeaking checks keep a partner from being rebuilt every tick. At
            // stage 9 the bear's talk depends first on the second heart's saved flag, then on
            // whether the base station quest is visible.
            if (!GamePreferences.getBoolean("world1_isHeart2PickedUp", false)) {
                bear.talkPartner = new WorldOneScript$16(this);
            } else if (!EmojiRpgGame.player.inventory.questVisible[Quests.Quest.QUEST_FIND_EMOJI_BASE_STATION.ordinal()]) {
                bear.talkPartner = new WorldOneScript$12(this);
            }
        }
        // Worked case: with the bear at x 46 the limit is 43 while bearBlocksWay, else 45.1, and a
        // player at x 44 is snapped back to 43. The limit follows the bear's current position.
        if (!bearPassed && player.posX > bear.posX - (bearBlocksWay ? 3F : 0.9F)) {
            player.posX = bear.posX - (bearBlocksWay ? 3F : 0.9F);
        }
        if (movementLocked) {
            // Reapplied every tick while locked, so the player keeps facing heading.
            player.moveAngle = heading;
        }
        if (travelMode == TravelMode.BUS) {
            // min keeps the last step from overshooting: with travelSpeed 10 and
            // travelAcceleration 3 the bus moves 3, 3, 3, then 1, and the ride ends in that same
            // tick.
            float step = Math.min(travelAcceleration, travelSpeed);
            player.posX += headingToMojifield ? -step : step;
            travelSpeed -= step;
            if (travelSpeed <= 0F) {
                travelMode = TravelMode.WALK;
                // The current track is stopped before musicId is replaced, since stopMusic is
                // given the old id.
                AudioManager.stopMusic(musicId);
                setMusicId(AudioManager.MusicTrack.THE_HARD_LUCK_GANG.ordinal());
                AudioManager.playMusic(musicId);
            }
        }
        // Computed last, so a bus ride that ended this tick already lets the player move.
        canMove = !movementLocked && travelMode == TravelMode.WALK;
    }

    /**
     * Moves the intro on by one stage: stages 2 to 4 each show one message whose dismissal calls
     * this again; stage 5 hands the player the controls.
     */
    void advanceStory() {
        // Needs storyStage of at least 1 on entry, so the index storyStage - 2 runs 0 to 2 for
        // stages 2 to 4. Worked: from stage 1 the heart message shows with introSteps[0]; from 4
        // the player gets control at 5; past that the stage only counts up.
        storyStage++;
        if (storyStage <= 4) {
            DroppedItem.ItemType item = introItems[storyStage - 2];
            EmojiRpgGame.player.hud.showMessage(item.displayName, item.description, item.texture, true, false,
                    introSteps[storyStage - 2], null, HudOverlay.MessageAction.NONE, 0, 0, null, null, null, null,
                    true, 180);
        } else if (storyStage == 5) {
            movementLocked = false;
        }
    }

    /**
     * Called by the checkpoints before the bear: the bear is introduced, and dismissing that
     * message lets it explain the chestnut step.
     */
    void resumeStory() {
        // Several checkpoint tiles call this; the stage 5 check lets only the first call act, and
        // moving to 6 stops the rest.
        if (storyStage == 5) {
            storyStage = 6;
            EmojiRpgGame.player.hud.showMessage(Emoji.Species.EMOJI_BEAR.displayName, "",
                    GameAssets.SpriteRegion.EMOJI_BEAR.ordinal(), true, false, new WorldOneScript$4(this), null,
                    HudOverlay.MessageAction.NONE, 0, 0, null, null, null, null, true, 180);
        }
    }
}
