/*
 * When the callback fires, it saves world2_isMoneyBag1PickedUp as true in preferences, recording
 * that money bag as collected.
 */
package com.melbebex.emojirpg;

	class World2Scene$12 extends DismissCallback {
		final World2Scene	this$0;

		World2Scene$12( final World2Scene death ) {
			this.this$0 = death;
		}

		@Override
		public void onDismiss( final Emoji owner ) {
			GamePreferences.setBoolean( "world2_isMoneyBag1PickedUp" , true );
		}
	}
