/*
 * Holds the content and slide animation of a dialog with up to two buttons. configure fills it in
 * and starts the slide-in. update is called once per frame and moves offset from 1 toward 0, and
 * after a button press back to 1. Presses are ignored while the dialog is still entering.
 */
package com.melbebex.emojirpg;

public class DialogBox {
    public boolean button1Held,
            animating,   // true while the dialog is shown, false once it has slid out
            entering,    // true while the dialog slides in
            bouncing,    // true once the slide-in has reached its slower final phase
            showCoins,
            showButton2,
            textureTransparent,
            animationDone,
            button2Held;
    public String
            title, text,
            button1Caption, button2Caption;
    public int texture, coinAmount, button1Texture, button2Texture;
    public float offset, velocity;

    public Action firstAction, secondAction;

    /**
     * The last two parameters come in reverse order: action2 becomes secondAction and action1
     * becomes firstAction. An offset of 1 with a velocity of -0.12 sets up the slide-in that
     * update plays.
     */
    public void configure(String title, String text, int textureIndex, boolean textureTransparent, String button1Caption, int button1TextureIndex, boolean showCoins, int coinAmount, boolean showButton2, String button2Caption, int button2TextureIndex, Action action2, Action action1) {
        this.title = title;
        this.text = text;
        this.texture = textureIndex;
        this.textureTransparent = textureTransparent;
        this.button1Caption = button1Caption;
        this.button1Texture = button1TextureIndex;
        this.showCoins = showCoins;
        this.coinAmount = coinAmount;
        this.showButton2 = showButton2;
        this.button2Caption = button2Caption;
        this.button2Texture = button2TextureIndex;
        animating = true;
        animationDone = false;
        secondAction = action2;
        offset = 1.f;
        bouncing = false;
        velocity = -0.12f;
        entering = true;
        firstAction = action1;

        TouchTracker.reset();
    }

    /**
     * Setting velocity to 0 and animationDone to false makes the following update calls run the
     * slide-out branch. The action runs at once, before the dialog has moved.
     */
    public void onButton1Pressed() {
        if (!entering) {
            AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
            animationDone = false;
            velocity = 0.f;

            if (firstAction != null) {
                firstAction.run();
            }
        }
    }

    /**
     * Works the same as onButton1Pressed but runs secondAction.
     */
    public void onButton2Pressed() {
        if (!entering) {
            AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
            animationDone = false;
            velocity = 0.f;

            if (secondAction != null) {
                secondAction.run();
            }
        }
    }

    public void update() {
        if (entering) {
            // The first phase adds 0.007 per frame, so from -0.12 the velocity turns non-negative
            // after 18 frames, by which time offset has passed 0 to roughly -1.17.
            if (!bouncing) {
                offset += (velocity);
                velocity += 0.007f;
                if (velocity >= 0.f) {
                    bouncing = true;
                }
            } else {
                // The second phase climbs back slowly, at only 0.001 per frame, and clamps to
                // exactly 0 when it crosses it.
                offset += (velocity);
                velocity += 0.001f;

                if (offset >= 0.f) {
                    offset = 0.f;
                    animationDone = true;

                    entering = false;
                }
            }
        } else {
            if (!animationDone) {
                // The slide-out accelerates by 0.005 per frame from velocity 0 until offset
                // reaches 1.
                velocity += 0.005f;
                offset += velocity;

                if (offset >= 1.f) {
                    offset = 1.f;
                    animating = false;
                }
            }
        }
    }

}
