/*
 * Forwards a dismissal to the owning GameScreen's handleThirdChoice, ignoring the passed Emoji
 * argument.
 */
package com.melbebex.emojirpg;

class GameScreenCallback11 extends DismissCallback {
    final GameScreen game;

    GameScreenCallback11(GameScreen game){
        super();
        this.game=game;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        game.handleThirdChoice();
    }
}
