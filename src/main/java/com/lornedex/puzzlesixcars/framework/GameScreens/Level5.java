/*
 * Defines a puzzle level whose Model gets three holes, three cartoons and a sound-playing
 * listener, and whose renderer, board and final background all come from regions of 5_level.png.
 * It sits between Level9 and Level1 in the level chain. The region fields are filled by
 * setTexture, which createRenderer calls first, so they are null before any renderer is made.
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

public class Level5 extends RootLevel {
    public Level5(Game game) {
        super(game);
    }

    @Override
    Model createModel() {


        // The listener comes first, then the three holes at x 25, 247 and 137, then the cartoons
        // at 260, 60 and 160; the difficulty is read from settings for each object as the model is
        // built.
        return new Model(
                new Model.ModelListener() {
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

                        // No voice plays when isLevelStartVoiceNeeded returns false; the other
                        // callbacks do not check that setting.
                        if (glGame.settings.isLevelStartVoiceNeeded())
                            Assets.level_5_Start.play(1);

                    }

                    @Override
                    public void burstBalloon() {

                        Assets.burstSound.play(1);

                    }

                    @Override
                    public void fartBalloon() {

                        Assets.fartSound.play(1);

                    }}
                ,new Hole(x(25), y(723) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(247), y(715) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Hole(x(137), y(686) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
                new Cartoon(260, 55+offsetY, 160, 160,glGame.settings.getDifficulty()),
                new Cartoon(60, 55+offsetY, 160,160,glGame.settings.getDifficulty()),
                new Cartoon(160, 55+offsetY, 160, 160,glGame.settings.getDifficulty()));
    }


    TextureRegion one;
    TextureRegion oneShade;
    TextureRegion two;
    TextureRegion twoShade;
    TextureRegion three;
    TextureRegion threeShade;

    Texture texture;

    private void setTexture() {


        // Each shade sits 256 px right of its picture: one at (0,0) with oneShade at (256,0), and
        // two at (0,256) with twoShade at (256,256).
        texture = new Texture(glGame, "5_level.png");
        one = new TextureRegion(texture, 0, 0, 256, 256);
        oneShade = new TextureRegion(texture, 256, 0, 256, 256);
        two = new TextureRegion(texture, 0, 256, 256, 256);
        twoShade = new TextureRegion(texture, 256, 256, 256, 256);
        three = new TextureRegion(texture, 512, 0, 256, 256);
        threeShade = new TextureRegion(texture, 768, 0, 256, 256);
    }

    @Override
    Renderer1 createRenderer() {
        // Has to run before the constructor below, which reads texture and the six regions.
        setTexture();

        return new Renderer1(batcher, model, texture, new Picture(one, oneShade, 160, 160, 0.5f),
                new Picture(two, twoShade, 160, 160, 0.5f),
                new Picture(three, threeShade, 160, 160, 0.5f));
    }

    @Override
    Texture setAtlasBoard() {
        // Creates its own Texture of the same image instead of sharing the field set in
        // setTexture.
        return new Texture(glGame, "5_level.png");
    }

    @Override
    TextureRegion setBoard() {
        // The board takes the lower-left 512 by 512 block, just under the 256-px picture rows.
        return new TextureRegion(atlas_board, 0, 512, 512, 512);
    }

    @Override
    TextureRegion setNextLevelIcon() {
        return Assets.level1_icon;
    }

    @Override
    TextureRegion setPrevLevelIcon() {
        return Assets.level9_icon;
    }

    @Override
    RootLevel setNextLevel() {

        // Next is Level1, matching the level1_icon returned above; previous is Level9.
        return new Level1(this.game);
    }

    @Override
    RootLevel setPrevLevel() {
        return new Level9(this.game);
    }

    @Override
    Texture setAtlasFinalBackground() {

        return new Texture(glGame, "5_level.png");
    }

    @Override
    TextureRegion setFinalBackground() {
        return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
    }

    @Override
    protected void setMenuColumn() {
        super.setMenuColumn();
        // Writes column 9 to the settings for the menu screen once the inherited method returns.
        glGame.settings.setColumnForMenuScreen(9);
    }



}
