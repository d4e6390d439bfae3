/*
 * Builds one puzzle level: a Model with three holes, three cartoons and a listener that answers
 * game events with sounds, plus a renderer whose three picture-and-shade pairs, board and final
 * background are all cut from 4_level.png. Previous and next levels are Level3 and Level10.
 * createRenderer runs setTexture before building the renderer, since the region fields stay null
 * until then.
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

public class Level4 extends RootLevel     {
    public Level4(Game game) {
        super(game);
    }

    @Override
    Model createModel() {
        // Hole coordinates pass through x and y with offsetY added afterwards, while cartoons take
        // raw values plus offsetY; each hole gets the difficulty setting as both of its last two
        // arguments.
        return new Model(new Model.ModelListener() {
            // item1, item2 and item3 have empty bodies, so those model events cause nothing here.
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

                // Voices the level start only when the settings request it; unlike proper and
                // levelEnd, this and the balloon callbacks call play(1) on the sound directly
                // instead of going through Assets.playSound.
                if (glGame.settings.isLevelStartVoiceNeeded()) Assets.level_4_Start.play(1);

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

                new Hole(x(43),y(728)+offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(297),y(682)+offsetY,glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(198),y(665)+offsetY,glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Cartoon(260,55+offsetY,160,160,glGame.settings.getDifficulty()),
                new Cartoon(60,55+offsetY,160,160,glGame.settings.getDifficulty()),
                new Cartoon(160,55+offsetY,160,160,glGame.settings.getDifficulty()));

    }


    TextureRegion one;
    TextureRegion oneShade;
    TextureRegion two;
    TextureRegion twoShade;
    TextureRegion three;
    TextureRegion threeShade;

    Texture texture ;
    private void setTexture() {


        // Each picture and its shade sit side by side, 256 px apart. For example, one is at x=0
        // and oneShade at x=256, while three is at x=512 and threeShade at x=768.
        texture = new Texture(glGame, "4_level.png");
        one = new TextureRegion(texture,0,0,256,256);
        oneShade = new TextureRegion(texture,256,0,256,256);
        // The second 256-px row holds two and twoShade at y=256, while three and threeShade
        // continue the top row.
        two = new TextureRegion(texture,0,256,256,256);
        twoShade = new TextureRegion(texture,256,256,256,256);
        three = new TextureRegion(texture,512,0,256,256);
        threeShade = new TextureRegion(texture,768,0,256,256);
    }

    @Override
    Renderer1 createRenderer() {
        setTexture();

        // All three pictures use the same 160 by 160 size and 0.5f value.
        return  new Renderer1(batcher, model, texture, new Picture(one,oneShade, 160,160,0.5f),
                new Picture(two,twoShade,160,160,0.5f),
                new Picture(three, threeShade, 160,160,0.5f));
    }

    @Override
    Texture setAtlasBoard() {
        // A new Texture from the same image, separate from the one setTexture stores.
        return new Texture(glGame, "4_level.png");
    }
    @Override
    TextureRegion setBoard() {
        return new TextureRegion(atlas_board, 0,512,512,512);
    }

    @Override
    TextureRegion setNextLevelIcon() {
        return Assets.level10_icon;
    }

    @Override
    TextureRegion setPrevLevelIcon() {
        return Assets.level3_icon;
    }

    @Override
    RootLevel setNextLevel() {

        return  new Level10(this.game);
    }

    @Override
    RootLevel setPrevLevel() {
        return new Level3(this.game);
    }

    @Override
    Texture setAtlasFinalBackground() {
        return new Texture(glGame, "4_level.png");
    }

    @Override
    TextureRegion setFinalBackground() {
        // Board and final background split the sheet's lower half: the board from (0,512), this
        // one from (512,512), each a 512 square.
        return new TextureRegion(atlas_final_background,512,512,512,512);
    }

    @Override
    protected void setMenuColumn() {
        super.setMenuColumn();
        // Stores column 3 for the menu screen after the inherited method has run.
        glGame.settings.setColumnForMenuScreen(3);
    }
}
