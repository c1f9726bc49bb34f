/*
 * Drives a full-screen "You unlocked" popup showing an icon and a caption. show() activates it,
 * starts a 180-update input delay, lowers the current map's music to 0.4 volume and plays an
 * unlock sound. update() is meant to run once per frame: it counts the delay down, dismisses the
 * popup on a touch release once the delay has run out, and advances the blink, pulse, tilt and
 * ray-rotation values. draw() reads those values and renders only while active. dismiss() restores
 * full music volume and fires the optional callback.
 */
package com.melbebex.emojirpg;

public class UnlockPopup
{
	public boolean active;
	
	/**
	 * Updates left before a tap can dismiss the popup.
	 */
	public int delay;
	private int textureId;
	private DismissCallback onDismiss;
	private String text;
	/**
	 * Counts updates; every 50 it flips tapVisible.
	 */
	public int blinkTimer;
	private boolean tapVisible;
	
	public float scale;
	public float angle;
	public float tiltAngle;
	public float tiltPhase;
	public float rayAngle;

	// ---------------------------------------------------------------------------------------------
	public final void update()
	{
		if (active)
		{
			// Taps are ignored until delay reaches 0, so a touch that is still going on when the
			// popup opens cannot close it at once.
			if (delay > 0)
			{
				delay--;
			}
			else
			{
				if (TouchTracker.released[0])
				{
					dismiss();
				}
			}
			
			// Blinking runs during the delay too, and tapVisible starts false, so "Tap to
			// continue" first appears after 50 updates.
			blinkTimer++;
			if (blinkTimer == 50)
			{
				tapVisible = !tapVisible;
				blinkTimer = 0;
			}
			
			// Steps of 7 degrees give a pulse cycle of about 51 updates; scale swings between
			// -0.055 and 0.055.
			angle += 7;
			if (angle >= 360)
			{
				angle -= 360;
			}
			
			scale = (float)(Math.sin((angle * Math.PI) / 180.0) * 0.055f);
			
			// At 1.5 degrees per update a full tilt cycle takes 240 updates, swinging the icon up
			// to 20 degrees each way.
			tiltPhase += 1.5f;
			if (tiltPhase >= 360)
			{
				tiltPhase -= 360;
			}
			
			tiltAngle = (float)(Math.sin((tiltPhase * Math.PI) / 180.0) * 20);
			
			// At 0.3 degrees per update the rays make one full turn every 1200 updates.
			rayAngle += 0.3f;
			if (rayAngle >= 360)
			{
				rayAngle -= 360;
			}
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	public void show(int textureId, String text)
	{
		show(textureId, text, null);
	}
	
	public void show(int textureId, String text, DismissCallback onDismiss)
	{
		active = true;
		delay = 180;
		
		blinkTimer = 0;
		tapVisible = false;
		
		this.onDismiss = onDismiss;
		
		this.textureId = textureId;
		this.text = text;
		
		AudioManager.setMusicVolume(EmojiRpgGame.player.map.musicId, 0.4f);
		AudioManager.playSound(AudioManager.SoundEffect.NEW_EMOJI_UNLOCKED.ordinal());
	}
	
	// -----------------------------------------------------------------------------------------------
	public void dismiss()
	{
		AudioManager.playSound(AudioManager.SoundEffect.TAP1.ordinal());
		AudioManager.setMusicVolume(EmojiRpgGame.player.map.musicId, 1f);
		active = false;
		if (onDismiss != null)
		{
			// No Emoji belongs to this popup, so the callback always receives null.
			onDismiss.onDismiss(null);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	public final void draw()
	{
		if (!active)
		{
			return;
		}
		
		// Tints the full-screen white region gold for the background, then resets the colour so
		// later draws are untinted.
		EmojiRpgGame.batch.setColor(1, 0.8588f, 0.3765f, 1);
		RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], 0.0f, 0.0f, 1.0f, 1.0f);
		EmojiRpgGame.batch.setColor(1, 1, 1, 1);
		
		// Eight rays 45 degrees apart fill the full circle, and rayAngle turns them all together.
		for (int i = 0; i < 8; i++)
		{
			RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE_FADE_BOX.ordinal()], 0.0f, -0.25f, 0.2f, 0.6f, rayAngle + (i * 45), 0.0f, 0.31f);
		}
		
		RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE_BLUR_CIRCLE.ordinal()], 0.0f, -0.15f, 1.0f, 1.0f);
		// The icon's size grows with scale while its y is offset by half of scale.
		RenderHelper.drawCentered(GameAssets.regions[textureId], 0.0f, 0.2f - (scale / 2), 0.25f + scale, 0.25f + scale, tiltAngle);
		
		RenderHelper.setFont(GameAssets.outlinedSmallFont);
		RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
		
		RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
		RenderHelper.drawTextCenter("You unlocked", 0.0f, 0.65f, 1.0f, false);
		
		RenderHelper.setFont(GameAssets.outlinedSmallFont);
		RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
		RenderHelper.drawTextCenter(text, 0.0f, 0.73f, 1.0f, false);
		
		if (tapVisible)
		{
			RenderHelper.setFont(GameAssets.outlinedSmallFont);
			RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
			RenderHelper.drawTextCenter("Tap to continue", 0.0f, 0.83f, 1.0f, false);
		}
	}
}
