/*
 * When the callback fires, it starts the pulse of the player's screen flash and changes nothing
 * else.
 */
package com.melbebex.emojirpg;

	class World27Scene$2 extends DismissCallback {
		final World27Scene	this$0;

		World27Scene$2( final World27Scene death ) {
			this.this$0 = death;
		}

	@Override public void onDismiss( final Emoji owner ) {
			EmojiRpgGame.player.screenFlash.startPulse();
		}
	}
