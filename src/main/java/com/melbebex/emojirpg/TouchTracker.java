/*
 * Tracks the first two touch pointers in static arrays indexed by pointer id 0 and 1, reading
 * Gdx.input each time update() runs. update() must run once per frame before the hit tests,
 * because they read the touching, released, press and release positions it writes. reset() zeroes
 * all of it. The hit tests compare those pixel positions with rectangles whose sizes are fractions
 * of EmojiRpgGame.screenHeight, placed from the right edge, the left edge or centerX.
 */
package com.melbebex.emojirpg;

import com.badlogic.gdx.Gdx;

public abstract class TouchTracker{
	/**
	 * Every array has two slots, so only pointers 0 and 1 are tracked.
	 */
	public static boolean[] touching =   new boolean[2];
	public static int[] touchX =     new int[2];
	public static int[] touchY =     new int[2];
	public static int[] pressX =     new int[2];
	public static int[] pressY =     new int[2];
	public static int[] releaseX =   new int[2];
	public static int[] releaseY =   new int[2];
	public static int[] deltaX =     new int[2];
	public static int[] deltaY =     new int[2];
	private static int[] prevX = 	   new int[2];
	private static int[] prevY = 	   new int[2];
	/**
	 * True only for the single update in which a pointer lifts.
	 */
	public static boolean[] released =   new boolean[2];
	public static int[] holdTicks =  new int[2];
	
	public final static void reset(){
		touchX[0] = 0; touchX[1] = 0;
		touchY[0] = 0; touchY[1] = 0;
		deltaX[0] = 0; deltaX[1] = 0;
		deltaY[0] = 0; deltaY[1] = 0;
		prevX[0] = 0; prevX[1] = 0;
		prevY[0] = 0; prevY[1] = 0;
		pressX[0] = 0; pressX[1] = 0;
		pressY[0] = 0; pressY[1] = 0;
		releaseX[0] = 0; releaseX[1] = 0;
		releaseY[0] = 0; releaseY[1] = 0;
		touching[0] = false; touching[1] = false;
		released[0] = false; released[1] = false;
		holdTicks[0] = 0; holdTicks[1] = 0;
	}
	
	public final static void update(){
		for (int i=0; i<=1; i++){
			if (Gdx.input.isTouched(i)){
				// Incremented before the new-press check below resets it, so holdTicks is 0 on the
				// first touched update and 1 on the second.
				holdTicks[i]++;
				released[i] = false;
				// The delta uses the stored positions from the last two updates, before touchX is
				// refreshed, so it lags one frame: with touchX 100 and prevX 90, deltaX becomes 10
				// and touchX is then overwritten by the new read.
				deltaX[i] = touchX[i] - prevX[i];
				deltaY[i] = touchY[i] - prevY[i];
				prevX[i] = touchX[i];
				prevY[i] = touchY[i];
				touchX[i] = Gdx.input.getX(i);
				touchY[i] = Gdx.input.getY(i);
				// On a new press, prev is set to the press point so the next update's delta starts
				// at 0 instead of jumping from the old stroke.
				if (!touching[i]){
					holdTicks[i] = 0;
					pressX[i] = touchX[i];
					pressY[i] = touchY[i];
					prevX[i] = touchX[i];
					prevY[i] = touchY[i];
				}
				touching[i] =  true;
			} else {
				if (touching[i]){
					released[i] = true;
					touching[i] = false;
					// The release point is the last position read while touched, because getX is
					// not read once the pointer is up.
					releaseX[i] = touchX[i];
					releaseY[i] = touchY[i];
				} else {
					released[i] = false;

					// let the last drag delta decay toward zero while untouched
					if (deltaX[i] > 0){
						deltaX[i]--;
					} else if (deltaX[i] < 0){
						deltaX[i]++;
					}
					
					if (deltaY[i] > 0){
						deltaY[i]--;
					} else if (deltaY[i] < 0){
						deltaY[i]++;
					}
				}
			}
		}
	}
	
	/**
	 * The rectangle is anchored to the right screen edge. Its right side is screenWidth +
	 * screenHeight*x and its left side is w screen heights further left. With 1920x1080, x=-0.1
	 * and w=0.2, the check is 1596 < touchX < 1812. The comparisons are strict, so edges do not
	 * count.
	 */
	public final static boolean isHeldIn(float x, float y, float w, float h){
		return (touching[0] &&
		touchX[0] > EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w &&
		touchX[0] < EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x &&
		touchY[0] > EmojiRpgGame.screenHeight*y &&
		touchY[0] < EmojiRpgGame.screenHeight*(y+h));
	}
	
	/**
	 * Tests where pointer 0 first went down, while it is still held, so a drag that started inside
	 * passes even after leaving.
	 */
	public final static boolean isStartedIn(float x, float y, float w, float h){
		return (touching[0] &&
		pressX[0] > EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w &&
		pressX[0] < EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x &&
		pressY[0] > EmojiRpgGame.screenHeight*y &&
		pressY[0] < EmojiRpgGame.screenHeight*(y+h));
	}
	
	/**
	 * A tap needs both the press and release points inside the rectangle and holds only on the
	 * release update.
	 */
	public final static boolean wasTappedInPointer0(float x, float y, float w, float h){
		return (released[0] &&
		releaseX[0] > EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w &&
		releaseX[0] < EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x &&
		releaseY[0] > EmojiRpgGame.screenHeight*y &&
		releaseY[0] < EmojiRpgGame.screenHeight*(y+h) &&
		pressX[0] > EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w &&
		pressX[0] < EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x &&
		pressY[0] > EmojiRpgGame.screenHeight*y &&
		pressY[0] < EmojiRpgGame.screenHeight*(y+h));
	}
	
	/**
	 * Same test as for pointer 0, using pointer 1's slots.
	 */
	public final static boolean wasTappedInPointer1(float x, float y, float w, float h){
		return (released[1] &&
		releaseX[1] > EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w &&
		releaseX[1] < EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x &&
		releaseY[1] > EmojiRpgGame.screenHeight*y &&
		releaseY[1] < EmojiRpgGame.screenHeight*(y+h) &&
		pressX[1] > EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w &&
		pressX[1] < EmojiRpgGame.screenWidth + EmojiRpgGame.screenHeight*x &&
		pressY[1] > EmojiRpgGame.screenHeight*y &&
		pressY[1] < EmojiRpgGame.screenHeight*(y+h));
	}

	/**
	 * This rectangle is anchored to the left edge and spans screenHeight*x to screenHeight*(x+w).
	 */
	public final static boolean wasTappedInScaled(float x, float y, float w, float h){
		return (released[0] &&
		releaseX[0] > EmojiRpgGame.screenHeight*x &&
		releaseX[0] < EmojiRpgGame.screenHeight*x + EmojiRpgGame.screenHeight*w &&
		releaseY[0] > EmojiRpgGame.screenHeight*y &&
		releaseY[0] < EmojiRpgGame.screenHeight*(y+h) &&
		pressX[0] > EmojiRpgGame.screenHeight*x &&
		pressX[0] < EmojiRpgGame.screenHeight*x + EmojiRpgGame.screenHeight*w &&
		pressY[0] > EmojiRpgGame.screenHeight*y &&
		pressY[0] < EmojiRpgGame.screenHeight*(y+h));
	}
	
	/**
	 * The box is centred horizontally on centerX + screenHeight*x with half-width
	 * screenHeight*w/2, while y still counts from the top.
	 */
	public final static boolean wasTappedCentered(float x, float y, float w, float h){
		return (released[0] && 
		releaseX[0] > EmojiRpgGame.centerX+EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w/2 &&
		releaseX[0] < EmojiRpgGame.centerX+EmojiRpgGame.screenHeight*x + EmojiRpgGame.screenHeight*w/2 &&
		releaseY[0] > EmojiRpgGame.screenHeight*y &&
		releaseY[0] < EmojiRpgGame.screenHeight*(y+h) &&
		pressX[0] > EmojiRpgGame.centerX+EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w/2 &&
		pressX[0] < EmojiRpgGame.centerX+EmojiRpgGame.screenHeight*x + EmojiRpgGame.screenHeight*w/2 &&
		pressY[0] > EmojiRpgGame.screenHeight*y &&
		pressY[0] < EmojiRpgGame.screenHeight*(y+h));
	}
	
	/**
	 * Uses the same centred box as wasTappedCentered, but tests the current position while held.
	 */
	public final static boolean isHeldCentered(float x, float y, float w, float h){
		return (touching[0] &&
		touchX[0] > EmojiRpgGame.centerX+EmojiRpgGame.screenHeight*x - EmojiRpgGame.screenHeight*w/2 &&
		touchX[0] < EmojiRpgGame.centerX+EmojiRpgGame.screenHeight*x + EmojiRpgGame.screenHeight*w/2 &&
		touchY[0] > EmojiRpgGame.screenHeight*y &&
		touchY[0] < EmojiRpgGame.screenHeight*(y+h));
	}
}
