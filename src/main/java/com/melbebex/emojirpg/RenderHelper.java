/*
 * Draws sprites and text through the shared EmojiRpgGame.batch in resolution-independent units:
 * positions and sizes are fractions of EmojiRpgGame.screenHeight, with y measured down from the
 * top, and each call converts them to batch pixels with y up. Variants anchor x at the left edge,
 * at centerX or at screenWidth, and can rotate about the sprite centre or a shifted pivot. Stencil
 * masking runs as beginStencil, mask drawing, enableStencilTest, content drawing, then
 * disableStencil, and each step ends and restarts the batch. The text methods share one font and
 * GameAssets.glyphLayout, so the font colour and the last layout carry over between calls.
 */
package com.melbebex.emojirpg;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Align;

public abstract class RenderHelper {

        /**
         * Every text method reads this, so it must be set before any of them runs, and its current
         * colour is the colour of the laid-out text.
         */
        public static BitmapFont font;
        /**
         * Used only to project the clip area in beginClip, and nothing in this class changes its
         * settings.
         */
        private static OrthographicCamera camera = new OrthographicCamera();

        public static final void beginClip(float 			pX,
                                           float 			pY,
                                           float 			pWidth,
                                           float 			pHeight) {
                // Flushing first sends the sprites queued so far under the old scissor state, so
                // only later draws are clipped.
                EmojiRpgGame.batch.flush();

                final Rectangle scissors      = new Rectangle();
                // The area is given in the same units as drawRegion and converted through
                // EmojiRpgGame.screenHeight and EmojiRpgGame.screenWidth, with the width doubled.
                final Rectangle clippingArea  = new Rectangle(0f - ((EmojiRpgGame.screenHeight * pWidth)  / EmojiRpgGame.screenWidth) + ((EmojiRpgGame.screenHeight * pX)  / EmojiRpgGame.screenWidth) * 2f,
                                                              1f - ((pHeight) * 2f) - (pY * 2f),
                                                                   (EmojiRpgGame.screenHeight * pWidth)  / EmojiRpgGame.screenWidth  * 2f,
                                                                   (pHeight) * 2f);

                // With screenWidth 2000, screenHeight 1000, pX 0.5, pY 0, pWidth 0.2 and pHeight
                // 0.1, the area becomes x 0.4, y 0.8, width 0.2 and height 0.2. The projection
                // goes through camera and the batch transform, and pushScissors intersects the
                // result with any rectangle already on the stack.
                ScissorStack.calculateScissors(camera, EmojiRpgGame.batch.getTransformMatrix(), clippingArea, scissors);
                ScissorStack.pushScissors(scissors);
        }

        public static final void endClip() {
                // Flushing before the pop keeps the clipped sprites under this scissor, and each
                // call must match one earlier beginClip.
                EmojiRpgGame.batch.flush();

                ScissorStack.popScissors();
        }


        /**
         * Stays null until initShader runs, and beginStencil(true) uses it for the mask pass.
         */
        public static ShaderProgram shader = null;
        public static final void initShader() {
                // With pedantic off, setting a uniform or attribute that the program lacks does
                // not throw.
                ShaderProgram.pedantic = false;

                final String vertexShader =
                                "attribute vec4 a_position;\n" + //
                                                "attribute vec4 a_color;\n" + //
                                                "attribute vec2 a_texCoord0;\n" + //
                                                "uniform mat4 u_projTrans;\n" + //
                                                "varying vec4 v_color;\n" + //
                                                "varying vec2 v_texCoords;\n" + //
                                                "void main() {\n" + //
                                                "v_color = a_color;\n" + //
                                                "v_texCoords = a_texCoord0;\n" + //
                                                "gl_Position = u_projTrans * a_position;\n" + //
                                                "}"; //


                // Gives the same tinted texture output as a plain sprite shader, but fragments
                // with alpha under 0.1 are discarded, so a mask pass writes the stencil only where
                // the texture is visibly opaque.
                final String fragmentShader =
                                "#ifdef GL_ES\n" + //
                                                "precision mediump float;\n" + //
                                                "#endif\n" + //
                                                "varying vec4 v_color;\n" + //
                                                "varying vec2 v_texCoords;\n" + //
                                                "uniform sampler2D u_texture;\n" + //
                                                "void main() {\n" + //
                                                "gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n" + //
                                                "if(gl_FragColor.a < 0.1){ discard; }" + //
                                                "}"; //

                shader = new ShaderProgram(vertexShader, fragmentShader);
        }


        public static final void beginStencil() {
                // Uses the batch's current shader, which has no alpha discard, so the whole quad
                // of each mask sprite marks the stencil.
                beginStencil(false);
        }

        public static final void beginStencil(boolean useCustomShader) {
                // The batch is ended so that the GL state changes below do not reach sprites that
                // are still queued.
                EmojiRpgGame.batch.end();

                // Clearing drops any earlier mask, so only what is drawn next defines the new one.
                Gdx.gl20.glClear(GL20.GL_STENCIL_BUFFER_BIT);

                // With colour writes off, mask sprites change only the stencil and never show on
                // screen.
                Gdx.gl20.glColorMask(false, false, false, false);

                Gdx.gl20.glEnable(GL20.GL_STENCIL_TEST);
                // Every fragment passes, and because GL_REPLACE sits in the depth-pass slot of
                // glStencilOp, each one writes the reference value 1.
                Gdx.gl20.glStencilFunc(GL20.GL_ALWAYS, 1, 1);
                Gdx.gl20.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_REPLACE);

                if (useCustomShader) EmojiRpgGame.batch.setShader(shader);


                // If begin throws IllegalArgumentException with the chosen shader, the default
                // shader is restored and begin is retried, so the mask pass still runs without the
                // alpha discard.
                try {
                        EmojiRpgGame.batch.begin();
                }
                catch(IllegalArgumentException e) {
                        EmojiRpgGame.batch.setShader(null);
                        EmojiRpgGame.batch.begin();
                }
        }

        public static final void enableStencilTest() {
                EmojiRpgGame.batch.end();

                Gdx.gl20.glColorMask(true, true, true, true);

                // From here on the stencil stays unchanged, and a fragment is drawn only where the
                // stored value masked with 1 equals 1, which means wherever the mask pass drew.
                Gdx.gl20.glStencilOp(GL20.GL_KEEP, GL20.GL_KEEP, GL20.GL_KEEP);
                Gdx.gl20.glStencilFunc(GL20.GL_EQUAL, 1, 1);

                EmojiRpgGame.batch.begin();
        }


        public static final void disableStencil() {
                EmojiRpgGame.batch.end();

                // Resetting the shader to null returns the batch to its default shader after a
                // custom mask pass.
                EmojiRpgGame.batch.setShader(null);

                // Later draws cover the whole screen again, and the stencil contents remain until
                // the next beginStencil clears them.
                Gdx.gl20.glDisable(GL20.GL_STENCIL_TEST);

                EmojiRpgGame.batch.begin();
        }

        /**
         * Width and height scale by screenHeight as well, so a pWidth of 0.1 is 100 pixels at
         * screenHeight 1000 whatever the screen width is. Origin 0 and rotation 0 draw the region
         * unrotated.
         */
        public static final void drawRegion(TextureRegion pRegion,
                                            float         pX,
                                            float         pY,
                                            float         pWidth,
                                            float         pHeight) {


                // Y grows downward from the line at screenHeight pixels. With screenHeight 1000, pY 0 and
                // pHeight 0.1, the sprite spans 900 to 1000. X is in the same units from the left
                // edge.
                EmojiRpgGame.batch.draw(pRegion, pX * EmojiRpgGame.screenHeight,
                                EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pHeight) - (EmojiRpgGame.screenHeight * pY),
                                0f, 0f,
                                pWidth * EmojiRpgGame.screenHeight,
                                pHeight * EmojiRpgGame.screenHeight,
                                1f, 1f, 0f);
        }

        /**
         * pX 0 centres the sprite on centerX. With screenHeight 1000, centerX 1000 and pWidth 0.2,
         * the left edge lands at 1000 - 100 = 900.
         */
        public static final void drawCentered(TextureRegion pRegion,
                                              float         pX,
                                              float         pY,
                                              float         pWidth,
                                              float         pHeight) {


                // pX is an offset from centerX. The sprite is shifted left by half its width
                // so that it is centred there.
                EmojiRpgGame.batch.draw(pRegion, EmojiRpgGame.centerX + (pX * EmojiRpgGame.screenHeight) - (pWidth * EmojiRpgGame.screenHeight) * 0.5f,
                                EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pHeight) - (EmojiRpgGame.screenHeight * pY),
                                0f, 0f,
                                pWidth * EmojiRpgGame.screenHeight,
                                pHeight * EmojiRpgGame.screenHeight,
                                1f, 1f, 0f);
        }

        public static final void drawRightAligned(TextureRegion pRegion,
                                                  float         pX,
                                                  float         pY,
                                                  float         pWidth,
                                                  float         pHeight) {


                // pX is an offset from the right edge: with screenWidth 2000, screenHeight 1000,
                // pX -0.05 and pWidth 0.1, x = 2000 - 50 - 100 = 1850, so the right edge sits at
                // 1950. pX 0 makes the sprite flush with screenWidth.
                EmojiRpgGame.batch.draw(pRegion, EmojiRpgGame.screenWidth + (pX * EmojiRpgGame.screenHeight) - (pWidth * EmojiRpgGame.screenHeight),
                                EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pHeight) - (EmojiRpgGame.screenHeight * pY),
                                0f, 0f,
                                pWidth * EmojiRpgGame.screenHeight,
                                pHeight * EmojiRpgGame.screenHeight,
                                1f, 1f, 0f);
        }


        public static final void drawRightAligned(TextureRegion pRegion,
                                                  float         pX,
                                                  float         pY,
                                                  float         pWidth,
                                                  float         pHeight,
                                                  float         pRotationAngle) {


                // Placement matches the unrotated version, and the origin at half width and half
                // height spins the sprite about its own centre by pRotationAngle degrees.
                EmojiRpgGame.batch.draw(pRegion, EmojiRpgGame.screenWidth + (pX * EmojiRpgGame.screenHeight) - (pWidth * EmojiRpgGame.screenHeight),
                                EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pHeight) - (EmojiRpgGame.screenHeight * pY),
                                ((EmojiRpgGame.screenHeight * pWidth)) / 2f,
                                ((EmojiRpgGame.screenHeight * pHeight)) / 2f,
                                pWidth * EmojiRpgGame.screenHeight,
                                pHeight * EmojiRpgGame.screenHeight,
                                1f, 1f, pRotationAngle);
        }

        public static final void drawRegion(TextureRegion pRegion,
                                            float         pX,
                                            float         pY,
                                            float         pWidth,
                                            float         pHeight,
                                            float         pRotationAngle) {

                // The corner is computed as in the unrotated drawRegion, so pX and pY still give
                // the unrotated top-left corner, and rotation is about the centre.
                EmojiRpgGame.batch.draw(pRegion, pX * EmojiRpgGame.screenHeight,
                                EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pHeight ) - (EmojiRpgGame.screenHeight * pY),
                                ((EmojiRpgGame.screenHeight * pWidth) ) / 2f,
                                ((EmojiRpgGame.screenHeight * pHeight) ) / 2f,
                                pWidth * EmojiRpgGame.screenHeight,
                                pHeight * EmojiRpgGame.screenHeight,
                                1f, 1f, pRotationAngle);
        }

        public static final void drawCentered(TextureRegion pRegion,
                                              float         pX,
                                              float         pY,
                                              float         pWidth,
                                              float         pHeight,
                                              float         pRotationAngle) {


                EmojiRpgGame.batch.draw(pRegion, EmojiRpgGame.centerX + (pX * EmojiRpgGame.screenHeight) - (pWidth * EmojiRpgGame.screenHeight) * 0.5f,
                                EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pHeight ) - (EmojiRpgGame.screenHeight * pY),
                                ((EmojiRpgGame.screenHeight * pWidth) ) / 2f,
                                ((EmojiRpgGame.screenHeight * pHeight) ) / 2f,
                                pWidth * EmojiRpgGame.screenHeight,
                                pHeight * EmojiRpgGame.screenHeight,
                                1f, 1f, pRotationAngle);
        }

        /**
         * @param pOriginY has an inverted sign
         */

        public static final void drawCentered(TextureRegion pRegion,
                                                    float         pX,
                                                    float         pY,
                                                    float         pWidth,
                                                    float         pHeight,
                                                    float         pRotationAngle,
                                                    float         pOriginX,
                                                    float         pOriginY) {


                // The pivot starts at the sprite centre and moves right by pOriginX. Because its
                // sign is flipped, a positive pOriginY moves it down, which matches the downward
                // pY axis: with screenHeight 1000, pHeight 0.2 and pOriginY 0.05, the origin y is
                // 100 - 50 = 50 pixels above the bottom edge.
                EmojiRpgGame.batch.draw(pRegion, EmojiRpgGame.centerX + (pX * EmojiRpgGame.screenHeight) - (pWidth * EmojiRpgGame.screenHeight) * 0.5f,
                                EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pHeight ) - (EmojiRpgGame.screenHeight * pY),
                                ((EmojiRpgGame.screenHeight * pWidth ) / 2f) + (EmojiRpgGame.screenHeight * pOriginX),
                                ((EmojiRpgGame.screenHeight * pHeight) / 2f) + (EmojiRpgGame.screenHeight * -pOriginY),
                                pWidth * EmojiRpgGame.screenHeight,
                                pHeight * EmojiRpgGame.screenHeight,
                                1f, 1f, pRotationAngle);
        }

        /**
         * Lays out the text exactly as drawTextCenter does, so the width matches what would be
         * drawn. It is returned in EmojiRpgGame.screenHeight units.
         */
        public static final float measureText(String  pText,
                                              float   pRelativeWrapWidth,
                                              boolean pWrap) {


                // The wrap width is a fraction of screenWidth, while positions and the result use
                // screenHeight, so a 0.5 on a 2000 by 1000 screen wraps at 1000 pixels. The call
                // also overwrites the shared layout.
                GameAssets.glyphLayout.setText(font, pText, font.getColor(), EmojiRpgGame.screenWidth * pRelativeWrapWidth, Align.center, pWrap);


                // Dividing by screenHeight gives the widest laid-out line in the same units as pX.
                return GameAssets.glyphLayout.width / EmojiRpgGame.screenHeight;
        }



        public static final float drawTextCenter(String  pText,
                                                 float   pX,
                                                 float   pY,
                                                 float   pRelativeWrapWidth,
                                                 boolean pWrap) {


                // With Align.center, pX is the left edge of the wrap box, not the text centre.
                // GameAssets.glyphLayout is shared, so its contents last only until the next layout
                // call.
                GameAssets.glyphLayout.setText(font, pText, font.getColor(), EmojiRpgGame.screenWidth * pRelativeWrapWidth, Align.center, pWrap);
                // pY is measured down from the top, and BitmapFont treats the given y as the top
                // of the text, so pY 0 places the text against the top edge.
                font.draw(EmojiRpgGame.batch, GameAssets.glyphLayout, EmojiRpgGame.screenHeight * pX, EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pY));


                return GameAssets.glyphLayout.width / EmojiRpgGame.screenHeight;
        }

        public static final float drawTextLeft(String  pText,
                                               float   pX,
                                               float   pY,
                                               float   pRelativeWrapWidth,
                                               boolean pWrap) {


                // Each line starts at pX, and when pWrap is true, lines break at screenWidth *
                // pRelativeWrapWidth pixels.
                GameAssets.glyphLayout.setText(font, pText, font.getColor(), EmojiRpgGame.screenWidth * pRelativeWrapWidth, Align.left, pWrap);
                font.draw(EmojiRpgGame.batch, GameAssets.glyphLayout, EmojiRpgGame.screenHeight * pX, EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pY));


                return GameAssets.glyphLayout.width / EmojiRpgGame.screenHeight;
        }

        public static final float drawTextRight(String  pText,
                                                float   pX,
                                                float   pY,
                                                float   pRelativeWrapWidth,
                                                boolean pWrap) {


                // Align.right pushes each line to the right edge of a box that starts at pX, so
                // the text ends screenWidth * pRelativeWrapWidth pixels to the right of pX.
                GameAssets.glyphLayout.setText(font, pText, font.getColor(), EmojiRpgGame.screenWidth * pRelativeWrapWidth, Align.right, pWrap);
                font.draw(EmojiRpgGame.batch, GameAssets.glyphLayout, EmojiRpgGame.screenHeight * pX, EmojiRpgGame.screenHeight - (EmojiRpgGame.screenHeight * pY));


                return GameAssets.glyphLayout.width / EmojiRpgGame.screenHeight;
        }

        public static final void setFontColor(float pR,
                                              float pG,
                                              float pB,
                                              float pA) {


                // The colour is stored on the shared font and read by the next layout, so it stays
                // in force for every later text call until it is changed.
                font.setColor(pR, pG, pB, pA);
        }

        public static final void setFont(BitmapFont pFont) {
                // Replaces the font used by every later text call and by measureText.
                font = pFont;
        }
}
