/*
 * On dismissal, moves the tutorial to stage 7, clears bearBlocksWay and has the bear ask the
 * player to unblock the way.
 */
package com.melbebex.emojirpg;

class WorldOneScript$4 extends DismissCallback {
    WorldOneScript$4(WorldOneScript script) {
        super();
        this$0 = script;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        // Once the bear has been passed, nothing happens, so the stage is never set back to 7.
        if (!this$0.bearPassed) {
            this$0.storyStage = 7;
            this$0.bearBlocksWay = false;
            this$0.bear.dialogMessage = "Let's give it a try! The bear to the right is blocking the way.|Walk close to it and unblock the way with your chestnuts.";
            this$0.bear.isTalkable = true;
            this$0.bear.talkToPlayer();
        }
    }

    final WorldOneScript this$0;
}
