/*
 * A level-picker menu with a banner. update turns taps on the next and prev areas into wrap-around
 * steps through ten columns. A tap on the picture saves the column and opens its level, a tap on
 * the banner saves it and calls glGame.onBannerClicked, and a settings tap opens SettingsScreen.
 * present draws the picture and a banner from the same atlas, then arrow icons over the next and
 * prev areas. resume loads both atlases and cuts all regions, and pause and dispose release them,
 * so resume must come before present.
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

public class MainMenuScreenWithBanner extends GLScreen {
    /**
     * A fixed 320x430 world with no offsetY, so the bounds below are plain world coordinates.
     */
    final Camera2D guiCam = new Camera2D(glGraphics, 320, 430);
    final Rectangle nextBounds = new Rectangle(180, 0, 140, 80);
    final Rectangle prevBounds = new Rectangle(0, 0, 140, 80);
    final Rectangle gameBounds = new Rectangle(20, 75, 280, 280);
    final Rectangle settingsBounds = new Rectangle(0, 350, 80, 80);
    /**
     * Matches the banner drawn in present: centred at (160, 394) with size 194x52, it covers x 63
     * to 257 and y 368 to 420.
     */
    final Rectangle bannerBounds = new Rectangle(63, 368, 194, 52 );
    final Vector2 touchPoint = new Vector2();
    final SpriteBatcher batcher = new SpriteBatcher(glGraphics, 30);
    private Texture mainMenuAtlasOne,mainMenuAtlasTwo;
    /**
     * Field initialisers run after super(game) returns, so glGame can be read here; the saved
     * column becomes the starting selection.
     */
    private int column = glGame.settings.getColumnForMenuScreen();
    private TextureRegion[] pictures = new TextureRegion[10];
    private TextureRegion bannerOne,bannerTwo;



    public MainMenuScreenWithBanner(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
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
                // Saved before switching, so the menu reopens on this column.
                glGame.settings.setColumnForMenuScreen(column);
               game.setScreen(getGameScreen());
            } else if (OverlapTester.pointInrectangle(bannerBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                glGame.settings.setColumnForMenuScreen(column);
                // This method makes no screen change here; it saves the column and leaves the rest
                // to glGame.onBannerClicked.
                glGame.onBannerClicked();

            } else if (OverlapTester.pointInrectangle(settingsBounds, touchPoint)) {
                Assets.playSound(Assets.clickSound);
                // Settings meets the banner from x 63; a tap there goes to the banner alone, which
                // is checked first.
                glGame.settings.setColumnForMenuScreen(column);
                game.setScreen(new SettingsScreen(game));
            }

        }
    }
    private GLScreen getGameScreen(){
        RootLevel level;
        // Column n opens Level n+1 for 0 to 9, so 4 opens Level5 and 9 opens Level10; any other
        // value falls back to Level1.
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
                level = new Level5(game);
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
                level = new Level10(game);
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
        // mainmenu photos
        batcher.beginBatch((column>=0&&column<=5)?mainMenuAtlasOne:mainMenuAtlasTwo);
        batcher.drawSprite(160, 215f, 320, 430, pictures[column]);
        // The banner is chosen with the same column test as the picture, because each atlas
        // carries its own banner; that lets both sprites share one batch.
        batcher.drawSprite(160, 394f, 194, 52, (column>=0&&column<=5)?bannerOne:bannerTwo);
        batcher.endBatch();
        // arrows
        batcher.beginBatch(Assets.atlas_items);
        // The arrows sit at y 40 and at x 80 and 240, inside prevBounds (x 0 to 140) and
        // nextBounds (x 180 to 320), which both span y 0 to 80.
        batcher.drawSprite(80, 40, 50, 50, Assets.arrowLeft);
        batcher.drawSprite(240, 40, 50, 50, Assets.arrowRight);
        batcher.endBatch();

        // Blending is switched off again after drawing; texturing stays enabled.
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
        // This disposes the atlases that every picture and banner region points into, so present
        // must not run again until resume reloads them.
        mainMenuAtlasOne.dispose();
        mainMenuAtlasTwo.dispose();
    }

    @Override
    public void resume() {
        // Each atlas holds 320x430 cells in rows starting at y 0 and 430. Atlas one fills pictures
        // 0 to 5 and atlas two fills pictures 6 to 9.
        mainMenuAtlasOne = new Texture(glGame, "mainMenuAtlasOne.png");

        pictures[0] = new TextureRegion(mainMenuAtlasOne, 0, 0, 320, 430);
        pictures[1] = new TextureRegion(mainMenuAtlasOne, 320, 0, 320, 430);
        pictures[2] = new TextureRegion(mainMenuAtlasOne, 640, 0, 320, 430);
        pictures[3] = new TextureRegion(mainMenuAtlasOne, 0, 430, 320, 430);
        pictures[4] = new TextureRegion(mainMenuAtlasOne, 320, 430, 320, 430);
        pictures[5] = new TextureRegion(mainMenuAtlasOne, 640, 430, 320, 430);

        mainMenuAtlasTwo = new Texture(glGame, "mainMenuAtlasTwo.png");
        pictures[6] = new TextureRegion(mainMenuAtlasTwo, 0, 0, 320, 430);
        pictures[7] = new TextureRegion(mainMenuAtlasTwo, 320, 0, 320, 430);
        pictures[8] = new TextureRegion(mainMenuAtlasTwo, 640, 0, 320, 430);
        pictures[9] = new TextureRegion(mainMenuAtlasTwo, 0, 430, 320, 430);
        // Each atlas keeps its banner in the 194x52 block at (830, 972), which ends at 1024 on
        // both axes.
        bannerOne = new TextureRegion(mainMenuAtlasOne, 830, 972, 194, 52);
        bannerTwo = new TextureRegion(mainMenuAtlasTwo, 830, 972, 194, 52);
    }

    @Override
    public void dispose() {
        mainMenuAtlasOne.dispose();
        mainMenuAtlasTwo.dispose();
    }
}
