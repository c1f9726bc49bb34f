/*
 * When the callback fires, it delegates to the owning World2Scene's openChest and keeps no state
 * of its own.
 */
package com.melbebex.emojirpg;

	class World2Scene$16 extends DismissCallback {
		final World2Scene	this$0;

		World2Scene$16( final World2Scene death ) {
			this.this$0 = death;
		}

		@Override
		public void onDismiss( final Emoji owner ) {
			this.this$0.openChest();
		}
	}
