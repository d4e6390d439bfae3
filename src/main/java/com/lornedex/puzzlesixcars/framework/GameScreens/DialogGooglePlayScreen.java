/*
 * Shows a prompt image with three tap zones that each lead back to a main menu screen. The "do not
 * ask" zone also stores an opt-out setting, and the store zone also calls goToGooglePlay. update
 * turns touch-up events into camera world coordinates and tests them against the zone rectangles.
 * present draws a border strip and the prompt image. The image texture is created in resume and
 * released in pause and dispose, so present depends on resume having run first.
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

public class DialogGooglePlayScreen extends GLScreen {
	final SpriteBatcher batcher;
	final Camera2D guiCam;
	final Vector2 touchPoint;
	final Rectangle doNotAskMeAgainButton;
	final Rectangle goToGooglePlayButton;
	final Rectangle abortButton;
	private Texture mainMenuAtlasTwo;
	private TextureRegion picture;

	public DialogGooglePlayScreen(Game game) {
		super(game);
		int levelWidth = 320;
		// The world is 320 units wide and frustumHeight plus offsetY high, cast to int, so the
		// camera also covers the offsetY band that present fills with the border.
		int levelHeight = frustumHeight + (int) offsetY;
		guiCam = new Camera2D(glGraphics, levelWidth, levelHeight);
		// Each zone's y is raised by offsetY, the same shift the picture gets in present, so the
		// zones stay over the image.
		doNotAskMeAgainButton = new Rectangle(0, 110 + offsetY, 160, 60);
		goToGooglePlayButton = new Rectangle(310 - 120, 110 + offsetY, 110, 60);
		abortButton = new Rectangle(320 - 80, 320 + offsetY, 60, 60);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 30);
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only touch-up events act, so one press and release fires a zone once.
			if (event.type != Input.TouchEvent.TOUCH_UP) {
				continue;
			}
			touchPoint.set(event.x, event.y);
			// Screen pixels are converted to world units here, because the rectangles are in world
			// units.
			guiCam.touchToWorld(touchPoint);
			if (OverlapTester.pointInrectangle(doNotAskMeAgainButton,
					touchPoint)) {
				Assets.playSound(Assets.clickSound);
				// The opt-out is written to settings before the screen switches to the plain main
				// menu.
				glGame.settings.setDoNotAskAboutRate(true);
				game.setScreen(new MainMenuScreen(game));
			}
			if (OverlapTester.pointInrectangle(abortButton, touchPoint)) {
				Assets.playSound(Assets.clickSound);
				// Abort changes no setting and returns to the menu variant that has the rating
				// button.
				game.setScreen(new MainMenuScreenWithRatingButton(game));
			}
			if (OverlapTester.pointInrectangle(goToGooglePlayButton,
					touchPoint)) {
				Assets.playSound(Assets.clickSound);
				glGame.goToGooglePlay();
				game.setScreen(new MainMenuScreen(game));
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGl();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.atlas_items);
		// Draws a 320 by offsetY strip centred at half of offsetY, covering the band below the
		// picture.
		batcher.drawSprite(160, offsetY / 2, 320, offsetY, Assets.border);
		batcher.endBatch();

		batcher.beginBatch(mainMenuAtlasTwo);
		// The 320 by 430 picture sits on top of that band, centred 215 units above it.
		batcher.drawSprite(160, 215 + offsetY, 320, 430, picture);
		batcher.endBatch();
	}

	@Override
	public void pause() {
		mainMenuAtlasTwo.dispose();
	}

	@Override
	public void resume() {
		mainMenuAtlasTwo = new Texture(glGame, "backgroundGS2.png");
		// isRussian picks the atlas region: x is 320 (512 minus 192) or 640, with the same y and
		// size.
		picture = (glGame.isRussian) ? new TextureRegion(mainMenuAtlasTwo,
				512 - 192, 530, 320, 430) : new TextureRegion(mainMenuAtlasTwo,
				640, 530, 320, 430);
	}

	@Override
	public void dispose() {
		mainMenuAtlasTwo.dispose();
	}
}
