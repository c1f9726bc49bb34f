/*
 * Models one item that is either lying on the ground for the player to pick up or flying as a
 * thrown projectile, with its stats copied from an ItemType row when it is built. Each frame
 * update() moves it through one of three branches: a ground item bobs and is collected when the
 * player comes within 0.5 units; a collected item rises and fades until removed is set; a flying
 * item moves along its angle, damages the first emoji it touches and expires once age reaches
 * lifeTime. The draw methods place sprites relative to the player emoji, which sits at the screen
 * origin, converting world units to screen units by 0.055. Every draw method except drawShadow
 * culls items more than 7 units away horizontally or 10 vertically; drawShadow does so only while
 * visible. The removed flag is the only output of the fade, hit and expiry paths, and nothing in
 * this class clears it again.
 */
package com.melbebex.emojirpg;

public class DroppedItem {
    /**
     * Enum row the stats were copied from in the constructor; changing it later does not re-copy
     * damage, speed or texture.
     */
    public ItemType type;
    /**
     * World position; the draw methods subtract the player's position and scale by 0.055 to get
     * screen coordinates.
     */
    public float posX;
    public float posY;
    /**
     * For a flying item, the heading in degrees used by the movement step; for a ground item, the
     * bobbing phase, advanced 5 degrees per frame.
     */
    public float angle;
    // Rotation used when drawing a flying item.
    public float drawAngle;
    /**
     * When true the item hits the player and buddies; when false it hits non-buddy emojis other
     * than its source.
     */
    public boolean targetsPlayer;
    /**
     * True only through the (x, y, type) constructor; selects the ground-item branch of update and
     * the unrotated drawing.
     */
    public boolean pickable;
    /**
     * Set once on pickup; from then on update takes the rise-and-fade branch instead of the
     * bobbing one.
     */
    public boolean collected;
    public boolean visible;
    /**
     * Set only for ITEM_COIN in the constructor; gates both updateBob and drawSparkle.
     */
    public boolean animated;
    /**
     * Starts at 1 and drops by 0.05 per frame after pickup, so the fade lasts about 20 frames
     * before removed is set.
     */
    public float alpha;
    // Rotation of the sparkle drawn on animated items.
    public float spinAngle;
    // Frame counter of the sparkle animation.
    public int bobTimer;
    // Current size of the sparkle.
    public float bobOffset;

    // Height above the ground while bobbing, rising after pickup.
    public float pickupOffset;

    /**
     * Index into GameAssets.regions, copied from the type's texture.
     */
    public int textureIndex;

    /**
     * Frames spent in flight; only the projectile branch increments it.
     */
    public int age;
    /**
     * Type damage plus half the source's level, raised by a quarter on a critical; see the
     * constructor for a worked case.
     */
    public int damage;
    /**
     * Distance per frame in screen units; the movement step divides it by 0.055 to get world
     * units.
     */
    public float speed;
    public float range;
    /**
     * Flight frames before expiry, copied from liveTimeMax; compared with == after age is
     * incremented.
     */
    public int lifeTime;

    /**
     * Emoji that threw the item; it adds damage, is never hit by its own item, and earns
     * experience if it is the player.
     */
    public Emoji source;

    /**
     * Set when a non-player-targeted item matches its source's special item type; makes hits show
     * a floating text.
     */
    public boolean critical;

    /**
     * Set when the fade ends, a target is hit or the lifetime runs out.
     */
    public boolean removed;

    /**
     * Counts flight frames up to 10, spawning a spark and resetting each time it gets there.
     */
    public int frameCounter;

    public int delay;

    public int delayMax;

    /**
     * Random offset of the sparkle, rerolled at the end of each sparkle cycle.
     */
    public float jitterX;
    public float jitterY;

    public String name;

    /**
     * When true, pickup and every hit check are skipped; a flying inert item still moves, spins
     * and expires.
     */
    public boolean isInert;

    /**
     * Each constant's arguments follow the constructor order: name, description, damage, speed,
     * delayMax, texture, liveTimeMax, range, infinite, shownInItemMenu, price, rotating, then the
     * tail colour. Some names and descriptions go through Localization when the enum is first
     * loaded, while others are literal text.
     */
    public enum ItemType {
        /**
         * Money rows have zero damage, speed and lifetime and are left out of the item menu.
         */
        ITEM_COIN(Localization.translate("ITEM_COIN_NAME"), "", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_COIN.ordinal(), 0, 0f, false, false, 0, false, 0, 0, 0),
        ITEM_MONEY_BAG(Localization.translate("ITEM_MONEY_BAG_NAME"), "", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_MONEY_BAG.ordinal(), 0, 0f, false, false, 0, false, 0, 0, 0),

        /**
         * The only row with infinite set to true, and the only damaging row left out of the item
         * menu.
         */
        ITEM_POKE(Localization.translate("ITEM_POKE_NAME"), "", 1, 0.005f, 80, GameAssets.SpriteRegion.ITEM_POKE.ordinal(), 50, 1.5f, true, true, 0, false, 1f, 1f, 1f),
        ITEM_DROPLET("Droplet", "", 3, 0.007f, 20, GameAssets.SpriteRegion.ITEM_DROPLET.ordinal(), 100, 3f, false, true, 5, false, .2509804f, .7529412f, .90588236f),

        ITEM_LEAF("Leaf", "", 4, 0.0060f, 35, GameAssets.SpriteRegion.ITEM_LEAF.ordinal(), 150, 5f, false, true, 5, true, .45882353f, .49803922f, .24705882f),
        ITEM_SNOWFLAKE("Snowflake", "", 6, 0.0055f, 100, GameAssets.SpriteRegion.ITEM_SNOWFLAKE.ordinal(), 200, 6f, false, true, 5, false, .2509804f, .7529412f, .90588236f),

        ITEM_APPLE("Apple", "", 4, 0.0048f, 60, GameAssets.SpriteRegion.ITEM_APPLE.ordinal(), 200, 5.1f, false, true, 7, true, .92941177f, .42352942f, .1882353f),
        ITEM_PEAR("Pear", "", 5, 0.0045f, 70, GameAssets.SpriteRegion.ITEM_PEAR.ordinal(), 200, 5.2f, false, true, 7, true, .7411765f, .8117647f, .27450982f),
        ITEM_BANANA(Localization.translate("ITEM_BANANA_NAME"), "", 10, 0.0060f, 80, GameAssets.SpriteRegion.ITEM_BANANA.ordinal(), 100, 6f, false, true, 10, true, .9764706f, .7647059f, .10980392f),

        ITEM_CHESTNUT("Chestnut", "", 8, 0.0048f, 70, GameAssets.SpriteRegion.ITEM_CHESTNUT.ordinal(), 200, 5f, false, true, 5, true, .52156866f, .36078432f, .32156864f),
        ITEM_CARROT("Carrot", "", 3, 0.0025f, 195, GameAssets.SpriteRegion.ITEM_CARROT.ordinal(), 400, 6f, false, true, 5, true, .9607843f, .4862745f, 0f),
        ITEM_EAR_OF_CORN("Ear of corn", "", 7, 0.0045f, 140, GameAssets.SpriteRegion.ITEM_EAR_OF_CORN.ordinal(), 150, 5f, false, true, 5, true, .9882353f, .7607843f, .105882354f),
        ITEM_POTATO("Potato", "", 5, 0.0052f, 70, GameAssets.SpriteRegion.ITEM_POTATO.ordinal(), 150, 6f, false, true, 5, true, .72156864f, .57254905f, .47058824f),
        ITEM_CHEESE_WEDGE("Cheese wedge", "", 5, 0.0014f, 30, GameAssets.SpriteRegion.ITEM_CHEESE_WEDGE.ordinal(), 350, 6f, false, true, 5, true, .9843137f, .7607843f, .101960786f),
        ITEM_FISH("Fish", "", 5, 0.0045f, 70, GameAssets.SpriteRegion.ITEM_FISH.ordinal(), 200, 4.5f, false, true, 9, true, 0f, .42352942f, .63529414f),

        ITEM_POULTRY_LEG("Poultry leg", "", 8, 0.0060f, 60, GameAssets.SpriteRegion.ITEM_POULTRY_LEG.ordinal(), 200, 6f, false, true, 10, true, .95686275f, .5058824f, .1254902f),
        ITEM_CHOCOLATE_BAR("Chocolate bar", "", 6, 0.0060f, 55, GameAssets.SpriteRegion.ITEM_CHOCOLATE_BAR.ordinal(), 100, 6f, false, true, 16, true, .52156866f, .36078432f, .32156864f),
        ITEM_COOKIE("Cookie", "", 4, 0.0047f, 110, GameAssets.SpriteRegion.ITEM_COOKIE.ordinal(), 200, 8f, false, true, 16, true, .72156864f, .57254905f, .47058824f),

        ITEM_SHORTCAKE("Shortcake", "", 6, 0.0014f, 40, GameAssets.SpriteRegion.ITEM_SHORTCAKE.ordinal(), 400, 8f, false, true, 15, true, 1f, 1f, 1f),

        ITEM_BASEBALL("Baseball", "", 8, 0.0075f, 70, GameAssets.SpriteRegion.ITEM_BASEBALL.ordinal(), 200, 8f, false, true, 15, true, 1f, 1f, 1f),
        ITEM_PAPERCLIP("Paperclip", "", 5, 0.0055f, 120, GameAssets.SpriteRegion.ITEM_PAPERCLIP.ordinal(), 100, 5f, false, true, 5, true, 0, .42352942f, .63529414f),
        ITEM_STRAIGHT_RULER("Straight ruler", "", 1, 0.0040f, 40, GameAssets.SpriteRegion.ITEM_STRAIGHT_RULER.ordinal(), 200, 7f, false, true, 5, true, 0, .42352942f, .63529414f),
        ITEM_TRIANGULAR_RULER("Triangular ruler", "", 3, 0.0040f, 40, GameAssets.SpriteRegion.ITEM_TRIANGULAR_RULER.ordinal(), 200, 7f, false, true, 5, true, 0, .42352942f, .63529414f),
        ITEM_PENCIL("Pencil", "", 5, 0.0045f, 140, GameAssets.SpriteRegion.ITEM_PENCIL.ordinal(), 150, 6f, false, true, 5, true, .45882353f, .49803922f, .24705882f),
        ITEM_BLACK_NIB("Black nib", "", 6, 0.0046f, 60, GameAssets.SpriteRegion.ITEM_BLACK_NIB.ordinal(), 150, 5f, false, true, 5, true, .18431373f, .18431373f, .18431373f),

        ITEM_NEWSPAPER("Newspaper", "", 3, 0.007f, 70, GameAssets.SpriteRegion.ITEM_NEWSPAPER.ordinal(), 200, 6f, false, true, 10, true, .47058824f, .6392157f, .6784314f),
        ITEM_ELECTRIC_TORCH("Electric torch", "", 11, 0.0048f, 70, GameAssets.SpriteRegion.ITEM_ELECTRIC_TORCH.ordinal(), 200, 5f, false, true, 15, true, .47058824f, .6392157f, .6784314f),
        ITEM_WRENCH("Wrench", "", 18, 0.004f, 100, GameAssets.SpriteRegion.ITEM_WRENCH.ordinal(), 300, 6f, false, true, 18, true, .47058824f, .6392157f, .6784314f),
        ITEM_HAMMER("Hammer", "", 20, 0.0035f, 160, GameAssets.SpriteRegion.ITEM_HAMMER.ordinal(), 300, 6f, false, true, 20, true, .96862745f, .5764706f, .16078432f),

        ITEM_LIPSTICK("Lipstick", "", 5, 0.0043f, 80, GameAssets.SpriteRegion.ITEM_LIPSTICK.ordinal(), 200, 5f, false, true, 9, true, .84313726f, .34901962f, .56078434f),
        ITEM_SPARKLES("Sparkles", "", 7, 0.0070f, 40, GameAssets.SpriteRegion.ITEM_SPARKLES.ordinal(), 200, 6f, false, true, 10, true, .96862745f, .5764706f, .16078432f),

        /**
         * From here on, rows carry zero damage and speed, with a description and a price, or none,
         * for the menu.
         */
        ITEM_RED_HEART(Localization.translate("ITEM_RED_HEART_NAME"), Localization.translate("ITEM_RED_HEART_DESCRIPTION"), 0, 0f, 0, GameAssets.SpriteRegion.ITEM_RED_HEART.ordinal(), 0, 0f, false, true, 125, false, 0, 0, 0),
        ITEM_HIGH_VOLTAGE("High voltage", "Refills your stamina completely. Double tap and hold to activate the stamina ability.", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_HIGH_VOLTAGE.ordinal(), 0, 0f, false, true, 350, false, 0, 0, 0),
        ITEM_HONEY_POT("Honey pot", "A honey pot full of sweet honey.", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_HONEY_POT.ordinal(), 0, 0f, false, true, 0, true, 0, 0, 0),
        ITEM_MEDICINE("Medicine", "Medicine for emojis only. Side effects: None.", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_MEDICINE.ordinal(), 0, 0f, false, true, 0, true, 0, 0, 0),
        ITEM_NAME_BADGE("Name badge", "This badge is the property of the office building in Mojifield City. If found, please return to owner.", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_NAME_BADGE.ordinal(), 0, 0f, false, true, 0, true, 0, 0, 0),
        ITEM_PAGE("Document", "Document full of information about \"Emoji Quest\".", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_PAGE.ordinal(), 0, 0f, false, true, 0, true, 0, 0, 0),
        ITEM_TICKET("Ticket", "Mountain cableway ticket to Monkey Mountain. \"Experience the mountain like never before.\"", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_TICKET.ordinal(), 0, 0f, false, true, 0, true, 0, 0, 0),
        ITEM_MILKY_WAY("Milky Way", "Close-up view of the Milky Way.", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_MILKY_WAY.ordinal(), 0, 0f, false, true, 0, true, 0, 0, 0),
        ITEM_GEAR("Gear", "A rotating machine part.", 0, 0f, 0, GameAssets.SpriteRegion.ITEM_GEAR.ordinal(), 100, 0f, false, true, 0, true, 0, 0, 0);

        final public String displayName;
        final public String description;
        final public int damage;
        final public float speed;
        final public int delayMax;
        /**
         * Holds a SpriteRegion ordinal, so it can index GameAssets.regions directly.
         */
        final public int texture;
        /**
         * Becomes the instance's lifeTime, counted in update frames.
         */
        final public int liveTimeMax;
        final public float range;
        final public boolean infinite;
        final public boolean shownInItemMenu;
        final public int price;
        /**
         * When true, a flying instance turns drawAngle by 10 degrees per frame.
         */
        final public boolean rotating;
        /**
         * The tail colour is given as red, green and blue components in the 0 to 1 range.
         */
        final public float tailColorR;
        final public float tailColorG;
        final public float tailColorB;

        ItemType(String name, String description, int damage, float speed, int delayMax, int texture, int liveTimeMax, float range, boolean infinite, boolean shownInItemMenu, int price, boolean rotating, float tailColorR, float tailColorG, float tailColorB) {
            this.displayName = name;
            this.description = description;
            this.damage = damage;
            this.speed = speed;
            this.delayMax = delayMax;
            this.texture = texture;
            this.liveTimeMax = liveTimeMax;
            this.range = range;
            this.infinite = infinite;
            this.shownInItemMenu = shownInItemMenu;
            this.price = price;
            this.rotating = rotating;
            this.tailColorR = tailColorR;
            this.tailColorG = tailColorG;
            this.tailColorB = tailColorB;
        }
    }

    // Notified when the item is picked up.
    public DismissCallback listener = null;

    /**
     * Builds a non-pickable item at the origin with heading 0, no source, and not aimed at the
     * player.
     */
    DroppedItem(ItemType type) {
        this(0, 0, type, false, false, 0, null);
    }

    /**
     * Builds a ground item: pickable, no source, with a random bobbing phase.
     */
    DroppedItem(float x, float y, ItemType type) {
        this(x, y, type, true, false, 0, null);
    }

    /**
     * Builds a projectile at the given heading, thrown by source.
     */
    DroppedItem(float x, float y, ItemType type, boolean targetIsPlayer, float angle, Emoji source) {
        this(x, y, type, false, targetIsPlayer, angle, source);
    }

    /**
     * drawAngle copies the passed angle before a ground item's angle is replaced by a random
     * phase, so a ground item's drawAngle stays at the value passed in.
     */
    private DroppedItem(float x, float y, ItemType type, boolean isPickUpAble, boolean targetIsPlayer, float angle, Emoji source) {
        this.type = type;
        posX = x;
        posY = y;
        this.angle = angle;
        drawAngle = this.angle;

        targetsPlayer = targetIsPlayer;
        pickable = isPickUpAble;

        // Items lying on the ground start bobbing at a random phase.
        if (isPickUpAble)
            this.angle = GameUtils.randomInt(1, 359);

        this.source = source;

        age = 0;
        pickupOffset = 0;
        removed = false;

        delay = 0;
        collected = false;
        alpha = 1;

        name = type.displayName;
        damage = type.damage;

        // Integer division halves the level: a source at level 5 adds 2, so an apple (4) does 6.
        if (source != null)
            this.damage += source.level / 2;

        if (!targetsPlayer && source != null && type == source.specialItemType) {
            // The compound assignment truncates back to int: 6 * 1.25 = 7.5 gives 7.
            this.damage *= 1.25f;
            critical = true;
        }

        speed = type.speed;
        delayMax = type.delayMax;
        textureIndex = type.texture;
        lifeTime = type.liveTimeMax;
        range = type.range;

        // Only coins get the sparkle animation.
        if (this.type == ItemType.ITEM_COIN) {
            animated = true;
        }

        visible = true;
    }

    /**
     * Draws the sparkle as a square of side bobOffset, rotated by spinAngle and nudged by the
     * jitter. Its vertical position also takes away pickupOffset and half the sparkle size.
     * Nothing is drawn while bobOffset is zero.
     */
    public final void drawSparkle() {
        if (animated) {
            // If the dropped item is too far from the player's position, skip drawing.
            if (Math.abs(posX - EmojiRpgGame.player.playerEmoji.posX) > 7 ||
                    Math.abs(posY - EmojiRpgGame.player.playerEmoji.posY) > 10) {
                return;
            }
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SPARK.ordinal()],
                    -EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f + jitterX,
                    -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .48f + posY * 0.055f - pickupOffset - bobOffset / 2 + jitterY,
                    bobOffset, bobOffset, spinAngle);
        }
    }

    /**
     * Draws a shadow only while the item is visible and not yet collected; a coin's shadow is 0.75
     * of the usual 0.055 size and sits 0.01 further down the y axis.
     */
    public final void drawShadow() {
        if (visible) {
            // If the dropped item is too far from the player's position, skip drawing.
            if (Math.abs(posX - EmojiRpgGame.player.playerEmoji.posX) > 7 ||
                    Math.abs(posY - EmojiRpgGame.player.playerEmoji.posY) > 10) {
                return;
            }
            if (!collected) {
                if (type == ItemType.ITEM_COIN)
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                            -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .45f + posY * 0.055f + .03f,
                            0.041249998f, 0.041249998f);
                else
                    RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SHADOW.ordinal()],
                            -EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                            -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .45f + posY * 0.055f + .02f,
                            0.055f, 0.055f);
            }
        }
    }

    /**
     * Ground items are drawn shifted by pickupOffset and without rotation; flying items are drawn
     * at 180 minus drawAngle.
     */
    public final void drawItem() {
        // If the dropped item is too far from the player's position, skip drawing.
        if (Math.abs(posX - EmojiRpgGame.player.playerEmoji.posX) > 7 ||
                Math.abs(posY - EmojiRpgGame.player.playerEmoji.posY) > 10) {
            return;
        }
        if (pickable) {
            // The batch is tinted with the fade alpha only while collected, and reset to opaque
            // straight after, so later draws are unaffected.
            if (collected)
                EmojiRpgGame.batch.setColor(1, 1, 1, alpha);
            RenderHelper.drawCentered(GameAssets.regions[textureIndex],
                    -EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                    -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .45f + posY * 0.055f - pickupOffset,
                    0.055f, 0.055f);
            if (collected)
                EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        } else {
            RenderHelper.drawCentered(GameAssets.regions[textureIndex],
                    -EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                    -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .45f + posY * 0.055f,
                    0.055f, 0.055f, 180 + -drawAngle);
        }
    }

    /**
     * Same sprite placement as drawItem, but only for items next to an obstacle, and clipped to a
     * 0.1 by 0.1275 rectangle whose y position is 0.1 less than the sprite's.
     */
    public final void drawOnMap() {
        // If the dropped item is not next to an obstacle, skip drawing.
        if (!MapRenderBase.isNearObstacle((int) posX, (int) posY)) {
            return;
        }
        // If the dropped item is too far from the player's position, skip drawing.
        if (Math.abs(posX - EmojiRpgGame.player.playerEmoji.posX) > 7 ||
                Math.abs(posY - EmojiRpgGame.player.playerEmoji.posY) > 10) {
            return;
        }
        if (pickable) {
            // Every beginClip here is matched by an endClip in the same branch.
            RenderHelper.beginClip(-EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                    -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .35f + posY * 0.055f, 0.1f, 0.1275f);
            if (collected)
                EmojiRpgGame.batch.setColor(1, 1, 1, alpha);
            RenderHelper.drawCentered(GameAssets.regions[textureIndex],
                    -EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                    -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .45f + posY * 0.055f - pickupOffset,
                    0.055f, 0.055f);
            if (collected)
                EmojiRpgGame.batch.setColor(1, 1, 1, 1);
            RenderHelper.endClip();
        } else {
            RenderHelper.beginClip(-EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                    -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .35f + posY * 0.055f, 0.1f, 0.1275f);
            RenderHelper.drawCentered(GameAssets.regions[textureIndex],
                    -EmojiRpgGame.player.playerEmoji.posX * 0.055f + posX * 0.055f,
                    -EmojiRpgGame.player.playerEmoji.posY * 0.055f + .45f + posY * 0.055f,
                    0.055f, 0.055f, 180 + -drawAngle);
            RenderHelper.endClip();
        }
    }

    /**
     * Runs one sparkle cycle per call sequence: the spin drops 1.5 degrees per frame while
     * bobTimer counts up. Between 0 and 34 the size grows by 0.002 per frame, to about 0.07, and
     * from 35 to 70 it shrinks again. A negative timer is a pause during which the size does not
     * change.
     */
    public final void updateBob() {
        if (animated) {
            spinAngle = GameUtils.normalizeAngle(spinAngle - 1.5f);

            bobTimer++;
            if (bobTimer < 35 && bobTimer >= 0) {
                bobOffset += 0.002f;
            } else if (bobTimer >= 35) {
                bobOffset -= 0.002f;
            }

            if (bobTimer == 70) { // 2*35 before resetting timer
                // Setting the timer negative makes it count back up to 0 before the next cycle,
                // which pauses the sparkle for 0 to 50 frames.
                bobTimer = -GameUtils.randomInt(0, 50); // Random pause before the next sparkle
                bobOffset = 0;

                // Random offset of about -1/60 to 1/60.
                jitterX = GameUtils.randomInt(0, 10) / 100f / 3f - 1f / 60;
                jitterY = GameUtils.randomInt(0, 10) / 100f / 3f - 1f / 60;
            }
        }
    }

    /**
     * Advances the item by one frame through exactly one of three branches: ground bobbing with
     * pickup, post-pickup fade, or flight.
     */
    public final void update() {
        updateBob();

        if (pickable && !collected) {
            // Bobbing up and down.
            pickupOffset = (float) (Math.sin(angle * Math.PI / 180.0) * 0.0075f) + 0.01f;
            angle += 5f;
            angle = GameUtils.normalizeAngle(angle);

            Emoji player = EmojiRpgGame.player.playerEmoji;

            if (!isInert) {
                // Pickup needs a Euclidean distance under 0.5, energy above zero and collectItem
                // returning true; otherwise the item stays and is checked again next frame.
                if (Math.sqrt((posX - player.posX) * (posX - player.posX)
                        + (posY - player.posY) * (posY - player.posY)) < 0.5) {
                    if (player.energy > 0 && player.collectItem(type)) {
                        collected = true;

                        if (type != ItemType.ITEM_COIN && type != ItemType.ITEM_MONEY_BAG) {
                            // Show a message naming the item if it is not money.
                            if (EmojiRpgGame.player.hud.dismissPending)
                                EmojiRpgGame.player.hud.showMessage(name, "You found \""
                                        + name + "\".", textureIndex, false);
                            else
                                EmojiRpgGame.player.hud.showMessage(name, "You found \""
                                        + name + "\".", textureIndex, false, true);

                            AudioManager.playSound(AudioManager.SoundEffect.ITEM_PICK_UP.ordinal());
                        } else if (type == ItemType.ITEM_COIN) {
                            AudioManager.playSound(AudioManager.SoundEffect.COIN.ordinal());
                        } else if (type == ItemType.ITEM_MONEY_BAG) {
                            AudioManager.playSound(AudioManager.SoundEffect.ITEM_PICK_UP.ordinal());
                        }

                        // Runs once, because collected takes this item out of the pickup branch;
                        // the callback receives null.
                        if (listener != null)
                            listener.onDismiss(null);
                    }
                }
            }
        } else if (collected) {
            // Each faded frame lifts the item a further 0.003 and lowers alpha; removed follows
            // once alpha drops below zero.
            pickupOffset += .003f;
            alpha -= .05f;

            if (alpha < 0) {
                removed = true;
            }
        } else {
            // Calculate x and y movement in correlation to angle.
            float xSpeed = (float) (Math.sin(angle * Math.PI / 180.0) * speed / 0.055f);
            float ySpeed = (float) (Math.cos(angle * Math.PI / 180.0) * speed / 0.055f);
            posX -= xSpeed;
            posY += ySpeed;

            frameCounter++;
            if (frameCounter == 10) {
                // Sparks trail the item every tenth flight frame, whatever the item's type.
                EmojiRpgGame.player.effects.spawnSpark(this);
                frameCounter = 0;
            }
            // The player is checked before any buddy, so one item damages at most one target.
            if (targetsPlayer && !isInert) {
                Emoji player = EmojiRpgGame.player.playerEmoji;
                if (player.energy > 0 && Math.sqrt((posX - player.posX) * (posX - player.posX)
                        + (posY - player.posY) * (posY - player.posY)) < 0.5) {
                    AudioManager.playSound(AudioManager.SoundEffect.HIT1.ordinal() + GameUtils.randomInt(0, 1));
                    player.takeDamage(damage);
                    // Make item disappear.
                    removed = true;
                    return;
                } else {
                    for (int i = 0; i < EmojiRpgGame.player.emojis.size(); i++) {
                        Emoji target = EmojiRpgGame.player.emojis.get(i);
                        if (!target.isBuddy)
                            continue;

                        if (Math.sqrt((posX - target.posX) * (posX - target.posX)
                                + (posY - target.posY) * (posY - target.posY)) < 0.5) {
                            // Sound effect.
                            AudioManager.playSound(AudioManager.SoundEffect.HIT1.ordinal() + GameUtils.randomInt(0, 1));

                            // Make the buddy take damage.
                            if (target.takeDamage(damage)) {
                                // Decrementing i keeps the list index lined up after removal; the
                                // defeated emoji is also removed from the spatial index by its
                                // integer x.
                                EmojiRpgGame.player.emojis.remove(i--);

                                EmojiRpgGame.player.spatialIndex.remove((int) target.posX, target);
                            }

                            // Make item disappear.
                            removed = true;
                            return;
                        }
                    }
                }
            } else if (!isInert) {
                for (int i = 0; i < EmojiRpgGame.player.emojis.size(); i++) {
                    final Emoji target = EmojiRpgGame.player.emojis.get(i);
                    // Skips the thrower and buddies, so an item not aimed at the player only hits
                    // other emojis.
                    if (source == target || target.isBuddy)
                        continue;
                    if (Math.sqrt((posX - target.posX) * (posX - target.posX)
                            + (posY - target.posY) * (posY - target.posY)) < 0.5) {
                        // Sound effect.
                        AudioManager.playSound(AudioManager.SoundEffect.HIT1.ordinal() + GameUtils.randomInt(0, 1));
                        // Make target take damage.
                        if (critical)
                            EmojiRpgGame.player.hud.showFloatingText("Critical Hit", target, .92941177f, .42352942f, .1882353f, true, false);
                        if (target.takeDamage(damage)) {
                            // Experience and the defeat count are credited only when the player
                            // threw the item.
                            if (source == EmojiRpgGame.player.playerEmoji) {
                                // The player's own item defeated the target.
                                EmojiRpgGame.player.inventory.addExperience();
                                EmojiRpgGame.player.stats.addEnemiesDefeated(1);
                            }

                            EmojiRpgGame.player.emojis.remove(i--);

                            EmojiRpgGame.player.spatialIndex.remove((int) target.posX, target);
                        }
                        // Make item disappear.
                        removed = true;
                        return;
                    }
                }
            }

            // Spinning happens only during flight and only changes the drawn rotation, not the
            // heading.
            if (type.rotating) {
                drawAngle += 10f;
                drawAngle = GameUtils.normalizeAngle(drawAngle);
            }

            age++;

            // Checking == means a lifetime of 0, as for coins, never matches once age is 1 or
            // more; a droplet with 100 is removed after its hundredth flight frame.
            if (age == lifeTime) {
                removed = true;
            }
        }
    }
}
