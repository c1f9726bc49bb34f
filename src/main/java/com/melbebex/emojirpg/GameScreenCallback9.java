/*
 * Forwards a dismissal to the owning GameScreen's handleSecondChoice, ignoring the passed Emoji
 * argument.
 */
package com.melbebex.emojirpg;

class GameScreenCallback9 extends DismissCallback {
    final GameScreen game;

    GameScreenCallback9(GameScreen game){
        super();
        this.game=game;
    }

    @Override
    public void onDismiss(Emoji emoji) {
        game.handleSecondChoice();
    }
}
