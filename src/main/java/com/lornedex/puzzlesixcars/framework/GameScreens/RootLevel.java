/*
 * Runs one puzzle level as a screen whose behaviour follows the model's state. In the running
 * state, update passes drags and touch-ups to the model; in the finishing state, it checks the
 * previous and next level buttons and advances the finish view and applause animation. present
 * draws the border, the background and then either the board through Renderer1 or the finish view.
 * Subclasses supply the model, renderer, textures and neighbouring levels through the abstract
 * hooks. Textures are created only in resume, so present depends on resume having run first; pause
 * and dispose release them.
 */
package com.lornedex.puzzlesixcars.framework.GameScreens;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.Model.Animator;
import com.lornedex.puzzlesixcars.framework.Model.Model;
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

import java.util.LinkedList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base screen for a level: a running model plays the board, a finishing one shows the finish view
 * with previous/next level buttons, and any other state draws only the background and ignores
 * touches.
 */
public abstract class RootLevel extends GLScreen {

	private Texture atlas_background;
	/**
	 * Loaded in resume from setAtlasBoard; resume also stores the same object in
	 * atlas_final_background, so pause and dispose release it only through this field.
	 */
	Texture atlas_board;
	Texture atlas_final_background;

	private TextureRegion background;
	private TextureRegion board;
	private TextureRegion final_background;

	private Camera2D guiCam;
	protected  float animSize;
	protected float animHighPosition;

	private Vector2 touchPoint;
	private TextureRegion border;

	SpriteBatcher batcher;

	Model model;
	private Renderer1 renderer;
	private List<Animator> animators;
	private int lengthAnimators;

	private Rectangle prevLevel;
	private Rectangle nextLevel;
	private Rectangle backButton;

    private float stateTime;

	public RootLevel(Game game) {

		super(game);

        int levelWidth = 320;
        // The world is 320 wide and grows taller by the inherited offsetY, which adds a strip
        // below the 430-unit design area.
        int levelHeight = frustumHeight + (int) offsetY;
        guiCam = new Camera2D(glGraphics, levelWidth, levelHeight);
        animSize = 120.0f;
        // Centre height of the applause animation: half its 120 size plus 112, so 60 + 112 = 172
        // above the bottom strip.
        animHighPosition = animSize / 2 + 112 + offsetY;

		touchPoint = new Vector2();

		batcher = new SpriteBatcher(glGraphics, 30);

        model = createModel();
        renderer = createRenderer();
		
		animators = createAnimator();
        // Cached once, because the animator list is built only here and is never changed
        // afterwards.
        lengthAnimators = animators.size();

		 // The two level buttons split the bottom 90 units into left and right halves, matching
		 // the icons present draws at x 80 and x 240.
		 prevLevel = new Rectangle(0, 0 + offsetY, 160, 90);
		 nextLevel = new Rectangle(160, 0 + offsetY, 160, 90);
         backButton = new Rectangle(0, 370 + offsetY, 60, 60);

        stateTime = 0;

        // Hook run last in the constructor; it is empty here.
        setMenuColumn();
	}

	/**
	 * Builds a single applause animator at x = 40 that plays once; it needs batcher and
	 * animHighPosition, so it must run after they are set.
	 */
	private List<Animator> createAnimator() {

        List<Vector2> list = new LinkedList<Vector2>();

        list.add(new Vector2(40, animHighPosition));


		List<Animator> animators = new LinkedList<Animator>();
        int playOnceMode = 1;
        animators.add(new Animator(Assets.applauseAnim, animSize, animSize, batcher, list, Assets.atlasSettings, playOnceMode));

		return animators;
	}

	protected void setMenuColumn() {
	}

	@Override
	 public void  update(float deltaTime) {

        // stateTime stops growing once it passes this 1-unit delay, so it cannot grow without
        // limit.
        final float TIME_DELAY_AFTER_DOWNLOAD = 1;

        if (stateTime<=TIME_DELAY_AFTER_DOWNLOAD)
            stateTime = stateTime + deltaTime;

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched but never used.
		game.getInput().getKeyEvents();

        // Touches are ignored until the delay after loading has passed.
        int len = 0;
        if (stateTime>TIME_DELAY_AFTER_DOWNLOAD)
            len = touchEvents.size();

		 switch (model.getState()){
		
		 case Model.STATE_RUNNING: {
			 for (int i = 0; i < len; i++) {
				 Input.TouchEvent event = touchEvents.get(i);
				 // check the event type;
				 if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {

					 touchPoint.set(event.x, event.y);
					 guiCam.touchToWorld(touchPoint);

					 // On a screen change the rest of this old screen's frame is skipped.
					 if (verifyBackButton()) return;

					 // Now we send the touch event to the model;
					 model.update(touchPoint);
				 }
				 if (event.type == Input.TouchEvent.TOUCH_UP) {
					 if (verifyBackButton()) return;

					 // Now we send the touch event to the model;
					 model.upEvent();
				 }
			 }
			 // The model advances by deltaTime every frame, even when there are no touches.
			 model.update(deltaTime);
		
		 }
         break;
		
		 case Model.STATE_FINISHING: {
			 int i;
			 for (i = 0; i < len; i++) {
				 Input.TouchEvent event = touchEvents.get(i);							
					// Here a down or a drag counts as a press, so the buttons react as soon as the
					// finger lands.
					if (event.type == Input.TouchEvent.TOUCH_DOWN
							|| event.type == Input.TouchEvent.TOUCH_DRAGGED) {
						
						// Testing the triggers
						
						touchPoint.set(event.x, event.y);
						guiCam.touchToWorld(touchPoint);

						if (verifyBackButton()) return;

						// Test the nextLevel and prevLevel triggers.

						if (OverlapTester.pointInrectangle(nextLevel, touchPoint)) {
							// Returning right after the screen switch keeps this old screen from
							// updating its finish view or animators again.
							game.setScreen(setNextLevel());
							Assets.playSound(Assets.clickSound);
							return;
						}
						if (OverlapTester.pointInrectangle(prevLevel, touchPoint)) {
							game.setScreen(setPrevLevel());
							Assets.playSound(Assets.clickSound);
							return;
						}
						
					// Touches that hit none of the buttons go to the finish view.
					model.finalFantasy.update(touchPoint);
							
					}
				}
			 
		
			 //Then we update its FFState.
			 model.finalFantasy.update(deltaTime);

            // Animators advance only while the level is finishing, and present draws them only in
            // that state.
            for (i=0; i<lengthAnimators; i++){
                animators.get(i).update(deltaTime);
            }

		 }
         break;
		
		 // In any other state, touches are dropped and the model is not updated.
		 default:
		
		 break;
		 }

	}

    /**
     * Tests the current touchPoint, so callers must run touchToWorld on it first.
     */
    private boolean verifyBackButton() {
        if (OverlapTester.pointInrectangle(backButton, touchPoint)) {
            game.setScreen(new MainMenuScreen(game));
            Assets.playSound(Assets.clickSound);
            return true;
        }
        return false;
    }

	 @Override
	 public void present(float deltaTime) {
		 GL10 gl = glGraphics.getGl();
		 gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		 guiCam.setViewportAndMatrices();


		gl.glEnable(GL10.GL_TEXTURE_2D);


		 batcher.beginBatch(Assets.atlas_items);
		 // The border fills the bottom strip of height offsetY, centred at offsetY / 2.
		 batcher.drawSprite(160, offsetY / 2, 320, offsetY, border);
		 batcher.endBatch();

		 batcher.beginBatch(atlas_background);
		 // A 320x110 band sits right above the strip, centred at 55 + offsetY.
		 batcher.drawSprite(160, 110 / 2 + offsetY, 320, 110, background);
		 batcher.endBatch();

         // Enable alpha blending
         gl.glEnable(GL10.GL_BLEND);
         gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

         // Drawing...
		
		 switch (model.getState()){
		
		 case Model.STATE_RUNNING:
		
		 batcher.beginBatch(atlas_board);
		 // The board is 320x320, centred at 270 + offsetY, and spans 110 to 430 above the strip;
		 // renderer.render runs inside this same batch.
		 batcher.drawSprite(160, 110 + 160 + offsetY, 320, 320, board);
		 renderer.render();
		 batcher.endBatch();
		
		 break;
		
		 case Model.STATE_FINISHING:
		
		 batcher.beginBatch(atlas_final_background);
		 batcher.drawSprite(160, 110 + 160 + offsetY, 320, 320, final_background);
		 batcher.endBatch();
		
		 batcher.beginBatch(Assets.atlas_items);
		 // Each 64-unit icon shares its centre with an 80-unit frame drawn over it, at the same
		 // spots as the two level buttons.
		 batcher.drawSprite(80, 60 + offsetY, 64, 64, setPrevLevelIcon());
		 batcher.drawSprite(80, 60 + offsetY, 80, 80, Assets.frame);
		 batcher.drawSprite(240, offsetY + 60, 64, 64, setNextLevelIcon());
		 batcher.drawSprite(240, offsetY + 60, 80, 80, Assets.frame);
		 batcher.endBatch();

        for (int i=0; i<lengthAnimators; i++)
            animators.get(i).present();

		renderer.renderFF();

		 break;
		 default:
		 break;
		 }

		gl.glDisable(GL10.GL_BLEND);

	}

	@Override
	public void pause() {
		// Releases the textures that resume creates.
		atlas_background.dispose();
		atlas_board.dispose();
        renderer.disposeTextures();
	}

	@Override
	public void resume() {
		// Textures are built here and not in the constructor, so each resume reloads what pause
		// released.
		atlas_background = new Texture(glGame, "mainBackground.png");
		background = new TextureRegion(atlas_background, 0, 0, 320, 110);
        border = Assets.border;

		atlas_board = setAtlasBoard();
		board = setBoard();

		// The final background shares the board atlas.
		atlas_final_background = atlas_board;
		final_background = setFinalBackground();

        // Replaces the renderer made in the constructor once the new textures are in place.
        renderer = createRenderer();
	}

	@Override
	public void dispose() {
		atlas_background.dispose();
		atlas_board.dispose();
        renderer.disposeTextures();
	}

	/**
	 * Linear map, for example x(-128) = 0, x(0) = 80 and x(384) = 320.
	 */
	protected float x(float theX) {
		// solve a linear equation
		return (128 + theX) * 0.625f;
	}

	/**
	 * The axis is reversed: y(0) = 896 * 0.625 + 110 = 670, and y(896) = 110, the top of the
	 * background band.
	 */
	protected float y(float theY) {
		// solve a linear equation
		return (1024 - (128 + theY)) * 0.625f + 110;
	}

    /**
     * The icon hooks are used by present, the level hooks by update, createModel and
     * createRenderer by the constructor and resume, and the atlas and region hooks by resume.
     */
    abstract TextureRegion setNextLevelIcon();

    abstract TextureRegion setPrevLevelIcon();

    abstract RootLevel setNextLevel();

    abstract RootLevel setPrevLevel();

    abstract Model createModel();

    abstract TextureRegion setFinalBackground();

    abstract Texture setAtlasFinalBackground();

    abstract Texture setAtlasBoard();

    abstract TextureRegion setBoard();

	abstract Renderer1 createRenderer();

}
