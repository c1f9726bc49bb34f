/*
 * Ends the intro's bear encounter. It marks the intro finished and the bear passed, and has the
 * bear give a long tutorial speech. It then makes the bear an orbiting, talkable emoji and sets
 * the story to stage 8.
 */
package com.melbebex.emojirpg;

class WorldOneScript$17 extends DismissCallback {
    WorldOneScript$17(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        this$0.introFinished = true;
        this$0.bearPassed = true;
        this$0.bear.dialogMessage = "Awesome! Fortunately, the bear did not attack you.|There are plenty of emojis, some are good, some are bad.|Also, there are tons of different items you can collect. Each one is different.|Open the item menu or use the item switch at the bottom right to select your active item.|The more items you use and collect the more you level up.|Leveling up increases your stats!|To open the menu tap on the status bar.|I think you are ready for this world. Explore it by yourself.|Take care and good luck!";
        this$0.bear.canTalk = true;
        this$0.bear.talkToPlayer();
        this$0.bear.isOrbiting = true;
        this$0.bear.talkDistance = 5F;
        // The bear's home becomes the spot where it stands right now.
        this$0.bear.homeX = this$0.bear.posX;
        this$0.bear.homeY = this$0.bear.posY;
        this$0.bear.isTalkable = true;
        // The long speech is set before talkToPlayer and replaced afterwards, so later talks only
        // give the short farewell.
        this$0.bear.dialogMessage = "Take care and good luck!";
        this$0.storyStage = 8;
    }

    final WorldOneScript this$0;
}
