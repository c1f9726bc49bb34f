package com.melbebex.emojirpg;
import com.badlogic.gdx.graphics.Color;
import java.util.List;

public class BattleMenu {
    public DialogBox dialog = new DialogBox();
    public float scrollOffset;
    public float contentHeight;
    public List<MenuItem> items2;
    public boolean dragging;

    Color accentColor = new Color(1.6064516f, 0.56078434f, 0.41568628f, 1f);

    /**
     * Draws the scrolling item list below a fixed header band. Vertical positions are fractions of
     * screen height, with the list starting at 0.1.
     */
    public final void drawItems() {
        Game.batch.setColor(accentColor);
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],0,0,1,1f);
        renderWatermark(0.5f);
        float y = 0.1f;
        // scrollOffset is in pixels, so it is divided by screen height. For example, -300 on a
        // 1000 px screen moves every row up by 0.3.
        y+=scrollOffset/Game.screenHeight;

        // The stencil covers 0.1 to 1.0, so rows scrolled up are clipped instead of drawing over
        // the header.
        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],0,0.1f,1,0.9f);
        RenderHelper.enableStencilTest();
        int i = 0;
        for(MenuItem item : items2){
            // Pro Pack shows a fan of three icons, Coin-Doubler a pair
            if(item.name.equals("Pro Pack")) {
                Game.batch.setColor(0, 0, 0, 0.4f);
                // The left tilted copy is drawn before the centre icon and the right copy after
                // it, so the icons overlap in that order.
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.01f, y + 0.025f + 0.006f-0.01f, 0.06f, 0.06f, 15);
                Game.batch.setColor(1, 1, 1, 1f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.01f, y + 0.025f-0.01f, 0.06f, 0.06f, 15);
            }
            Game.batch.setColor(0, 0, 0, 0.4f);
            RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.03f, y + 0.025f + 0.006f, 0.06f, 0.06f);
            Game.batch.setColor(1, 1, 1, 1f);
            RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.03f, y + 0.025f, 0.06f, 0.06f);
            if(item.name.equals("Pro Pack")) {
                Game.batch.setColor(0, 0, 0, 0.4f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.049999997f, y + 0.025f + 0.006f +0.01f, 0.06f, 0.06f, -15);
                Game.batch.setColor(1, 1, 1, 1f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.049999997f, y + 0.025f+0.01f, 0.06f, 0.06f, -15);
            }
            if(item.name.equals("Coin-Doubler")) {
                Game.batch.setColor(0, 0, 0, 0.4f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.04f, y + 0.025f + 0.006f +0.01f, 0.06f, 0.06f, -15);
                Game.batch.setColor(1, 1, 1, 1f);
                RenderHelper.drawRegion(GameAssets.regions[item.iconIndex], 0.04f, y + 0.025f+0.01f, 0.06f, 0.06f, -15);
            }
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            RenderHelper.drawTextLeft(item.name, 0.1f, y + 0.03f, 1, false);
            RenderHelper.setFont(GameAssets.smallFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            if(!item.priceText.equals("")){
                float priceTextWidth = RenderHelper.drawTextRight(item.priceText,-0.05f,y + 0.029f,1,false);
                Game.batch.setColor(0,0,0, 0.4f);
                // The coin sits just left of the price, using the width the price text returned.
                RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -0.05f-priceTextWidth,y + 0.017f +0.006f,0.04f,0.04f);
                Game.batch.setColor(1,1,1,1f);
                RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -0.05f-priceTextWidth,y + 0.017f,0.04f,0.04f);
            }
            RenderHelper.setFont(GameAssets.regularFont);
            RenderHelper.setFontColor(1, 1, 1, 1);
            if(!item.description.equals(""))
                RenderHelper.drawTextRight(item.description,-0.05f,y + 0.117f,1,false);
            RenderHelper.drawTextLeft(item.subtitle, 0.1f, y + 0.065f, (Game.screenWidth-Game.screenHeight*0.15f)/Game.screenWidth, true);
            // The pressed row is highlighted only while a touch is held that is not a drag, and
            // while the dialog is not animating.
            if(lastSaveSlot == i && !dragging && TouchTracker.touching[0] && !dialog.animating){
                RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],0,y,1,0.15f);
            }
            y+=0.15f;
            RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()],0.0f,y-0.001f,Game.screenWidth*0.9f/Game.screenHeight,0.002f);
            i++;
        }
        // scroll bar
        if(items2.size() >= 7) {
            RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f + 0.6f * (-scrollOffset / Game.screenHeight) / (contentHeight - 0.9f), 0.008f, 0.3f);
        }
        RenderHelper.disableStencil();
        // The header is drawn after the stencil is disabled, so it covers the top band.
        RenderHelper.drawCentered(GameAssets.regions[GameAssets.SpriteRegion.TRANSPARENT_GRAY.ordinal()],0,0,1,0.1f);
        RenderHelper.setFont(GameAssets.outlinedSmallFont);
        RenderHelper.setFontColor(1,1,1,1);
        RenderHelper.drawTextLeft("Bonus",0.09f,0.04f+computeInset(),1,false);
        float coinWidth = RenderHelper.drawTextRight(GameUtils.formatNumber(Game.player.inventory.coins),-0.035f,0.04f+computeInset(),1,false);
        Game.batch.setColor(0,0,0,0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -coinWidth-0.036f, 0.038f+computeInset(), 0.034f, 0.034f);
        Game.batch.setColor(1,1,1,1f);
        RenderHelper.drawRightAligned(GameAssets.regions[GameAssets.SpriteRegion.ITEM_COIN.ordinal()], -coinWidth-0.036f, 0.035f+computeInset(), 0.034f, 0.034f);
        RenderHelper.drawRegion(GameAssets.regions[GameAssets.SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + computeInset(), 0.03f, 0.03f);
    }

    /**
     * -1 matches no row index, so no row is highlighted.
     */
    public int lastSaveSlot = -1;
}
