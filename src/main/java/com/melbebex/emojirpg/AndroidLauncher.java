/*
 * Starts the game on Android. onCreate builds a BillingManager from this activity and its
 * application context, asks libGDX for an 8-bit stencil buffer, and runs EmojiRpgGame through an
 * anonymous subclass. That subclass's resize first hands the screen's safe insets to the same
 * BillingManager. After initialize returns, onCreate starts EmojiRPGService.
 */
package com.melbebex.emojirpg;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Android entry point: runs the game with a BillingManager and starts the reward notification service.
 */
public class AndroidLauncher extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the anonymous game subclass below can capture it and update its
        // margins on every resize.
        final BillingManager billingManager = new BillingManager(this, getApplicationContext());
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The shadows are masked in the stencil buffer (GameWorld.render).
        config.stencil = 8;
        initialize(new EmojiRpgGame(billingManager) {
            @Override
            public void resize(int width, int height) {
                // libGDX reads the display cutout's safe insets (API 28+, else 0) just before each
                // resize, which is where the game asks the billing object for its margins.
                billingManager.setMargins(Gdx.graphics.getSafeInsetTop(), Gdx.graphics.getSafeInsetBottom(),
                        Gdx.graphics.getSafeInsetLeft(), Gdx.graphics.getSafeInsetRight());
                super.resize(width, height);
            }
        }, config);
        startService(new Intent(this, EmojiRPGService.class));
    }
}
