/*
 * Sets up a puzzle level: the Model receives a listener that turns game events into sounds, three
 * holes and three cartoons, while createRenderer loads 7_level.png and hands three
 * picture-and-shade pairs to the renderer. Board and final background are regions of that image
 * too. Level6 precedes this level and Level8 follows it.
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

public class Level7 extends RootLevel {
    public Level7(Game game) {
        super(game);
    }

    @Override
    Model createModel() {
        // Holes are placed at x 30, 271 and 164 through x and y, with offsetY added to each y
        // result; cartoons use plain coordinates with the same offsetY.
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
                // proper and levelEnd route through Assets.playSound; the start voice and balloon
                // sounds call play(1) directly.
                Assets.playSound(Assets.ta_daSound);
            }

            @Override
            public void levelEnd() {

                Assets.playSound(Assets.applauseSound);

            }

            @Override
            public void levelStart() {

                // Skipped entirely when isLevelStartVoiceNeeded is false.
                if (glGame.settings.isLevelStartVoiceNeeded()) Assets.level_7_Start.play(1);

            }

            @Override
            public void burstBalloon() {

                Assets.burstSound.play(1);

            }

            @Override
            public void fartBalloon() {

                Assets.fartSound.play(1);

            }
        },

                new Hole(x(30), y(709)+offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(271), y(718)+offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(164), y(696)+offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Cartoon(260, 55+offsetY, 160, 160, glGame.settings.getDifficulty()),
                new Cartoon(60, 55+offsetY, 160, 160, glGame.settings.getDifficulty()),
                new Cartoon(160, 55+offsetY, 160, 160, glGame.settings.getDifficulty()));
    }


    TextureRegion one;
    TextureRegion oneShade;
    TextureRegion two;
    TextureRegion twoShade;
    TextureRegion three;
    TextureRegion threeShade;

    Texture texture;

    private void setTexture() {


        // Top row: one at x=0, oneShade at 256, three at 512, threeShade at 768; second row at
        // y=256: two and twoShade.
        texture = new Texture(glGame, "7_level.png");
        one = new TextureRegion(texture, 0, 0, 256, 256);
        oneShade = new TextureRegion(texture, 256, 0, 256, 256);
        two = new TextureRegion(texture, 0, 256, 256, 256);
        twoShade = new TextureRegion(texture, 256, 256, 256, 256);
        three = new TextureRegion(texture, 512, 0, 256, 256);
        threeShade = new TextureRegion(texture, 768, 0, 256, 256);
    }

    @Override
    Renderer1 createRenderer() {
        // Assigns texture and the six regions before the renderer below reads them.
        setTexture();

        return new Renderer1(batcher, model, texture, new Picture(one, oneShade, 160, 160, 0.5f),
                new Picture(two, twoShade, 160, 160, 0.5f),
                new Picture(three, threeShade, 160, 160, 0.5f));
    }

    @Override
    Texture setAtlasBoard() {
        // Another Texture of the same image, not the one held in the texture field.
        return new Texture(glGame, "7_level.png");
    }

    @Override
    TextureRegion setBoard() {

        // Lower-left 512 square, starting below both 256-px picture rows.
        return new TextureRegion(atlas_board, 0, 512, 512, 512);
    }

    @Override
    TextureRegion setNextLevelIcon() {
        return Assets.level8_icon;
    }

    @Override
    TextureRegion setPrevLevelIcon() {
        return Assets.level6_icon;
    }

    @Override
    RootLevel setNextLevel() {
        // Forward link to Level8, matching level8_icon; the back link is Level6.
        return new Level8(this.game);
    }

    @Override
    RootLevel setPrevLevel() {
        return new Level6(this.game);
    }


    @Override
    Texture setAtlasFinalBackground() {

        return new Texture(glGame, "7_level.png");
    }

    @Override
    TextureRegion setFinalBackground() {
        // Lower-right 512 square at (512,512), next to the board.
        return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
    }

    @Override
    protected void setMenuColumn() {
        super.setMenuColumn();
        // Column 6 is stored for the menu screen after the inherited call.
        glGame.settings.setColumnForMenuScreen(6);
    }
}
