package com.melbebex.emojirpg;

/**
 * Dismissal listener; UnlockPopup.dismiss passes null as callee.
 */
public abstract class DismissCallback {

	public abstract void onDismiss(Emoji callee);
}
