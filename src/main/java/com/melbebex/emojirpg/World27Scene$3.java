/*
 * When the callback fires, it turns World27Scene's current boss into an active enemy. The boss
 * stops talking, becomes provoked and hostile, gets wider talk and item ranges, and starts with
 * full energy of 100, and the scene's bossActive flag is set.
 */
package com.melbebex.emojirpg;

	class World27Scene$3 extends DismissCallback {
		final World27Scene	this$0;

		World27Scene$3( final World27Scene death ) {
			this.this$0 = death;
		}

		@Override
		public void onDismiss( final Emoji owner ) {
			this.this$0.bossActive = true;
			this.this$0.boss.canTalk = false;
			this.this$0.boss.isTalkable = false;
			this.this$0.boss.isProvoked = true;
			this.this$0.boss.isHostile = true;
			this.this$0.boss.allowSameSpecies = true;
			this.this$0.boss.talkDistance = 100f;
			this.this$0.boss.itemRange = 3f;
			this.this$0.boss.energy = 100;
			this.this$0.boss.energyMax = 100;
			this.this$0.boss.displayedEnergy = 100f;
		}
	}
