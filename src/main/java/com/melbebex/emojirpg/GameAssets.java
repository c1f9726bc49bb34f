/*
 * Loads the game's sprite sheets and fonts into static fields, and frees them again. TextureSheet
 * names the PNG images, each read from data/ under its lowercased constant name. SpriteRegion
 * gives every sprite's sheet and pixel rectangle, and loadTextures turns each one into a
 * TextureRegion stored in regions at that constant's ordinal. loadFonts then builds six
 * BitmapFonts from one TrueType file through FreeType, sizing each from the smaller screen
 * dimension, and hands the regular one to RenderHelper. load has to run before any field here is
 * read, and dispose releases the textures, the generator and the fonts.
 */
package com.melbebex.emojirpg;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.Locale;

/**
 * Abstract and made only of static members, so its tables and assets are reached through the class
 * name rather than through an instance.
 */
public abstract class GameAssets {

    /**
     * One constant per image file. The constant's ordinal is its slot in sheets, and its
     * lowercased name gives the file, e.g. SLOT_MACHINE loads data/slot_machine.png and TEXTURE2
     * loads data/texture2.png.
     */
    public enum TextureSheet {
        TEXTURE,
        TEXTURE2,
        MAP,
        TITLE,
        SLOT_MACHINE;
        /**
         * File stem read by loadTextures; it is identical to the constant's identifier.
         */
        public final String label;

        /**
         * Sets label from name(), so renaming a constant also renames the file that loadTextures
         * looks for.
         */
        TextureSheet() {
            label = name();
        }
    }

    /**
     * Each constant maps a sprite to a pixel rectangle on one sheet. Most TEXTURE entries follow a
     * 16-by-16 grid with a 128-pixel pitch: a cell starts at x = 1 + 128 * column and y = 1 + 128
     * * row and is 126 pixels square, leaving a 2-pixel gap between neighbours. For example,
     * EMOJI_PIG at (385, 257) is column 3, row 2, counted from zero, and the last column at 1921
     * ends on pixel 2046. A constant's ordinal indexes regions, so reordering shifts indices but
     * lookups by constant stay correct.
     */
    public enum SpriteRegion {
        /**
         * UNUSED_0000 and EMOJI_BASE_STATION share one rectangle, so each gets its own
         * TextureRegion showing the same pixels.
         */
        UNUSED_0000(TextureSheet.TEXTURE, 1, 1, 126, 126),
        EMOJI_BASE_STATION(TextureSheet.TEXTURE, 1, 1, 126, 126),

        SETTINGS(TextureSheet.TEXTURE, 129, 1, 126, 126),
        WORLD_MAP(TextureSheet.TEXTURE, 257, 1, 126, 126),
        EMOJI4(TextureSheet.TEXTURE, 385, 1, 126, 126),
        EMOJI2(TextureSheet.TEXTURE, 513, 1, 126, 126),
        ENERGY_BASE_STATION(TextureSheet.TEXTURE, 641, 1, 126, 126),
        SHADOW(TextureSheet.TEXTURE, 769, 1, 126, 126),
        ITEM_POKE(TextureSheet.TEXTURE, 897, 1, 126, 126),
        ITEM_BANANA(TextureSheet.TEXTURE, 1025, 1, 126, 126),
        ITEM_RED_HEART(TextureSheet.TEXTURE, 1153, 1, 126, 126),
        WHITE(TextureSheet.TEXTURE, 1281, 1, 126, 126),
        BLACK(TextureSheet.TEXTURE, 1409, 1, 126, 126),
        EMOJI_POLICE_OFFICER(TextureSheet.TEXTURE, 1537, 1, 126, 126),
        MICROSCPE(TextureSheet.TEXTURE, 1665, 1, 126, 126),
        GRAS(TextureSheet.TEXTURE, 1793, 1, 126, 126),
        STREET1(TextureSheet.TEXTURE, 1921, 1, 126, 126),

        /**
         * Each following block is one grid row, its y larger by 128 than the block before.
         */
        CONTINUE(TextureSheet.TEXTURE, 1, 129, 126, 126),
        OPEN_LOCK(TextureSheet.TEXTURE, 129, 129, 126, 126),
        WATER(TextureSheet.TEXTURE, 257, 129, 126, 126),
        TREE(TextureSheet.TEXTURE, 385, 129, 126, 126),
        TRUCK_1(TextureSheet.TEXTURE, 513, 129, 126, 126),
        GLOWING_STAR(TextureSheet.TEXTURE, 641, 129, 126, 126),
        CONSTRUCTION_SIGN(TextureSheet.TEXTURE, 769, 129, 126, 126),
        POLICE_CAR1(TextureSheet.TEXTURE, 897, 129, 126, 126),
        BUS_STOP(TextureSheet.TEXTURE, 1025, 129, 126, 126),
        CAR_1(TextureSheet.TEXTURE, 1153, 129, 126, 126),
        STREET2(TextureSheet.TEXTURE, 1281, 129, 126, 126),
        ITEM_MONEY_BAG(TextureSheet.TEXTURE, 1409, 129, 126, 126),
        JOYSTICK_BUTTON(TextureSheet.TEXTURE, 1537, 129, 126, 126),
        JOYSTICK_RING(TextureSheet.TEXTURE, 1665, 129, 126, 126),
        TRANSPARENT_GRAY(TextureSheet.TEXTURE, 1793, 129, 126, 126),
        EMOJI_MONKEY(TextureSheet.TEXTURE, 1921, 129, 126, 126),

        WATER_OVERLAY(TextureSheet.TEXTURE, 1, 257, 126, 126),
        BONUS(TextureSheet.TEXTURE, 129, 257, 126, 126),
        EXIT(TextureSheet.TEXTURE, 257, 257, 126, 126),
        EMOJI_PIG(TextureSheet.TEXTURE, 385, 257, 126, 126),
        EMOJI_ALIEN(TextureSheet.TEXTURE, 513, 257, 126, 126),
        TULIPS(TextureSheet.TEXTURE, 641, 257, 126, 126),
        QUESTION_MARK(TextureSheet.TEXTURE, 769, 257, 126, 126),
        HEART_GRAY(TextureSheet.TEXTURE, 897, 257, 126, 126),
        CHECK_MARK(TextureSheet.TEXTURE, 1025, 257, 126, 126),
        CROSS_MARK(TextureSheet.TEXTURE, 1153, 257, 126, 126),
        EMOJI_OGRE(TextureSheet.TEXTURE, 1281, 257, 126, 126),
        EMOJI_ALIEN2(TextureSheet.TEXTURE, 1409, 257, 126, 126),
        SPEECH_BUBBLE(TextureSheet.TEXTURE, 1537, 257, 126, 126),
        EMOJI1(TextureSheet.TEXTURE, 1665, 257, 126, 126),
        HEART_GREEN(TextureSheet.TEXTURE, 1793, 257, 126, 126),
        EMOJI5(TextureSheet.TEXTURE, 1921, 257, 126, 126),

        PROGRESS(TextureSheet.TEXTURE, 1, 385, 126, 126),
        ITEM_COIN(TextureSheet.TEXTURE, 129, 385, 126, 126),
        LOCK(TextureSheet.TEXTURE, 257, 385, 126, 126),
        PATH(TextureSheet.TEXTURE, 385, 385, 126, 126),
        TREE_2(TextureSheet.TEXTURE, 513, 385, 126, 126),
        PALM_TREE(TextureSheet.TEXTURE, 641, 385, 126, 126),
        CACTUS(TextureSheet.TEXTURE, 769, 385, 126, 126),
        SAND(TextureSheet.TEXTURE, 897, 385, 126, 126),
        EMOJI_FROG(TextureSheet.TEXTURE, 1025, 385, 126, 126),
        EMOJI_BEAR(TextureSheet.TEXTURE, 1153, 385, 126, 126),
        EMOJI_CONSTRUCTION_WORKER(TextureSheet.TEXTURE, 1281, 385, 126, 126),
        THUMB_UP(TextureSheet.TEXTURE, 1409, 385, 126, 126),
        SOUND_ICON(TextureSheet.TEXTURE, 1537, 385, 126, 126),
        MUSIC_ICON(TextureSheet.TEXTURE, 1665, 385, 126, 126),
        GAME_PAD(TextureSheet.TEXTURE, 1793, 385, 126, 126),
        SATELLITE(TextureSheet.TEXTURE, 1921, 385, 126, 126),

        EMOJI_DOG(TextureSheet.TEXTURE, 1, 513, 126, 126),
        EMOJI_WOLF(TextureSheet.TEXTURE, 129, 513, 126, 126),
        EMOJI_CAT(TextureSheet.TEXTURE, 257, 513, 126, 126),
        UNUSED_0001(TextureSheet.TEXTURE, 385, 513, 126, 126),
        UNUSED_0002(TextureSheet.TEXTURE, 513, 513, 126, 126),
        EMOJI_MOUSE(TextureSheet.TEXTURE, 641, 513, 126, 126),
        EMOJI_HAMSTER(TextureSheet.TEXTURE, 769, 513, 126, 126),
        EMOJI_RABBIT(TextureSheet.TEXTURE, 897, 513, 126, 126),
        EMOJI_TIGER(TextureSheet.TEXTURE, 1025, 513, 126, 126),
        EMOJI_COW(TextureSheet.TEXTURE, 1153, 513, 126, 126),
        EMOJI_PANDA(TextureSheet.TEXTURE, 1281, 513, 126, 126),
        EMOJI_SNOWMAN(TextureSheet.TEXTURE, 1409, 513, 126, 126),
        EMOJI_MAD(TextureSheet.TEXTURE, 1537, 513, 126, 126),
        SEEDLINGS(TextureSheet.TEXTURE, 1665, 513, 126, 126),
        ROSES(TextureSheet.TEXTURE, 1793, 513, 126, 126),
        FOUR_LEAF_CLOVERS(TextureSheet.TEXTURE, 1921, 513, 126, 126),

        HERBS(TextureSheet.TEXTURE, 1, 641, 126, 126),
        EAR_OF_RICES(TextureSheet.TEXTURE, 129, 641, 126, 126),
        FUEL_DISPENSER(TextureSheet.TEXTURE, 257, 641, 126, 126),
        UNUSED_0003(TextureSheet.TEXTURE, 385, 641, 126, 126),
        UNUSED_0004(TextureSheet.TEXTURE, 513, 641, 126, 126),
        EMOJI_COOL(TextureSheet.TEXTURE, 641, 641, 126, 126),
        EMOJI_WOMAN_BUNNY_EARS(TextureSheet.TEXTURE, 769, 641, 126, 126),
        ITEM_GEAR(TextureSheet.TEXTURE, 897, 641, 126, 126),
        ITEM_DROPLET(TextureSheet.TEXTURE, 1025, 641, 126, 126),
        ITEM_FISH(TextureSheet.TEXTURE, 1153, 641, 126, 126),
        ITEM_ELECTRIC_TORCH(TextureSheet.TEXTURE, 1281, 641, 126, 126),
        ITEM_CHESTNUT(TextureSheet.TEXTURE, 1409, 641, 126, 126),
        ITEM_HAMMER(TextureSheet.TEXTURE, 1537, 641, 126, 126),
        ITEM_BASEBALL(TextureSheet.TEXTURE, 1665, 641, 126, 126),
        ITEM_SNOWFLAKE(TextureSheet.TEXTURE, 1793, 641, 126, 126),
        FLOOR_1(TextureSheet.TEXTURE, 1921, 641, 126, 126),

        CHECK_MARK_2(TextureSheet.TEXTURE, 1, 769, 126, 126),
        ITEM_SPARKLES(TextureSheet.TEXTURE, 129, 769, 126, 126),
        FOUNTAIN(TextureSheet.TEXTURE, 257, 769, 126, 126),
        FOUNTAIN_REFLECTION(TextureSheet.TEXTURE, 385, 769, 126, 126),
        ITEM_LEAF(TextureSheet.TEXTURE, 513, 769, 126, 126),
        FOUNTAIN_BASE(TextureSheet.TEXTURE, 641, 769, 126, 126),
        STONE_ON_GRASS(TextureSheet.TEXTURE, 769, 769, 126, 126),
        BRIDGE_LEFT_SIDE(TextureSheet.TEXTURE, 897, 769, 126, 126),
        BRIDGE(TextureSheet.TEXTURE, 1025, 769, 126, 126),
        BRIDGE_RIGHT_SIDE(TextureSheet.TEXTURE, 1153, 769, 126, 126),
        BUS_YELLOW(TextureSheet.TEXTURE, 1281, 769, 126, 126),
        STREET3(TextureSheet.TEXTURE, 1409, 769, 126, 126),
        FENCE_1(TextureSheet.TEXTURE, 1537, 769, 126, 126),
        FENCE_2(TextureSheet.TEXTURE, 1665, 769, 126, 126),
        FENCE_3(TextureSheet.TEXTURE, 1793, 769, 126, 126),
        FENCE_4(TextureSheet.TEXTURE, 1921, 769, 126, 126),

        FENCE_5(TextureSheet.TEXTURE, 1, 897, 126, 126),
        FENCE_6(TextureSheet.TEXTURE, 129, 897, 126, 126),
        EMOJI_GRIMACING_FACE(TextureSheet.TEXTURE, 257, 897, 126, 126),
        UNUSED_0005(TextureSheet.TEXTURE, 385, 897, 126, 126),
        UNUSED_0006(TextureSheet.TEXTURE, 513, 897, 126, 126),
        UNUSED_0007(TextureSheet.TEXTURE, 641, 897, 126, 126),
        UNUSED_0008(TextureSheet.TEXTURE, 769, 897, 126, 126),
        UNUSED_0009(TextureSheet.TEXTURE, 897, 897, 126, 126),
        UNUSED_0010(TextureSheet.TEXTURE, 1025, 897, 126, 126),
        UNUSED_0011(TextureSheet.TEXTURE, 1153, 897, 126, 126),
        UNUSED_0012(TextureSheet.TEXTURE, 1281, 897, 126, 126),
        UNUSED_0013(TextureSheet.TEXTURE, 1409, 897, 126, 126),
        UNUSED_0014(TextureSheet.TEXTURE, 1537, 897, 126, 126),
        UNUSED_0015(TextureSheet.TEXTURE, 1665, 897, 126, 126),
        UNUSED_0016(TextureSheet.TEXTURE, 1793, 897, 126, 126),
        DESK_FRONT(TextureSheet.TEXTURE, 1921, 897, 126, 126),

        CITY_ICON(TextureSheet.TEXTURE, 1, 1025, 126, 126),
        TELEPHONE(TextureSheet.TEXTURE, 129, 1025, 126, 126),
        FAX_MACHINE(TextureSheet.TEXTURE, 257, 1025, 126, 126),
        UNUSED_0017(TextureSheet.TEXTURE, 385, 1025, 126, 126),
        UNUSED_0018(TextureSheet.TEXTURE, 513, 1025, 126, 126),
        UNUSED_0019(TextureSheet.TEXTURE, 641, 1025, 126, 126),
        UNUSED_0020(TextureSheet.TEXTURE, 769, 1025, 126, 126),
        UNUSED_0021(TextureSheet.TEXTURE, 897, 1025, 126, 126),
        UNUSED_0022(TextureSheet.TEXTURE, 1025, 1025, 126, 126),
        UNUSED_0023(TextureSheet.TEXTURE, 1153, 1025, 126, 126),
        UNUSED_0024(TextureSheet.TEXTURE, 1281, 1025, 126, 126),
        UNUSED_0025(TextureSheet.TEXTURE, 1409, 1025, 126, 126),
        UNUSED_0026(TextureSheet.TEXTURE, 1537, 1025, 126, 126),
        UNUSED_0027(TextureSheet.TEXTURE, 1665, 1025, 126, 126),
        UNUSED_0028(TextureSheet.TEXTURE, 1793, 1025, 126, 126),
        PC(TextureSheet.TEXTURE, 1921, 1025, 126, 126),

        ITEM_LIPSTICK(TextureSheet.TEXTURE, 1, 1153, 126, 126),
        ITEM_APPLE(TextureSheet.TEXTURE, 129, 1153, 126, 126),
        ITEM_PEAR(TextureSheet.TEXTURE, 257, 1153, 126, 126),
        ITEM_POULTRY_LEG(TextureSheet.TEXTURE, 385, 1153, 126, 126),
        SLOT_MACHINE(TextureSheet.TEXTURE, 513, 1153, 126, 126),
        CALENDAR(TextureSheet.TEXTURE, 641, 1153, 126, 126),
        ITEM_NAME_BADGE(TextureSheet.TEXTURE, 769, 1153, 126, 126),
        INFORMATION_SOURCE(TextureSheet.TEXTURE, 897, 1153, 126, 126),
        TAXI(TextureSheet.TEXTURE, 1025, 1153, 126, 126),
        CAR_2(TextureSheet.TEXTURE, 1153, 1153, 126, 126),
        TRUCK_2(TextureSheet.TEXTURE, 1281, 1153, 126, 126),
        CAR_3(TextureSheet.TEXTURE, 1409, 1153, 126, 126),
        NO_ENTRY_SIGN(TextureSheet.TEXTURE, 1537, 1153, 126, 126),
        FLOOR_2(TextureSheet.TEXTURE, 1665, 1153, 126, 126),
        FLOOR_3(TextureSheet.TEXTURE, 1793, 1153, 126, 126),
        FLOOR_4(TextureSheet.TEXTURE, 1921, 1153, 126, 126),

        HUD_ITEM_SWITCH(TextureSheet.TEXTURE, 1, 1281, 126, 126),
        FLOOR_5(TextureSheet.TEXTURE, 129, 1281, 126, 126),
        HOUSE_WITH_GARDEN(TextureSheet.TEXTURE, 257, 1281, 126, 126),
        TOILET(TextureSheet.TEXTURE, 385, 1281, 126, 126),
        TV(TextureSheet.TEXTURE, 513, 1281, 126, 126),
        PACKAGE(TextureSheet.TEXTURE, 641, 1281, 126, 126),
        ENVELOPE(TextureSheet.TEXTURE, 769, 1281, 126, 126),
        CONVEYOR_BELT_MACHINE_1(TextureSheet.TEXTURE, 897, 1281, 126, 126),
        CONVEYOR_BELT_MACHINE_2(TextureSheet.TEXTURE, 1025, 1281, 126, 126),
        SHELF(TextureSheet.TEXTURE, 1153, 1281, 126, 126),
        NATIONAL_PARK(TextureSheet.TEXTURE, 1281, 1281, 126, 126),
        ITEM_HONEY_POT(TextureSheet.TEXTURE, 1409, 1281, 126, 126),
        ARROW_UP(TextureSheet.TEXTURE, 1537, 1281, 126, 126),
        ARROW_DOWN(TextureSheet.TEXTURE, 1665, 1281, 126, 126),
        PRINTER(TextureSheet.TEXTURE, 1793, 1281, 126, 126),
        FRAME_WITH_PICTURE(TextureSheet.TEXTURE, 1921, 1281, 126, 126),

        RADIO(TextureSheet.TEXTURE, 1, 1409, 126, 126),
        ITEM_SHORTCAKE(TextureSheet.TEXTURE, 129, 1409, 126, 126),
        ITEM_NEWSPAPER(TextureSheet.TEXTURE, 257, 1409, 126, 126),
        EMOJI_OLDER_EMOJI_M(TextureSheet.TEXTURE, 385, 1409, 126, 126),
        EMOJI_OLDER_EMOJI_F(TextureSheet.TEXTURE, 513, 1409, 126, 126),
        FILE_CABINET(TextureSheet.TEXTURE, 641, 1409, 126, 126),
        WASTEBASKET(TextureSheet.TEXTURE, 769, 1409, 126, 126),
        BOOKS(TextureSheet.TEXTURE, 897, 1409, 126, 126),
        GREEN_BOOK(TextureSheet.TEXTURE, 1025, 1409, 126, 126),
        OPEN_BOOK(TextureSheet.TEXTURE, 1153, 1409, 126, 126),
        ITEM_PAGE(TextureSheet.TEXTURE, 1281, 1409, 126, 126),
        ITEM_PAPERCLIP(TextureSheet.TEXTURE, 1409, 1409, 126, 126),
        ITEM_STRAIGHT_RULER(TextureSheet.TEXTURE, 1537, 1409, 126, 126),
        ITEM_TRIANGULAR_RULER(TextureSheet.TEXTURE, 1665, 1409, 126, 126),
        ITEM_PENCIL(TextureSheet.TEXTURE, 1793, 1409, 126, 126),
        ITEM_BLACK_NIB(TextureSheet.TEXTURE, 1921, 1409, 126, 126),

        ITEM_MEDICINE(TextureSheet.TEXTURE, 1, 1537, 126, 126),
        UNUSED_0045(TextureSheet.TEXTURE, 129, 1537, 126, 126),
        EMOJI_NERD_FACE(TextureSheet.TEXTURE, 257, 1537, 126, 126),
        EMOJI_FLUSHED_FACE(TextureSheet.TEXTURE, 385, 1537, 126, 126),
        DESK_TOP(TextureSheet.TEXTURE, 513, 1537, 126, 126),
        WALL_1(TextureSheet.TEXTURE, 641, 1537, 126, 126),
        ITEM_TICKET(TextureSheet.TEXTURE, 769, 1537, 126, 126),
        SUNFLOWER(TextureSheet.TEXTURE, 897, 1537, 126, 126),
        EMOJI_DEER(TextureSheet.TEXTURE, 1025, 1537, 126, 126),
        TRACTOR(TextureSheet.TEXTURE, 1153, 1537, 126, 126),
        BUILDING_DERELICT_HOUSE_BUILDING(TextureSheet.TEXTURE, 1281, 1537, 126, 126),
        AMBULANCE(TextureSheet.TEXTURE, 1409, 1537, 126, 126),
        AERIAL_TRAMWAY(TextureSheet.TEXTURE, 1537, 1537, 126, 126),
        ITEM_CARROT(TextureSheet.TEXTURE, 1665, 1537, 126, 126),
        EMOJI_DIZZY_FACE(TextureSheet.TEXTURE, 1793, 1537, 126, 126),
        ITEM_ATHLETIC_SHOE(TextureSheet.TEXTURE, 1921, 1537, 126, 126),

        UNUSED_0046(TextureSheet.TEXTURE, 1, 1665, 126, 126),
        UNUSED_0047(TextureSheet.TEXTURE, 129, 1665, 126, 126),
        EMOJI_WATER_MARK(TextureSheet.TEXTURE, 257, 1665, 126, 126),
        MOUNTAIN(TextureSheet.TEXTURE, 385, 1665, 126, 126),
        ALEMBIC(TextureSheet.TEXTURE, 513, 1665, 126, 126),
        EMOJI_FACE_WITH_COWBOY_HAT(TextureSheet.TEXTURE, 641, 1665, 126, 126),
        ITEM_EAR_OF_CORN(TextureSheet.TEXTURE, 769, 1665, 126, 126),
        UNUSED_0048(TextureSheet.TEXTURE, 897, 1665, 126, 126),
        ITEM_POTATO(TextureSheet.TEXTURE, 1025, 1665, 126, 126),
        TELESCOPE(TextureSheet.TEXTURE, 1153, 1665, 126, 126),
        ITEM_MILKY_WAY(TextureSheet.TEXTURE, 1281, 1665, 126, 126),
        ITEM_CHEESE_WEDGE(TextureSheet.TEXTURE, 1409, 1665, 126, 126),
        MUSHROOM(TextureSheet.TEXTURE, 1537, 1665, 126, 126),
        GRAS_DARK(TextureSheet.TEXTURE, 1665, 1665, 126, 126),
        PATH_DARK(TextureSheet.TEXTURE, 1793, 1665, 126, 126),
        ITEM_CHOCOLATE_BAR(TextureSheet.TEXTURE, 1921, 1665, 126, 126),

        UNUSED_0049(TextureSheet.TEXTURE, 1, 1793, 126, 126),
        UNUSED_0050(TextureSheet.TEXTURE, 129, 1793, 126, 126),
        OIL_DRUM(TextureSheet.TEXTURE, 257, 1793, 126, 126),
        SATELLITE_ANTENNA(TextureSheet.TEXTURE, 385, 1793, 126, 126),
        YELLOW_WARN_STRIPES(TextureSheet.TEXTURE, 513, 1793, 126, 126),
        FENCE2_1(TextureSheet.TEXTURE, 641, 1793, 126, 126),
        MONORAIL(TextureSheet.TEXTURE, 769, 1793, 126, 126),
        UNUSED_0051(TextureSheet.TEXTURE, 897, 1793, 126, 126),
        UNUSED_0052(TextureSheet.TEXTURE, 1025, 1793, 126, 126),
        UNUSED_0053(TextureSheet.TEXTURE, 1153, 1793, 126, 126),
        ITEM_COOKIE(TextureSheet.TEXTURE, 1281, 1793, 126, 126),
        ITEM_HIGH_VOLTAGE(TextureSheet.TEXTURE, 1409, 1793, 126, 126),
        WHITE_BLUR_CIRCLE_2(TextureSheet.TEXTURE, 1537, 1793, 126, 126),
        /**
         * Covers only the left 62 pixels of the cell at (1665, 1793), about half the width of its
         * neighbours.
         */
        TRANSPARENT_GRAY_SEMICIRCLE(TextureSheet.TEXTURE, 1665, 1793, 62, 126),
        HINTS_2(TextureSheet.TEXTURE, 1793, 1793, 126, 126),
        FLOOR_6(TextureSheet.TEXTURE, 1921, 1793, 126, 126),

        UNUSED_0054(TextureSheet.TEXTURE, 1, 1921, 126, 126),
        UNUSED_0055(TextureSheet.TEXTURE, 129, 1921, 126, 126),
        EMOJI_PRINCESS(TextureSheet.TEXTURE, 257, 1921, 126, 126),
        EMOJI_PRINCE(TextureSheet.TEXTURE, 385, 1921, 126, 126),
        MOON_SURFACE_1(TextureSheet.TEXTURE, 513, 1921, 126, 126),
        MOON_SURFACE_2(TextureSheet.TEXTURE, 641, 1921, 126, 126),
        MOON_SURFACE_3(TextureSheet.TEXTURE, 769, 1921, 126, 126),
        UNUSED_0056(TextureSheet.TEXTURE, 897, 1921, 126, 126),
        UNUSED_0057(TextureSheet.TEXTURE, 1025, 1921, 126, 126),
        UNUSED_0058(TextureSheet.TEXTURE, 1153, 1921, 126, 126),
        MOON_SURFACE_4(TextureSheet.TEXTURE, 1281, 1921, 126, 126),
        EMOJI_PILE(TextureSheet.TEXTURE, 1409, 1921, 126, 126),

        /**
         * From here through FENCE_6_ON_GRAS_DARK, every entry repeats the rectangle of a constant
         * declared above. For example, ITEM_WRENCH uses the SETTINGS cell at (129, 1), and the
         * four stone entries use the STONE_ON_GRASS cell, so only the constant name differs.
         */
        ITEM_WRENCH(TextureSheet.TEXTURE, 129, 1, 126, 126),
        STONE_ON_WATER(TextureSheet.TEXTURE, 769, 769, 126, 126),
        STONE_ON_PATH(TextureSheet.TEXTURE, 769, 769, 126, 126),
        STONE_ON_YELLOW_PATH(TextureSheet.TEXTURE, 769, 769, 126, 126),
        STONE_ON_DARK_GRASS(TextureSheet.TEXTURE, 769, 769, 126, 126),
        TREE_ON_GRAS_DARK(TextureSheet.TEXTURE, 385, 129, 126, 126),
        SEEDLINGS_ON_GRAS_DARK(TextureSheet.TEXTURE, 1665, 513, 126, 126),
        FRAME_WITH_PICTURE_ON_WHITE_WALL(TextureSheet.TEXTURE, 1921, 1281, 126, 126),
        CALENDAR_ON_WHITE_WALL(TextureSheet.TEXTURE, 641, 1153, 126, 126),
        /**
         * The DESK_TOP fences and the GRAS_DARK fences below both reuse FENCE_1 through FENCE_6,
         * in the same order.
         */
        FENCE_1_ON_DESK_TOP(TextureSheet.TEXTURE, 1537, 769, 126, 126),
        FENCE_2_ON_DESK_TOP(TextureSheet.TEXTURE, 1665, 769, 126, 126),
        FENCE_3_ON_DESK_TOP(TextureSheet.TEXTURE, 1793, 769, 126, 126),
        FENCE_4_ON_DESK_TOP(TextureSheet.TEXTURE, 1921, 769, 126, 126),
        FENCE_5_ON_DESK_TOP(TextureSheet.TEXTURE, 1, 897, 126, 126),
        FENCE_6_ON_DESK_TOP(TextureSheet.TEXTURE, 129, 897, 126, 126),
        FENCE_1_ON_GRAS_DARK(TextureSheet.TEXTURE, 1537, 769, 126, 126),
        FENCE_2_ON_GRAS_DARK(TextureSheet.TEXTURE, 1665, 769, 126, 126),
        FENCE_3_ON_GRAS_DARK(TextureSheet.TEXTURE, 1793, 769, 126, 126),
        FENCE_4_ON_GRAS_DARK(TextureSheet.TEXTURE, 1921, 769, 126, 126),
        FENCE_5_ON_GRAS_DARK(TextureSheet.TEXTURE, 1, 897, 126, 126),
        FENCE_6_ON_GRAS_DARK(TextureSheet.TEXTURE, 129, 897, 126, 126),

        // Sprites with a height or width !=126

        BUILDING_STORE_24H(TextureSheet.TEXTURE, 385, 513, 254, 254),
        /**
         * A 254-pixel span is two grid cells less the gap (2 * 128 - 2), so the full building
         * covers the 2x2 block of cells named UNUSED_0001 to UNUSED_0004. PART1 takes rows 513 to
         * 668, 156 high. PART2 starts at 669 = 513 + 156 with height 98, so 156 + 98 = 254 and the
         * two parts tile the full building without overlap.
         */
        BUILDING_STORE_24H_PART1(TextureSheet.TEXTURE, 385, 513, 254, 156),
        BUILDING_STORE_24H_PART2(TextureSheet.TEXTURE, 385, 669, 254, 98),

        /**
         * Each building in this group starts on a grid cell and spans a 2x2 block of cells. Its
         * _PART1 keeps the same origin and width but only the top 200 rows.
         */
        BUILDING_BANK(TextureSheet.TEXTURE, 385, 897, 254, 254),
        BUILDING_BANK_PART1(TextureSheet.TEXTURE, 385, 897, 254, 200),
        BUILDING_OFFICE(TextureSheet.TEXTURE, 641, 897, 254, 254),
        BUILDING_OFFICE_PART1(TextureSheet.TEXTURE, 641, 897, 254, 200),
        ROCKET(TextureSheet.TEXTURE, 897, 897, 254, 254),
        BUILDING_EUROPEAN_POST_OFFICE(TextureSheet.TEXTURE, 1153, 897, 254, 254),
        BUILDING_EUROPEAN_POST_OFFICE_PART1(TextureSheet.TEXTURE, 1153, 897, 254, 200),

        /**
         * Read from the second sheet, so these coordinates refer to the TEXTURE2 image, not the
         * main grid.
         */
        BUILDING_HOUSE(TextureSheet.TEXTURE2, 1, 129, 254, 254),
        BUILDING_HOUSE_PART1(TextureSheet.TEXTURE2, 1, 129, 254, 200),

        /**
         * At 384 pixels, the castle is three times the grid pitch of 128; PART1 drops its bottom
         * 49 rows (384 - 335).
         */
        BUILDING_CASTLE(TextureSheet.TEXTURE2, 385, 1, 384, 384),
        BUILDING_CASTLE_PART1(TextureSheet.TEXTURE2, 385, 1, 384, 335),

        /**
         * PART1 keeps 232 of the 254 rows here, more than the 200 used by the other buildings.
         */
        BUILDING_DEPARTMENT_STORE(TextureSheet.TEXTURE, 1665, 897, 254, 254),
        BUILDING_DEPARTMENT_STORE_PART1(TextureSheet.TEXTURE, 1665, 897, 254, 232),

        /**
         * A column one pixel wide and 1022 pixels tall on the second sheet.
         */
        FADE(TextureSheet.TEXTURE2, 1022, 1, 1, 1022),
        /**
         * It is 384 pixels high from y 1664, so it reaches pixel row 2047. It crosses the cells at
         * x 897 that the grid names UNUSED_0048, UNUSED_0051 and UNUSED_0056.
         */
        WHITE_FADE_BOX(TextureSheet.TEXTURE, 897, 1664, 126, 384),
        /**
         * Covers the 2x2 block at (1024, 1792) whose grid cells are named UNUSED_0052,
         * UNUSED_0053, UNUSED_0057 and UNUSED_0058, ending on pixel 2047 in both directions.
         */
        WHITE_BLUR_CIRCLE(TextureSheet.TEXTURE, 1024, 1792, 256, 256),

        // remaining sprites
        TITLE(TextureSheet.TITLE, 0, 0, 700, 456),

        /**
         * Regions on the title image, placed at free positions rather than on the 128-pixel grid.
         */
        TAP_TO_PLAY(TextureSheet.TITLE, 0, 519, 502, 96),
        MAIN_MENU_BUTTON(TextureSheet.TITLE, 0, 651, 600, 130),
        MAIN_MENU_BUTTON_SMALL(TextureSheet.TITLE, 603, 651, 130, 130),
        ICON_SETTINGS(TextureSheet.TITLE, 736, 649, 100, 100),
        ICON_PLAY(TextureSheet.TITLE, 0, 783, 100, 100),
        ICON_ARROW_LEFT(TextureSheet.TITLE, 839, 651, 100, 100),

        /**
         * The whole map image from its origin, 595 by 1024 pixels.
         */
        MAP(TextureSheet.MAP, 0, 0, 595, 1024),

        /**
         * These small sprites lie in the lower-left corner of the main sheet, inside the cells
         * that the grid names UNUSED_0049 and UNUSED_0054. For example, SINGLE_STAR spans x 0 to
         * 47 and y 1863 to 1919.
         */
        SINGLE_STAR(TextureSheet.TEXTURE, 0, 1863, 48, 57),
        SINGLE_WHITE_CIRCLE(TextureSheet.TEXTURE, 53, 1878, 27, 27),


        CONSTRUCTION_SIGN_ON_GRAS(TextureSheet.TEXTURE, 769, 129, 126, 126),
        CONSTRUCTION_SIGN_ON_DARK_STREET(TextureSheet.TEXTURE, 769, 129, 126, 126),

        /**
         * SPARK and HUD_NEXT start at y 1920, one row above the grid cell at y 1921.
         */
        SPARK(TextureSheet.TEXTURE, 0, 1920, 64, 64),
        RED_SIREN(TextureSheet.TEXTURE, 88, 1903, 22, 15),

        HUD_NEXT(TextureSheet.TEXTURE, 64, 1920, 40, 20),

        FENCE2_1_UPPER_PART(TextureSheet.TEXTURE, 641, 1793, 126, 126),
        WALL_1_ROOF(TextureSheet.TEXTURE, 641, 1537, 126, 126),
        ARROW_UP_ON_DARK_STREET(TextureSheet.TEXTURE, 1537, 1281, 126, 126),
        /**
         * Both begin at (126, 1890): MONORAIL_RAIL is a 1-by-29 strip, and MONORAIL_RAIL_COLOR is
         * only its top pixel.
         */
        MONORAIL_RAIL(TextureSheet.TEXTURE, 126, 1890, 1, 29),
        MONORAIL_RAIL_COLOR(TextureSheet.TEXTURE, 126, 1890, 1, 1),

        ARROW_UP_ON_WALL_1(TextureSheet.TEXTURE, 1537, 1281, 126, 126), // like arrow up on darkStreet
        ARROW_DOWN_ON_WALL_1(TextureSheet.TEXTURE, 1665, 1281, 126, 126), // like arrow down
        TELESCOPE_ON_FLOOR_1(TextureSheet.TEXTURE, 1153, 1665, 126, 126),
        PACKAGE_ON_FLOOR_1(TextureSheet.TEXTURE, 641, 1281, 126, 126),  // like PACKAGE
        OIL_DRUM_ON_FLOOR_1(TextureSheet.TEXTURE, 257, 1793, 126, 126),  // like OIL_DRUM

        /**
         * The progress bar pieces sit side by side between x 0 and 84, in the bottom 60 rows (1988
         * to 2047). The three start pieces are 23 pixels wide, and the three middle pieces are one
         * pixel wide.
         */
        PROGRESS_BAR_START_BACKGROUND(TextureSheet.TEXTURE, 0, 1988, 23, 60),
        PROGRESS_BAR_START_FOREGROUND(TextureSheet.TEXTURE, 25, 1988, 23, 60),
        PROGRESS_BAR_BACKGROUND(TextureSheet.TEXTURE, 51, 1988, 1, 60),
        PROGRESS_BAR_FOREGROUND(TextureSheet.TEXTURE, 55, 1988, 1, 60),
        PROGRESS_BAR_START_WHITE(TextureSheet.TEXTURE, 58, 1988, 23, 60),
        PROGRESS_BAR_WHITE(TextureSheet.TEXTURE, 84, 1988, 1, 60),
        /**
         * A 32-pixel square at (96, 1947), also inside the UNUSED_0054 cell area.
         */
        GLOWING_DOT(TextureSheet.TEXTURE, 96, 1947, 32, 32),

        // slot machine sprites
        SLOT_MACHINE_BASE(TextureSheet.SLOT_MACHINE, 0, 0, 526, 884),
        /**
         * Rectangles on the slot machine image, placed freely; SLOT_MACHINE_WHITE is a single
         * pixel.
         */
        SLOT_MACHINE_OVERLAY(TextureSheet.SLOT_MACHINE, 549, 1, 383, 276),
        SLOT_MACHINE_WHITE(TextureSheet.SLOT_MACHINE, 194, 530, 1, 1),
        SLOT_MACHINE_BUTTON(TextureSheet.SLOT_MACHINE, 640, 384, 128, 128),
        SLOT_MACHINE_BUTTON_2(TextureSheet.SLOT_MACHINE, 769, 385, 126, 126);

        /**
         * Fixed per constant and read by loadTextures. Coordinates are pixels from the sheet's
         * top-left corner, as TextureRegion takes them.
         */
        public final TextureSheet sheet;
        public final int sourceX;
        public final int sourceY;
        public final int sourceWidth;
        public final int sourceHeight;

        /**
         * The first argument is the sheet and is stored unchanged; the four numbers become the
         * rectangle's origin and size.
         */
        SpriteRegion(final TextureSheet sourceTextureId, final int x, final int y, final int width, final int height) {
            sheet = sourceTextureId;
            sourceX = x;
            sourceY = y;
            sourceWidth = width;
            sourceHeight = height;
        }
    }

    /**
     * Number of TextureSheet constants, five here, which sizes sheets.
     */
    public static final int sheetCount = TextureSheet.values().length;
    /**
     * Slot i holds the texture for the TextureSheet whose ordinal is i, filled by loadTextures.
     * The array reference is final, but its elements are assigned on each load.
     */
    public static final Texture sheets[] = new Texture[sheetCount];

    /**
     * Number of SpriteRegion constants, which sizes regions.
     */
    public static final int regionCount = SpriteRegion.values().length;
    /**
     * Indexed by SpriteRegion ordinal, so a sprite is reached as
     * regions[SpriteRegion.X.ordinal()]. Entries stay null until loadTextures has built them.
     */
    public static final TextureRegion regions[] = new TextureRegion[regionCount];

    /**
     * All six fonts stay null until loadFonts has run.
     */
    public static BitmapFont regularFont;
    public static BitmapFont smallFont;

    public static BitmapFont shadowFont;
    public static BitmapFont smallShadowFont;

    /**
     * Fonts with a dark border as well as a drop shadow.
     */
    public static BitmapFont outlinedFont;
    public static BitmapFont outlinedSmallFont;
    /*
     * LilitaOne-Regular.ttf
     */
    public static FreeTypeFontGenerator fontGenerator;

    /**
     * One layout object, created in loadFonts, so it is null before load runs.
     */
    public static GlyphLayout glyphLayout;

    /**
     * Loads textures, then fonts. loadFonts runs even when loadTextures stopped early on an
     * unreadable image, because load does not check for that.
     */
    public static final void load() {

        loadTextures();
        loadFonts();
    }

    /**
     * Two passes are needed: every sheet has to exist before any region is built, because a region
     * takes its texture from sheets by ordinal.
     */
    private static final void loadTextures() {
        for (int i = 0; i < sheetCount; i++) {
            try {
                sheets[i] = new Texture(Gdx.files.internal("data/" + TextureSheet.values()[i].label.toLowerCase(Locale.ENGLISH) + ".png"));
            } catch (final GdxRuntimeException e) {
                // An unreadable sheet makes the app request exit and return at once. Later sheet
                // slots and every region slot then stay null.
                Gdx.app.exit();
                return;
            }
            // Linear filtering for both minification and magnification, so sprites drawn larger or
            // smaller than their pixel size are smoothed.
            sheets[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
        for (int i = 0; i < regionCount; i++) {
            // sheet.ordinal() picks the texture loaded for that sheet; for example, BUILDING_HOUSE
            // reads sheets[1], the TEXTURE2 image.
            regions[i] = new TextureRegion(sheets[SpriteRegion.values()[i].sheet.ordinal()],
                    SpriteRegion.values()[i].sourceX, SpriteRegion.values()[i].sourceY,
                    SpriteRegion.values()[i].sourceWidth, SpriteRegion.values()[i].sourceHeight);
        }
    }

    /**
     * Receives each fresh FreeTypeFontParameter in loadFonts before the size, spacing, shadow and
     * border fields are assigned. Any of those fields set here are overwritten afterwards, while
     * other fields keep what is set here.
     */
    public static final void configureParameter(final FreeTypeFontParameter parameter) {

    }

    /**
     * Each of the six fonts gets a new FreeTypeFontParameter, so shadow or border settings from
     * one font do not carry into the next. All sizes divide min(screenWidth, screenHeight) by a
     * constant, so EmojiRpgGame's screen fields must hold the screen size before this runs.
     */
    private static final void loadFonts() {
        glyphLayout = new GlyphLayout();

        // A static FreeType setting that caps each glyph page texture at 2048 pixels per side for
        // every font generated afterwards.
        FreeTypeFontGenerator.setMaxTextureSize(2048);

        // The generator stays open in fontGenerator, and every font below is generated from it,
        // until dispose.
        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("data/LilitaOne-Regular.ttf"));
        FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontParameter();
        configureParameter(freeTypeFontParameter);

        // The int cast truncates: with a 1080-by-1920 screen, 1080 / 23 = 46.95 gives size 46.
        freeTypeFontParameter.size = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 23.0f);
        // A negative spaceX draws glyphs one pixel closer together than the font's own advance.
        freeTypeFontParameter.spaceX = -1;
        regularFont = fontGenerator.generateFont(freeTypeFontParameter);
        // A white colour leaves the generated glyph colours unchanged when drawn.
        regularFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        freeTypeFontParameter = new FreeTypeFontParameter();
        configureParameter(freeTypeFontParameter);

        // On the same 1080-pixel short side, 1080 / 20 = 54.
        freeTypeFontParameter.size = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 20.0f);
        freeTypeFontParameter.spaceX = -1;
        // The shadow is drawn 1 pixel right and 4 pixels down, in the colour set on the next line.
        freeTypeFontParameter.shadowOffsetX = 1;
        freeTypeFontParameter.shadowOffsetY = 4;
        // set changes the parameter's own shadowColor in place rather than replacing the Color
        // object.
        freeTypeFontParameter.shadowColor.set(0.0f, 0.0f, 0.0f, 0.4117647f);
        shadowFont = fontGenerator.generateFont(freeTypeFontParameter);
        shadowFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        freeTypeFontParameter = new FreeTypeFontParameter();
        configureParameter(freeTypeFontParameter);

        // Divisor 16 gives the largest size of the six, e.g. 1080 / 16 = 67.5, truncated to 67.
        freeTypeFontParameter.size = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 16.0f);
        freeTypeFontParameter.spaceX = -1;
        smallFont = fontGenerator.generateFont(freeTypeFontParameter);
        smallFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        freeTypeFontParameter = new FreeTypeFontParameter();
        configureParameter(freeTypeFontParameter);

        // Same size and spacing as smallFont, plus the same shadow as shadowFont.
        freeTypeFontParameter.size = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 16.0f);
        freeTypeFontParameter.spaceX = -1;
        freeTypeFontParameter.shadowOffsetX = 1;
        freeTypeFontParameter.shadowOffsetY = 4;
        freeTypeFontParameter.shadowColor.set(0.0f, 0.0f, 0.0f, 0.4117647f);
        smallShadowFont = fontGenerator.generateFont(freeTypeFontParameter);
        smallShadowFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        freeTypeFontParameter = new FreeTypeFontParameter();
        configureParameter(freeTypeFontParameter);

        // 1080 / 25 = 43.2 gives size 43.
        freeTypeFontParameter.size = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 25.0f);
        // The border width also truncates: 1080 / 190 = 5.68 gives 5, and a short side under 190
        // pixels yields 0, which means no border.
        freeTypeFontParameter.borderWidth = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 190f);
        
        // An opaque dark grey outline; each call creates its own Color, and both outlined fonts
        // use the same value.
        freeTypeFontParameter.borderColor = new Color(30 / 255f, 30 / 255f, 30 / 255f, 1f);
        // A straight border keeps sharp corners instead of rounded ones.
        freeTypeFontParameter.borderStraight = true;
        freeTypeFontParameter.spaceX = -1;
        freeTypeFontParameter.shadowOffsetX = 1;
        freeTypeFontParameter.shadowOffsetY = 4;
        freeTypeFontParameter.shadowColor.set(0.0f, 0.0f, 0.0f, 0.4117647f);
        outlinedFont = fontGenerator.generateFont(freeTypeFontParameter);
        outlinedFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        freeTypeFontParameter = new FreeTypeFontParameter();
        configureParameter(freeTypeFontParameter);

        // 1080 / 18 = 60 for the size, and 1080 / 170 = 6.35 gives a 6-pixel border.
        freeTypeFontParameter.size = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 18.0f);
        freeTypeFontParameter.borderWidth = (int) (Math.min(EmojiRpgGame.screenWidth, EmojiRpgGame.screenHeight) / 170f);
        freeTypeFontParameter.borderColor = new Color(30 / 255f, 30 / 255f, 30 / 255f, 1f);
        freeTypeFontParameter.borderStraight = true;
        freeTypeFontParameter.spaceX = -1;
        freeTypeFontParameter.shadowOffsetX = 1;
        freeTypeFontParameter.shadowOffsetY = 4;
        freeTypeFontParameter.shadowColor.set(0.0f, 0.0f, 0.0f, 0.4117647f);
        outlinedSmallFont = fontGenerator.generateFont(freeTypeFontParameter);
        outlinedSmallFont.setColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Passes regularFont to RenderHelper.setFont once every font exists.
        RenderHelper.setFont(regularFont);
    }

    /**
     * Each release sits in its own try, so an exception from one does not stop the rest from being
     * released. One example is a NullPointerException from a slot left null when loading stopped
     * early. The static fields still reference the disposed objects afterwards, so load must run
     * again before any of them is used.
     */
    public static final void dispose() {
        for (int i = 0; i < sheetCount; i++) {
            try {
                // Frees each sheet's texture. The regions built on these textures share them, so
                // they must not be drawn after this.
                sheets[i].dispose();
            } catch (final Exception ignore) {
            }
        }
        try {
            // The generator is released before the fonts it produced; each font is then disposed
            // on its own.
            fontGenerator.dispose();
        } catch (final Exception ignore) {
        }

        try {
            regularFont.dispose();
        } catch (final Exception ignore) {
        }
        try {
            shadowFont.dispose();
        } catch (final Exception ignore) {
        }

        try {
            smallShadowFont.dispose();
        } catch (final Exception ignore) {
        }

        try {
            smallFont.dispose();
        } catch (final Exception ignore) {
        }
        try {
            outlinedFont.dispose();
        } catch (final Exception ignore) {
        }
        try {
            outlinedSmallFont.dispose();
        } catch (final Exception ignore) {
        }
    }
}
