/*
 * Models one map tile: its sprite index, whether the player can step onto it, whether it is water,
 * and an optional action fired when the tile is reached. Every constructor first delegates to the
 * single-int constructor, which derives walkable and water from the sprite index, and then fills
 * in the action fields. activate reads actionType and dispatches to the shared
 * EmojiRpgGame.player's map, screen flash or HUD, or to a stored callback. A MAP_CHANGE fires on
 * each call, while every other type is one-shot: activate clears actionReady, and only an outside
 * write to that public field re-arms it.
 */
package com.melbebex.emojirpg;

public class MapObject {
    /**
     * activate handles MAP_CHANGE, ENTER_PLACE, OPEN_DIALOG, OPEN_PANEL, OPEN_MENU and
     * LISTENER_ACTIVATE; NONE, FRONT_OF_ENTRANCE, TELEPORT_KEEP_OFFSET and ACTION_6 only clear
     * actionReady there and trigger nothing.
     */
    public enum ActionType{
        NONE, MAP_CHANGE, ENTER_PLACE, FRONT_OF_ENTRANCE, TELEPORT_KEEP_OFFSET, ACTION_6, OPEN_DIALOG, OPEN_PANEL, OPEN_MENU, LISTENER_ACTIVATE
    }
    /**
     * Sprite index compared against GameAssets.SpriteRegion ordinals, so reordering that enum
     * changes which tiles block movement or count as water.
     */
    public int type=0;
    public boolean walkable=true;
    /**
     * One-shot latch for every action except an unskipped MAP_CHANGE; activate clears it before
     * dispatching.
     */
    public boolean actionReady=true;
    /**
     * Target map name, paired with actionId, passed to changeMap or setPendingMap.
     */
    public String actionName=null;
    public String actionExtra=null;
    public int actionId=0;
    public ActionType actionType=ActionType.NONE;
    public boolean water=false;

    /**
     * Invoked only for LISTENER_ACTIVATE and must be non-null by then, since activate calls it
     * without a check.
     */
    public DismissCallback listener;
    /**
     * WATER is not in the blocking list, so a water tile ends up both walkable and flagged as
     * water.
     */
    MapObject(int type){
        this.type=type;
        walkable=isWalkable(type);
        if(type==GameAssets.SpriteRegion.WATER.ordinal()){
            water=true;
        }
    }
    /**
     * actionExtra is stored here but activate never reads it.
     */
    MapObject(int type,ActionType actionType, String actionName,String actionExtra,int actionId){
        this(type);
        this.actionType=actionType;
        this.actionName=actionName;
        this.actionExtra=actionExtra;
        this.actionId=actionId;
    }
    /**
     * Same as the full constructor except actionExtra stays null.
     */
    MapObject(int type,ActionType actionType, String actionName,int actionId){
        this(type);
        this.actionType=actionType;
        this.actionName=actionName;
        this.actionId=actionId;
    }

    /**
     * Leaves actionName null and actionId 0, so a MAP_CHANGE or ENTER_PLACE built this way hands
     * null and 0 to the map.
     */
    MapObject(int type,ActionType actionType){
        this(type);
        this.actionType=actionType;
    }

    // Sprites listed here block movement; every other tile can be walked on.
    public static boolean isWalkable(int type){
        // Each test compares against an enum ordinal; for example a TREE index returns false,
        // while WATER or any unlisted value, even one outside the enum range, returns true, so a
        // new blocking sprite must be added here.
        return type!=GameAssets.SpriteRegion.TREE.ordinal()&&
                type!=GameAssets.SpriteRegion.CAR_1.ordinal()&&
                type!=GameAssets.SpriteRegion.CAR_2.ordinal()&&
                type!=GameAssets.SpriteRegion.CAR_3.ordinal() &&
                type!=GameAssets.SpriteRegion.TAXI.ordinal()&&
                type!=GameAssets.SpriteRegion.TRUCK_1.ordinal()&&
                type!=GameAssets.SpriteRegion.TRUCK_2.ordinal() &&
                type!=GameAssets.SpriteRegion.BUS_STOP.ordinal() &&
                type!=GameAssets.SpriteRegion.CONSTRUCTION_SIGN.ordinal() &&
                type!=GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_GRAS.ordinal() &&
                type!=GameAssets.SpriteRegion.CONSTRUCTION_SIGN_ON_DARK_STREET.ordinal() &&
                type!=GameAssets.SpriteRegion.TREE_2.ordinal() &&
                type!=GameAssets.SpriteRegion.PALM_TREE.ordinal() &&
                type!=GameAssets.SpriteRegion.CACTUS.ordinal() &&
                type!=GameAssets.SpriteRegion.FUEL_DISPENSER.ordinal() &&
                type!=GameAssets.SpriteRegion.FOUNTAIN.ordinal() &&
                type!=GameAssets.SpriteRegion.STONE_ON_GRASS.ordinal() &&
                type!=GameAssets.SpriteRegion.BUS_YELLOW.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_1.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_2.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_3.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_4.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_5.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_6.ordinal() &&
                type!=GameAssets.SpriteRegion.EMOJI_BASE_STATION.ordinal() &&
                type!=GameAssets.SpriteRegion.ENERGY_BASE_STATION.ordinal() &&
                type!=GameAssets.SpriteRegion.BLACK.ordinal() &&
                type!=GameAssets.SpriteRegion.CALENDAR.ordinal() &&
                type!=GameAssets.SpriteRegion.PC.ordinal() &&
                type!=GameAssets.SpriteRegion.TELEPHONE.ordinal() &&
                type!=GameAssets.SpriteRegion.FAX_MACHINE.ordinal() &&
                type!=GameAssets.SpriteRegion.WALL_1.ordinal() &&
                type!=GameAssets.SpriteRegion.DESK_TOP.ordinal() &&
                type!=GameAssets.SpriteRegion.DESK_FRONT.ordinal() &&
                type!=GameAssets.SpriteRegion.PACKAGE.ordinal() &&
                type!=GameAssets.SpriteRegion.ENVELOPE.ordinal() &&
                type!=GameAssets.SpriteRegion.CONVEYOR_BELT_MACHINE_1.ordinal() &&
                type!=GameAssets.SpriteRegion.CONVEYOR_BELT_MACHINE_2.ordinal() &&
                type!=GameAssets.SpriteRegion.SHELF.ordinal() &&
                type!=GameAssets.SpriteRegion.PRINTER.ordinal() &&
                type!=GameAssets.SpriteRegion.FRAME_WITH_PICTURE.ordinal() &&
                type!=GameAssets.SpriteRegion.FILE_CABINET.ordinal() &&
                type!=GameAssets.SpriteRegion.WASTEBASKET.ordinal() &&
                type!=GameAssets.SpriteRegion.BOOKS.ordinal() &&
                type!=GameAssets.SpriteRegion.GREEN_BOOK.ordinal() &&
                type!=GameAssets.SpriteRegion.OPEN_BOOK.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_1_ON_DESK_TOP.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_2_ON_DESK_TOP.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_3_ON_DESK_TOP.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_4_ON_DESK_TOP.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_5_ON_DESK_TOP.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE_6_ON_DESK_TOP.ordinal() &&
                type!=GameAssets.SpriteRegion.TELESCOPE.ordinal() &&
                type!=GameAssets.SpriteRegion.MUSHROOM.ordinal() &&
                type!=GameAssets.SpriteRegion.MICROSCPE.ordinal() &&
                type!=GameAssets.SpriteRegion.OIL_DRUM.ordinal() &&
                type!=GameAssets.SpriteRegion.FENCE2_1.ordinal() &&
                type!=GameAssets.SpriteRegion.SATELLITE_ANTENNA.ordinal() &&
                type!=GameAssets.SpriteRegion.WORLD_MAP.ordinal() &&
                type!=GameAssets.SpriteRegion.SATELLITE.ordinal() &&
                type!=GameAssets.SpriteRegion.ALEMBIC.ordinal();
    }
    /**
     * Changes only the type and does not re-arm actionReady, so a tile that already fired a
     * one-shot action stays inert.
     */
    public void setAction(ActionType type){
        actionType=type;
    }
    /**
     * Pairs LISTENER_ACTIVATE with the callback that activate will invoke.
     */
    public void setAction(ActionType type, DismissCallback action){
        actionType=type;
        listener=action;

    }
    /**
     * Sets the map target for MAP_CHANGE or ENTER_PLACE while leaving actionExtra and listener as
     * they were.
     */
    public void setAction(ActionType type,String name, int id){
        actionType=type;
        actionName=name;
        actionId=id;
    }


    // A map change fires every time unless skipped; all other actions fire only once.
    public void activate(boolean skipNormalMapChangeAction){
        // With skip set to true, a MAP_CHANGE tile falls into the one-shot branch, matches none of
        // its cases and only clears actionReady.
        if(!skipNormalMapChangeAction&&actionType==ActionType.MAP_CHANGE){
            EmojiRpgGame.player.map.changeMap(actionName,actionId);
        }else{
            if(actionReady){
                // Cleared before dispatch so repeated calls on the same tile trigger the prompt,
                // fade or callback at most once.
                actionReady=false;
                if(actionType==ActionType.ENTER_PLACE){
                    // Starts a fade and queues the map as pending instead of switching at once,
                    // unlike MAP_CHANGE, which calls changeMap directly.
                    EmojiRpgGame.player.screenFlash.startBlackFade();
                    EmojiRpgGame.player.map.setPendingMap(actionName,actionId);
                }else if(actionType==ActionType.OPEN_DIALOG){
                    EmojiRpgGame.player.hud.showBaseStationPrompt();
                }else if(actionType==ActionType.OPEN_PANEL){
                    EmojiRpgGame.player.hud.showEnergyBaseStationPrompt();
                }else if(actionType==ActionType.OPEN_MENU){
                    EmojiRpgGame.player.hud.showShopPrompt();
                }else if(actionType==ActionType.LISTENER_ACTIVATE){
                    // Passes null as the Emoji; the GameScreen callbacks ignore their argument, so
                    // they work with it.
                    listener.onDismiss(null);

                }
            }
        }
    }
}
