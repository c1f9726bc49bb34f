/*
 * Forwards a dismissal to the owning GameScreen's handleFirstChoice, ignoring the passed Emoji
 * argument.
 */
package com.melbebex.emojirpg;

class GameScreenCallback10 extends DismissCallback {
    final GameScreen game;

    GameScreenCallback10(GameScreen game){
        super();
        this.game=game;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        game.handleFirstChoice();
    }
}
