/*
 * Models one creature on the tile map: the player's own emoji when isPlayer is set, otherwise any
 * NPC, monster, buddy or ally. It covers per-species stats, per-tick behaviour, movement with tile
 * and body collision, combat, item pickup and drawing. update() is meant to run once per tick:
 * every emoji refreshes its blocked state, texture, transform and stamina; the player then follows
 * touch input and auto-fires, while the others approach, wander, attack and talk; death blinking
 * and energy-bar smoothing run last. All shared state is reached through the static player object
 * from EmojiRpgGame: its map, spatial index, emoji list, item list, HUD, inventory, stats and
 * effects. Sprites other than the player's are placed by their offset from the player emoji, at
 * 0.055 screen units per tile.
 */
package com.melbebex.emojirpg;

import static com.melbebex.emojirpg.EmojiRpgGame.player;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.melbebex.emojirpg.DroppedItem.ItemType;
import com.melbebex.emojirpg.GameAssets.SpriteRegion;

import java.util.List;

/**
 * Nearly all state is held in public mutable fields, and the update methods re-read these flags
 * every tick. A flag changed from outside therefore takes effect on the next update() without any
 * setter.
 */
public class Emoji {

    // --- ЭНУМЫ (Виды эмоджи) ---
    public enum Species {
        /**
         * Constructor arguments in order are display name, sprite index (a SpriteRegion ordinal),
         * base speed, base max energy, price, draw size, tail red, green and blue, max stamina,
         * and special item type. The Localization.translate calls run once, when the enum class is
         * initialised.
         */
        EMOJI_NUMBER_1(Localization.translate("EMOJI_NUMBER_1_NAME"), SpriteRegion.EMOJI2.ordinal(), 0.003f, 25, 0, 0.055f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 3000, ItemType.ITEM_POKE),
        EMOJI_NERD("Nerd", SpriteRegion.EMOJI_NERD_FACE.ordinal(), 0.0028F, 25, 750, 0.055f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 3000, ItemType.ITEM_STRAIGHT_RULER),
        EMOJI_COOL("Cool", SpriteRegion.EMOJI_COOL.ordinal(), 0.0029f, 25, 3000, 0.055f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 3000, ItemType.ITEM_HAMMER),
        EMOJI_PILE("Pile", SpriteRegion.EMOJI_PILE.ordinal(), 0.0031f, 30, 2000, 0.06f, 0.53333336f, 0.34117648f, 0.25882354f, 5000, ItemType.ITEM_CHOCOLATE_BAR),
        EMOJI_CONSTRUCTION_WORKER(Localization.translate("EMOJI_CONSTRUCTION_WORKER_NAME"), SpriteRegion.EMOJI_CONSTRUCTION_WORKER.ordinal(), 0.0027f, 30, 3000, 0.073f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 7200, ItemType.ITEM_WRENCH),
        EMOJI_POLICE_OFFICER(Localization.translate("EMOJI_POLICE_OFFICER_NAME"), SpriteRegion.EMOJI_POLICE_OFFICER.ordinal(), 0.0028f, 25, 3000, 0.073f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 6200, ItemType.ITEM_ELECTRIC_TORCH),
        EMOJI_WOMAN_BUNNY_EARS("Woman", SpriteRegion.EMOJI_WOMAN_BUNNY_EARS.ordinal(), 0.0029f, 20, 1000, 0.082f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 4000, ItemType.ITEM_LIPSTICK),
        EMOJI_COWBOY("Cowboy", SpriteRegion.EMOJI_FACE_WITH_COWBOY_HAT.ordinal(), 0.0024f, 35, 1000, 0.080f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 5000, ItemType.ITEM_POTATO),
        EMOJI_OLDER_EMOJI_M("Grandpa", SpriteRegion.EMOJI_OLDER_EMOJI_M.ordinal(), 0.0021f, 17, 1000, 0.073f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 2000, ItemType.ITEM_NEWSPAPER),
        EMOJI_OLDER_EMOJI_F("Grandma", SpriteRegion.EMOJI_OLDER_EMOJI_F.ordinal(), 0.0021f, 17, 1000, 0.073f, 1.0f * 0.9882353f, 1.0f * 0.7607843f, 1.0f * 0.105882354f, 2000, ItemType.ITEM_SHORTCAKE),
        EMOJI_FROG("Frog", SpriteRegion.EMOJI_FROG.ordinal(), 0.0029f, 10, 1000, 0.055f, 1.0f * 0.7411765f, 1.0f * 0.8117647f, 1.0f * 0.27450982f, 2300, ItemType.ITEM_DROPLET),
        EMOJI_MOUSE("Mouse", SpriteRegion.EMOJI_MOUSE.ordinal(), 0.0032f, 10, 2000, 0.06f, 1.0f * 0.47058824f, 1.0f * 0.6392157f, 1.0f * 0.6784314f, 3000, ItemType.ITEM_CHEESE_WEDGE),
        EMOJI_HAMSTER("Hamster", SpriteRegion.EMOJI_HAMSTER.ordinal(), 0.0029f, 15, 2000, 0.052f, 1.0f * 0.96862745f, 1.0f * 0.5764706f, 1.0f * 0.16078432f, 3000, ItemType.ITEM_COOKIE),
        EMOJI_RABBIT("Rabbit", SpriteRegion.EMOJI_RABBIT.ordinal(), 0.0029f, 15, 2000, 0.065f, 1.0f * 1.0f, 1.0f * 1.0f, 1.0f * 1.0f, 2500, ItemType.ITEM_CARROT),
        EMOJI_CAT("Cat", SpriteRegion.EMOJI_CAT.ordinal(), 0.003f, 25, 2000, 0.055f, 1.0f * 0.96862745f, 1.0f * 0.5764706f, 1.0f * 0.16078432f, 4000, ItemType.ITEM_FISH),
        EMOJI_DOG("Dog", SpriteRegion.EMOJI_DOG.ordinal(), 0.003f, 30, 2000, 0.055f, 1.0f * 0.96862745f, 1.0f * 0.5764706f, 1.0f * 0.16078432f, 4000, ItemType.ITEM_BASEBALL),
        EMOJI_MONKEY(Localization.translate("EMOJI_MONKEY_NAME"), SpriteRegion.EMOJI_MONKEY.ordinal(), 0.0032f, 5, 2000, 0.055f, 1.0f * 0.52156866f, 1.0f * 0.36078432f, 1.0f * 0.32156864f, 3000, ItemType.ITEM_BANANA),
        EMOJI_PIG(Localization.translate("EMOJI_PIG_NAME"), SpriteRegion.EMOJI_PIG.ordinal(), 0.0021f, 15, 2000, 0.055f, 1.0f * 0.9882353f, 1.0f * 0.83137256f, 1.0f * 0.70980394f, 1400, ItemType.ITEM_APPLE),
        EMOJI_BEAR("Bear", SpriteRegion.EMOJI_BEAR.ordinal(), 0.0026f, 37, 3000, 0.055f, 1.0f * 0.52156866f, 1.0f * 0.36862746f, 1.0f * 0.32156864f, 5500, ItemType.ITEM_CHESTNUT),
        EMOJI_COW("Cow", SpriteRegion.EMOJI_COW.ordinal(), 0.0027f, 25, 3000, 0.060f, 1.0f * 1.0f, 1.0f * 1.0f, 1.0f * 1.0f, 2500, ItemType.ITEM_CHOCOLATE_BAR),
        EMOJI_PANDA("Panda", SpriteRegion.EMOJI_PANDA.ordinal(), 0.0027f, 41, 3000, 0.055f, 1.0f * 1.0f, 1.0f * 1.0f, 1.0f * 1.0f, 5600, ItemType.ITEM_LEAF),
        EMOJI_DEER("Deer", SpriteRegion.EMOJI_DEER.ordinal(), 0.0032f, 15, 4000, 0.075f, 1.0f * 0.53333336f, 1.0f * 0.36862746f, 1.0f * 0.32156864f, 6000, ItemType.ITEM_PEAR),
        EMOJI_WOLF("Wolf", SpriteRegion.EMOJI_WOLF.ordinal(), 0.003f, 32, 5000, 0.055f, 1.0f * 0.47058824f, 1.0f * 0.6392157f, 1.0f * 0.6784314f, 7000, ItemType.ITEM_POULTRY_LEG),
        EMOJI_SNOWMAN("Snowman", SpriteRegion.EMOJI_SNOWMAN.ordinal(), 0.0023f, 10, 7000, 0.061f, 1.0f * 1.0f, 1.0f * 1.0f, 1.0f * 1.0f, 1000, ItemType.ITEM_SNOWFLAKE),
        EMOJI_MAD("Imp", SpriteRegion.EMOJI_MAD.ordinal(), 0.0029f, 30, 7000, 0.055f, 1.0f * 0.92941177f, 1.0f * 0.42352942f, 1.0f * 0.1882353f, 9000, ItemType.ITEM_SPARKLES),
        /**
         * EMOJI_ALIEN is special-cased in this class. It never switches to the running bob
         * animation, and its health heart is drawn with HEART_GREEN instead of ITEM_RED_HEART.
         */
        EMOJI_ALIEN(Localization.translate("EMOJI_ALIEN_NAME"), SpriteRegion.EMOJI_ALIEN.ordinal(), 0.0032f, 50, 10000, 0.055f, 1.0f * 0.47058824f, 1.0f * 0.6392157f, 1.0f * 0.6784314f, 10000, ItemType.ITEM_SPARKLES);

        public final String displayName;
        public final int textureIndex;
        /**
         * baseSpeed, baseEnergyMax and price are not final. Because each enum constant is a single
         * shared instance, changing one at runtime affects every later applyType or setLevel for
         * that species.
         */
        public float baseSpeed;
        public int baseEnergyMax;
        public int price;
        /**
         * Copied into Emoji.size by applyType. Drawing adds (0.055 - size) to the vertical
         * position, so sprites of a different size stay aligned with the 0.055 baseline.
         */
        public float size;
        /**
         * The tail colour tints the sparkles spawned by takeDamage and by
         * updateTransformAnimation.
         */
        public final float tailRed;   // 0.0 - 1.0
        public final float tailGreen; // 0.0 - 1.0
        public final float tailBlue;  // 0.0 - 1.0
        /**
         * Boosting drains 3 stamina per tick and idling regains 1 per tick. A value of 3000
         * therefore lasts 1000 ticks of boosting and takes 3000 ticks to refill from zero.
         */
        public final int staminaMax;
        /**
         * Copied into Emoji.specialItemType by applyType; nothing else in this class reads it.
         */
        public ItemType specialItemType;

        /**
         * The parameter named tear is stored as specialItemType.
         */
        Species(String name, int texIdx, float baseSpeed, int baseEnergyMax, int price, float size, float r, float g, float b, int stamina, ItemType tear) {
            this.displayName = name;
            this.textureIndex = texIdx;
            this.baseSpeed = baseSpeed;
            this.baseEnergyMax = baseEnergyMax;
            this.price = price;
            this.size = size;
            this.tailRed = r;
            this.tailGreen = g;
            this.tailBlue = b;
            this.staminaMax = stamina;
            this.specialItemType = tear;
        }
    }

    // --- ПОЛЯ И СОСТОЯНИЕ ---

    //// ВНЕШНИЙ ВИД И АНИМАЦИЯ
    public int animFrame = 0;
    /**
     * Index into GameAssets.regions. Species set it through applyType, but for EMOJI_NUMBER_1
     * updateTexture overwrites it every tick.
     */
    public int textureIndex = 0;
    /**
     * Written by idleBob and runBob. Drawing passes size * scaleY as the first size argument and
     * size * scaleX as the second; takeDamage resets both to 1 on death.
     */
    public float scaleX = 1.0f, scaleY = 1.0f;
    /**
     * Always derived as (scaleX - 1) * 0.075 and subtracted from the draw y, so a wider squash
     * also shifts the sprite.
     */
    public float bounceOffset = 0.0f;
    public float bobAngle = 0.0f; // Фаза покачивания в покое и при ходьбе
    /**
     * Zero while idle. While running it follows sin(bobAngle / 2) scaled by 20 degrees.
     */
    public float tiltAngle = 0.0f; // Угол наклона при ходьбе

    //// ПОЗИЦИЯ И ПЕРЕМЕЩЕНИЕ
    public float moveAngle = 0.0f;
    /**
     * Positions are in tile units. The integer part is the tile column or row used by getTile and,
     * for X, the key in player.spatialIndex. setPosX and moveBy keep that index in step; a direct
     * write to posX does not.
     */
    public float posX = 0.0f, posY = 0.0f;
    public float homeX = 0.0f, homeY = 0.0f; // Точка появления; дальше talkDistance от неё НПС не уходит
    /**
     * Clamped to [0.003, 0.0035] by applyType and setLevel. Dividing it by 0.055 gives tiles per
     * tick: 0.003 / 0.055 is about 0.0545 tiles per tick, or about 0.082 while boosting at 1.5
     * times.
     */
    public float moveSpeed = 0.002f;
    public boolean isHopping = false;    // Флаг анимации бега
    public boolean isDragging = false;   // Флаг управления игроком
    public boolean isPlayer = false;     // Флаг "я - главный герой"
    public boolean isHostile = false;    // Флаг "вражина, стреляю в игрока"
    /**
     * For a hostile emoji, this emoji's own flag lets it attack a player or buddy of its own
     * species. When the player or a buddy shoots, it is the target's flag that is checked instead.
     */
    public boolean allowSameSpecies = false;
    
    // Физика столкновений
    public boolean wasBlocked = false;   // Стоит ли на непроходимом тайле (всплеск, половинная скорость)

    //// БОЙ, СТАТЫ, ЭФФЕКТЫ
    public int energy = 1;
    /**
     * Computed as baseEnergyMax + level / 2 with integer division and capped at 100.
     */
    public int energyMax = 1;
    public float displayedEnergy = 1.0f; // Для плавного отображения HP баров
    /**
     * updateEnergyBar moves the displayed value only when this reaches 0 and then sets it to 2.
     * The bar therefore steps once every third tick.
     */
    public int energyTickTimer = 0;

    /**
     * Set only for the player, by takeDamage. While true, takeDamage ignores further hits, and
     * updateTexture shows EMOJI5 for EMOJI_NUMBER_1.
     */
    public boolean isDying = false;
    public boolean isInvulnerable = false; // Урон не снимает энергию
    /**
     * Counts down once per tick in updateDeathState. draw and drawTileEffect hide the sprite in
     * 10-tick bands while it lies between 1 and 90.
     */
    public int deathTimer = 0;
    /**
     * Set to 200 after a non-lethal hit on a non-player. While it is above 0, drawSpeechBubble
     * shows the level label and the health heart.
     */
    public int hurtCooldown = 0;
    /**
     * Once set, the next non-lethal hit also sets isProvoked. becomeBuddy sets it too.
     */
    public boolean wasAttacked = false;

    public boolean isProvoked = false; // Агрится ли на игрока
    public int shotCooldown = 0;       // Задержка перед следующей попыткой подойти к игроку
    /**
     * Its delay field is the shot cooldown. Whichever shoot method runs this tick counts it down
     * by 1, and a shot resets it to delayMax.
     */
    public DroppedItem heldItem;       // Предмет, который НПС/монстр держит и кидает
    /**
     * Copied from heldItem.range in applyType. tryShootPlayer stops stepping toward the player
     * once inside this distance.
     */
    public float itemRange;            // Дальность стрельбы НПС/буддика
    /**
     * Enables the wander cycle in tryOrbitAttack; becomeBuddy clears it.
     */
    public boolean isOrbiting = false;
    /**
     * Cycles from 0 to 300. The constructor starts it at a random value, which staggers the wander
     * phase between emojis.
     */
    private int orbitTimer = 0;
    private float orbitAngle = 0.0f;
    /**
     * While true, tryShootPlayer and tryOrbitAttack do nothing. updateBehavior clears it every
     * tick for non-allies.
     */
    public boolean isRetreating = false;
    /**
     * After the START_STAMINA sound plays, this blocks it from playing again for 60 ticks.
     */
    public int staminaLockTimer = 0;
    /**
     * Counted up to 60 by updateTransformTimer for allies. Until it reaches 60 an ally keeps full
     * stamina and keeps walking; from then on its motion flags are cleared every tick.
     */
    public int transformTimer = 0;
    public boolean isBuddy;      // Флаг «друг игрока»
    /**
     * Allies keep isChasing and isRetreating between ticks, keep their bob phase when they start
     * running, and show customLabel above their heads.
     */
    public boolean isAlly;
    public int staminaCurrent;   // Текущий запас выносливости
    public int staminaMax;       // Максимум
    /**
     * While set, the emoji moves at 1.5 times speed, costs 3 stamina per tick, and makes no attack
     * or auto-fire shots.
     */
    boolean isBoosting;          // Флаг ускорения
    /**
     * Double-tap window for the sprint. The first tap sets it to 40, and a second fresh tap before
     * it runs out starts boosting.
     */
    public int boostTimer;
    public float pulseScale = 1.0f; // Для эффекта "дышащего" ускорения

    // ЭФФЕКТЫ
    public float wobbleAngle = 0.0f;
    /**
     * While boosting, a ring spawns whenever this is 0 and it is then set to 10. That counts down
     * over ten ticks, so rings appear every 11 ticks.
     */
    public int buzzTimer = 0;

    //// ЭМОДЗИ-ДРОПЫ
    public boolean dropsItem = false;
    public ItemType dropItemType = null;
    public ItemType specialItemType;
    public Species species;

    //// ДИАЛОГИ, ОБЩЕНИЕ
    public DismissCallback talkPartner = null;
    public boolean resetTalkPartner = true;
    /**
     * When true, updateTalking opens this emoji's dialog whenever the player comes within 1 tile.
     */
    public boolean isTalkable = false;
    /**
     * Cleared by talkToPlayer and re-armed by updateTalking once the player is 1 tile or more
     * away. This makes each approach open the dialog only once.
     */
    public boolean canTalk = true; // Может ли сейчас начать говорить (кулдаун)
    /**
     * Set by talkToPlayer. It makes the speech bubble grow in and drives EMOJI_NUMBER_1's talking
     * frames.
     */
    public boolean isSpeaking = false;
    /**
     * Selects HudOverlay.MessageAction.CUSTOM instead of NONE when talkToPlayer opens the message.
     */
    public boolean isLongTalk = false;
    /**
     * Besides its name, this is the leash radius for tryShootPlayer and tryOrbitAttack, measured
     * from homeX/homeY. becomeBuddy raises it to 200.
     */
    public float talkDistance = 5.0f;
    public float speechProgress = 0.0f; // Для анимации появления пузыря
    // Всякие текстовые данные для диалога
    public String label;
    /**
     * Title, body and sprite offsets handed to player.hud.showMessage by talkToPlayer.
     */
    public String dialogTitle, dialogMessage;
    public int dialogOffsetX = 0, dialogOffsetY = 0;
    /**
     * Optional answer labels and their callbacks, passed to showMessage in the same order.
     */
    public String dialogOption1 = null, dialogOption2 = null;
    public DismissCallback dialogChoice1 = null, dialogChoice2 = null;

    // ТРАНСФОРМАЦИЯ
    public boolean isTransforming = false;
    public boolean isTransformReversing = false;
    public float transformProgress = 0.0f;
    /**
     * Level and species applied at the transform peak through applyType.
     */
    public int transformLevel = 0;
    public Species transformTarget = null;

    // ВНУТРЯТРОБ
    public float size = 0.055f;
    /**
     * Set only by markRemoved.
     */
    public boolean isRemoved = false;
    public int level = 1;
    /**
     * Notified through onDismiss(this) on every takeDamage call, including hits that are then
     * ignored.
     */
    public DismissCallback lockedTarget = null;
    /**
     * Text drawn above an ally in place of the "Level n" label.
     */
    public String customLabel = "";
    public DismissCallback onDeath = null;
    public int spawnLevel = 1;
    public int customValue;
    /**
     * When true, shadow, glow, sprite, tile effect and speech bubble are all skipped.
     */
    public boolean isHidden;

    // --- КОНСТРУКТОРЫ ---
    Emoji(float x, float y, DroppedItem startItem, Species species) {
        // Delegates with level 1.
        this(x, y, startItem, species, 1);
    }

    /**
     * The spawn point becomes the home point for leash checks. Random animFrame, bobAngle and
     * orbitTimer desynchronise emojis created together. posX is written directly rather than
     * through setPosX, so this constructor does not touch player.spatialIndex. setType then
     * derives the stats from the species.
     */
    Emoji(float x, float y, DroppedItem startItem, Species startSpecies, int startLevel) {
        this.posX = x;
        this.posY = y;
        this.homeX = x;
        this.homeY = y;
        this.heldItem = startItem;
        this.animFrame = GameUtils.randomInt(1, 99);
        this.bobAngle = GameUtils.randomInt(1, 359);
        this.orbitTimer = GameUtils.randomInt(0, 199);
        species = startSpecies;
        level = startLevel;
        this.setType(startSpecies, startLevel);
    }

    // --- ГЛАВНЫЙ ЦИКЛ ---
    public final void update() {
        // The blocked state is refreshed first because moveBy halves steps on it and drawing hides
        // on it. Stamina runs before movement, so isBoosting is already current when speed is
        // chosen.
        updateBlockedState();
        updateTexture();
        updateTransformAnimation();
        updateStamina();

        // The player is moved by touch and auto-fires. Every other emoji runs AI, the hurt
        // countdown and the ally timer instead.
        if (isPlayer) {
            updateDragMovement();
        } else {
            updateBehavior();
            updateHurtTimer();
            this.updateTransformTimer();
        }
        
        // The death countdown and energy-bar smoothing run for every emoji after movement and
        // combat.
        updateDeathState();
        updateEnergyBar();
    }

    // --- ЛОГИКА И ОБНОВЛЕНИЕ ---
    private final void updateTransformTimer() {
        // Applies only to allies. While transformTimer is below 60, each call increments it, keeps
        // stamina full, and continues a walk at moveAngle if the ally is already dragging or
        // hopping. Once it reaches 60, every call clears dragging, hopping, chasing and boosting.
        if (!this.isAlly) {
            return;
        }
        if (this.transformTimer >= 60) {
            this.isHopping = false;
            this.isDragging = false;
            this.isChasing = false;
            this.isBoosting = false;
            return;
        }
        this.transformTimer++;
        this.staminaCurrent = this.staminaMax;
        if (this.isDragging || this.isHopping) {
            // moveAtAngle also sets isChasing, which updateBehavior reads next tick to keep the
            // running animation.
            this.moveAtAngle(this.moveAngle);
        }
    }

    /**
     * Returns true only when the tile under the emoji and the tiles at x+1, at x+1/y+1 and at y+1
     * are all water or not walkable. On the last column or last row the chain stops and the result
     * is false.
     */
    private final boolean isNearWall() {
        int mw = player.map.getMapWidth();
        int mh = player.map.getMapHeight();

        // Проверка тайла под центром
        if ((player.map.getTile((int) this.posX, (int) this.posY).water || !player.map.getTile((int) this.posX, (int) this.posY).walkable)
                && (int) this.posX + 1 < mw) {
            
            // Проверка справа
            if ((player.map.getTile((int) this.posX + 1, (int) this.posY).water || !player.map.getTile((int) this.posX + 1, (int) this.posY).walkable)
                    && (int) this.posX + 1 < mw && (int) this.posY + 1 < mh) {
                
                // Проверка по диагонали
                if ((player.map.getTile((int) this.posX + 1, (int) this.posY + 1).water || !player.map.getTile((int) this.posX + 1, (int) this.posY + 1).walkable)
                        && (int) this.posY + 1 < mh) {
                    
                    // Проверка снизу
                    return (player.map.getTile((int) this.posX, (int) this.posY + 1).water || !player.map.getTile((int) this.posX, (int) this.posY + 1).walkable);
                }
            }
        }
        return false;
    }

    /**
     * Moves horizontally without any collision test but keeps player.spatialIndex in step. The
     * index is keyed by integer column, so moving from 4.9 to 5.1, for example, moves the entry
     * from key 4 to key 5.
     */
    public final void setPosX(float posX) {
        int xKeyOld = (int) this.posX;
        this.posX = posX;
        int xKeyNew = (int) this.posX;
        player.spatialIndex.move(xKeyOld, xKeyNew, this);
    }

    /**
     * Sparkles, plus a splash sound for the player or an ally, fire only on the tick the emoji
     * enters a blocked spot, because wasBlocked is still false then. Later ticks on the same spot
     * only keep the flag set.
     */
    private final void updateBlockedState() {
        if (this.isNearWall()) {
            if (!this.wasBlocked) {
                if (this.isPlayer || this.isAlly) {
                    AudioManager.playSound(AudioManager.SoundEffect.SPLASH.ordinal());
                }
                player.effects.addSparkles(this.posX, this.posY);
            }
            this.wasBlocked = true;
            return;
        }
        this.wasBlocked = false;
    }

    /**
     * Moves displayedEnergy toward energy by 2% of energyMax per step and clamps so it never
     * overshoots. Example: with energyMax 25 the step is 0.5, so falling from 25 to 15 takes 20
     * steps, or about 60 ticks at one step per three ticks.
     */
    private final void updateEnergyBar() {
        if (this.energyTickTimer > 0) {
            this.energyTickTimer--;
            return;
        }
        if ((float) this.energy < this.displayedEnergy) {
            this.displayedEnergy -= (float) this.energyMax * 0.02f;
            if ((float) this.energy > this.displayedEnergy) {
                this.displayedEnergy = this.energy;
            }
        } else if ((float) this.energy > this.displayedEnergy) {
            this.displayedEnergy += (float) this.energyMax * 0.02f;
            if ((float) this.energy < this.displayedEnergy) {
                this.displayedEnergy = this.energy;
            }
        }
        this.energyTickTimer = 2;
    }

    /**
     * Immediate re-type with the save flag false, so the active emoji type is not written to
     * preferences.
     */
    public final void setType(Species species, int startLevel) {
        this.applyType(species, startLevel, false);
    }

    /**
     * Copies the species values and derives speed and energy from the level. Example: EMOJI_NERD
     * at level 10 gives 0.0028 + 0.0001 = 0.0029, clamped up to 0.003, and energyMax 25 + 10 / 2 =
     * 30. Energy, displayed energy and stamina are all refilled. The boolean only controls whether
     * the species name is saved, and only when this object is player.playerEmoji.
     */
    private final void applyType(Species prototype, int startLevel, boolean isPlayerEnemyBuddyEmoji) {
        this.species = prototype;
        this.size = prototype.size;
        this.level = startLevel;
        this.staminaMax = prototype.staminaMax;
        this.specialItemType = prototype.specialItemType;
        this.textureIndex = prototype.textureIndex;
        this.moveSpeed = prototype.baseSpeed + 1.0E-5f * (float) startLevel;
        if (this.moveSpeed > 0.0035f) {
            this.moveSpeed = 0.0035f;
        }
        if (this.moveSpeed < 0.003f) {
            this.moveSpeed = 0.003f;
        }
        this.energyMax = prototype.baseEnergyMax + startLevel / 2;
        if (this.energyMax > 100) {
            this.energyMax = 100;
        }
        this.energy = this.energyMax;
        this.displayedEnergy = this.energy;
        if (isPlayerEnemyBuddyEmoji && player.playerEmoji == this) {
            GamePreferences.setActiveEmojiType(prototype.name());
        }
        // With no held item, itemRange keeps its previous value.
        if (this.heldItem != null) {
            this.itemRange = this.heldItem.range;
        }
        this.staminaCurrent = this.staminaMax;
    }

    /**
     * Only arms the animation. The species and stats change when updateTransformAnimation reaches
     * progress 2.0, roughly 100 ticks later. Until then takeDamage ignores hits and boosting is
     * cancelled.
     */
    public final void startTransform(Species species, int startLevel) {
        AudioManager.playSound(AudioManager.SoundEffect.TRANSFORM.ordinal());
        this.isTransforming = true;
        this.isTransformReversing = false;
        this.transformProgress = 0.0f;
        this.transformLevel = startLevel;
        this.transformTarget = species;
        this.staminaCurrent = this.staminaMax;
    }

    /**
     * Applies the same speed and energyMax formulas and clamps as applyType, but keeps current
     * energy rather than refilling it. Energy moves by the change in energyMax, so a Cat at 12 of
     * 25 raised to level 11 gets a max of 30 and energy 17. An emoji with energy 0 stays at 0.
     */
    public final void setLevel(int startLevel) {
        this.level = startLevel;
        this.moveSpeed = this.species.baseSpeed + 1.0E-5f * (float) startLevel;
        if (this.moveSpeed > 0.0035f) {
            this.moveSpeed = 0.0035f;
        }
        if (this.moveSpeed < 0.003f) {
            this.moveSpeed = 0.003f;
        }
        // The old maximum, captured before energyMax is recomputed.
        int delta = this.energyMax;
        this.energyMax = this.species.baseEnergyMax + startLevel / 2;
        if (this.energyMax > 100) {
            this.energyMax = 100;
        }
        if (this.energy > 0) {
            this.energy += this.energyMax - delta;
        }
    }

    /**
     * At the peak the new species is applied with the save flag set, and the direction reverses.
     * Sparkles appear while progress is above 0.1 and rise by progress squared times 10: 10 tiles
     * up at progress 1, 40 at 2. After the peak they take the new species' tail colour.
     */
    private final void updateTransformAnimation() {
        if (!this.isTransforming) {
            return;
        }
        if (!this.isTransformReversing) {
            this.transformProgress += 0.02f;
        } else {
            this.transformProgress -= 0.02f;
        }
        if (!this.isTransformReversing && this.transformProgress >= 2.0f) {
            this.applyType(this.transformTarget, this.transformLevel, true);
            this.transformProgress = 2.0f;
            this.isTransformReversing = true;
        } else if (this.isTransformReversing && this.transformProgress <= 0.0f) {
            this.transformProgress = 0.0f;
            this.isTransforming = false;
        }
        if (this.transformProgress > 0.1f) {
            player.effects.addSparkle(this.posX, this.posY - this.transformProgress * this.transformProgress * 10.0f,
                    this.species.tailRed, this.species.tailGreen, this.species.tailBlue);
        }
    }

    /**
     * Reads touch pointer 0. The drag vector runs from the current point to the press point and
     * must be longer than 15 units. Its angle, plus 90 degrees, becomes moveAngle. Example:
     * dragging straight right gives atan2(0, negative) = 180, so the angle is 270. sin(270) = -1
     * gives x = -speed / 0.055, and moveBy subtracts x, so posX increases.
     */
    private final void updateDragMovement() {
        if (this.energy <= 0) {
            return;
        }
        // Index 0 is the first pointer; press is where the touch started and touch is its current
        // position.
        int swipeX1 = TouchTracker.pressX[0];
        int swipeY1 = TouchTracker.pressY[0];
        int swipeX2 = TouchTracker.touchX[0];
        int swipeY2 = TouchTracker.touchY[0];
        float dragDistance = (float) Math.sqrt((swipeX1 - swipeX2) * (swipeX1 - swipeX2) + (swipeY1 - swipeY2) * (swipeY1 - swipeY2));
        this.isDragging = false;
        // Movement is blocked during a black fade, while a HUD dismiss is pending, or while
        // transforming. A short drag of 15 units or less also counts as no drag.
        if (TouchTracker.touching[0] && dragDistance > 15.0 && !player.screenFlash.blackFadeRunning
                && !player.hud.dismissPending && !this.isTransforming) {
            // Movement happens only while player.map.canMove is set. Otherwise only the bob
            // animation runs.
            if (player.map.canMove) {
                this.isDragging = true;
                float angleW = GameUtils.normalizeAngle((float) (Math.atan2(swipeY1 - swipeY2, swipeX1 - swipeX2) * 180.0
                                / Math.PI) + 90.0f);
                this.moveAngle = angleW;
                // A blocked emoji and EMOJI_ALIEN move with the idle bob instead of the running
                // one.
                if (this.wasBlocked || this.species == Species.EMOJI_ALIEN) {
                    this.idleBob();
                } else {
                    this.runBob();
                }
                // Boost multiplies speed by 1.5 before the 0.055 tile conversion.
                float finalSpeed = this.isBoosting ? this.moveSpeed * 1.5f : this.moveSpeed;
                float x = (float) (Math.sin(angleW * Math.PI / 180.0) * finalSpeed / 0.055f);
                float y = (float) (Math.cos(angleW * Math.PI / 180.0) * finalSpeed / 0.055f);
                this.moveBy(x, y);
            } else if (this.isChasing && !this.wasBlocked && this.species != Species.EMOJI_ALIEN) {
                this.runBob();
            } else {
                this.idleBob();
            }
        } else if (this.isChasing && !this.wasBlocked && this.species != Species.EMOJI_ALIEN) {
            this.runBob();
        } else {
            this.idleBob();
        }
        // Auto-fire runs every tick while the player has energy, whether or not it moved.
        this.shootNearestHostile();
    }

    /**
     * isDying stays true until deathTimer reaches 0, so a 90-tick timer keeps it set for 90 ticks.
     */
    private final void updateDeathState() {
        if (this.deathTimer > 0) {
            this.deathTimer--;
        } else {
            this.isDying = false;
        }
    }

    /**
     * A 300-tick wander cycle. Ticks 1 to 199 do nothing; tick 200 picks a random heading; ticks
     * 201 to 300 each try a half-speed step, and tick 300 wraps the counter to 0. A step is
     * rejected if it would land talkDistance or farther from home. Returns true only for a step
     * taken, which selects the running animation.
     */
    private final boolean tryOrbitAttack() {
        if (!this.isOrbiting || this.isSpeaking || this.isRetreating) {
            return false;
        }
        // The counter advances only while orbiting is enabled and the emoji is neither speaking
        // nor retreating.
        this.orbitTimer++;
        if (this.orbitTimer < 200) {
            return false;
        }
        if (this.orbitTimer == 200) {
            this.orbitAngle = GameUtils.randomInt(0, 359);
            return false;
        }
        if (this.orbitTimer == 300) {
            this.orbitTimer = 0;
        }
        // Half of the normal per-tick distance.
        float x = (float) (Math.sin(this.orbitAngle * Math.PI / 180.0) * this.moveSpeed / 2.0 / 0.055f);
        float y = (float) (Math.cos(this.orbitAngle * Math.PI / 180.0) * this.moveSpeed / 2.0 / 0.055f);
        // The predicted position mirrors moveBy, which subtracts x from posX and adds y to posY.
        float distanceToOrigin = (float) Math.sqrt((this.posX - x - this.homeX) * (this.posX - x - this.homeX)
                        + (this.posY + y - this.homeY) * (this.posY + y - this.homeY));
        if (distanceToOrigin < this.talkDistance) {
            this.moveBy(x, y);
            return true;
        }
        return false;
    }

    /**
     * One tick off the post-hit window, stopping at 0.
     */
    private final void updateHurtTimer() {
        if (this.hurtCooldown > 0) {
            this.hurtCooldown--;
        }
    }

    /**
     * Opens this emoji's dialog only if it may talk now, the player has energy, and no HUD dismiss
     * is pending. canTalk is cleared at once, so the next call does nothing until updateTalking
     * re-arms it.
     */
    public final void talkToPlayer() {
        if (this.canTalk && player.playerEmoji.energy > 0 && !player.hud.dismissPending) {
            this.isSpeaking = true;
            this.canTalk = false;
            AudioManager.playSound(AudioManager.SoundEffect.TALK.ordinal());
            player.hud.showMessage(this.dialogTitle, this.dialogMessage, this.textureIndex,
                    true, false, this.talkPartner, this,
                    this.isLongTalk ? HudOverlay.MessageAction.CUSTOM
                            : HudOverlay.MessageAction.NONE,
                    this.dialogOffsetX, this.dialogOffsetY,
                    this.dialogOption1, this.dialogOption2,
                    this.dialogChoice1, this.dialogChoice2, false, 180);
            // The partner callback is therefore used for one conversation only, unless
            // resetTalkPartner is false.
            if (this.resetTalkPartner) {
                this.talkPartner = null;
            }
        }
    }

    /**
     * The bubble animation advances every tick. The distance check runs only for talkable emojis.
     */
    private final void updateTalking() {
        this.updateSpeechAnimation();
        if (this.isTalkable) {
            Emoji talker = player.playerEmoji;
            float distanceToPlayer = (float) Math.sqrt((this.posX - talker.posX)
                            * (this.posX - talker.posX)
                            + (this.posY - talker.posY) * (this.posY - talker.posY));
            // Under 1 tile this calls talkToPlayer every tick, but canTalk limits it to one dialog
            // per approach.
            if (distanceToPlayer < 1.0f) {
                this.talkToPlayer();
            } else {
                this.canTalk = true;
            }
        }
    }

    /**
     * Each tick moves speechProgress by 0.1, so the bubble grows or shrinks over about 10 ticks,
     * clamped to [0, 1].
     */
    private final void updateSpeechAnimation() {
        if (this.isSpeaking) {
            if (this.speechProgress < 1.0f) {
                this.speechProgress += 0.1f;
            } else {
                this.speechProgress = 1.0f;
            }
        } else if (this.speechProgress > 0.0f) {
            this.speechProgress -= 0.1f;
        } else {
            this.speechProgress = 0.0f;
        }
    }

    /**
     * Attack routine for hostile non-buddies, aimed at buddies or the player. It stops entirely
     * while the player is of the same species unless allowSameSpecies is set. The shot cooldown
     * only counts down here after those checks pass.
     */
    private final void updateBuddyAttack() {
        // Враг не атакует игрока своего вида, если это не разрешено
        if (!this.isHostile || player.playerEmoji.species == this.species && !this.allowSameSpecies) {
            return;
        }
        if (this.isBuddy) {
            return;
        }
        if (this.heldItem.delay > 0) {
            this.heldItem.delay--;
            return;
        }
        if (this.isBoosting) {
            return;
        }
        Emoji destinationEmoji = null;
        float distanceToDestinationEmoji = 1000.0f;
        // Finds the nearest buddy within heldItem.range. Buddies of this emoji's own species are
        // skipped unless this emoji allows same-species targets.
        for (Emoji thatEmoji : player.emojis) {
            if (!thatEmoji.isBuddy
                    || thatEmoji.species == this.species && !this.allowSameSpecies) continue;
            float distanceToEmoji = (float) Math.sqrt((this.posX - thatEmoji.posX)
                            * (this.posX - thatEmoji.posX)
                            + (this.posY - thatEmoji.posY) * (this.posY - thatEmoji.posY));
            if (!(distanceToEmoji < this.heldItem.range)
                    || !((double) distanceToEmoji < (double) distanceToDestinationEmoji)) continue;
            distanceToDestinationEmoji = distanceToEmoji;
            destinationEmoji = thatEmoji;
        }
        // The player replaces the chosen buddy only if alive, in range and strictly closer.
        if (player.playerEmoji.energy > 0) {
            Emoji playerEmoji = player.playerEmoji;
            float distanceToPlayer = (float) Math.sqrt((this.posX - playerEmoji.posX)
                            * (this.posX - playerEmoji.posX)
                            + (this.posY - playerEmoji.posY) * (this.posY - playerEmoji.posY));
            if (distanceToPlayer < this.heldItem.range
                    && (double) distanceToPlayer < (double) distanceToDestinationEmoji) {
                destinationEmoji = playerEmoji;
            }
        }
        if (destinationEmoji != null) {
            // Aim uses the same convention as movement: 90 plus the angle of (self - target). A
            // target directly to the right gives 270, which moves toward increasing posX.
            float angleW = 90.0f + (float) (Math.atan2(this.posY - destinationEmoji.posY,
                    this.posX - destinationEmoji.posX) * 180.0 / Math.PI);
            DroppedItem i = new DroppedItem(this.posX, this.posY,
                    this.heldItem.type, true, angleW, this);
            player.items.add(i);
            this.heldItem.delay = this.heldItem.delayMax;
            AudioManager.playSound(AudioManager.SoundEffect.SHOT.ordinal());
        }
    }

    /**
     * The announcement and sound play only on the first change to buddy. The emoji is marked
     * provoked, so tryShootPlayer makes it follow the player until within itemRange. Its leash
     * grows to 200, orbiting stops, and it can no longer be talked to.
     */
    public final void becomeBuddy() {
        if (!this.isBuddy) {
            player.hud.showMessage("New buddy",
                    this.species.displayName + " is now your buddy.", this.species.textureIndex, false);
            AudioManager.playSound(AudioManager.SoundEffect.NEW_BUDDY.ordinal());
        }
        this.isBuddy = true;
        this.wasAttacked = true;
        this.isProvoked = true;
        this.isOrbiting = false;
        this.talkDistance = 200.0f;
        this.canTalk = false;
        this.isTalkable = false;
    }

    /**
     * Only the buddy and provoked flags are reset; talkDistance stays at 200 and orbiting stays
     * off.
     */
    public final void loseBuddy() {
        this.isBuddy = false;
        this.isProvoked = false;
    }

    /**
     * The player's auto-fire. It targets the nearest hostile closer than both heldItem.range and
     * 100 tiles. Same-species hostiles are skipped unless the target's allowSameSpecies is set.
     * Each shot also consumes one item through equipItem and is counted in player stats.
     */
    private final void shootNearestHostile() {
        if (this.heldItem.delay > 0) {
            this.heldItem.delay--;
        } else if (!this.isBoosting) {
            Emoji destinationEmoji = null;
            float distanceToDestinationEmoji = 100.0f;
            for (Emoji thatEmoji : player.emojis) {
                if (!thatEmoji.isHostile || thatEmoji.species == this.species && !thatEmoji.allowSameSpecies)
                    continue;
                float distanceToEmoji = (float) Math.sqrt((this.posX - thatEmoji.posX)
                                * (this.posX - thatEmoji.posX)
                                + (this.posY - thatEmoji.posY) * (this.posY - thatEmoji.posY));
                if (!(distanceToEmoji < this.heldItem.range)
                        || !((double) distanceToEmoji < (double) distanceToDestinationEmoji)) continue;
                distanceToDestinationEmoji = distanceToEmoji;
                destinationEmoji = thatEmoji;
            }
            if (destinationEmoji != null) {
                float angleW = 90.0f + (float) (Math.atan2(this.posY - destinationEmoji.posY,
                        this.posX - destinationEmoji.posX) * 180.0 / Math.PI);
                DroppedItem i = new DroppedItem(this.posX, this.posY,
                        this.heldItem.type, false, angleW, this);
                player.items.add(i);
                this.heldItem.delay = this.heldItem.delayMax;
                AudioManager.playSound(AudioManager.SoundEffect.SHOT.ordinal());
                // Spends one of the thrown type and may switch the held item if that was the last
                // one.
                this.equipItem(this.heldItem.type);
                player.stats.addItemsThrown(1);
            }
        }
    }

    /**
     * Infinite item types are never counted down. Otherwise one is removed from player.inventory.
     * Nothing else changes unless the count is now exactly 0 and the held item is of that type. In
     * that case the held item is replaced by the highest-ordinal type that has a positive count
     * and positive damage, and ITEM_POKE is the fallback.
     */
    public final void equipItem(ItemType type) {
        if (type.infinite) {
            return;
        }
        PlayerProgress i = player.inventory;
        i.addCount(type, -1);
        if (i.itemCounts[type.ordinal()] != 0 || this.heldItem.type != type) {
            return;
        }
        // Scans from the last ItemType ordinal downward; the first stocked damaging type wins.
        for (int n = ItemType.values().length - 1; n >= 0; n--) {
            if (i.itemCounts[n] <= 0 || ItemType.values()[n].damage <= 0) continue;
            this.heldItem = new DroppedItem(ItemType.values()[n]);
            // The new item starts on full cooldown, so switching does not grant an immediate shot.
            this.heldItem.delay = this.heldItem.delayMax;
            player.hud.displayedItemCount = i.itemCounts[n];
            if (i.permanentInventory) {
                GamePreferences.setActiveItemType(this.heldItem.type.name());
            }
            return;
        }
        // Аварийный возврат к базовой трости, если в рюкзаке пусто
        this.heldItem = new DroppedItem(ItemType.ITEM_POKE);
        this.heldItem.delay = this.heldItem.delayMax;
        player.hud.displayedItemCount = 0;
        if (i.permanentInventory) {
            GamePreferences.setActiveItemType(this.heldItem.type.name());
        }
    }

    /**
     * Auto-fire for buddies, with the same target rule as shootNearestHostile. It consumes no
     * inventory and records no stats.
     */
    private final void buddyShootNearestHostile() {
        if (!this.isBuddy) {
            return;
        }
        if (this.heldItem.delay > 0) {
            this.heldItem.delay--;
        } else if (!this.isBoosting) {
            Emoji destinationEmoji = null;
            float distanceToDestinationEmoji = 100.0f;
            for (Emoji thatEmoji : player.emojis) {
                if (!thatEmoji.isHostile || thatEmoji.species == this.species && !thatEmoji.allowSameSpecies)
                    continue;
                float distanceToEmoji = (float) Math.sqrt((this.posX - thatEmoji.posX)
                                * (this.posX - thatEmoji.posX)
                                + (this.posY - thatEmoji.posY) * (this.posY - thatEmoji.posY));
                if (!(distanceToEmoji < this.heldItem.range)
                        || !((double) distanceToEmoji < (double) distanceToDestinationEmoji)) continue;
                distanceToDestinationEmoji = distanceToEmoji;
                destinationEmoji = thatEmoji;
            }
            if (destinationEmoji != null) {
                float angleW = 90.0f + (float) (Math.atan2(this.posY - destinationEmoji.posY,
                        this.posX - destinationEmoji.posX) * 180.0 / Math.PI);
                DroppedItem i = new DroppedItem(this.posX, this.posY,
                        this.heldItem.type, false, angleW, this);
                player.items.add(i);
                this.heldItem.delay = this.heldItem.delayMax;
                AudioManager.playSound(AudioManager.SoundEffect.SHOT.ordinal());
            }
        }
    }

    /**
     * Face frames exist only for EMOJI_NUMBER_1. When energy is 0 and the emoji is not dying, the
     * texture is left unchanged.
     */
    private final void updateTexture() {
        // Только для Эмоджи № 1
        if (this.species != Species.EMOJI_NUMBER_1) {
            return;
        }
        if (this.isDying) {
            this.textureIndex = SpriteRegion.EMOJI5.ordinal();
        } else if (this.energy > 0) {
            // While the first HUD message is still revealing text, a 20-tick loop shows EMOJI4 for
            // frames 0 to 10 and EMOJI2 for frames 11 to 19.
            if (this.isSpeaking && player.hud.messages.get(0).visibleText
                            .length() < player.hud.messages.get(0).currentPart.length()) {
                this.animFrame++;
                if (this.animFrame >= 20) {
                    this.animFrame = 0;
                }
                if (this.animFrame > 10) {
                    this.textureIndex = SpriteRegion.EMOJI2.ordinal();
                } else {
                    this.textureIndex = SpriteRegion.EMOJI4.ordinal();
                }
            } else {
                // Otherwise a 100-tick loop shows EMOJI1 for frames 91 to 99 and EMOJI2 for the
                // rest.
                this.animFrame++;
                if (this.animFrame >= 100) {
                    this.animFrame = 0;
                }
                if (this.animFrame > 90) {
                    this.textureIndex = SpriteRegion.EMOJI1.ordinal();
                } else {
                    this.textureIndex = SpriteRegion.EMOJI2.ordinal();
                }
            }
        }
    }

    // --- АНИМАЦИЯ МОТИОНА ---
    public final void idleBob() {
        // Advancing the phase by 7 degrees per tick gives a cycle of about 51 ticks. Width swings
        // by ±5% while height moves the opposite way by half as much. bounceOffset peaks at 0.05 *
        // 0.075 = 0.00375, and tilt is reset.
        this.isHopping = false;
        this.bobAngle += 7.0f;
        this.bobAngle = GameUtils.normalizeAngle(this.bobAngle);
        this.scaleX = (float) (Math.sin(this.bobAngle * Math.PI / 180.0) * 0.05f) + 1.0f;
        this.scaleY = 1.0f - (float) (Math.sin(this.bobAngle * Math.PI / 180.0) * 0.05f) * 0.5f;
        this.bounceOffset = (this.scaleX - 1.0f) * 0.075f;
        this.tiltAngle = 0.0f;
    }

    /**
     * Starting to run resets the phase to 0, except for allies. The phase advances 13 degrees per
     * tick, or 18 while boosting, giving cycles of about 28 and 20 ticks. Width uses the phase
     * shifted by 90 degrees at ±9%, height uses the unshifted phase at ±2.5%, and tilt follows
     * half the phase.
     */
    private final void runBob() {
        if (!this.isHopping) {
            if (!this.isAlly) {
                this.bobAngle = 0.0f;
            }
            this.isHopping = true;
        }
        this.bobAngle += 13.0f;
        if (this.isBoosting) {
            this.bobAngle += 5.0f;
        }
        this.bobAngle = GameUtils.normalizeAngle(this.bobAngle);
        this.scaleX = (float) (Math.sin((this.bobAngle + 90.0f) * Math.PI / 180.0) * 0.09f) + 1.0f;
        this.scaleY = 1.0f - (float) (Math.sin(this.bobAngle * Math.PI / 180.0) * 0.05f) * 0.5f;
        this.bounceOffset = (this.scaleX - 1.0f) * 0.075f;
        this.tiltAngle = (float) (Math.sin(this.bobAngle / 2.0f * Math.PI / 180.0) * 20.0);
    }

    /**
     * The || chain short-circuits. When tryShootPlayer steps, isChasing and tryOrbitAttack are not
     * evaluated, so the orbit counter does not advance that tick. A blocked emoji or EMOJI_ALIEN
     * idles even while moving.
     */
    private final void updateBehavior() {
        // Подходит к игроку, гонится или бродит — анимация бега, иначе покой
        if ((this.tryShootPlayer() || this.isChasing || this.tryOrbitAttack())
                && !this.wasBlocked && this.species != Species.EMOJI_ALIEN) {
            this.runBob();
        } else {
            this.idleBob();
        }
        // For non-allies, chasing and retreating last one tick unless set again, for example by
        // moveAtAngle.
        if (!this.isAlly) {
            this.isChasing = false;
            this.isRetreating = false;
        }
        // Attack, talk and buddy auto-fire run after movement on every tick.
        this.updateBuddyAttack();
        this.updateTalking();
        this.buddyShootNearestHostile();
    }

    /**
     * Sprint input applies only to the player and only when the map allows sprinting. A fresh
     * touch is one where holdTicks[0] is 0 and the touch did not start in the box at (-0.025,
     * 0.885, 0.09, 0.09). The first fresh touch arms a 40-tick window, and a second one within it
     * starts boosting. Boosting ends when the finger lifts.
     */
    private final void updateStamina() {
        // ЛОГИКА СПРИНТА
        if (this.isPlayer && player.map.canSprint) {
            if (this.staminaLockTimer > 0) {
                this.staminaLockTimer--;
            }
            if (this.boostTimer > 0) {
                this.boostTimer--;
            }
            if (this.isBoosting && !TouchTracker.touching[0]) {
                this.isBoosting = false;
            }
            // Включение спринта
            if (TouchTracker.touching[0] && TouchTracker.holdTicks[0] == 0 && !TouchTracker.isStartedIn(
                            -0.025f, 0.885f, 0.09f, 0.09f) && this.boostTimer == 0
                            && !this.isBoosting && !player.screenFlash.blackFadeRunning
                            && !player.hud.dismissPending && !this.isTransforming && this.energy > 0
                            && player.map.canMove) {
                this.boostTimer = 40;
            } else if (TouchTracker.touching[0] && TouchTracker.holdTicks[0] == 0 && !TouchTracker.isStartedIn(
                            -0.025f, 0.885f, 0.09f, 0.09f) && this.boostTimer <= 40
                            && !this.isBoosting && !player.screenFlash.blackFadeRunning
                            && !player.hud.dismissPending && !this.isTransforming && this.energy > 0
                            && player.map.canMove) {
                this.isBoosting = true;
                this.boostTimer = 40;
                // The start sound plays at most once per 60 ticks, however often boosting
                // restarts.
                if (this.staminaLockTimer == 0) {
                    AudioManager.playSound(AudioManager.SoundEffect.START_STAMINA.ordinal());
                    this.staminaLockTimer = 60;
                }
            }
        }
        // For every emoji, death, a black fade, a pending dismiss or a transform cancels boosting.
        if (this.energy <= 0 || player.screenFlash.blackFadeRunning
                || player.hud.dismissPending || this.isTransforming) {
            this.isBoosting = false;
        }
        if (this.isBoosting) {
            this.pulseScale = 1.0f + (float) (Math.sin(this.wobbleAngle * Math.PI / 180.0) * 0.1f);
            this.wobbleAngle += 5.0f;
            this.wobbleAngle = GameUtils.normalizeAngle(this.wobbleAngle);
            if (this.buzzTimer > 0) {
                this.buzzTimer--;
            } else if (this.buzzTimer == 0) {
                // The random offset is (0..50 - 25) / 50, so the ring spawns up to half a tile
                // either side of posX.
                player.effects.addRing(SpriteRegion.ITEM_HIGH_VOLTAGE.ordinal(),
                        this.posX + (float) (GameUtils.randomInt(0, 50) - 25) / 50.0f,
                        this.posY - 0.5f, 0.06f, 0.0275f, 60);
                this.buzzTimer = 10;
            }
            this.staminaCurrent -= 3;
            // For the player, useHighVoltageItem is tried first; if a high-voltage item is in
            // stock it refills stamina and boosting continues.
            if (this.staminaCurrent <= 0 && (!this.isPlayer || !this.useHighVoltageItem())) {
                this.isBoosting = false;
                this.staminaCurrent = 0;
                if (this.isPlayer) {
                    AudioManager.stopSound(AudioManager.SoundEffect.START_STAMINA.ordinal());
                    AudioManager.playSound(AudioManager.SoundEffect.NO_MORE_STAMINA.ordinal());
                }
            }
        } else if (this.staminaCurrent < this.staminaMax) {
            // Without boosting, stamina regains 1 per tick up to staminaMax.
            this.staminaCurrent++;
        }
    }

    /**
     * When provoked and not retreating, this steps toward the player at full speed until within
     * itemRange. A step that would leave the talkDistance leash around home is refused. It returns
     * true for each step. In every other case it sets a 15-tick cooldown, during which it only
     * counts down and returns false.
     */
    private final boolean tryShootPlayer() {
        if (this.shotCooldown > 0) {
            this.shotCooldown--;
            return false;
        }
        if (!this.isProvoked || this.isRetreating) {
            return false;
        }
        Emoji e = player.playerEmoji;
        float distanceToPlayer = (float) Math.sqrt((this.posX - e.posX)
                        * (this.posX - e.posX)
                        + (this.posY - e.posY) * (this.posY - e.posY));
        // The heading uses the same convention as moveAtAngle, so a player directly to the right
        // gives 270 and the step increases posX.
        if (distanceToPlayer >= this.itemRange) {
            float angle = 90.0f + (float) (Math.atan2(this.posY - player.playerEmoji.posY,
                    this.posX - player.playerEmoji.posX) * 180.0 / Math.PI);
            float x = (float) (Math.sin(angle * Math.PI / 180.0) * this.moveSpeed / 0.055f);
            float y = (float) (Math.cos(angle * Math.PI / 180.0) * this.moveSpeed / 0.055f);
            float distanceToOrigin = (float) Math.sqrt((this.posX - x - this.homeX)
                            * (this.posX - x - this.homeX)
                            + (this.posY + y - this.homeY) * (this.posY + y - this.homeY));
            if (distanceToOrigin < this.talkDistance) {
                this.moveBy(x, y);
                return true;
            }
        }
        this.shotCooldown = 15;
        return false;
    }

    // --- PUBLIC МЕТОДЫ ---
    public final void moveAtAngle(float angle) {
        // Angle convention: 0 degrees adds to posY, 180 subtracts from it, 90 decreases posX and
        // 270 increases it. Speed includes the 1.5 boost and the 0.055 tile conversion. isChasing
        // is set so updateBehavior keeps the running animation.
        float finalSpeed = this.isBoosting ? this.moveSpeed * 1.5f : this.moveSpeed;
        float x = (float) (Math.sin(angle * Math.PI / 180.0) * finalSpeed / 0.055f);
        float y = (float) (Math.cos(angle * Math.PI / 180.0) * finalSpeed / 0.055f);
        this.moveBy(x, y);
        this.isChasing = true;
    }

    /**
     * Moves one axis at a time, X first and then Y, so the emoji can slide along a wall when only
     * one axis is blocked. Note the signs: posX -= x but posY += y. Each axis is clamped to [0,
     * map size - 1] or checked against the map. A tile hit or body contact reverts only that axis.
     */
    public final void moveBy(float x, float y) {
        if (this.wasBlocked) {
            x /= 2.0f;
            y /= 2.0f;
        }
        // The column key is captured before moving so spatialIndex can be updated after the X
        // step.
        int xKeyOld = (int) this.posX;
        float posOldX, posOldY;
        posOldX = this.posX;
        this.posX -= x;
        // Map clamping and the tile tests are alternatives: a move clamped at the edge skips the
        // tile checks for that axis.
        if (this.posX < 0.0f) {
            this.posX = 0.0f;
        } else if (this.posX > (float)player.map.getMapWidth() -1) { // Проверка правой границы
            this.posX = (float)player.map.getMapWidth()-1;
        } else if ((int) this.posX + 1 <= player.map.getMapWidth()-1
                && (int) this.posY + 1 <= player.map.getMapHeight()-1
                && !player.map.getTile((int) this.posX + 1, (int) this.posY + 1).walkable
                && this.posX - (float) ((int) this.posX) > 0.1f
                && this.posY - (float) ((int) this.posY) > 0.1f) {
            // The footprint reaches toward +1 on both axes with a 0.1 tolerance at each edge.
            // Example: posX 3.5, posY 2.0 skips the (4,3) test because the Y fraction is 0. It
            // still reverts if tile (4,2) is not walkable, since the X fraction 0.5 > 0.1 and the
            // Y fraction 0 < 0.9. Only walkable is tested here; water is consulted by isNearWall.
            this.posX = posOldX;
        } else if ((int) this.posX + 1 <= player.map.getMapWidth()-1
                && !player.map.getTile((int) this.posX + 1, (int) this.posY).walkable
                && this.posX - (float) ((int) this.posX) > 0.1f
                && this.posY - (float) ((int) this.posY) < 0.9f) {
            this.posX = posOldX;
        } else if ((int) this.posY + 1 <= player.map.getMapHeight()-1
                && !player.map.getTile((int) this.posX, (int) this.posY + 1).walkable
                && this.posX - (float) ((int) this.posX) < 0.9f
                && this.posY - (float) ((int) this.posY) > 0.1f) {
            this.posX = posOldX;
        } else if (!player.map.getTile((int) this.posX, (int) this.posY).walkable
                && this.posX - (float) ((int) this.posX) < 0.9f
                && this.posY - (float) ((int) this.posY) < 0.9f) {
            this.posX = posOldX;
        }
        // After the tile checks, overlapping another emoji also reverts X.
        this.resolveCollisions(true, posOldX);
        int xKeyNew = (int) this.posX;
        // Only the X step can change the column key, so the index is updated once, between the two
        // axes.
        player.spatialIndex.move(xKeyOld, xKeyNew, this);
        posOldY = this.posY;
        this.posY += y;
        if (this.posY < 0.0f) {
            this.posY = 0.0f;
        } else if (this.posY > (float)player.map.getMapHeight() -1) {
            this.posY = (float)player.map.getMapHeight() -1;
        } else if ((int) this.posX + 1 <= player.map.getMapWidth()-1
                && (int) this.posY + 1 <= player.map.getMapHeight()-1
                && !player.map.getTile((int) this.posX + 1, (int) this.posY + 1).walkable
                && this.posY - (float) ((int) this.posY) > 0.1f
                && this.posX - (float) ((int) this.posX) > 0.1f) {
            this.posY = posOldY;
        } else if ((int) this.posX + 1 <= player.map.getMapWidth()-1
                && !player.map.getTile((int) this.posX + 1, (int) this.posY).walkable
                && this.posY - (float) ((int) this.posY) < 0.9f
                && this.posX - (float) ((int) this.posX) > 0.1f) {
            this.posY = posOldY;
        } else if ((int) this.posY + 1 <= player.map.getMapHeight()-1
                && !player.map.getTile((int) this.posX, (int) this.posY + 1).walkable
                && this.posY - (float) ((int) this.posY) > 0.1f
                && this.posX - (float) ((int) this.posX) < 0.9f) {
            this.posY = posOldY;
        } else if (!player.map.getTile((int) this.posX, (int) this.posY).walkable
                && this.posY - (float) ((int) this.posY) < 0.9f
                && this.posX - (float) ((int) this.posX) < 0.9f) {
            this.posY = posOldY;
        }
        this.resolveCollisions(false, posOldY);
        // Player distance is the Manhattan length of the step actually taken after any reverts.
        if (this.isPlayer) {
            player.stats.addDistance(Math.abs(this.posX - posOldX) + Math.abs(this.posY - posOldY));
        }
    }

    /**
     * Scans three spatial-index columns around the emoji. If any other emoji's centre is closer
     * than 0.85 tiles, the given axis is restored to its old value. Example: moving from X 5.00 to
     * 5.06 with another emoji at 5.80 on the same row gives a distance of 0.74, so X returns to
     * 5.00.
     */
    public final void resolveCollisions(boolean isX, float emojiPosOld) {
        // Радиус столкновения эмоджи (примерно 1 тайл)
        float radius = 0.85f;
        // Only columns inside the map are looked up; an empty column has no list and is skipped.
        for (int xKey = (int)this.posX - 1; xKey < (int)this.posX + 2; xKey++) {
            if (xKey < 0 || xKey >= player.map.getMapWidth()) continue;
            List<Emoji> listEmoji = player.spatialIndex.index.get(xKey);
            // Если в этой "колонке" никого нет — сразу дальше
            if (listEmoji == null) continue;
            // Проверичка вблизи
            for (Emoji e : listEmoji) {
                if (e == this) continue; // Себя не толкаем
                // The player emoji with energy 0 is not an obstacle.
                if (e != player.playerEmoji || player.playerEmoji.energy > 0) { // Мертвого игрока (труп) игнорируем
                    double dist = Math.sqrt((this.posX - e.posX) * (this.posX - e.posX) +
                            (this.posY - e.posY) * (this.posY - e.posY));
                    if (dist < radius) {
                        if (isX) this.posX = emojiPosOld;
                        else this.posY = emojiPosOld;
                    }
                }
            }
        }
    }

    /**
     * Sets energy to the maximum at once; the displayed bar catches up through updateEnergyBar.
     */
    public final void restoreEnergy() {
        this.energy = this.energyMax;
    }

    /**
     * Returns true only on the hit that brings energy to 0. The burst, particle and
     * lockedTarget callback run before the isDying/isTransforming check, so they happen even for a
     * hit that is then ignored.
     */
    public final boolean takeDamage(int amount) {
        player.effects.spawnBurst(this);
        player.effects.addSparkles(this.posX, this.posY,
                this.species.tailRed, this.species.tailGreen, this.species.tailBlue);
        if (this.lockedTarget != null) {
            this.lockedTarget.onDismiss(this);
        }
        if (this.isDying || this.isTransforming) {
            return false;
        }
        // An invulnerable emoji still goes through the hurt, provoke and player-blink handling
        // below.
        if (!this.isInvulnerable) {
            this.energy -= amount;
        }
        // For the player, every accepted hit starts a 90-tick isDying window. During that window
        // takeDamage returns false early, so the player takes no further damage for 90 ticks.
        if (this.isPlayer) {
            this.isDying = true;
            this.deathTimer = 90;
        }
        // On death the pose is reset so the body is drawn unsquashed and untilted.
        if (this.energy <= 0) {
            this.energy = 0;
            this.scaleX = 1.0f;
            this.scaleY = 1.0f;
            this.bounceOffset = 0.0f;
            this.bobAngle = 0.0f;
            this.tiltAngle = 0.0f;
            // Only non-player emojis drop loot, and only when both dropsItem and dropItemType are
            // set. The onDeath callback is notified with null on death.
            if (!this.isPlayer && this.dropsItem && this.dropItemType != null) {
                DroppedItem spawnItem = new DroppedItem(this.posX, this.posY, this.dropItemType);
                player.items.add(spawnItem);
            } else if (this.isPlayer) {
                // For the player, death ends the run through inventory.gameOver().
                player.inventory.gameOver();
            }
            if (this.onDeath != null) {
                this.onDeath.onDismiss(null);
            }
            return true;
        }
        // A non-lethal hit on a non-player shows its health for 200 ticks and provokes it if
        // wasAttacked is already set. For the player it triggers a screen pulse.
        if (!this.isPlayer) {
            this.hurtCooldown = 200;
            if (this.wasAttacked) {
                this.isProvoked = true;
            }
        } else {
            player.screenFlash.startPulse();
        }
        return false;
    }

    /**
     * X goes through setPosX because spatialIndex is keyed by column. Y is written directly since
     * no index uses it.
     */
    public final void restorePosition() {
        setPosX(player.map.spawnX + player.map.spawnFractionX);
        this.posY = player.map.spawnY + player.map.spawnFractionY;
    }

    public final void markRemoved() {
        this.isRemoved = true;
    }

    /**
     * Inclusive box test: at most 7 tiles apart horizontally and 14 vertically. For example dx =
     * 7.0 counts as close, 7.01 does not.
     */
    public boolean isCloseTo(Emoji other) {
        if (Math.abs(this.posX - other.posX) > 7.0f) {
            return false;
        }
        if (Math.abs(this.posY - other.posY) > 14.0f) {
            return false;
        }
        return true;
    }

    /**
     * Both ring effects spawn half a tile above the emoji's position.
     */
    public final void showHeartEffect() {
        player.effects.addRing(SpriteRegion.ITEM_RED_HEART.ordinal(),
                this.posX, this.posY - 0.5f);
    }

    public final void showHighVoltageEffect() {
        player.effects.addRing(SpriteRegion.ITEM_HIGH_VOLTAGE.ordinal(),
                this.posX, this.posY - 0.5f);
    }

    /**
     * Adding a full energyMax and then capping always leaves energy full. No item is taken from
     * the inventory here; hearts used are counted only for the player.
     */
    public final void refillEnergy() {
        this.energy = (int)((float)this.energy + this.energyMax);
        if (this.energy > this.energyMax) {
            this.energy = this.energyMax;
        }
        player.inventory.discover(ItemType.ITEM_RED_HEART);
        AudioManager.playSound(AudioManager.SoundEffect.REFILL_ENERGY.ordinal());
        this.showHeartEffect();
        if (this.isPlayer) {
            player.stats.addHeartsUsed(1);
        }
    }

    /**
     * Fills stamina to the maximum and marks the item discovered. No inventory count changes here.
     */
    public final void refillStamina() {
        this.staminaCurrent = this.staminaMax;
        player.inventory.discover(ItemType.ITEM_HIGH_VOLTAGE);
        AudioManager.playSound(AudioManager.SoundEffect.REFILL_STAMINA.ordinal());
        this.showHighVoltageEffect();
    }

    /**
     * Acts on player.playerEmoji whatever emoji it is called on. One item is consumed only if at
     * least one is in stock, and the result tells updateStamina whether boosting may continue.
     */
    public boolean useHighVoltageItem() {
        boolean isUsed = false;
        if (player.inventory.itemCounts[ItemType.ITEM_HIGH_VOLTAGE.ordinal()] > 0) {
            player.playerEmoji.refillStamina();
            player.inventory.addCount(ItemType.ITEM_HIGH_VOLTAGE, -1);
            player.hud.showMessage(ItemType.ITEM_HIGH_VOLTAGE.displayName,
                    "Used " + ItemType.ITEM_HIGH_VOLTAGE.displayName + ".",
                    SpriteRegion.ITEM_HIGH_VOLTAGE.ordinal(), false);
            isUsed = true;
        }
        return isUsed;
    }

    /**
     * Auto-equips freshly collected ammo only if this is the player and it is holding ITEM_POKE.
     * The new item starts on full cooldown, and the HUD count shows the new stock.
     */
    private final void replaceHeldItem(ItemType type) {
        if (this.isPlayer && this.heldItem.type == ItemType.ITEM_POKE) {
            this.heldItem = new DroppedItem(type);
            this.heldItem.delay = this.heldItem.delayMax;
            player.hud.displayedItemCount = player.inventory.itemCounts[type.ordinal()];
            if (player.inventory.permanentInventory) {
                GamePreferences.setActiveItemType(this.heldItem.type.name());
            }
        }
    }

    /**
     * Adds picked-up items to player.inventory, whichever emoji collects them. Each branch marks
     * the type discovered, adds a fixed amount, and for throwable stock may auto-equip and show a
     * "+n" popup. Amounts differ by type: 1 heart, 10 bananas, 25 droplets, 15 cheese wedges, 5
     * carrots, and so on. Returns true for every listed type.
     */
    public final boolean collectItem(ItemType type) {
        if (type == ItemType.ITEM_RED_HEART) {
            player.inventory.discover(ItemType.ITEM_RED_HEART);
            player.inventory.addCount(ItemType.ITEM_RED_HEART, 1);
            player.hud.showPickupText("+1");
            return true;
        }
        if (type == ItemType.ITEM_BANANA) {
            player.inventory.discover(ItemType.ITEM_BANANA);
            player.inventory.addCount(ItemType.ITEM_BANANA, 10);
            this.replaceHeldItem(ItemType.ITEM_BANANA);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_DROPLET) {
            player.inventory.discover(ItemType.ITEM_DROPLET);
            player.inventory.addCount(ItemType.ITEM_DROPLET, 25);
            this.replaceHeldItem(ItemType.ITEM_DROPLET);
            player.hud.showPickupText("+25");
            return true;
        }
        if (type == ItemType.ITEM_LEAF) {
            player.inventory.discover(ItemType.ITEM_LEAF);
            player.inventory.addCount(ItemType.ITEM_LEAF, 10);
            this.replaceHeldItem(ItemType.ITEM_LEAF);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_FISH) {
            player.inventory.discover(ItemType.ITEM_FISH);
            player.inventory.addCount(ItemType.ITEM_FISH, 10);
            this.replaceHeldItem(ItemType.ITEM_FISH);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_ELECTRIC_TORCH) {
            player.inventory.discover(ItemType.ITEM_ELECTRIC_TORCH);
            player.inventory.addCount(ItemType.ITEM_ELECTRIC_TORCH, 10);
            this.replaceHeldItem(ItemType.ITEM_ELECTRIC_TORCH);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_CHESTNUT) {
            player.inventory.discover(ItemType.ITEM_CHESTNUT);
            player.inventory.addCount(ItemType.ITEM_CHESTNUT, 10);
            this.replaceHeldItem(ItemType.ITEM_CHESTNUT);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_WRENCH) {
            player.inventory.discover(ItemType.ITEM_WRENCH);
            player.inventory.addCount(ItemType.ITEM_WRENCH, 10);
            this.replaceHeldItem(ItemType.ITEM_WRENCH);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_HAMMER) {
            player.inventory.discover(ItemType.ITEM_HAMMER);
            player.inventory.addCount(ItemType.ITEM_HAMMER, 10);
            this.replaceHeldItem(ItemType.ITEM_HAMMER);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_BASEBALL) {
            player.inventory.discover(ItemType.ITEM_BASEBALL);
            player.inventory.addCount(ItemType.ITEM_BASEBALL, 10);
            this.replaceHeldItem(ItemType.ITEM_BASEBALL);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_LIPSTICK) {
            player.inventory.discover(ItemType.ITEM_LIPSTICK);
            player.inventory.addCount(ItemType.ITEM_LIPSTICK, 10);
            this.replaceHeldItem(ItemType.ITEM_LIPSTICK);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_SNOWFLAKE) {
            player.inventory.discover(ItemType.ITEM_SNOWFLAKE);
            player.inventory.addCount(ItemType.ITEM_SNOWFLAKE, 10);
            this.replaceHeldItem(ItemType.ITEM_SNOWFLAKE);
            player.hud.showPickupText("+10");
            return true;
        }
        // Honey pot, medicine, badge, page, ticket, gear and milky way are only counted: no popup
        // and no auto-equip.
        if (type == ItemType.ITEM_HONEY_POT) {
            player.inventory.discover(ItemType.ITEM_HONEY_POT);
            player.inventory.addCount(ItemType.ITEM_HONEY_POT, 1);
            return true;
        }
        if (type == ItemType.ITEM_MEDICINE) {
            player.inventory.discover(ItemType.ITEM_MEDICINE);
            player.inventory.addCount(ItemType.ITEM_MEDICINE, 1);
            return true;
        }
        if (type == ItemType.ITEM_NAME_BADGE) {
            player.inventory.discover(ItemType.ITEM_NAME_BADGE);
            player.inventory.addCount(ItemType.ITEM_NAME_BADGE, 1);
            return true;
        }
        if (type == ItemType.ITEM_PAPERCLIP) {
            player.inventory.discover(ItemType.ITEM_PAPERCLIP);
            player.inventory.addCount(ItemType.ITEM_PAPERCLIP, 5);
            this.replaceHeldItem(ItemType.ITEM_PAPERCLIP);
            player.hud.showPickupText("+5");
            return true;
        }
        if (type == ItemType.ITEM_STRAIGHT_RULER) {
            player.inventory.discover(ItemType.ITEM_STRAIGHT_RULER);
            player.inventory.addCount(ItemType.ITEM_STRAIGHT_RULER, 10);
            this.replaceHeldItem(ItemType.ITEM_STRAIGHT_RULER);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_TRIANGULAR_RULER) {
            player.inventory.discover(ItemType.ITEM_TRIANGULAR_RULER);
            player.inventory.addCount(ItemType.ITEM_TRIANGULAR_RULER, 10);
            this.replaceHeldItem(ItemType.ITEM_TRIANGULAR_RULER);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_PENCIL) {
            player.inventory.discover(ItemType.ITEM_PENCIL);
            player.inventory.addCount(ItemType.ITEM_PENCIL, 5);
            this.replaceHeldItem(ItemType.ITEM_PENCIL);
            player.hud.showPickupText("+5");
            return true;
        }
        if (type == ItemType.ITEM_BLACK_NIB) {
            player.inventory.discover(ItemType.ITEM_BLACK_NIB);
            player.inventory.addCount(ItemType.ITEM_BLACK_NIB, 5);
            this.replaceHeldItem(ItemType.ITEM_BLACK_NIB);
            player.hud.showPickupText("+5");
            return true;
        }
        if (type == ItemType.ITEM_PAGE) {
            player.inventory.discover(ItemType.ITEM_PAGE);
            player.inventory.addCount(ItemType.ITEM_PAGE, 1);
            return true;
        }
        if (type == ItemType.ITEM_NEWSPAPER) {
            player.inventory.discover(ItemType.ITEM_NEWSPAPER);
            player.inventory.addCount(ItemType.ITEM_NEWSPAPER, 10);
            this.replaceHeldItem(ItemType.ITEM_NEWSPAPER);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_SHORTCAKE) {
            player.inventory.discover(ItemType.ITEM_SHORTCAKE);
            player.inventory.addCount(ItemType.ITEM_SHORTCAKE, 5);
            this.replaceHeldItem(ItemType.ITEM_SHORTCAKE);
            player.hud.showPickupText("+5");
            return true;
        }
        if (type == ItemType.ITEM_TICKET) {
            player.inventory.discover(ItemType.ITEM_TICKET);
            player.inventory.addCount(ItemType.ITEM_TICKET, 1);
            return true;
        }
        if (type == ItemType.ITEM_GEAR) {
            player.inventory.discover(ItemType.ITEM_GEAR);
            player.inventory.addCount(ItemType.ITEM_GEAR, 1);
            return true;
        }
        if (type == ItemType.ITEM_CARROT) {
            player.inventory.discover(ItemType.ITEM_CARROT);
            player.inventory.addCount(ItemType.ITEM_CARROT, 5);
            this.replaceHeldItem(ItemType.ITEM_CARROT);
            player.hud.showPickupText("+5");
            return true;
        }
        if (type == ItemType.ITEM_EAR_OF_CORN) {
            player.inventory.discover(ItemType.ITEM_EAR_OF_CORN);
            player.inventory.addCount(ItemType.ITEM_EAR_OF_CORN, 5);
            this.replaceHeldItem(ItemType.ITEM_EAR_OF_CORN);
            player.hud.showPickupText("+5");
            return true;
        }
        if (type == ItemType.ITEM_POTATO) {
            player.inventory.discover(ItemType.ITEM_POTATO);
            player.inventory.addCount(ItemType.ITEM_POTATO, 5);
            this.replaceHeldItem(ItemType.ITEM_POTATO);
            player.hud.showPickupText("+5");
            return true;
        }
        if (type == ItemType.ITEM_CHEESE_WEDGE) {
            player.inventory.discover(ItemType.ITEM_CHEESE_WEDGE);
            player.inventory.addCount(ItemType.ITEM_CHEESE_WEDGE, 15);
            this.replaceHeldItem(ItemType.ITEM_CHEESE_WEDGE);
            player.hud.showPickupText("+15");
            return true;
        }
        if (type == ItemType.ITEM_CHOCOLATE_BAR) {
            player.inventory.discover(ItemType.ITEM_CHOCOLATE_BAR);
            player.inventory.addCount(ItemType.ITEM_CHOCOLATE_BAR, 10);
            this.replaceHeldItem(ItemType.ITEM_CHOCOLATE_BAR);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_COOKIE) {
            player.inventory.discover(ItemType.ITEM_COOKIE);
            player.inventory.addCount(ItemType.ITEM_COOKIE, 10);
            this.replaceHeldItem(ItemType.ITEM_COOKIE);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_SPARKLES) {
            player.inventory.discover(ItemType.ITEM_SPARKLES);
            player.inventory.addCount(ItemType.ITEM_SPARKLES, 10);
            this.replaceHeldItem(ItemType.ITEM_SPARKLES);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_APPLE) {
            player.inventory.discover(ItemType.ITEM_APPLE);
            player.inventory.addCount(ItemType.ITEM_APPLE, 10);
            this.replaceHeldItem(ItemType.ITEM_APPLE);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_PEAR) {
            player.inventory.discover(ItemType.ITEM_PEAR);
            player.inventory.addCount(ItemType.ITEM_PEAR, 10);
            this.replaceHeldItem(ItemType.ITEM_PEAR);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_POULTRY_LEG) {
            player.inventory.discover(ItemType.ITEM_POULTRY_LEG);
            player.inventory.addCount(ItemType.ITEM_POULTRY_LEG, 10);
            this.replaceHeldItem(ItemType.ITEM_POULTRY_LEG);
            player.hud.showPickupText("+10");
            return true;
        }
        if (type == ItemType.ITEM_MONEY_BAG) {
            // The amount passed is always 25. Only the label reflects input.coinDoublerPurchased.
            player.inventory.addCoins(25);
            player.inventory.discover(ItemType.ITEM_MONEY_BAG);
            player.hud.showPickupText(player.battleMenu.coinDoublerPurchased ? "+50" : "+25");
            return true;
        }
        // The coin popup follows the same rule as the money bag: 1 coin is added, and only the
        // label doubles.
        if (type == ItemType.ITEM_COIN) {
            player.inventory.addCoins(1);
            player.inventory.discover(ItemType.ITEM_COIN);
            player.hud.showPickupText(player.battleMenu.coinDoublerPurchased ? "+2" : "+1");
            return true;
        }
        if (type == ItemType.ITEM_MILKY_WAY) {
            player.inventory.discover(ItemType.ITEM_MILKY_WAY);
            player.inventory.addCount(ItemType.ITEM_MILKY_WAY, 1);
            return true;
        }
        if (type == ItemType.ITEM_HIGH_VOLTAGE) {
            player.inventory.discover(ItemType.ITEM_HIGH_VOLTAGE);
            player.inventory.addCount(ItemType.ITEM_HIGH_VOLTAGE, 1);
            player.hud.showPickupText("+1");
            return true;
        }
        // Unlisted types leave the inventory untouched and report false.
        return false;
    }

    // --- ОТРИСОВКА ---
    public final void drawShadow() {
        // Shadows are not drawn for blocked or hidden emojis. The player's shadow sits at a fixed
        // x of 0; other shadows are offset from the player by 0.055 screen units per tile.
        if (this.wasBlocked || this.isHidden) {
            return;
        }
        if (this.isPlayer) {
            if (this.energy > 0) {
                if (this.isTransforming) {
                    // During a transform the shadow shrinks with progress: at progress 1 it is
                    // half of 0.055, at 2 it vanishes, while moving down by up to 0.0275.
                    RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.SHADOW.ordinal()],
                            0.0f, 0.47f + this.transformProgress / 2.0f * 0.055f / 2.0f,
                            0.055f - this.transformProgress / 2.0f * 0.055f,
                            0.055f - this.transformProgress / 2.0f * 0.055f);
                } else {
                    RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.SHADOW.ordinal()],
                            0.0f, 0.47f, 0.055f, 0.055f);
                }
            }
            return;
        }
        // Emojis more than 12 tiles from the player on either axis are not drawn. The same cull is
        // repeated in the other draw methods.
        if (Math.abs(this.posX - player.playerEmoji.posX) > 12.0f) {
            return;
        }
        if (Math.abs(this.posY - player.playerEmoji.posY) > 12.0f) {
            return;
        }
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.SHADOW.ordinal()],
                -player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                -player.playerEmoji.posY * 0.055f + 0.45f + this.posY * 0.055f + 0.02f,
                0.055f, 0.055f);
    }

    /**
     * A yellow-tinted blur circle 3 times the emoji size, scaled by pulseScale, drawn only while
     * boosting. The batch colour is reset to white afterwards so later draws are not tinted.
     */
    public final void drawGlow() {
        if (this.isHidden) {
            return;
        }
        if (this.isBoosting && this.isPlayer) {
            EmojiRpgGame.batch.setColor(1.0f * 0.9882353f, 1.0f * 0.7607843f,
                    1.0f * 0.105882354f, 1.0f);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE_BLUR_CIRCLE_2.ordinal()],
                    0.0f, 0.55f + (0.055f - this.size) - this.size - this.pulseScale / 10.0f,
                    this.size * 3.0f * this.pulseScale, this.size * 3.0f * this.pulseScale);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        } else if (this.isBoosting && !this.isPlayer) {
            EmojiRpgGame.batch.setColor(1.0f * 0.9882353f, 1.0f * 0.7607843f,
                    1.0f * 0.105882354f, 1.0f);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE_BLUR_CIRCLE_2.ordinal()],
                    -player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                    -player.playerEmoji.posY * 0.055f + 0.45f + this.posY * 0.055f
                            + (0.055f - this.size) - this.size,
                    this.size * 3.0f * this.pulseScale, this.size * 3.0f * this.pulseScale);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    /**
     * During deathTimer values 1 to 10, 21 to 30, 41 to 50, 61 to 70 and 81 to 90 the sprite is
     * skipped. A 90-tick hurt window therefore blinks with a 20-tick period.
     */
    public final void draw() {
        // Мигание после получения урона
        if (this.deathTimer > 0 && this.deathTimer <= 10 || this.deathTimer > 20
                && this.deathTimer <= 30 || this.deathTimer > 40 && this.deathTimer <= 50
                || this.deathTimer > 60 && this.deathTimer <= 70 || this.deathTimer > 80
                && this.deathTimer <= 90) {
            return;
        }
        // Blocked emojis are drawn only by drawTileEffect, inside its clip.
        if (this.wasBlocked || this.isHidden) {
            return;
        }
        this.drawGlow();
        // The player is drawn at the fixed origin x, and not while transforming; the transform
        // overlay draws it instead.
        if (this.isPlayer) {
            if (this.energy > 0 && !this.isTransforming) {
                RenderHelper.drawCentered(GameAssets.regions[this.textureIndex],
                        0.0f, 0.45f - this.bounceOffset + (0.055f - this.size),
                        this.size * this.scaleY, this.size * this.scaleX, this.tiltAngle, 0.0f, 0.025f);
            }
            return;
        }
        if (Math.abs(this.posX - player.playerEmoji.posX) > 12.0f) {
            return;
        }
        if (Math.abs(this.posY - player.playerEmoji.posY) > 12.0f) {
            return;
        }
        // A transforming NPC is drawn by drawSpeechBubble's transform overlay, not here.
        if (this.isTransforming) {
            return;
        }
        RenderHelper.drawCentered(GameAssets.regions[this.textureIndex],
                -player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                -player.playerEmoji.posY * 0.055f + 0.45f - this.bounceOffset + this.posY * 0.055f + (0.055f - this.size),
                this.size * this.scaleY, this.size * this.scaleX, this.tiltAngle, 0.0f, 0.025f);
    }

    public final void drawTileEffect() {
        // Only next to obstacles. The sprite is drawn again inside a clip rectangle of height size/2
        // + 0.1.
        if (!MapRenderBase.isNearObstacle((int) this.posX, (int) this.posY)) {
            return;
        }
        if (this.isHidden) {
            return;
        }
        // Uses the same blink bands as draw.
        if (this.deathTimer > 0 && this.deathTimer <= 10 || this.deathTimer > 20
                && this.deathTimer <= 30 || this.deathTimer > 40 && this.deathTimer <= 50
                || this.deathTimer > 60 && this.deathTimer <= 70 || this.deathTimer > 80
                && this.deathTimer <= 90) {
            return;
        }
        if (this.isPlayer) {
            if (this.energy > 0 && !this.isTransforming) {
                RenderHelper.beginClip(0.0f, 0.35f, 0.3f, this.size / 2.0f + 0.1f);
                // A blocked emoji gets its glow inside the clip, because drawGlow is otherwise
                // reached only through draw, which skips blocked emojis.
                if (this.wasBlocked) {
                    this.drawGlow();
                }
                RenderHelper.drawCentered(GameAssets.regions[this.textureIndex],
                        0.0f, 0.45f - this.bounceOffset + (0.055f - this.size),
                        this.size * this.scaleY, this.size * this.scaleX, this.tiltAngle, 0.0f, 0.025f);
                RenderHelper.endClip();
            }
            return;
        }
        if (Math.abs(this.posX - player.playerEmoji.posX) > 12.0f) {
            return;
        }
        if (Math.abs(this.posY - player.playerEmoji.posY) > 12.0f) {
            return;
        }
        // The clip is centred on the emoji's screen position, 0.1 lower than the sprite's y, and
        // is 0.3 wide.
        RenderHelper.beginClip(-player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                -player.playerEmoji.posY * 0.055f + 0.35f + this.posY * 0.055f, 0.3f, this.size / 2.0f + 0.1f);
        if (this.wasBlocked) {
            this.drawGlow();
        }
        RenderHelper.drawCentered(GameAssets.regions[this.textureIndex],
                -player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                -player.playerEmoji.posY * 0.055f + 0.45f - this.bounceOffset + this.posY * 0.055f + (0.055f - this.size),
                this.size * this.scaleY, this.size * this.scaleX, this.tiltAngle, 0.0f, 0.025f);
        RenderHelper.endClip();
    }

    /**
     * Draws more than the bubble. For NPCs it also draws the level or custom label, the health
     * heart, and the transform overlay; for the player, only the transform overlay. It is hidden
     * when isHidden is set, and NPCs are culled at 12 tiles.
     */
    public final void drawSpeechBubble() {
        if (this.isHidden) {
            return;
        }
        if (!this.isPlayer) {
            if (Math.abs(this.posX - player.playerEmoji.posX) > 12.0f) {
                return;
            }
            if (Math.abs(this.posY - player.playerEmoji.posY) > 12.0f) {
                return;
            }
            // The bubble's height scales with speechProgress, so it keeps shrinking for a few
            // ticks after isSpeaking clears.
            if (this.isSpeaking || this.speechProgress > 0.0f) {
                RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.SPEECH_BUBBLE.ordinal()],
                        -player.playerEmoji.posX * 0.055f + this.posX * 0.055f + 0.035f,
                        -player.playerEmoji.posY * 0.055f + 0.45f - this.bounceOffset + this.posY * 0.055f
                                - this.speechProgress * 0.055f + (0.055f - this.size),
                        0.055f, 0.055f * this.speechProgress);
            }
            // Health is shown while recently hurt, or always for allies. Allies show customLabel
            // and others show "Level n".
            if (this.hurtCooldown > 0 || this.isAlly) {
                RenderHelper.setFont(GameAssets.outlinedFont);
                RenderHelper.setFontColor(1.0f, 1.0f, 1.0f, 1.0f);
                String emojiDescription;
                if (this.isAlly) {
                    emojiDescription = this.customLabel;
                } else {
                    emojiDescription = "Level " + String.valueOf(this.level);
                }
                RenderHelper.drawTextCenter(emojiDescription,
                        -player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                        -player.playerEmoji.posY * 0.055f + 0.43f - this.bounceOffset
                                + this.posY * 0.055f - 0.055f + (0.055f - this.size), 1.0f, false);
                RenderHelper.drawCentered(GameAssets.regions[this.species == Species.EMOJI_ALIEN
                                ? SpriteRegion.HEART_GREEN.ordinal() : SpriteRegion.ITEM_RED_HEART.ordinal()],
                        -player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                        -player.playerEmoji.posY * 0.055f + 0.45f - this.bounceOffset + this.posY * 0.055f
                                - 0.055f + (0.055f - this.size), 0.055f, 0.055f);
                // The gray heart is drawn through a clip whose vertical position shifts by 0.055
                // times displayedEnergy / energyMax. How much gray covers the full heart therefore
                // follows the smoothed energy.
                RenderHelper.beginClip(-player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                        -player.playerEmoji.posY * 0.055f + 0.45f - this.bounceOffset + this.posY * 0.055f
                                - 0.055f * this.displayedEnergy / this.energyMax - this.size, 0.1f, 0.055f);
                RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.HEART_GRAY.ordinal()],
                        -player.playerEmoji.posX * 0.055f + this.posX * 0.055f,
                        -player.playerEmoji.posY * 0.055f + 0.45f - this.bounceOffset + this.posY * 0.055f
                                - 0.055f + (0.055f - this.size), 0.055f, 0.055f);
                RenderHelper.endClip();
            }
            // The sprite is stretched horizontally by (1 + 5 * progress), up to 11 times at the
            // peak, and lifted: by progress / 3 up to 0.5, then by (progress - 0.4) * 2, for
            // example 1.2 at progress 1. A full-screen yellow wash reaches alpha 0.6 and the fade
            // box alpha 1.0 at the peak. The colour is reset to white afterwards.
            if (this.isTransforming) {
                TextureRegion region = GameAssets.regions[this.textureIndex];
                float x = -player.playerEmoji.posX * 0.055f + this.posX * 0.055f;
                float y = -player.playerEmoji.posY * 0.055f + 0.45f - this.bounceOffset + this.posY * 0.055f;
                RenderHelper.drawCentered(region, x,
                        0.055f - this.size + y - (this.transformProgress > 0.5f
                                ? (this.transformProgress - 0.4f) * 2.0f : this.transformProgress / 3.0f),
                        this.size * this.scaleY - this.transformProgress / 20.0f,
                        0.055f * this.scaleX * (1.0f + this.transformProgress * 5.0f), this.tiltAngle, 0.0f, 0.025f);
                EmojiRpgGame.batch.setColor(0.9882F, 0.7608F, 0.1059F, this.transformProgress * 0.3f);
                RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0.0f, 0.0f, 2.0f, 2.0f);
                EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, this.transformProgress * 0.5f);
                RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE_FADE_BOX.ordinal()], 0.0f, -0.1f, 0.1f, 0.7f, 180.0f);
                EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            }
            return;
        }
        // The player's version of the same overlay, drawn at the fixed origin x.
        if (this.isTransforming) {
            RenderHelper.drawCentered(GameAssets.regions[this.textureIndex], 0.0f, 0.45f - this.bounceOffset - (this.transformProgress > 0.5f
                        ? (this.transformProgress - 0.4f) * 2.0f : this.transformProgress / 3.0f),
                    this.size * this.scaleY - this.transformProgress / 20.0f,
                    0.055f * this.scaleX * (1.0f + this.transformProgress * 5.0f), this.tiltAngle, 0.0f, 0.025f);
            EmojiRpgGame.batch.setColor(0.9882F, 0.7608F, 0.1059F, this.transformProgress * 0.3f);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0.0f, 0.0f, 2.0f, 2.0f);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, this.transformProgress * 0.5f);
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE_FADE_BOX.ordinal()], 0.0f, -0.1f, 0.1f, 0.7f, 180.0f);
            EmojiRpgGame.batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    /**
     * Set by moveAtAngle and read by updateDragMovement and updateBehavior to keep the running
     * animation. It is cleared each tick for non-allies, and for allies once transformTimer
     * reaches 60.
     */
    public boolean isChasing = false;
}
