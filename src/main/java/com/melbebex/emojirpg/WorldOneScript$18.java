/*
 * What this dismiss handler does depends on the script's storyStage. Stage 0 starts the park intro
 * and stage 8 closes the tutorial. Any other stage does nothing.
 */
package com.melbebex.emojirpg;

class WorldOneScript$18 extends DismissCallback {
    WorldOneScript$18(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        // Stage 0 moves to stage 1, sets heading 180, locks movement and shows the park title.
        if (this$0.storyStage == 0) {
            this$0.heading = 180F;
            this$0.storyStage = 1;
            this$0.movementLocked = true;
            EmojiRpgGame.player.hud.titleVisible = true;
            EmojiRpgGame.player.hud.showMessage("Emoji National Park",
                    GameAssets.SpriteRegion.NATIONAL_PARK.ordinal());
        } else if (this$0.storyStage == 8) {
            AudioManager.stopMusic(this$0.musicId);
            this$0.setMusicId(AudioManager.MusicTrack.THE_HARD_LUCK_GANG
                    .ordinal());
            AudioManager.playMusic(this$0.musicId);
            this$0.storyStage = 9;
            EmojiRpgGame.player.inventory
                    .solveQuest(Quests.Quest.QUEST_COMPLETE_TUTORIAL, 500);
            GamePreferences.setBoolean("world1_isTutorialDone", true);
        }
    }

    final WorldOneScript this$0;
}
