/*
 * Runs short-lived visual effects: moving particles, stationary sparks, arcing sparkles and
 * drifting rings, each kept in its own public list. Spawn methods add effects at an emoji's,
 * item's or given position, and update() advances all four lists by one tick each, fading and
 * removing expired entries. The draw methods render each list relative to
 * EmojiRpgGame.player.playerEmoji, scaling world positions by 0.055 and tinting through
 * EmojiRpgGame.batch. translate() re-bases every stored position, and clear() empties all lists.
 */
package com.melbebex.emojirpg;

import java.util.ArrayList;
import java.util.List;

public class EffectSystem {

    /**
     * Live effects of each kind: spawn methods append to these lists, update methods remove dead
     * entries in place, and draw methods read them.
     */
    public List<Particle> particles;
    public List<Spark> sparks;
    public List<Sparkle> sparkles;
    public List<Ring> rings;

    EffectSystem() {
        particles = new ArrayList<Particle>();
        sparks = new ArrayList<Spark>();
        sparkles = new ArrayList<Sparkle>();
        rings = new ArrayList<Ring>();
    }

    /**
     * Texture is an index into GameAssets.regions, and speed scales the per-tick step that angle
     * points along.
     */
    public class Particle {

        public float posX;
        public float posY;
        /**
         * Ticks since spawn; death at 30 and fading from 15 are keyed to this value, so a negative
         * start age lengthens the effect's life.
         */
        public int age;
        public float alpha;
        boolean dead;
        public int angle;
        int texture;
        float size;
        float speed;

        public Particle(float posX, float posY, int angle, int texture, float size, float speed) {
            this.angle = angle;
            this.posX = posX;
            this.posY = posY;
            this.age = 0;
            this.alpha = 1.0f;

            this.dead = false;
            this.texture = texture;
            this.size = size;
            this.speed = speed;
        }
    }

    /**
     * A tinted dot that never moves, only fades and expires like a Particle.
     */
    public class Spark {

        public float posX;
        public float posY;
        public int age;
        public float alpha;
        boolean dead;
        float size;
        float red = 0;
        float green = 0;
        float blue = 0;

        public Spark(float posX, float posY, float red, float green, float blue) {
            this.posX = posX;
            this.posY = posY;
            this.age = 0;
            this.alpha = 1.0f;

            this.dead = false;
            this.size = 0.011f;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }
    }

    /**
     * A tinted dot that drifts sideways while its Y follows a parabola around startY, set up by
     * updateSparkles.
     */
    public class Sparkle {

        public float posX;
        public float posY;
        public float startY;
        public int age;
        public float alpha;
        boolean dead;
        float size;
        float red = 0;
        float green = 0;
        float blue = 0;
        float direction;
        float swing;

        public Sparkle(float posX, float posY, float red, float green, float blue) {
            // scale takes tenth steps from GameUtils.randomInt(10, 60), about 1.0 to 6.0, and
            // raises both the start height and swing together.
            float scale = GameUtils.randomInt(10, 60) / 10f;
            this.posX = posX + (GameUtils.randomInt(0, 10) / 10f) - 0.5f;
            // With scale 1.0 the sparkle starts 0.3 below the given Y; with 6.0 it starts 0.7
            // above it.
            this.posY = posY + (0.2f * scale) - 0.5f;
            startY = this.posY;
            // A random starting age puts each sparkle at a different point on its arc and shortens
            // its remaining life, which ends at age 70.
            this.age = GameUtils.randomInt(0, 40);
            this.alpha = 1.0f;

            this.dead = false;
            this.size = 0.006f;
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.direction = GameUtils.randomInt(0, 1) == 1 ? -1 : 1;
            // A larger swing divides the parabola offset, so it flattens the arc.
            swing = (GameUtils.randomInt(100, 150) / 100f) * scale;
        }
    }

    /**
     * A textured sprite that moves toward negative Y at speed each tick and fades slowly.
     */
    public class Ring {

        public float posX;
        public float posY;
        public int age;
        public float alpha;
        boolean dead;
        int texture;
        float size;
        float speed;

        public Ring(int texture, float posX, float posY) {
            this.posX = posX;
            this.posY = posY;
            this.age = 0;
            this.alpha = 1.0f;

            this.dead = false;
            this.texture = texture;
            this.size = 0.055f;
            this.speed = 0.015f;
        }
    }

    public final void spawnBurst(Emoji emoji) {

        for (int i = 0; i < 20; i++) {
            // Three waves of 20 white circles; angles step by 5 from 135 with up to 5 degrees of
            // jitter, spreading around 180, so they move toward negative Y, and each wave has a
            // higher base speed (1.0, 1.2, 1.4).
            Particle p = new Particle(emoji.posX, emoji.posY + 1, (i * 5) + 135 + GameUtils.randomInt(0, 10) - 5, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 1.0f + (GameUtils.randomInt(0, 10) / 10f));
            // Starting at age -100 gives 130 ticks of life, at full alpha until age 15.
            p.age = -100;
            particles.add(p);
        }
        for (int i = 0; i < 20; i++) {
            Particle p = new Particle(emoji.posX, emoji.posY + 1, (i * 5) + 135 + GameUtils.randomInt(0, 10) - 5, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 1.2f + (GameUtils.randomInt(0, 10) / 10f));
            p.age = -100;
            particles.add(p);
        }
        for (int i = 0; i < 20; i++) {
            Particle p = new Particle(emoji.posX, emoji.posY + 1, (i * 5) + 135 + GameUtils.randomInt(0, 10) - 5, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 1.4f + (GameUtils.randomInt(0, 10) / 10f));
            p.age = -100;
            particles.add(p);
        }

        // Five glowing stars follow, larger and faster toward 180 degrees; the biggest starts at
        // the emoji's own Y rather than one unit above.
        Particle p = new Particle(emoji.posX, emoji.posY + 1, 140, GameAssets.SpriteRegion.GLOWING_STAR.ordinal(), 0.02f, 1.3f);
        p.age = -100;
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY + 1, 220, GameAssets.SpriteRegion.GLOWING_STAR.ordinal(), 0.02f, 1.3f);
        p.age = -100;
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY + 1, 200, GameAssets.SpriteRegion.GLOWING_STAR.ordinal(), 0.04f, 1.6f);
        p.age = -100;
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY + 1, 160, GameAssets.SpriteRegion.GLOWING_STAR.ordinal(), 0.04f, 1.6f);
        p.age = -100;
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 180, GameAssets.SpriteRegion.GLOWING_STAR.ordinal(), 0.08f, 1.6f);
        p.age = -100;
        particles.add(p);
    }

    public final void spawnStars(Emoji emoji) {

        // Four stars at 90-degree spacing and five slower circles at 72-degree spacing, all at age
        // 0, so they fade from tick 15 and are gone at tick 30.
        Particle p = new Particle(emoji.posX, emoji.posY, 20, GameAssets.SpriteRegion.SINGLE_STAR.ordinal(), 0.02f, 1.0f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 110, GameAssets.SpriteRegion.SINGLE_STAR.ordinal(), 0.02f, 1.0f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 200, GameAssets.SpriteRegion.SINGLE_STAR.ordinal(), 0.02f, 1.0f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 290, GameAssets.SpriteRegion.SINGLE_STAR.ordinal(), 0.02f, 1.0f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 10, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 0.6f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 82, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 0.6f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 154, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 0.6f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 226, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 0.6f);
        particles.add(p);
        p = new Particle(emoji.posX, emoji.posY, 298, GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal(), 0.007f, 0.6f);
        particles.add(p);
    }

    public final void spawnSpark(DroppedItem item) {

        // The spark takes its tint from the item type's tail colour.
        Spark p = new Spark(item.posX, item.posY, item.type.tailColorR, item.type.tailColorG, item.type.tailColorB);
        sparks.add(p);
    }

    public final void addSparkles(float posX, float posY) {
        addSparkles(posX, posY, 1, 1, 1);
    }

    public final void addSparkles(float posX, float posY, float red, float green, float blue) {

        for (int i = 0; i < 20; i++) {
            Sparkle p = new Sparkle(posX, posY, red, green, blue);
            sparkles.add(p);
        }
    }

    public final void addRing(int texture, float posX, float posY) {
        // These defaults equal those the Ring constructor sets, so this overload yields an
        // unmodified ring.
        addRing(texture, posX, posY, 0.015f, 0.055f, 0);
    }

    /**
     * A positive age shortens the ring's life, which ends at age 180; a ring started at 60 begins
     * fading at once.
     */
    public final void addRing(int texture, float posX, float posY, float speed, float size, int age) {
        Ring ring = new Ring(texture, posX, posY);
        ring.speed = speed;
        ring.size = size;
        ring.age = age;
        rings.add(ring);
    }

    public final void addSparkle(float posX, float posY, float red, float green, float blue) {

        // Builds one sparkle with a tighter spread than addSparkles: a smaller X jitter, scale
        // about 1.0 to 3.0, swing about 1.8 to 2.2 times scale, and age reset to 0 so it lives the
        // full 70 ticks.
        for (int i = 0; i < 1; i++) {
            Sparkle s = new Sparkle(posX, posY, red, green, blue);
            s.age = 0;
            float scale = GameUtils.randomInt(10, 30) / 10f;
            s.posX = posX + (GameUtils.randomInt(0, 2) / 10f) - 0.01f;
            s.posY = posY + (0.05f * scale) - 0.5f;
            s.startY = s.posY;
            s.swing = (GameUtils.randomInt(180, 220) / 100f) * scale;
            sparkles.add(s);
        }
    }

    public final void updateParticles() {

        for (int i = 0; i < particles.size(); i++) {
            Particle fb = particles.get(i);
            // Divides by the 0.055 draw scale so a speed-1 particle moves 0.002 in drawn units per
            // tick (about 0.036 world units); angle 0 moves toward positive Y and 90 toward
            // negative X.
            float vectorX = (float) (Math.sin(fb.angle * Math.PI / 180) * (0.002f) / (0.055f));
            float vectorY = (float) (Math.cos(fb.angle * Math.PI / 180) * (0.002f) / (0.055f));
            fb.posX -= fb.speed * vectorX;
            fb.posY += fb.speed * vectorY;
            fb.age++;

            // The equality test relies on age rising by exactly one per tick; alpha goes from 1 at
            // age 15 to 0 at age 30.
            if (fb.age == 30) {
                fb.dead = true;
            }
            if (fb.age >= 15) {
                fb.alpha = 1.0f - ((fb.age - 15) / 15f);
            }

            if (fb.dead) {
                // Stepping i back after removal makes the next element, now shifted into slot i,
                // be visited this tick instead of skipped.
                particles.remove(i);
                i--;
            }
        }
    }

    public final void updateSparks() {

        for (int i = 0; i < sparks.size(); i++) {
            Spark s = sparks.get(i);
            s.age++;

            if (s.age == 30) {
                s.dead = true;
            }
            if (s.age >= 15) {
                s.alpha = 1.0f - ((s.age - 15) / 15f);
            }

            if (s.dead) {
                sparks.remove(i);
                i--;
            }
        }
    }

    public final void updateSparkles() {

        for (int i = 0; i < sparkles.size(); i++) {
            Sparkle s = sparkles.get(i);
            s.posX += 0.01f * s.direction;

            // Y is computed before age++; the offset is (1.2·age − 40)² / 1200 / swing, largest at
            // age 0 (1.333/swing), zero near age 33, then rising again, e.g. with swing 2 it
            // starts 0.667 above startY.
            s.posY = s.startY + ((((s.age * 1.2f) - 40) * ((s.age * 1.2f) - 40)) / 1200.0f) / s.swing;
            s.age++;

            if (s.age == 70) {
                s.dead = true;
            }
            // Fades linearly over the last 15 ticks, from age 55 to 70.
            if (s.age >= 55) {
                s.alpha = 1.0f - ((s.age - 55) / 15f);
            }

            if (s.dead) {
                sparkles.remove(i);
                i--;
            }
        }
    }

    public final void updateRings() {

        for (int i = 0; i < rings.size(); i++) {
            Ring s = rings.get(i);
            s.age++;

            // Rings live 180 ticks from age 0, keep full alpha for 60 and fade over the last 120.
            if (s.age == 180) {
                s.dead = true;
            }
            s.posY -= s.speed;

            if (s.age >= 60) {
                s.alpha = 1.0f - ((s.age - 60) / 120f);
            }

            if (s.dead) {
                rings.remove(i);
                i--;
            }
        }
    }

    public final void update() {

        updateParticles();
        updateSparks();
        updateSparkles();
        updateRings();
    }

    // Drops every effect of all four kinds, e.g. when the map changes or the game restarts.
    public final void clear() {
        particles.clear();
        sparks.clear();
        sparkles.clear();
        rings.clear();
    }

    public final void translate(float offsetX, float offsetY) {

        for (int i = 0; i < particles.size(); i++) {
            Particle fb = particles.get(i);
            // Adds (offset − current player position) to each effect, so a position measured from
            // the player becomes one measured from (offsetX, offsetY); with the player at (10, 5)
            // and offset (3, 4), every effect shifts by (−7, −1).
            fb.posX += (-EmojiRpgGame.player.playerEmoji.posX) + offsetX;
            fb.posY += (-EmojiRpgGame.player.playerEmoji.posY) + offsetY;
        }
        for (int i = 0; i < sparks.size(); i++) {
            Spark s = sparks.get(i);
            s.posX += (-EmojiRpgGame.player.playerEmoji.posX) + offsetX;
            s.posY += (-EmojiRpgGame.player.playerEmoji.posY) + offsetY;
        }
        for (int i = 0; i < sparkles.size(); i++) {
            Sparkle s = sparkles.get(i);
            s.posX += (-EmojiRpgGame.player.playerEmoji.posX) + offsetX;
            s.posY += (-EmojiRpgGame.player.playerEmoji.posY) + offsetY;
        }
        for (int i = 0; i < rings.size(); i++) {
            Ring s = rings.get(i);
            s.posX += (-EmojiRpgGame.player.playerEmoji.posX) + offsetX;
            s.posY += (-EmojiRpgGame.player.playerEmoji.posY) + offsetY;
        }
    }

    public final void drawParticles() {
        for (Particle f : particles) {
            // Screen X is (posX − playerX)·0.055; screen Y is 0.45 + (posY − playerY)·0.055 +
            // 0.02, so effects stay aligned with a player drawn at that fixed height.
            EmojiRpgGame.batch.setColor(1, 1, 1, f.alpha);
            RenderHelper.drawCentered(GameAssets.regions[f.texture], ((-EmojiRpgGame.player.playerEmoji.posX) * 0.055f) + (f.posX * 0.055f), 0.45f + ((-EmojiRpgGame.player.playerEmoji.posY) * 0.055f) + (f.posY * 0.055f) + 0.02f, f.size, f.size);
        }
        // Restores opaque white so later batch draws are not left tinted or faded.
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
    }

    public final void drawSparks() {
        for (Spark s : sparks) {
            // Sparks and sparkles always use the white-circle region, so the colour set here fully
            // decides their hue.
            EmojiRpgGame.batch.setColor(s.red, s.green, s.blue, s.alpha);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], ((-EmojiRpgGame.player.playerEmoji.posX) * 0.055f) + (s.posX * 0.055f), 0.45f + ((-EmojiRpgGame.player.playerEmoji.posY) * 0.055f) + (s.posY * 0.055f) + 0.02f, s.size, s.size);
        }
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
    }

    public final void drawSparkles() {
        for (Sparkle s : sparkles) {
            EmojiRpgGame.batch.setColor(s.red, s.green, s.blue, s.alpha);
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.SINGLE_WHITE_CIRCLE.ordinal()], ((-EmojiRpgGame.player.playerEmoji.posX) * 0.055f) + (s.posX * 0.055f), 0.45f + ((-EmojiRpgGame.player.playerEmoji.posY) * 0.055f) + (s.posY * 0.055f) + 0.02f, s.size, s.size);
        }
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
    }

    public final void drawRings() {
        for (Ring s : rings) {
            // Rings draw their own texture at full colour, with only alpha changing.
            EmojiRpgGame.batch.setColor(1, 1, 1, s.alpha);
            RenderHelper.drawCentered(GameAssets.regions[s.texture], ((-EmojiRpgGame.player.playerEmoji.posX) * 0.055f) + (s.posX * 0.055f), 0.45f + ((-EmojiRpgGame.player.playerEmoji.posY) * 0.055f) + (s.posY * 0.055f) + 0.02f, s.size, s.size);
        }
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
    }
}
