/*
 * Runs a carousel menu over ten background pictures. update turns each finger release into a step
 * through the carousel index or a switch to the game, rating-dialog or settings screen, and
 * present draws the border strip, the current picture and a button image. The index lives in
 * column: it is read from settings at construction and written back before any screen switch.
 * resume loads both atlas textures and cuts every region that present draws, while pause and
 * dispose release those textures, so resume must run before the first present and again after each
 * pause.
 */
package com.lornedex.puzzlesixcars.framework.GameScreens;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.framework.Camera2D;
import com.lornedex.puzzlesixcars.framework.framework.GLScreen;
import com.lornedex.puzzlesixcars.framework.framework.Game;
import com.lornedex.puzzlesixcars.framework.framework.Input;
import com.lornedex.puzzlesixcars.framework.framework.Input.TouchEvent;
import com.lornedex.puzzlesixcars.framework.framework.OverlapTester;
import com.lornedex.puzzlesixcars.framework.framework.Rectangle;
import com.lornedex.puzzlesixcars.framework.framework.SpriteBatcher;
import com.lornedex.puzzlesixcars.framework.framework.Texture;
import com.lornedex.puzzlesixcars.framework.framework.TextureRegion;
import com.lornedex.puzzlesixcars.framework.framework.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreenWithRatingButton extends GLScreen {
	
	final Camera2D guiCam;
	final Rectangle nextBounds;
	final Rectangle prevBounds;
	final Rectangle gameBounds;
	final Rectangle googlePlayButton;
	final Vector2 touchPoint;
	final SpriteBatcher batcher;
	private TextureRegion border;
	private Texture	mainMenuAtlasOne;
	private Texture	mainMenuAtlasTwo;
	/**
	 * Ten regions: indices 0–5 are cut from mainMenuAtlasOne and 6–9 from mainMenuAtlasTwo, and
	 * the array length also sets where column wraps.
	 */
	private TextureRegion pictures[];
	/**
	 * The carousel index, kept within 0 to pictures.length-1 by the wrap-around in update.
	 */
	private int column;
	private TextureRegion googleButtonOne;
	private TextureRegion googleButtonTwo;
	private final Rectangle settingsBounds;
	
	public MainMenuScreenWithRatingButton(Game game) {
		super(game);
		
		int levelWidth = 320;
		// Adding offsetY makes the world tall enough for the band below the picture that present
		// fills with the border.
		int levelHeight = frustumHeight + (int)offsetY;
		guiCam = new Camera2D(glGraphics, levelWidth, levelHeight);	
		// Every touch area is raised by offsetY to sit above the border band; Next and Previous
		// each take 140 units at one side of the bottom 80 units.
		nextBounds = new Rectangle(320-140, 0 + offsetY, 140, 80);
		prevBounds = new Rectangle(0, 0 + offsetY, 140, 80);		
		// gameBounds reaches 355+offsetY, which overlaps the lowest 5 units of the two corner
		// buttons; update tests it first, so a touch in that overlap starts the game.
		gameBounds = new Rectangle(20, 10+65 + offsetY, 280, 280);
		googlePlayButton = new Rectangle(240, 350 + offsetY, 80, 80);
		settingsBounds = new Rectangle(0, 350 + offsetY, 80, 80);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 30);
		column = glGame.settings.getColumnForMenuScreen();
		pictures = new TextureRegion[10];
		
	}
	
	@Override
	public void update(float deltaTime) {
		Input input = game.getInput();
		List<TouchEvent> touchEvents = input.getTouchEvents();
		// The key events are fetched and then ignored, because only touches drive this screen.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		
		for(int i=0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Only finger releases count, and each one is tested against the areas in this order,
			// so the first match wins.
			if(event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInrectangle(nextBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// The index wraps because pictures holds ten entries: Next goes from 9 to 0,
					// and Previous goes from 0 to 9.
					if (column < pictures.length - 1) {
						column++;
					} else
						column = 0;
				} else if (OverlapTester.pointInrectangle(prevBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					if (column > 0) {
						column--;
					} else
						column = pictures.length - 1;
				} else if (OverlapTester.pointInrectangle(gameBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// The index is saved before each screen switch, so a menu rebuilt later from
					// settings opens on the same picture.
					glGame.settings.setColumnForMenuScreen(column);
					game.setScreen(getGameScreen());
				} else if (OverlapTester.pointInrectangle(googlePlayButton, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					glGame.settings.setColumnForMenuScreen(column);
					game.setScreen(new DialogGooglePlayScreen(game));					
				} else if (OverlapTester.pointInrectangle(settingsBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					glGame.settings.setColumnForMenuScreen(column);
					game.setScreen(new SettingsScreen(game));					
				}
			}
		}
	}

	/**
	 * Maps the carousel index to a level screen. The order is not numeric: column 4 opens Level10
	 * and column 9 opens Level5, and any index outside 0–9 falls back to Level1.
	 */
	private GLScreen getGameScreen() {
		
		RootLevel level;
		
		switch(column) {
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
		// Centred at offsetY/2 with height offsetY, the border fills the band from 0 up to offsetY
		// under the picture.
		batcher.drawSprite(320 / 2, offsetY/2, 320, offsetY, border);
		batcher.endBatch();
		
		// The batch must be bound to the atlas that a region was cut from, so the same 0–5 test
		// picks both the atlas and the matching button region.
		batcher.beginBatch(column >= 0 && column <= 5 ? mainMenuAtlasOne : mainMenuAtlasTwo);
		// Centred at 215+offsetY with height 430, the picture covers the range from offsetY up to
		// 430+offsetY.
		batcher.drawSprite(320 / 2, 215 + offsetY, 320, 430, pictures[column]);
		batcher.drawSprite(120+138, 338+60 + offsetY, 120, 60, column >= 0 && column <= 5 ? googleButtonOne : googleButtonTwo);
		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		// The textures are released here and rebuilt in resume, which also cuts new regions, so no
		// region from before the pause is drawn again.
		mainMenuAtlasOne.dispose();
		mainMenuAtlasTwo.dispose();
	}

	@Override
	public void resume() {
		mainMenuAtlasOne = new Texture(glGame, "backgroundGS1.png");
		// Atlas one is a 3-by-2 grid of 320×430 cells whose rows start at y 50 and y 530; atlas
		// two uses four cells of the same grid.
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
		
		// Both atlases keep their button image at the same spot, (200, 960), with size 120×60.
		googleButtonOne = new TextureRegion(mainMenuAtlasOne, 200, 960, 120, 60);
		googleButtonTwo = new TextureRegion(mainMenuAtlasTwo, 200, 960, 120, 60);
		
		border = Assets.border;
	}

	@Override
	public void dispose() {
		mainMenuAtlasOne.dispose();
		mainMenuAtlasTwo.dispose();

	}

}
