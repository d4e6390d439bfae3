/*
 * Sets up one puzzle level on top of RootLevel. createModel builds a Model from three Holes and
 * three Cartoons, plus a listener that plays sounds for level events. createRenderer cuts three
 * 256x256 images and their shade images out of 9_level.png and hands them to Renderer1. The board
 * and the final background come from the same image file, each loaded as its own Texture.
 * Navigation links this level to Level8 before it and Level5 after it, and setMenuColumn records
 * column 8, which MainMenuScreen maps back to Level9.
 */
package com.lornedex.puzzlesixcars.framework.GameScreens;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.Model.Cartoon;
import com.lornedex.puzzlesixcars.framework.Model.Hole;
import com.lornedex.puzzlesixcars.framework.Model.Model;
import com.lornedex.puzzlesixcars.framework.Model.Picture;
import com.lornedex.puzzlesixcars.framework.framework.Game;
import com.lornedex.puzzlesixcars.framework.framework.Texture;
import com.lornedex.puzzlesixcars.framework.framework.TextureRegion;

public class Level9 extends RootLevel {
    /**
     * Atlas loaded by setTexture; the six regions below all point into it.
     */
    Texture texture;
    TextureRegion one, three, two, oneShade, twoShade, threeShade;


    public Level9(Game game) {
        super(game);

    }

    @Override
    Model createModel() {
        // The model gets three Holes and then three Cartoons, each given the current difficulty.
        // The Cartoons are 160x160, share one y, and sit at x 260, 60 and 160 in that order, all
        // raised by offsetY.
        return new Model(new Model.ModelListener() {
            @Override
            public void item1() {

            }

            @Override
            public void item2() {

            }

            @Override
            public void item3() {

            }

            @Override
            public void proper() {
                Assets.playSound(Assets.ta_daSound);
            }

            @Override
            public void levelEnd() {
                Assets.playSound(Assets.applauseSound);
            }

            @Override
            public void levelStart() {
                // The level-start voice plays only when the setting allows it; the other listener
                // sounds play every time their event fires.
                if (glGame.settings.isLevelStartVoiceNeeded()) {
                    Assets.level_9_Start.play(1);
                }
            }

            @Override
            public void burstBalloon() {
                Assets.burstSound.play(1);
            }

            @Override
            public void fartBalloon() {
                Assets.fartSound.play(1);
            }
        }, new Hole(x(-38f), y(759f )+ offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(157f), y(765f) + offsetY , glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(43), y(742f) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Cartoon(260f, 55f + offsetY, 160f, 160f, glGame.settings.getDifficulty()),
                new Cartoon(60f, 55f + offsetY, 160f, 160f, glGame.settings.getDifficulty()),
                new Cartoon(160f, 55f + offsetY, 160f, 160f, glGame.settings.getDifficulty())

        );
    }

    private void setTexture() {
        texture = new Texture(glGame,"9_level.png");
        // Six 256x256 cells, each image with its shade image to its right: one at (0,0) with its
        // shade at (256,0), two at (0,256) with its shade at (256,256), and three at (512,0) with
        // its shade at (768,0).
        one = new TextureRegion(texture, 0, 0, 256, 256);
        oneShade = new TextureRegion(texture, 256,0, 256, 256);
        two= new TextureRegion(texture, 0,256, 256, 256);
        twoShade = new TextureRegion(texture, 256,256, 256, 256);
        three = new TextureRegion(texture, 512,0, 256, 256);
        threeShade = new TextureRegion(texture, 768,0, 256, 256);

    }
    @Override
    Renderer1 createRenderer() {
        // setTexture must run first, or the regions passed to Renderer1 would still be null.
        setTexture();

        // The Pictures are listed in the order one, two, three, matching the cartoon order.
        return new Renderer1(batcher, model, texture,
                new Picture(one, oneShade, 160f, 160f, 0.5f),
                new Picture(two, twoShade, 160f, 160f, 0.5f),
                new Picture(three, threeShade, 160f, 160f, 0.5f)
               );
    }

    @Override
    Texture setAtlasBoard() {
        // Each call loads 9_level.png again as a new Texture, separate from the one setTexture
        // keeps.
        return new Texture(glGame, "9_level.png");
    }

    @Override
    TextureRegion setBoard() {
        // The board is the 512x512 block at (0, 512) of atlas_board, past the rows the picture
        // cells use (y 0 to 511).
        return new TextureRegion(atlas_board, 0, 512, 512, 512);
    }

    @Override
    TextureRegion setNextLevelIcon() {
        return Assets.level5_icon;
    }

    @Override
    TextureRegion setPrevLevelIcon() {
        return Assets.level8_icon;
    }

    @Override
    RootLevel setNextLevel() {
        return new Level5(game);
    }

    @Override
    RootLevel setPrevLevel() {
        return new Level8(game);
    }

    @Override
    Texture setAtlasFinalBackground() {
        return new Texture(glGame, "9_level.png");
    }

    @Override
    TextureRegion setFinalBackground() {
        // The final background is the 512x512 block at (512, 512), beside the board's block.
        return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
    }

    @Override
    protected void setMenuColumn() {
        // super runs first, so 8 is the last column written by this method; in MainMenuScreen,
        // column 8 opens Level9.
        super.setMenuColumn();
        glGame.settings.setColumnForMenuScreen(8);
    }
}
