/*
 * Forwards a dismissal to the owning GameScreen's handleDismiss, ignoring the passed Emoji.
 */
package com.melbebex.emojirpg;

class GameScreenCallback5 extends DismissCallback {
    final GameScreen game;

    GameScreenCallback5(GameScreen game){
        super();
        this.game=game;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        game.handleDismiss();
    }
}
