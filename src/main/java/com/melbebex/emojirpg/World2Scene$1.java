/*
 * When the callback fires, it asks the owning World2Scene to start its dialogue and does nothing
 * else.
 */
package com.melbebex.emojirpg;

	class World2Scene$1 extends DismissCallback {
		final World2Scene	this$0;

		World2Scene$1( final World2Scene death ) {
			this.this$0 = death;
		}

		@Override
		public void onDismiss( final Emoji owner ) {
			this.this$0.startDialogue();
		}
	}
