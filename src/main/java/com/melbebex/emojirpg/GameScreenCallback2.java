/*
 * Forwards a dismissal to the owning GameScreen's handleDismiss, ignoring the passed Emoji.
 */
package com.melbebex.emojirpg;

class GameScreenCallback2 extends DismissCallback {
    final GameScreen game;

    GameScreenCallback2(GameScreen game){
        super();
        this.game=game;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        game.handleDismiss();
    }
}
