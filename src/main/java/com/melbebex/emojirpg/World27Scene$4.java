/*
 * When the callback fires, it refills the current boss's energy and replaces it with a new hostile
 * EMOJI_COOL boss at the same position, with 100 energy and a hammer drop. It then adds that boss
 * to the player's emojis, shows a taunt and pulses the screen. The new boss's onDeath is
 * World27Scene$4$1, which spawns the next boss.
 */
package com.melbebex.emojirpg;

	class World27Scene$4 extends DismissCallback {
		final World27Scene	this$0;

		World27Scene$4( final World27Scene contextItem ) {
			this.this$0 = contextItem;
		}

		@Override
		public void onDismiss( final Emoji contextItem ) {
			this.this$0.boss.refillEnergy();
			this.this$0.boss = new Emoji( this.this$0.boss.posX , this.this$0.boss.posY , new DroppedItem( DroppedItem.ItemType.ITEM_HAMMER ) , Emoji.Species.EMOJI_COOL, 60 );
			this.this$0.boss.isProvoked = true;
			this.this$0.boss.isHostile = true;
			this.this$0.boss.allowSameSpecies = true;
			this.this$0.boss.talkDistance = 100f;
			this.this$0.boss.itemRange = 3f;
			this.this$0.boss.energy = 100;
			this.this$0.boss.energyMax = 100;
			this.this$0.boss.displayedEnergy = 100f;
			EmojiRpgGame.player.emojis.add( this.this$0.boss );
			EmojiRpgGame.player.hud.showMessage( "Emoji #2" , "Bwahahaa!" , GameAssets.SpriteRegion.EMOJI_COOL.ordinal() );
			EmojiRpgGame.player.screenFlash.startPulse();
			this.this$0.boss.onDeath = new World27Scene$4$1( this );
		}
	}
