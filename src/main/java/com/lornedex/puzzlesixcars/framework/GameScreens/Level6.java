/*
 * Configures a level in which a Model holds three holes, three cartoons and a listener that plays
 * sounds on game events, and a renderer draws three picture-and-shade pairs taken from
 * 6_level.png. The same image supplies the board and final background. Navigation goes back to
 * Level10 and forward to Level7.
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

public class Level6 extends RootLevel {
    public Level6(Game game) {
        super(game);
    }

    @Override
    Model createModel() {
        // The holes lie at nearly one height, y 726, 728 and 727 through y plus offsetY, at x 26,
        // 280 and 180; the cartoons all sit at 55 plus offsetY and measure 160 square.
        return new Model(new Model.ModelListener() {
            // The three item callbacks do nothing in this level.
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

                // Plays the level-six voice only if the settings ask for start voices.
                if (glGame.settings.isLevelStartVoiceNeeded()) Assets.level_6_Start.play(1);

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

                new Hole(x(26), y(726)+offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(280), y(728)+offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(180), y(727)+offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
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


        // Shades lie 256 px right of their pictures. For example, three is at (512,0) and threeShade
        // at (768,0).
        texture = new Texture(glGame, "6_level.png");
        one = new TextureRegion(texture, 0, 0, 256, 256);
        oneShade = new TextureRegion(texture, 256, 0, 256, 256);
        // two and twoShade fill the second 256-px row; the top row holds one, oneShade, three and
        // threeShade across 1024 px.
        two = new TextureRegion(texture, 0, 256, 256, 256);
        twoShade = new TextureRegion(texture, 256, 256, 256, 256);
        three = new TextureRegion(texture, 512, 0, 256, 256);
        threeShade = new TextureRegion(texture, 768, 0, 256, 256);
    }

    @Override
    Renderer1 createRenderer() {
        // Fills texture and the region fields that the Picture constructors read next; skipping it
        // would hand them null regions.
        setTexture();

        // Each picture shares the 160 by 160 size and 0.5f value; batcher and model are the
        // inherited fields as they stand at this call.
        return new Renderer1(batcher, model, texture,
                new Picture(one, oneShade, 160, 160, 0.5f),
                new Picture(two, twoShade, 160, 160, 0.5f),
                new Picture(three, threeShade, 160, 160, 0.5f));
    }

    @Override
    Texture setAtlasBoard() {
        // Loads the image again into a new Texture, apart from the one setTexture keeps.
        return new Texture(glGame, "6_level.png");
    }

    @Override
    TextureRegion setBoard() {

        return new TextureRegion(atlas_board, 0, 512, 512, 512);
    }

    @Override
    TextureRegion setNextLevelIcon() {
        return Assets.level7_icon;
    }

    @Override
    TextureRegion setPrevLevelIcon() {
        return Assets.level10_icon;
    }

    @Override
    RootLevel setNextLevel() {
        return new Level7(this.game);
    }

    @Override
    RootLevel setPrevLevel() {
        return new Level10(this.game);
    }


    @Override
    Texture setAtlasFinalBackground() {

        return new Texture(glGame, "6_level.png");
    }

    @Override
    TextureRegion setFinalBackground() {
        // Right half of the lower 512 rows, beside the board region at (0,512).
        return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
    }

    @Override
    protected void setMenuColumn() {
        super.setMenuColumn();
        // Sets column 5 for the menu screen after the inherited method runs.
        glGame.settings.setColumnForMenuScreen(5);
    }
}
