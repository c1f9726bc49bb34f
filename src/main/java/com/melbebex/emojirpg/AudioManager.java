/*
 * Loads, plays, stops and frees libGDX sound effects and music tracks, each addressed by its
 * enum's ordinal as an int id. Each id indexes a handle array and a parallel loaded-flag array.
 * Assets load lazily on first use from data/ plus the lowercased enum name plus .mp3; for example,
 * FOUNTAIN loads data/fountain.mp3. Playback is gated by the GamePreferences sound or music
 * switch. A sound's first play is only queued, and a later playQueuedSounds call plays it, which
 * needs the queue list that reset() creates. pauseAllMusic and resumeAllMusic share the list of
 * paused ids.
 */
package com.melbebex.emojirpg;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AudioManager
{
	public static enum SoundEffect
	{
		COIN,
		TAP1,
		TAP2,
		MENU_CLOSE,
		MENU_OPEN,
		ITEM_PICK_UP,
		NEW_EMOJI_UNLOCKED,
		LEVEL_UP,
		ITEM_BOUGHT,
		QUEST_DONE,
		GAME_OVER,
		TRANSFORM,
		TALK,
		SHOT,
		HIT1,
		HIT2,
		GAME_OVER_FANFARE,
		REFILL_ENERGY,
		NEW_QUEST,
		NO_MORE_MONEY,
		ACTION_YES_NO,
		SPLASH,
		TRIPLE_BELL,
		NEW_BUDDY,
		NO_MORE_STAMINA,
		REFILL_STAMINA,
		START_STAMINA,
		SLOT_MACHINE_START,
		SLOT_MACHINE_STOP,
		SLOT_MACHINE_WIN,
		LOBBY_JOIN,
		LOBBY_LEAVE,
		BATTLE_COUNTDOWN,
		BATTLE_GO,
		ITEM_SPAWN,
		BATTLE_WIN,
		ITEM_SWITCH,		
		RIVAL_WIN
	}
	public static enum MusicTrack
	{
		KLUTZY_GOBLIN_MARCH (true, false),
		THE_HARD_LUCK_GANG (true, false),
		SIDEBURN_SQUAD (true, false),
		SCULPTURE_GARDEN (true, false),
		CLUNKY_OLD_TIME_PIANO (true, false),
		FOREST_CHASE (true, false),
		FOUNTAIN (true, true),
		AMBIENCE_STREET (true, true),
		CONVEYOR_BELT (true, true),
		CASTING_OFF (true, false),
		INEPT_70S_CROOKS (true, false),
		THE_TRIUMPH_OF_TECHNOLOGY_V001 (true, false),
		THE_ANT_HILL_GANG_GOES_WEST (true, false),
		HIGH_ALTITUDE_STATION_LOOPING (true, false),
		LOST_ISLAND (true, false),
		THE_ANT_HILL_GANG_STRIKES_AGAIN (true, false),
		MONKEY_RACES (true, false),
		NETHERPLACE_LOOPING (true, false),
		LOST_IN_A_DIGITAL_CITY (true, false),
		DOOR_1 (true, true),
		SYSTEM_1 (true, true),
		PHYSICAL_SCIENCE (true, false),
		SLOT_MACHINE_LOOP (true, true),
		INKY_AND_BLINKYS_BAND (true, false),
		MENU (true, false),
		QUIRKY_RHYTHM_1 (true, false),
		QUIRKY_RHYTHM_5 (true, false),
		QUIRKY_RHYTHM_3 (true, false),
		THE_IDOL (true, false),
		GREAT_MINDS_V001 (true, false),
		THE_PRINCESS_HAUNTED (true, false),
		
		ROCKET (false, true),
		SKY_GAME_MENU (true, false)
		;

		/**
		 * Every track loops except ROCKET.
		 */
		public boolean looping;
		/**
		 * When true, the track follows the sound switch instead of the music switch, and
		 * stopSoundEffects stops it rather than stopMusicTracks.
		 */
		public boolean treatAsSound;

		MusicTrack (boolean isLooping, boolean treatAsSound)
		{
			looping = isLooping;
			this.treatAsSound = treatAsSound;
		}						
	}	

	public static final int SOUND_COUNT = SoundEffect.values ().length;
	public static final Sound[] sounds = new Sound[SOUND_COUNT];
	/**
	 * The flag, not the handle, marks a usable slot: reset() clears flags but leaves the handles
	 * in place.
	 */
	public static boolean[] soundLoaded = new boolean[SOUND_COUNT];

	public static final int MUSIC_COUNT = MusicTrack.values ().length;
	public static final Music[] musics = new Music[MUSIC_COUNT];
	public static boolean[] musicLoaded = new boolean[MUSIC_COUNT];
	/**
	 * Holds ids of sounds whose first play was deferred; it stays null until reset() runs.
	 */
	public static List<Integer> playingSoundIds;
	static List<Integer> pausedMusicIds;

	public static final void playMusic (int musicId)
	{
		boolean ok;

		if (MusicTrack.values ()[musicId].treatAsSound)
			ok = GamePreferences.isSoundOn ();
		else
			ok = GamePreferences.isMusicOn ();

		if (ok)
		{
			if (!musicLoaded[musicId])
			{
				try
				{
					// A GdxRuntimeException here sends control to loadMusic, which frees every
					// loaded asset before retrying this one track.
					musics[musicId] = Gdx.audio.newMusic (Gdx.files.internal ("data/" + MusicTrack.values ()[musicId].name ().toLowerCase(Locale.ENGLISH) + ".mp3"));
				}
				catch (GdxRuntimeException e)
				{
					loadMusic (musicId);
				}
				finally
				{
					// This runs after either path, so the slot is marked loaded whichever load
					// produced it; when both failed it stays unloaded and nothing plays.
					if (musics[musicId] != null)
					{
						musics[musicId].setLooping (MusicTrack.values ()[musicId].looping);
						musicLoaded[musicId] = true;
					}
				}
			}

			if (musicLoaded[musicId])
				musics[musicId].play ();
		}
	}

	// Frees all loaded audio and then retries loading the given track
	private static final void loadMusic (int musicId)
	{
		try
		{
			// If any of these three calls throws, the catch block frees only this track's slot,
			// and the retry in finally still runs.
			AudioManager.stopMusicTracks ();
			AudioManager.disposeAll ();
			AudioManager.reset ();
		}
		catch (Exception e)
		{
			try
			{
				musicLoaded[musicId] = false;
				// If the handle is null this throws, and the empty catch swallows it, leaving the
				// slot null and unloaded.
				musics[musicId].dispose ();
				musics[musicId] = null;
			}
			catch (Exception e2)
			{
			}
		}
		finally
		{
			try
			{
				musics[musicId] = Gdx.audio.newMusic (Gdx.files.internal ("data/" + MusicTrack.values ()[musicId].name ().toLowerCase(Locale.ENGLISH) + ".mp3"));
			}
			catch (Exception e)
			{
				try
				{
					musicLoaded[musicId] = false;
					musics[musicId].dispose ();
					musics[musicId] = null;
				}
				catch (Exception e2)
				{
				}
			}
			finally
			{
				if (musics[musicId] != null)
				{
					musics[musicId].setLooping (MusicTrack.values ()[musicId].looping);
					musicLoaded[musicId] = true;
				}
			}
		}
	}

	public static final boolean isMusicPlaying (int musicId)
	{
		// Returns false for a track that was never loaded or was already freed.
		return musics[musicId] == null ? false : musics[musicId].isPlaying ();
	}

	public static final void pauseMusic (int musicId)
	{
		if (musics[musicId] != null && musics[musicId].isPlaying ())
			musics[musicId].pause ();
	}

	public static final void stopMusic (int musicId)
	{
		if (musics[musicId] != null && musics[musicId].isPlaying ())
			musics[musicId].stop ();
	}

	public static final void disposeMusic (int musicId)
	{
		if (musics[musicId] != null)
		{
			if (musics[musicId].isPlaying ())
				musics[musicId].stop ();

			if (musicLoaded[musicId])
			{
				try
				{
					// The flag is cleared before dispose, so if dispose throws, the slot reads as
					// unloaded while the handle stays set.
					musicLoaded[musicId] = false;
					musics[musicId].dispose ();
					musics[musicId] = null;
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	public static final void setMusicVolume (int musicId, float volume)
	{
		// Only affects an existing instance; a volume set before the track is loaded is not kept.
		if (musics[musicId] != null)
			musics[musicId].setVolume (volume);
	}

	public static final void stopMusicTracks ()
	{
		for (int i = 0; i < MUSIC_COUNT; i++)
		{
			if (musics[i] != null && musicLoaded[i])
			{
				// Tracks flagged as sounds are skipped here; stopSoundEffects handles them.
				if (!MusicTrack.values ()[i].treatAsSound && musics[i].isPlaying ())
					musics[i].stop ();
			}
		}
	}

	public static final void stopSoundEffects ()
	{
		for (int i = 0; i < SOUND_COUNT; i++)
		{
			if (sounds[i] != null && soundLoaded[i])
				sounds[i].stop ();
		}

		for (int i = 0; i < MUSIC_COUNT; i++)
		{
			if (musics[i] != null && musicLoaded[i])
			{
				if (MusicTrack.values ()[i].treatAsSound && musics[i].isPlaying ())
					musics[i].stop ();
			}
		}
	}

	public static final void reset ()
	{
		// Replacing the list drops any sounds still waiting in the queue.
		AudioManager.playingSoundIds = new ArrayList<Integer> ();
		// Only the flags are cleared; the arrays keep their handles until the next load overwrites
		// them.
		for (int i = 0; i < SOUND_COUNT; i++)
			soundLoaded[i] = false;

		for (int i = 0; i < MUSIC_COUNT; i++)
			musicLoaded[i] = false;
	}

	public static final void disposeAll ()
	{
		for (int i = 0; i < SOUND_COUNT; i++)
		{
			if (soundLoaded[i])
			{
				try
				{
					// An unloaded slot is skipped, so a null handle is never touched here.
					soundLoaded[i] = false;
					sounds[i].dispose ();
					sounds[i] = null;
				}
				catch (Exception e)
				{
				}
			}
		}

		for (int i = 0; i < MUSIC_COUNT; i++)
		{
			if (musicLoaded[i])
			{
				try
				{
					musicLoaded[i] = false;
					musics[i].dispose ();
					musics[i] = null;
				}
				catch (Exception e)
				{
				}
			}
		}
	}	
	
	/**
	 * Loads the sound without playing or queueing it, so a later playSound plays it immediately.
	 */
	public static final void preloadSound (int soundId)
	{
		if (GamePreferences.isSoundOn ())
		{
			if (!soundLoaded[soundId])
			{
				sounds[soundId] = Gdx.audio.newSound (Gdx.files.internal ("data/" + AudioManager.SoundEffect.values ()[soundId].name ().toLowerCase(Locale.ENGLISH) + ".mp3"));
				soundLoaded[soundId] = true;
			}
		}
	}
	
	public static final void playSound (int soundId)
	{
		if (GamePreferences.isSoundOn ())
		{
			// A first call only loads and queues the id; playback happens in
			// playQueuedSounds. If reset() has not run yet, that first call plays nothing.
			if (!soundLoaded[soundId])
			{
				sounds[soundId] = Gdx.audio.newSound (Gdx.files.internal ("data/" + AudioManager.SoundEffect.values ()[soundId].name ().toLowerCase(Locale.ENGLISH) + ".mp3"));
				soundLoaded[soundId] = true;
				
				if (playingSoundIds != null)
					playingSoundIds.add (soundId);
			}
			else
				sounds[soundId].play ();
		}
	}

	public static final void stopSound (int soundId)
	{
		// Unlike playSound, this loads the sound even when the sound switch is off.
		if (!soundLoaded[soundId])
		{
			sounds[soundId] = Gdx.audio.newSound (Gdx.files.internal ("data/" + AudioManager.SoundEffect.values ()[soundId].name ().toLowerCase(Locale.ENGLISH) + ".mp3"));
			soundLoaded[soundId] = true;
		}
		sounds[soundId].stop ();
	}
	
	// Retries queued sounds; an entry is dropped once play() returns a valid id
	public static final void playQueuedSounds () 
	{		
		Sound sound;
		// Requires reset() to have created the list; otherwise the size call throws.
		for (int i = 0; i < playingSoundIds.size(); i++) {
			sound = sounds[playingSoundIds.get (i)];
			
			// libGDX returns -1 when the sound could not start, so the id stays queued and is
			// retried on the next call.
			if (sound.play () >= 0)
			{
				// The int argument removes by position, not by value, and i-- keeps the next entry
				// from being skipped after the shift.
				playingSoundIds.remove (i);
				i--;
			}
		}
	}
	
	public static final void pauseAllMusic ()
	{
		// Each call replaces the previous list, so only tracks that were playing at this moment
		// are remembered.
		pausedMusicIds = new ArrayList<Integer> ();
		for (int i = 0; i < musics.length; i++)
		{
			if (musics[i] != null && musics[i].isPlaying ())
			{
				musics[i].pause ();
				pausedMusicIds.add (i);
			}
		}
	}

	public static final void resumeAllMusic ()
	{
		if (pausedMusicIds != null)
		{
			// The list is not cleared afterwards, so calling this twice plays the same tracks
			// again.
			for (int i : pausedMusicIds)		
			{
				if (musics[i] != null)
					musics[i].play ();
			}
		}
	}
}
