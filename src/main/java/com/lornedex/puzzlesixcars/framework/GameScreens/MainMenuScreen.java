/*
 * Shows a carousel of ten level pictures and turns taps into navigation. update steps the selected
 * column with wrap-around, or saves it to settings and opens the matching level or the settings
 * screen. present draws the chosen picture above a border strip. The column starts from the value
 * saved in settings, so leaving and coming back keeps the selection. Picture regions live in two
 * atlases that resume loads and pause and dispose release, so resume has to run before present.
 */
package com.lornedex.puzzlesixcars.framework.GameScreens;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.framework.Camera2D;
import com.lornedex.puzzlesixcars.framework.framework.GLScreen;
import com.lornedex.puzzlesixcars.framework.framework.Game;
import com.lornedex.puzzlesixcars.framework.framework.Input;
import com.lornedex.puzzlesixcars.framework.framework.OverlapTester;
import com.lornedex.puzzlesixcars.framework.framework.Rectangle;
import com.lornedex.puzzlesixcars.framework.framework.SpriteBatcher;
import com.lornedex.puzzlesixcars.framework.framework.Texture;
import com.lornedex.puzzlesixcars.framework.framework.TextureRegion;
import com.lornedex.puzzlesixcars.framework.framework.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {
    final Camera2D guiCam;
    final Rectangle nextBounds, prevBounds, gameBounds, settingsBounds;
    final Vector2 touchPoint;
    final SpriteBatcher batcher;
    private Texture mainMenuAtlasOne,mainMenuAtlasTwo;
    private int column;
    private TextureRegion[] pictures;
    private TextureRegion border;


    public MainMenuScreen(Game game) {
        super(game);
        int levelWidth = 320;
        // The camera is 320 wide and frustumHeight plus offsetY tall, so the offsetY strip at the
        // bottom holds the border and everything else sits above it.
        int levelHeight = frustumHeight + (int)offsetY;
        guiCam = new Camera2D(glGraphics, levelWidth, levelHeight);
        nextBounds = new Rectangle(180, offsetY + 0, 140, 80);
        prevBounds = new Rectangle(0, offsetY + 0, 140, 80);
        // Next and prev reach y offsetY+80 while gameBounds starts at offsetY+75, and gameBounds
        // reaches offsetY+355 while settingsBounds starts at offsetY+350. update tests next, prev,
        // game and settings in that order, so in each overlap the earlier area wins.
        gameBounds = new Rectangle(20, 75 + offsetY, 280, 280);
        settingsBounds = new Rectangle(0, 350 + offsetY, 80, 80);
        touchPoint = new Vector2();
        batcher = new SpriteBatcher(glGraphics, 30);
        column = glGame.settings.getColumnForMenuScreen();
        // Ten slots, indexes 0 to 9, filled by resume; the array length also sets the wrap limits
        // in update.
        pictures = new TextureRegion[10];
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched and not used.
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only TOUCH_UP events act; down and drag events are skipped.
            if (event.type != Input.TouchEvent.TOUCH_UP) continue;
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            if (OverlapTester.pointInrectangle(nextBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                // Wraps around: from 9, next goes to 0, and from 0, prev goes to 9.
                if (column < pictures.length - 1)
                    column++;
                else
                    column = 0;

            } else if (OverlapTester.pointInrectangle(prevBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                if (column > 0)
                    column--;
                else
                    column = pictures.length - 1;
            } else if (OverlapTester.pointInrectangle(gameBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                // The column is saved before leaving, so the menu reopens on the same picture.
                glGame.settings.setColumnForMenuScreen(column);
               game.setScreen(getGameScreen());
            } else if (OverlapTester.pointInrectangle(settingsBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                glGame.settings.setColumnForMenuScreen(column);
                game.setScreen(new SettingsScreen(game));
            }

        }
    }
    private GLScreen getGameScreen(){
        RootLevel level;
        // Columns do not map in numeric order: 4 opens Level10 and 9 opens Level5, and the rest
        // open the level one above the column. Any value outside 0 to 9, such as an odd saved
        // setting, falls back to Level1.
        switch (column){
            case 0:
                level = new Level1(game);
                break;
            case 1:
                level = new Level2(game);
                break;
            case 2:
                level = new Level3(game);
                break;
            case 3:
                level = new Level4(game);
                break;
            case 4:
                level = new Level10(game);
                break;
            case 5:
                level = new Level6(game);
                break;
            case 6:
                level = new Level7(game);
                break;
            case 7:
                level = new Level8(game);
                break;
            case 8:
                level = new Level9(game);
                break;
            case 9:
                level = new Level5(game);
                break;
            default:
                level = new Level1(game);
                break;
        }
        return level;

    }

    @Override
    public void present(float deltaTime) {

        GL10 gl = glGraphics.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(Assets.atlas_items);
        // The border fills the bottom strip: centred at offsetY/2 and offsetY tall, it spans y 0
        // to offsetY.
        batcher.drawSprite(160, offsetY / 2, 320, offsetY, border);
        batcher.endBatch();

        // Columns 0 to 5 live on the first atlas and 6 to 9 on the second, as resume sets them up,
        // so the batch binds the atlas that holds the region.
        batcher.beginBatch((column>=0&&column<=5)?mainMenuAtlasOne:mainMenuAtlasTwo);
        // The 320x430 picture, centred at 215+offsetY, spans y offsetY to 430+offsetY, just above
        // the border.
        batcher.drawSprite(160, 215f + offsetY, 320, 430, pictures[column]);
        batcher.endBatch();


        // Blending is switched off again after drawing; texturing stays enabled.
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
        mainMenuAtlasOne.dispose();
        mainMenuAtlasTwo.dispose();
    }

    @Override
    public void resume() {
        // Atlas one holds a 3x2 grid of 320x430 cells whose rows start at y 50 and 530, and atlas
        // two holds four more in the same layout. The regions are rebuilt on every resume because
        // pause disposes the textures they point into.
        mainMenuAtlasOne = new Texture(glGame, "backgroundGS1.png");

        pictures[0] = new TextureRegion(mainMenuAtlasOne, 0, 50, 320, 430);
        pictures[1] = new TextureRegion(mainMenuAtlasOne, 320, 50, 320, 430);
        pictures[2] = new TextureRegion(mainMenuAtlasOne, 640, 50, 320, 430);
        pictures[3] = new TextureRegion(mainMenuAtlasOne, 0, 530, 320, 430);
        pictures[4] = new TextureRegion(mainMenuAtlasOne, 320, 530, 320, 430);
        pictures[5] = new TextureRegion(mainMenuAtlasOne, 640, 530, 320, 430);

        mainMenuAtlasTwo = new Texture(glGame, "backgroundGS2.png");
        pictures[6] = new TextureRegion(mainMenuAtlasTwo, 0, 50, 320, 430);
        pictures[7] = new TextureRegion(mainMenuAtlasTwo, 320, 50, 320, 430);
        pictures[8] = new TextureRegion(mainMenuAtlasTwo, 640, 50, 320, 430);
        pictures[9] = new TextureRegion(mainMenuAtlasTwo, 0, 530, 320, 430);
        border = Assets.border;
    }

    @Override
    public void dispose() {
        mainMenuAtlasOne.dispose();
        mainMenuAtlasTwo.dispose();
    }
}
