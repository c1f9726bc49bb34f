/*
 * This is set as the onDeath of the boss that World27Scene$4 spawns. When it fires, it refills the
 * dying boss's energy and swaps in a new hostile EMOJI_COOL boss at the same spot, with 100 energy
 * and a hammer drop. It then adds that boss to the player's emojis, shows its message and pulses
 * the screen.
 */
package com.melbebex.emojirpg;

	class World27Scene$4$1 extends DismissCallback {
		final World27Scene$4	this$1;

		World27Scene$4$1( final World27Scene$4 contextItem ) {
			this.this$1 = contextItem;
		}

		@Override
		public void onDismiss( final Emoji contextItem ) {
			this.this$1.this$0.boss.refillEnergy();
			// The old boss's posX and posY are read before the field is overwritten, so the new
			// boss appears where the last one was.
			this.this$1.this$0.boss = new Emoji( this.this$1.this$0.boss.posX , this.this$1.this$0.boss.posY , new DroppedItem( DroppedItem.ItemType.ITEM_HAMMER ) , Emoji.Species.EMOJI_COOL, 60 );
			this.this$1.this$0.boss.isProvoked = true;
			this.this$1.this$0.boss.isHostile = true;
			this.this$1.this$0.boss.allowSameSpecies = true;
			this.this$1.this$0.boss.talkDistance = 100f;
			this.this$1.this$0.boss.itemRange = 3f;
			this.this$1.this$0.boss.energy = 100;
			this.this$1.this$0.boss.energyMax = 100;
			this.this$1.this$0.boss.displayedEnergy = 100f;
			EmojiRpgGame.player.emojis.add( this.this$1.this$0.boss );
			EmojiRpgGame.player.hud.showMessage( "Emoji #2" , "You are stronger than I expected!" , GameAssets.SpriteRegion.EMOJI_COOL.ordinal() );
			EmojiRpgGame.player.screenFlash.startPulse();
			// The hook is attached last, so it belongs to the new boss and its death ends the
			// fight.
			this.this$1.this$0.boss.onDeath = new World27Scene$4$1$1( this );
		}
	}
