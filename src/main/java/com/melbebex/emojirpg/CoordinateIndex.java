package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Buckets emojis by truncated x so lookups scan one column instead of every emoji.
 */
public class CoordinateIndex
{
    // A map where the key is the x-coordinate (truncated), 
    // and the value is a list of objects at that x-coordinate.
    public Map<Integer, List<Emoji>> index;

    // Build the index from a set of objects (array of objects with x-coordinates)
    public final void build()
    {
        // Replaces any previous index; add, remove and move need build to have run first.
        index = new HashMap<>();

        for (Emoji e : EmojiRpgGame.player.emojis)
        {
        	add(e);
        }
        
        // The player's own position is indexed alongside the player's emojis.
        add(EmojiRpgGame.player.playerEmoji);
    }
    
    // -----------------------------------------------------------------------------------------------
    public final void add(Emoji e)
    {
        // The cast truncates toward zero, so posX -0.5 and 0.5 both land in bucket 0.
        int xKey = (int) e.posX;
        List<Emoji> list = index.get(xKey);
        if (list == null)
        {
            list = new ArrayList<>();
        }
        list.add(e);
        // Needed only for a newly created list; an existing list is already stored.
        index.put(xKey, list);
    }

    // -----------------------------------------------------------------------------------------------
    public final void remove(int xKey, Emoji e)
    {
        List<Emoji> list = index.get(xKey);
        if (list != null)
        {
            list.remove(e);
            // Emptied lists stay in the map as empty buckets.
            index.put(xKey, list);
        }
    }
    
    // -----------------------------------------------------------------------------------------------
    public final void move(int xKeyOld, int xKey, Emoji e)
    {
    	// e.posX must already hold the new position, since add recomputes the key from it; xKeyOld
    	// must be the bucket it was added under.
    	if (xKeyOld != xKey)
    	{
    		remove(xKeyOld, e);
        	add(e);
    	}
    }
}
