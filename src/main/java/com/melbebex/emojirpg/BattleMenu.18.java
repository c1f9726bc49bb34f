package com.melbebex.emojirpg;

import com.badlogic.gdx.graphics.Color;
import com.melbebex.emojirpg.GameAssets.SpriteRegion;
import com.melbebex.emojirpg.ItemCatalog.EmojiKind;
import java.util.List;

public class BattleMenu {
	
	/////////////////////////////////////////////////
	//UI State
	/////////////////////////////////////////////////
	public enum MenuState {
		IDLE, PRESSED, CLOSING, CASTING, CHARGING, ACHIEVEMENTS, BONUS, ANIMATING, CASTING_OFF, BONUS2, CHOOSING, EXIT
	}

	float offsetY;
	public MenuState state = MenuState.IDLE;

	// Components
	public DialogBox dialog = new DialogBox();

	public float fadeTimer = 0;
	public float[] lanePositions = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

	public boolean active = true;
	
	/////////////////////////////////////////////////
	//Title
	/////////////////////////////////////////////////
	public boolean blinkVisible;
	public List<FadingEmoji> buttonList;
	public EmojiParticle footer;
	
	/////////////////////////////////////////////////
	//Main Menu
	/////////////////////////////////////////////////
	public float animY, animVelocityY, animVelocityX, animX, menuOffsetY, lastFrameTime;
	public boolean highlightFirst, blinkFlag;
	
	/////////////////////////////////////////////////
	//PAUSE-SHOP
	/////////////////////////////////////////////////
	public List<EmojiKind> items3;
    public float scrollOffset;
    public boolean dragging;
    public float contentHeight;
    public boolean showScrollbar;
    public int selectedIndex;
    
    Color colorCyanDim = new Color(94 / 255f, 189 / 255f, 208 / 255f, 1);
    float inset;
	
	//Pause/Shop
	public final void drawShop() {
		EmojiRpgGame.batch.setColor(colorCyanDim);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        renderWatermark(0.4f);

        // Items
        float y = 0.1f;
        y += scrollOffset / EmojiRpgGame.scale;

        // The rectangle drawn here is the stencil mask, so rows are clipped to the area below the
        // 0.1-high top bar.
        RenderHelper.beginStencil();
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0.1f, 1, 0.9f);

        RenderHelper.enableStencilTest();
        // Scrolling down makes scrollOffset negative, so dividing by -0.1 gives the number of
        // whole rows scrolled past. For example, -0.35 units gives firstIndex 3, and y becomes 0.1
        // - 0.35 + 0.3 = 0.05.
        int firstIndex = (int) (scrollOffset / EmojiRpgGame.scale / -0.1f);
        int count = items3.size();
        y += firstIndex * 0.1f;
        // Only up to 10 rows starting at firstIndex are drawn, which covers the 0.9-tall clipped
        // area plus a partly visible row.
        for (int index = firstIndex; index < count && index < firstIndex + 10; index++) {

            // Icon
            RenderHelper.drawRegion(GameAssets.regions[items3.get(index).textureIndex], 0.03f, y + 0.025f, 0.06f, 0.06f);

            // Price
            RenderHelper.setFont(GameAssets.regularFont);
            // The returned text width places the coin icon just left of the price.
            float width = RenderHelper.drawTextRight("" + items3.get(index).price, -0.05f, y + 0.045f, 1, false);

            RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -0.055f - width, y + 0.036f, 0.033f, 0.033f);

            // Name
            RenderHelper.drawTextLeft("" + items3.get(index).displayName + "      x " + EmojiRpgGame.player.inventory.counts[items3.get(index).ordinal()], 0.1f, y + 0.045f, 1, false);

            //Highlight selected item
            if (selectedIndex == index && !dragging && TouchTracker.touching[0]) {
                if (!dialog.animating)
                    RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, y, 1, 0.1f);
            }

            //Separator
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, y + 0.1f - 0.001f, EmojiRpgGame.viewWidth * 0.9f / EmojiRpgGame.scale, 0.002f);

            y += 0.1f;

        }

        // Scrollbar
        if (showScrollbar) {
            // The thumb top runs from 0.1 to 0.7, and with its 0.3 height it ends at the bottom
            // edge. contentHeight - 0.9 is the scrollable distance. For example, content 1.8
            // scrolled 0.45 puts the thumb at 0.1 + 0.6 * 0.5 = 0.4.
            RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.WHITE.ordinal()], -0.005f, 0.1f + 0.6f * (-scrollOffset / EmojiRpgGame.scale) / (contentHeight - 0.9f), 0.008f, 0.3f);
        }

        // The stencil is turned off before the top bar, title and coins, so they are never clipped
        // by the list mask.
        RenderHelper.disableStencil();

        //Top bar
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TRANSPARENT_GRAY.ordinal()], 0, 0, 1, 0.1f);

        //Title
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(1, 1, 1, 1);
        RenderHelper.drawTextLeft("Shop", 0.09f, 0.04f + getTopBarOffset(), 1, false);

        //Coins
        float offset = RenderHelper.drawTextRight(GameUtils.formatNumber(EmojiRpgGame.player.inventory.coins), -0.035f, 0.04f + getTopBarOffset(), 1, false);
        // The shadow coin is drawn 0.003 lower in translucent black. The color is then reset so
        // the top coin and later draws are untinted.
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.3f);
        RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -offset - 0.036f, 0.038f + getTopBarOffset(), 0.034f, 0.034f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);

        RenderHelper.drawRightAligned(GameAssets.regions[SpriteRegion.ITEM_COIN.ordinal()], -offset - 0.036f, 0.035f + getTopBarOffset(), 0.034f, 0.034f);

        //Back arrow
        RenderHelper.drawRegion(GameAssets.regions[SpriteRegion.ICON_ARROW_LEFT.ordinal()], 0.035f, 0.035f + getTopBarOffset(), 0.03f, 0.03f);
	}
	
	public final void render4() {
		if (active) {
            // The camera position is cached before any screen draws.
            inset = EmojiRpgGame.camera.x;
            offsetY = EmojiRpgGame.camera.y;
            {

                // Draw
                GameAssets.regularFont.setColor(1, 1, 1, 1);

                // State names do not match the screens. For example, CASTING_OFF draws the shop,
                // IDLE the title and EXIT the main menu.
                if (state == MenuState.PRESSED) {
                    renderMenu();
                } else if (state == MenuState.CLOSING) {
                    drawItems();
                } else if (state == MenuState.CASTING) {
                    draw();
                } else if (state == MenuState.CHARGING) {
                    render();
                } else if (state == MenuState.ACHIEVEMENTS) {
                    render2();
                } else if (state == MenuState.BONUS) {
                    render3();
                } else if (state == MenuState.ANIMATING) {
                    drawSettings();
                } else if (state == MenuState.BONUS2) {
                    drawAbout();
                } else if (state == MenuState.CHOOSING) {
                    drawPanel();
                } else if (state == MenuState.CASTING_OFF) {
                    drawShop();
                } else if (state == MenuState.IDLE) {
                    drawTitle();
                } else if (state == MenuState.EXIT) {
                    drawMainMenu();
                }

            }

            // Dialog box
            if (dialog.animating)
                renderHud();
        }
	}
	
	//Main menu
	public void drawMainMenu() {
		
		EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        // Yellow and theme tints are blended over white by the alphas in animVelocityX and
        // animVelocityY.
        EmojiRpgGame.batch.setColor(255 / 255f, 214 / 255f, 74 / 255f, animVelocityX);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        EmojiRpgGame.batch.setColor(EmojiRpgGame.player.theme.colorEmojis.r, EmojiRpgGame.player.theme.colorEmojis.g, EmojiRpgGame.player.theme.colorEmojis.b, animVelocityY);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);

        updateGlowingDots();

        float offset = highlightFirst ? 15 / 1000f : 0;
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
        // The shadow stays at 0.515 while the face moves. Pressed, the face drops by 0.015 from
        // 0.5 to 0.515, so it covers its shadow.
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON.ordinal()], 0, 0.515f + menuOffsetY, 410 / 1000f, 0.08883333f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
	    RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON.ordinal()], 0, 0.5f + offset + menuOffsetY, 410 / 1000f, 0.08883333f);
        RenderHelper.setFont(GameAssets.smallFont);
        RenderHelper.setFontColor(82 / 255f, 62 / 255f, 0 / 255f, 1);
        RenderHelper.drawTextCenter("ADVENTURE", 0, 0.533f + offset + menuOffsetY, 1, false);
        
        //Emoji
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.EMOJI2.ordinal()], -150 / 1000f, 0.513f + offset + menuOffsetY, 60 / 1000f, 60 / 1000f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.EMOJI2.ordinal()], -150 / 1000f, 0.51f + offset + menuOffsetY, 60 / 1000f, 60 / 1000f);
        
        //Settings
        offset = blinkFlag ? 15 / 1000f : 0;
        EmojiRpgGame.batch.setColor(0, 0, 0, 0.4f);
        // The same press trick applies here: the face moves from 0.862 to 0.877 onto the shadow.
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 160 / 1000f, 877 / 1000f + lastFrameTime, 88 / 1000f, 88 / 1000f);
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.MAIN_MENU_BUTTON_SMALL.ordinal()], 160 / 1000f, 862 / 1000f + offset + lastFrameTime, 88 / 1000f, 88 / 1000f);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.ICON_SETTINGS.ordinal()], 162 / 1000f, 881 / 1000f + offset + lastFrameTime, 50 / 1000f, 50 / 1000f);
        
        //Logo
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TITLE.ordinal()], 0 + animX, 160 / 500f + animY, fadeTimer * 0.4f, 0.26057145f * fadeTimer);
	}

	//Title
	public void drawTitle() {
		
		EmojiRpgGame.batch.setColor(0, 0, 0, 1);
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0, 0, 1, 1);
        
        EmojiRpgGame.batch.setColor(1, 1, 1, 1);
        // Emojis are drawn in passes by sizePercent, so higher values end up on top. Only values
        // equal to 1 through 10 are drawn at all.
        for (int z = 1; z <= 10; z++) {
            for (FadingEmoji e : buttonList) {
                if (e.sizePercent == z)
                    e.render();
            }
        }
        
        // Tap to Play
        if (blinkVisible)
            RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TAP_TO_PLAY.ordinal()], 0, 400 / 500f, 210 / 1000f, 0.040159363f);
        
        
        footer.render();
        
        // Ten columns 0.1 wide span the width, and lanePositions needs at least 10 entries. They
        // are drawn before the logo so the logo stays above them.
        for (int i = 0; i < 10; i++) {
            RenderHelper.drawRegion(GameAssets.regions[SpriteRegion.WHITE.ordinal()], 0 + i * 0.1f, lanePositions[i], 0.1f, 1);
        }
        
        // The logo size scales with fadeTimer, so it is 0.4 by 0.26 at fadeTimer 1 and invisible
        // at 0.
        RenderHelper.drawCentered(GameAssets.regions[SpriteRegion.TITLE.ordinal()], 0, 160 / 500f, 0.4f * fadeTimer, 0.26057145f * fadeTimer);
	}

}
