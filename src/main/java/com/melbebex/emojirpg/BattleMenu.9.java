package com.melbebex.emojirpg;
import java.util.ArrayList;
import java.util.List;
import com.melbebex.emojirpg.AudioManager.MusicTrack;
import com.melbebex.emojirpg.Item.ItemType;

public class BattleMenu {
	//ITEM MENU.
	public boolean active = true;
	public List<ItemType> items;
    public List<Float> damagePercents; // damage % of item.
    public List<Float> heights; // speed % of item.
    public List<Float> rangePercents; // range % of item.
    public List<Float> alphas; // rate % of item.
    public float fadeAlpha;
    public float alpha;
    public int selectedIndex;
    public float scrollOffset;
    public float contentHeight;
    public float scrollVelocity;
    public boolean fadingOut = false;
    public boolean closing = false;
    //BADGE MENU.
    public int questsDone = 0;
    public int questsTotal = 0;
    public int countB = 0;
    public int countBTotal = 0;
    public int countC = 0;
    public int countCTotal = 0;
    public List<Float> angles;
    public List<Float> angleSpeeds;
    public List<Integer> angleDelays;
    public Emoji board;
    //GENERAL MENU.
    public final int defaultScreenId = MusicTrack.MENU.ordinal();

    public final void buildItemList() {
        items = new ArrayList<>();
        damagePercents = new ArrayList<>();
        heights = new ArrayList<>();
        rangePercents = new ArrayList<>();
        alphas = new ArrayList<>();
        int activeItemIndex = 0;
        int activeItemIndexCounter = 0;
        for (int i = 0; i < EmojiRpgGame.player.inventory.counts.length; i++) {
            // A menu-visible item is listed if the player holds at least one or it is infinite.
            // Index i in counts is taken as the ItemType ordinal.
            if ((EmojiRpgGame.player.inventory.counts[i] > 0 && ItemType.values()[i].shownInItemMenu)  || (ItemType.values()[i].infinite && ItemType.values()[i].shownInItemMenu)) {
                items.add(ItemType.values()[i]);
                float damage = ItemType.values()[i].damage;
                if(damage > 25f) {
                    damage = 25f;
                } 
                // Damage is capped at 25, so 25 or more fills the bar: 10 gives 40%.
                float percentDamage = (damage*100f/25f);
                damagePercents.add(percentDamage);
                float speed = ItemType.values()[i].speed;
                if(speed > 0.01f) {
                    speed = 0.01f;
                }
                // Speed is capped at 0.01: 0.005 gives 50%.
                float percentSpeed = (speed*100f/0.01f);
                heights.add(percentSpeed);
                float range = ItemType.values()[i].range;
                if(range > 10f) {
                    range = 10f;
                }
                // Range is capped at 10: 4 gives 40%.
                float percentRange = (range*100f/10f);
                rangePercents.add(percentRange);
                // The rate bar is 200 minus delayMax, floored at 0 and halved: delayMax 50 gives
                // 150, so 75%. A delayMax of 200 or more gives 0%. Only the low end is clamped.
                float delay = ((ItemType.values()[i].delayMax-200)*-1f);
                if(delay < 0f) {
                    delay = 0f;
                }
                float percentRate = delay*100f/200f;
                alphas.add(percentRate);
                if (ItemType.values()[i] == EmojiRpgGame.player.position.heldItem.type) {
                    // This is the position in the shown list, not the ordinal. If the held item is
                    // not listed, it stays 0.
                    activeItemIndex = activeItemIndexCounter;
                }
                activeItemIndexCounter++;
            }
        }
        // Scroll so that the held item is in view; short lists are not scrolled.
        scrollOffset = -activeItemIndex * 0.2f * EmojiRpgGame.tileSize + 0.3f * EmojiRpgGame.tileSize;
        // Each row is 0.2 tiles: index 3 gives -0.3 tiles, while index 0 or 1 comes out positive
        // and is reset.
        if (scrollOffset > 0f || activeItemIndexCounter <= 4) {
            scrollOffset = 0f;
        }
        scrollVelocity = 0f;
        // Rows are 0.2 units each, so 5 items give 1.0.
        contentHeight = 0.2f * items.size();
        selectedIndex = -1;
        fadeAlpha = 1f;
        alpha = 0f;
    }

    public final void countUnlocks() {
        scrollOffset = 0f;
        scrollVelocity = 0f;
        questsDone = 0;
        questsTotal = EmojiRpgGame.player.inventory.flagsA.length;
        for(int i = 0;i < questsTotal;i++){
            if(EmojiRpgGame.player.inventory.flagsA[i]){
                questsDone++;
            }
        }
        countB = 0;
        countBTotal = EmojiRpgGame.player.inventory.flagsB.length;
        for(int i = 0;i < countBTotal;i++){
            if(EmojiRpgGame.player.inventory.flagsB[i]){
                countB++;
            }
        }
        countC = 0;
        countCTotal = EmojiRpgGame.player.inventory.flagsC.length;
        for(int i = 0;i < countCTotal;i++){
            if(EmojiRpgGame.player.inventory.flagsC[i]){
                countC++;
            }
        }
        // Each flag row takes 0.04, plus 8 rows and a 0.6 base: 10+5+5 flags give 1.72.
        contentHeight = 0.6f+((questsTotal+countBTotal+countCTotal+8) * 0.04f);
    }

    /**
     * The flags form a cycle. Open goes to closing, fadingOut goes to closing, and closing
     * reverses to fadingOut. Inactive reopens and plays the open sound.
     */
    public final void toggleMenu() {
        if (!fadingOut && !closing && active) {
            AudioManager.playSound(AudioManager.SoundEffect.MENU_CLOSE.ordinal());
            AudioManager.stopMusic(defaultScreenId);
            closing = true;
            fadingOut = false;
        } else if(fadingOut && !closing && active){
            closing = true;
            fadingOut = false;
        } else if(!fadingOut && closing && active){
            closing = false;
            fadingOut = true;
        } else if(!active) {
            AudioManager.playSound(AudioManager.SoundEffect.MENU_OPEN.ordinal());
            AudioManager.pauseMusic(EmojiRpgGame.player.music.MENU_THEME);
            closing = false;
            fadingOut = true;
            active = true;
            initSlots();
        }
    }

    public final void initSlots() {
        angles = new ArrayList<>();
        angleSpeeds = new ArrayList<>();
        angleDelays = new ArrayList<>();
        for(int i = 0;i<8;i++){
            angles.add(0f);
            angleSpeeds.add(0f);
            // Delays run from -20 for slot 0 to -90 for slot 7.
            angleDelays.add((8-i) * 10 - 100);
        }
        board = new Emoji(0f,0f,null,EmojiRpgGame.player.position.type);
        board.size *= 1.4f;
    }
}
