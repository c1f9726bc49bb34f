/*
 * This is set as the onDeath of the boss that World27Scene$4$1 spawns. When it fires, it reaches
 * the scene through both enclosing callbacks and calls endFight.
 */
package com.melbebex.emojirpg;

		class World27Scene$4$1$1 extends DismissCallback {
			final World27Scene$4$1	this$2;

			World27Scene$4$1$1( final World27Scene$4$1 contextItem ) {
				this.this$2 = contextItem;
			}

			@Override
			public void onDismiss( final Emoji contextItem ) {
				this.this$2.this$1.this$0.endFight();
			}
		}
