/*
 * Settings screen where the player picks one of three difficulties and turns music and voice on or
 * off. The constructor sizes the camera to fill taller displays and places the button rectangles.
 * update converts each touch-up to world coordinates and tests it against every button in turn,
 * calling glGame.settings for each hit. present draws the border strip, the background for the
 * current difficulty and music and voice toggles that show the current settings. The atlas is
 * loaded in resume and released in pause and dispose.
 */
package com.lornedex.puzzlesixcars.framework.GameScreens;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.framework.Camera2D;
import com.lornedex.puzzlesixcars.framework.framework.GLScreen;
import com.lornedex.puzzlesixcars.framework.framework.Game;
import com.lornedex.puzzlesixcars.framework.framework.GlGame;
import com.lornedex.puzzlesixcars.framework.framework.Input;
import com.lornedex.puzzlesixcars.framework.framework.OverlapTester;
import com.lornedex.puzzlesixcars.framework.framework.Rectangle;
import com.lornedex.puzzlesixcars.framework.framework.SpriteBatcher;
import com.lornedex.puzzlesixcars.framework.framework.Texture;
import com.lornedex.puzzlesixcars.framework.framework.TextureRegion;
import com.lornedex.puzzlesixcars.framework.framework.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class  SettingsScreen extends GLScreen {

	private Texture atlasSettings;
	private TextureRegion background_1;
	private TextureRegion background_2;
	private TextureRegion background_3;
    private TextureRegion musicOff;
    private TextureRegion musicOn;
    private TextureRegion voiceOn;
    private TextureRegion voiceOff;

    /**
     * Declaring this field hides the offsetY inherited from GLScreen; this screen fills it in its
     * own constructor.
     */
    float offsetY;

	final Camera2D guiCam;
	final Rectangle highDifficultButton;
	final Rectangle mediumDifficultButton;
	final Rectangle lowDifficultButton;
    final Rectangle backButton;

    final Rectangle musicButton;
    final Rectangle voiceButton;

	private TextureRegion border;

    final Vector2 touchPoint;
    final SpriteBatcher batcher;

	public SettingsScreen(Game game) {
		super(game);

        // A local that hides the inherited frustumHeight; the design height is fixed at 430.
        final int frustumHeight = 430;

        // Find the ideal height for the Y direction, giving an offset
        int realWidth = glGame.mGlViewWidth;
        int realHeight = glGame.mGlViewHeight;
        // For a 640x960 view: ratio = 2 and 960 / 430 ≈ 2.23 > 2, so tmp = 960 - 860 = 100 and
        // emptyHeight = 320 * 100 / 640 = 50. A display that is wider in proportion keeps 0.
        float ratio = realWidth / 320.0f;
        float emptyHeight = 0;
        if (ratio<((float)realHeight)/frustumHeight) {
            float tmp = realHeight - ratio*frustumHeight;
            emptyHeight = 320.0f*tmp/realWidth;
        }
        offsetY = emptyHeight;

        int levelWidth = 320;
        // The cast truncates, so a fractional empty height is rounded down for the camera, while
        // offsetY keeps the fraction.
        int levelHeight = frustumHeight + (int)emptyHeight;

        // Game design using frustum dimensions 320 x 430
		guiCam = new Camera2D(glGraphics, levelWidth, levelHeight);

		// y() counts down from the top, so the buttons sit at y(80) = 350, y(160) = 270 and y(240)
		// = 190 above the strip.
		highDifficultButton = new Rectangle(140, y(80) + offsetY, 160, 60);
		mediumDifficultButton = new Rectangle(140,  y(160) + offsetY, 160, 60);
		lowDifficultButton = new Rectangle(140,  y(240) + offsetY, 160, 60);
        backButton = new Rectangle(0, y(70) + offsetY, 80, 70);
        musicButton = new Rectangle(36, y(408) + offsetY, 80, 48);
        voiceButton = new Rectangle(208, y(408) + offsetY, 80, 48);

        touchPoint = new Vector2();
        batcher = new SpriteBatcher(glGraphics, 30);
	}

	@Override
	public void update(float deltaTime) {

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();

		// The button tests are separate ifs without a return, so one touch-up is tested against
		// every rectangle.
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				if (OverlapTester.pointInrectangle(highDifficultButton,
						touchPoint)) {
					Assets.playSound(Assets.clickSound);
					glGame.settings.setDifficulty(GlGame.Settings.HIGH_DIFFICULTY);
				}
				if (OverlapTester.pointInrectangle(backButton, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(new MainMenuScreen(game));
				}
				if (OverlapTester.pointInrectangle(mediumDifficultButton,
						touchPoint)) {
					Assets.playSound(Assets.clickSound);
                    glGame.settings.setDifficulty(GlGame.Settings.MEDIUM_DIFFICULTY);
				}
				if (OverlapTester.pointInrectangle(lowDifficultButton,
						touchPoint)) {
					Assets.playSound(Assets.clickSound);
                    glGame.settings.setDifficulty(GlGame.Settings.LOW_DIFFICULTY);
				}
                if (OverlapTester.pointInrectangle(musicButton,
                        touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    glGame.settings.changeMusicOnOff();
                    // The music controller is told right after the toggle so that playback follows
                    // the new setting.
                    glGame.musicController.applyMusicSettingsChanged();
                }
                if (OverlapTester.pointInrectangle(voiceButton,
                        touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    // Only the voice setting changes here; nothing else is notified.
                    glGame.settings.changeVoiceOnOff();
                }

			}
		}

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
        batcher.drawSprite(320 / 2, offsetY / 2, 320, offsetY, border);
        batcher.endBatch();

		batcher.beginBatch(atlasSettings);

        // An unknown difficulty draws no background.
        switch (glGame.settings.getDifficulty()) {

            case GlGame.Settings.LOW_DIFFICULTY:
                batcher.drawSprite(320 / 2, offsetY + 430 / 2, 320, 430,
                        background_1);

                break;
            case GlGame.Settings.MEDIUM_DIFFICULTY:
                batcher.drawSprite(320 / 2, offsetY + 430 / 2, 320, 430,
                        background_2);

                break;
            case GlGame.Settings.HIGH_DIFFICULTY:

                batcher.drawSprite(320 / 2, offsetY + 430 / 2, 320, 430,
                        background_3);

                break;
            default:
                break;

        }

        // The toggle is centred at x 76, the middle of musicButton's 36 to 116, and at y(408) + 24
        // = 46 above the strip. Its 160x96 region is drawn at half size.
        batcher.drawSprite(80 - 4, y(408) + 48 / 2 + offsetY, 80, 48,
                glGame.settings.isMusicOn() ? musicOn : musicOff);

        // Centred at x 248, the middle of voiceButton's 208 to 288.
        batcher.drawSprite(248, y(408) + 48 / 2 + offsetY, 80, 48,
                glGame.settings.isVoiceOn() ? voiceOn : voiceOff);

		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		// Textures are released here and rebuilt in resume, so present needs a resume before it
		// draws.
		atlasSettings.dispose();
	}

	@Override
	public void resume() {
		atlasSettings = new Texture(glGame, "atlasSettings.png");

        // Three 320x430 backgrounds, one for each difficulty, sit side by side from row 594 and
        // are drawn at their own size.
        background_1 = new TextureRegion(atlasSettings, 0, 594, 320, 430);
        background_2 = new TextureRegion(atlasSettings, 320, 594, 320, 430);
        background_3 = new TextureRegion(atlasSettings, 640, 594, 320, 430);
        voiceOn  = new TextureRegion(atlasSettings, 0, 340, 160, 96);
        voiceOff  = new TextureRegion(atlasSettings, 170, 340, 160, 96);
        musicOn  = new TextureRegion(atlasSettings, 340, 340, 160, 96);
        musicOff = new TextureRegion(atlasSettings, 510, 340, 160, 96);

        border = Assets.border;
	}

	@Override
	public void dispose() {
		atlasSettings.dispose();
	}

	/**
	 * y(0) = 430 is the top of the design area and y(430) = 0 is its bottom.
	 */
	private float y(float theY) {
		// solve a linear equation
		return 430 - theY;
	}
}
