/*
 * Provides one level of the puzzle: its Model takes three holes, three cartoons and a listener
 * whose callbacks play sounds, and its renderer gets three pictures, each paired with a shade, cut
 * from 8_level.png. The board and final background come from the lower half of the same image.
 * Level7 comes before it and Level9 after.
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

public class Level8 extends RootLevel {
    public Level8(Game game) {
        super(game);
    }

    @Override
    Model createModel() {
        // Hole x values run 3, 232, 120 and y values 756, 778, 732, each y result plus offsetY;
        // the cartoons stand at 260, 60, 160 with y 55 plus offsetY, all 160 by 160.
        return new Model(new Model.ModelListener() {
            // Empty bodies for item1 to item3 mean those events have no effect here.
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

                // Checks the settings first, so the level-eight voice plays only when start voices
                // are wanted.
                if (glGame.settings.isLevelStartVoiceNeeded()) Assets.level_8_Start.play(1);

            }

            @Override
            public void burstBalloon() {

                Assets.burstSound.play(1);

            }

            @Override
            public void fartBalloon() {

                Assets.fartSound.play(1);

            }}
                , new Hole(x(3), y(756) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(232), y(778) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(120), y(732) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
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
        // Region layout: 256 px cells, with two and twoShade on the second row and three and
        // threeShade at x 512 and 768 on the first.
        texture = new Texture(glGame, "8_level.png");
        one = new TextureRegion(texture, 0, 0, 256, 256);
        oneShade = new TextureRegion(texture, 256, 0, 256, 256);
        two = new TextureRegion(texture, 0, 256, 256, 256);
        twoShade = new TextureRegion(texture, 256, 256, 256, 256);
        three = new TextureRegion(texture, 512, 0, 256, 256);
        threeShade = new TextureRegion(texture, 768, 0, 256, 256);
    }

    @Override
    Renderer1 createRenderer() {
        // Needed first, because the Picture arguments below read the fields it assigns and stay
        // null without it.
        setTexture();
        return new Renderer1(batcher, model, texture, new Picture(one, oneShade, 160, 160, 0.5f),
                new Picture(two, twoShade, 160, 160, 0.5f),
                new Picture(three, threeShade, 160, 160, 0.5f));
    }

    @Override
    Texture setAtlasBoard() {
        // Builds a second Texture from the image instead of reusing texture.
        return new Texture(glGame, "8_level.png");
    }

    @Override
    TextureRegion setBoard() {
       // Starts at y=512, below the two 256-px picture rows.
       return new TextureRegion(atlas_board, 0, 512, 512, 512);
    }

    @Override
    TextureRegion setNextLevelIcon() {
        return Assets.level9_icon;
    }

    @Override
    TextureRegion setPrevLevelIcon() {
        return Assets.level7_icon;
    }

    @Override
    RootLevel setNextLevel() {
        // Next is Level9 and previous Level7, matching the icons returned above.
        return new Level9(this.game);
    }

    @Override
    RootLevel setPrevLevel() {
        return new Level7(this.game);
    }


    @Override
    Texture setAtlasFinalBackground() {
        return new Texture(glGame, "8_level.png");
    }

    @Override
    TextureRegion setFinalBackground() {
        // Same size as the board but shifted 512 px right.
        return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
    }

    @Override
    protected void setMenuColumn() {
        super.setMenuColumn();
        // Puts column 7 in the settings for the menu screen after the inherited method.
        glGame.settings.setColumnForMenuScreen(7);
    }
}
