/*
 * When the callback fires, it saves world2_isBaseball1PickedUp as true in preferences, recording
 * that pickup as done.
 */
package com.melbebex.emojirpg;

	class World2Scene$11 extends DismissCallback {
		final World2Scene	this$0;

		World2Scene$11( final World2Scene death ) {
			this.this$0 = death;
		}

		@Override
		public void onDismiss( final Emoji owner ) {
			GamePreferences.setBoolean( "world2_isBaseball1PickedUp" , true );
		}
	}
