/*
 * Draws the three picture pieces of a puzzle level and its balloon animation with a SpriteBatcher
 * it is given. render adds the pieces in state order so that the dragged piece ends up on top, and
 * it draws into whatever batch the caller has begun; renderFF opens and closes its own batch on
 * the items atlas. The state of each of the model's three cartoons chooses both the piece's size
 * and whether its plain or shaded region is used. For balloons, the state, type and stateTime
 * choose the animation, and disposeTextures releases only the transport texture.
 */
package com.lornedex.puzzlesixcars.framework.GameScreens;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.Model.Balloon;
import com.lornedex.puzzlesixcars.framework.Model.Cartoon;
import com.lornedex.puzzlesixcars.framework.Model.Model;
import com.lornedex.puzzlesixcars.framework.Model.Picture;
import com.lornedex.puzzlesixcars.framework.framework.SpriteBatcher;
import com.lornedex.puzzlesixcars.framework.framework.Texture;

public class Renderer1 {
	
	SpriteBatcher batcher;
	Model model;
	/**
	 * Used only by disposeTextures; no drawing here uses it.
	 */
	Texture transportTexture;
	/**
	 * Each picture supplies width, height, startSize and the plain and shaded regions for the
	 * cartoon with the same number.
	 */
	Picture picture1;
	Picture picture2;
	Picture picture3;

	public Renderer1(SpriteBatcher batcher, Model model, Texture transportTexture, Picture picture1, Picture picture2, Picture picture3) {
		super();
		this.batcher = batcher;
		this.model = model;
		this.transportTexture = transportTexture;
		this.picture1 = picture1;
		this.picture2 = picture2;
		this.picture3 = picture3;
	}
	
	/**
	 * Only issues draws, with no beginBatch or endBatch, so the caller must begin a batch on the
	 * texture that holds the picture regions and end it afterwards.
	 */
	public void render() {
		renderStack();
	}
	
	// Draw order: finished, freezing and waiting pieces first, then free-moving ones, then the
	// dragged one on top
	private void renderStack() {
		// Sprites added later in a batch cover earlier ones, which is why the passes run in this
		// order; a cartoon whose state matches none of the five tests is not drawn at all.
		if (model.cartoon1.state == Cartoon.STATE_ON_FINISH || model.cartoon1.state == Cartoon.STATE_FREEZING || model.cartoon1.state == Cartoon.STATE_ON_START_POSITION)
			renderCartoon1();
		if (model.cartoon2.state == Cartoon.STATE_ON_FINISH || model.cartoon2.state == Cartoon.STATE_FREEZING || model.cartoon2.state == Cartoon.STATE_ON_START_POSITION)
			renderCartoon2();
		if (model.cartoon3.state == Cartoon.STATE_ON_FINISH || model.cartoon3.state == Cartoon.STATE_FREEZING || model.cartoon3.state == Cartoon.STATE_ON_START_POSITION)
			renderCartoon3();		
		
		if (model.cartoon1.state == Cartoon.STATE_FREE_MOVING)
			renderCartoon1();
		if (model.cartoon2.state == Cartoon.STATE_FREE_MOVING)
			renderCartoon2();
		if (model.cartoon3.state == Cartoon.STATE_FREE_MOVING)
			renderCartoon3();
		
		if (model.cartoon1.state == Cartoon.STATE_DRAGGING)
			renderCartoon1();
		if (model.cartoon2.state == Cartoon.STATE_DRAGGING)
			renderCartoon2();
		if (model.cartoon3.state == Cartoon.STATE_DRAGGING)
			renderCartoon3();	

	}	
	
	
	private void renderCartoon1() {
		// At the start position and while freezing the picture is drawn at its startSize scale, on
		// finish at full size, and in every other state at full size with the shaded picture.
		if (model.cartoon1.state == Cartoon.STATE_ON_START_POSITION || model.cartoon1.state == Cartoon.STATE_FREEZING) {
			// Both sides are scaled by startSize; for example, a 100×80 picture with a startSize
			// of 0.5 is drawn 50×40.
			batcher.drawSprite(model.cartoon1.position.x, model.cartoon1.position.y, picture1.width * picture1.startSize, picture1.height * picture1.startSize, picture1.picture);
		}
		else {
			if (model.cartoon1.state == Cartoon.STATE_ON_FINISH) {
				batcher.drawSprite(model.cartoon1.position.x, model.cartoon1.position.y, picture1.width, picture1.height, picture1.picture);
			}
			else {
				// The shaded region serves every other state, which for renderStack's calls means
				// free-moving or dragging.
				batcher.drawSprite(model.cartoon1.position.x, model.cartoon1.position.y, picture1.width, picture1.height, picture1.pictureShade);
			}
		}
	}	
	
	/**
	 * Applies the same rules as renderCartoon1 to cartoon2 and picture2.
	 */
	private void renderCartoon2() {
		if (model.cartoon2.state == Cartoon.STATE_ON_START_POSITION || model.cartoon2.state == Cartoon.STATE_FREEZING) {
			batcher.drawSprite(model.cartoon2.position.x, model.cartoon2.position.y, picture2.width * picture2.startSize, picture2.height * picture2.startSize, picture2.picture);
		}
		else {
			if (model.cartoon2.state == Cartoon.STATE_ON_FINISH) {
				batcher.drawSprite(model.cartoon2.position.x, model.cartoon2.position.y, picture2.width, picture2.height, picture2.picture);
			}
			else {
				batcher.drawSprite(model.cartoon2.position.x, model.cartoon2.position.y, picture2.width, picture2.height, picture2.pictureShade);
			}
		}
	}	

	/**
	 * Applies the same rules as renderCartoon1 to cartoon3 and picture3.
	 */
	private void renderCartoon3() {
		if (model.cartoon3.state == Cartoon.STATE_ON_START_POSITION || model.cartoon3.state == Cartoon.STATE_FREEZING) {
			batcher.drawSprite(model.cartoon3.position.x, model.cartoon3.position.y, picture3.width * picture3.startSize, picture3.height * picture3.startSize, picture3.picture);
		}
		else {
			if (model.cartoon3.state == Cartoon.STATE_ON_FINISH) {
				batcher.drawSprite(model.cartoon3.position.x, model.cartoon3.position.y, picture3.width, picture3.height, picture3.picture);
			}
			else {
				batcher.drawSprite(model.cartoon3.position.x, model.cartoon3.position.y, picture3.width, picture3.height, picture3.pictureShade);
			}
		}
	}	
	

	public void renderFF() {
		batcher.beginBatch(Assets.atlas_items);
		// The loop bound comes from BALLOONS_NUMBER, so the balloons array must hold at least that
		// many entries.
		for(int i = 0 ; i < model.finalFantasy.BALLOONS_NUMBER ; i++) {	
			Balloon balloon = model.finalFantasy.balloons[i];
			// A moving balloon flies; any other state runs the burst or farting animation chosen by
			// type.
			if (balloon.state == Balloon.STATE_MOVING)
				renderMovingBalloon(balloon);
			else {
				if (balloon.type == Balloon.BURSTING)
					renderBurstingBalloon(balloon);
				else renderFartingBalloon(balloon);
			}
		}
		batcher.drawSprite(0, 0, 0, 0, Assets.greenBalloon);
		batcher.endBatch();			
	}
	
	
		/**
		 * Draws the balloon at a fixed 32×32 size at its position.
		 */
		private void renderMovingBalloon(Balloon balloon) {
			// Each of the six colours picks a sprite; any other colour draws nothing.
			switch (balloon.color) {
			case Balloon.RED:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.redBalloon);
				break;
				
			case Balloon.GREEN:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.greenBalloon);
				break;
				
			case Balloon.BLUE:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.blueBalloon);
				break;
				
			case Balloon.YELLOW:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.yellowBalloon);
				break;
				
			case Balloon.TURQUOISE:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.turquoiseBalloon);
				break;
				
			case Balloon.PURPLE:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.purpleBalloon);
				break;
				
			default:
				break;
			}		
		}		
	
		
		private void renderBurstingBalloon(Balloon balloon) {
			float size;
		// From stateTime 0.5 onward a bursting balloon draws nothing.
		if (balloon.stateTime < 0.5f) {
			// grows quickly at first, then shrinks
			if (balloon.stateTime < 0.2f)
				size = 11 * balloon.stateTime;
			else
				size = 1 - 2 * balloon.stateTime;
			// Worked numbers: at stateTime 0.1 the size is 1.1, giving 35.2 units; just under 0.2
			// it nears 2.2; at 0.2 the second formula gives 0.6, and the size then falls to 0 at
			// 0.5.
			switch (balloon.color) {
			case Balloon.RED:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.redBalloon);
				break;
				
			case Balloon.GREEN:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.greenBalloon);
				break;
				
			case Balloon.BLUE:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.blueBalloon);
				break;
				
			case Balloon.YELLOW:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.yellowBalloon);
				break;
				
			case Balloon.TURQUOISE:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.turquoiseBalloon);
				break;
				
			case Balloon.PURPLE:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.purpleBalloon);
				break;
				
			default:
				break;
			}
		}		
		}
	
	
		private void renderFartingBalloon(Balloon balloon) {
			float size;
			// The balloon shrinks linearly from 32 units to 0 over one second, for example to 24
			// units at stateTime 0.25, and from one second onward nothing is drawn.
			if (balloon.stateTime < 1) {
				size = 1 - balloon.stateTime;
				switch (balloon.color) {
				case Balloon.RED:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.redBalloon);
					break;
					
				case Balloon.GREEN:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.greenBalloon);
					break;
					
				case Balloon.BLUE:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.blueBalloon);
					break;
					
				case Balloon.YELLOW:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.yellowBalloon);
					break;
					
				case Balloon.TURQUOISE:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.turquoiseBalloon);
					break;
					
				case Balloon.PURPLE:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.purpleBalloon);
					break;
					
				default:
					break;
				}
			}		
		}
	/**
	 * Only transportTexture is released; the items atlas and the picture regions are not touched
	 * here.
	 */
	public void disposeTextures() {
		transportTexture.dispose();
	}
}
