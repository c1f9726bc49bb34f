/*
 * When the callback fires, it saves a true preference flag marking this scene's first heart as
 * picked up.
 */
package com.melbebex.emojirpg;

	class World27Scene$1 extends DismissCallback {
		final World27Scene	this$0;

		World27Scene$1( final World27Scene death ) {
			this.this$0 = death;
		}

		@Override
		public void onDismiss( final Emoji owner ) {
			GamePreferences.setBoolean( "world27_isHeart1PickedUp" , true );
		}
	}
