package com.lornedex.puzzlesixcars.framework.GameScreens;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.Model.Balloon;
import com.lornedex.puzzlesixcars.framework.Model.Model;
import com.lornedex.puzzlesixcars.framework.Model.Picture;
import com.lornedex.puzzlesixcars.framework.framework.SpriteBatcher;
import com.lornedex.puzzlesixcars.framework.framework.Texture;

/**
 * Draws the three cartoon pictures of a level and the balloons of the finalFantasy effect.
 */
public class Renderer1 {
	
	SpriteBatcher batcher;
	Model model;
	Texture transportTexture;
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
	
	public void render() {
		renderStack();
	}
	
	// Draw order: states 3, 4 and 0 first, then state 2, then state 1 on top
	private void renderStack() {
		if (model.cartoon1.state == 3 || model.cartoon1.state == 4 || model.cartoon1.state == 0)
			renderCartoon1();
		if (model.cartoon2.state == 3 || model.cartoon2.state == 4 || model.cartoon2.state == 0)
			renderCartoon2();
		if (model.cartoon3.state == 3 || model.cartoon3.state == 4 || model.cartoon3.state == 0)
			renderCartoon3();		
		
		if (model.cartoon1.state == 2)
			renderCartoon1();
		if (model.cartoon2.state == 2)
			renderCartoon2();
		if (model.cartoon3.state == 2)
			renderCartoon3();
		
		if (model.cartoon1.state == 1)
			renderCartoon1();
		if (model.cartoon2.state == 1)
			renderCartoon2();
		if (model.cartoon3.state == 1)
			renderCartoon3();	

	}	
	
	
	private void renderCartoon1() {
		// States 0 and 4 are drawn at the picture's startSize scale, state 3 at full size, and
		// every other state at full size with the shaded picture.
		if (model.cartoon1.state == 0 || model.cartoon1.state == 4) {
			batcher.drawSprite(model.cartoon1.position.x, model.cartoon1.position.y, picture1.width * picture1.startSize, picture1.height * picture1.startSize, picture1.picture);
		}
		else {
			if (model.cartoon1.state == 3) {
				batcher.drawSprite(model.cartoon1.position.x, model.cartoon1.position.y, picture1.width, picture1.height, picture1.picture);
			}
			else {
				batcher.drawSprite(model.cartoon1.position.x, model.cartoon1.position.y, picture1.width, picture1.height, picture1.pictureShade);
			}
		}
	}	
	
	private void renderCartoon2() {
		if (model.cartoon2.state == 0 || model.cartoon2.state == 4) {
			batcher.drawSprite(model.cartoon2.position.x, model.cartoon2.position.y, picture2.width * picture2.startSize, picture2.height * picture2.startSize, picture2.picture);
		}
		else {
			if (model.cartoon2.state == 3) {
				batcher.drawSprite(model.cartoon2.position.x, model.cartoon2.position.y, picture2.width, picture2.height, picture2.picture);
			}
			else {
				batcher.drawSprite(model.cartoon2.position.x, model.cartoon2.position.y, picture2.width, picture2.height, picture2.pictureShade);
			}
		}
	}	

	private void renderCartoon3() {
		if (model.cartoon3.state == 0 || model.cartoon3.state == 4) {
			batcher.drawSprite(model.cartoon3.position.x, model.cartoon3.position.y, picture3.width * picture3.startSize, picture3.height * picture3.startSize, picture3.picture);
		}
		else {
			if (model.cartoon3.state == 3) {
				batcher.drawSprite(model.cartoon3.position.x, model.cartoon3.position.y, picture3.width, picture3.height, picture3.picture);
			}
			else {
				batcher.drawSprite(model.cartoon3.position.x, model.cartoon3.position.y, picture3.width, picture3.height, picture3.pictureShade);
			}
		}
	}	
	

	public void renderFF() {
		// Assumes finalFantasy holds at least 20 balloons; a shorter array throws.
		batcher.beginBatch(Assets.atlas_items);
		for(int i = 0 ; i < 20 ; i++) {	
			Balloon balloon = model.finalFantasy.balloons[i];
			// State 0 means flying; any other state runs the burst or farting animation chosen by
			// type.
			if (balloon.state == 0)
				renderMovingBalloon(balloon);
			else {
				if (balloon.type == 0)
					renderBurstingBalloon(balloon);
				else renderFartingBalloon(balloon);
			}
		}
		// Zero-sized sprite, adds nothing visible to the batch.
		batcher.drawSprite(0, 0, 0, 0, Assets.greenBalloon);
		batcher.endBatch();			
	}
	
	
		private void renderMovingBalloon(Balloon balloon) {
			// Colours 0 to 5 pick a sprite; any other colour draws nothing.
			switch (balloon.color) {
			case 0:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.redBalloon);
				break;
				
			case 1:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.greenBalloon);
				break;
				
			case 2:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.blueBalloon);
				break;
				
			case 3:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.yellowBalloon);
				break;
				
			case 4:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.turquoiseBalloon);
				break;
				
			case 5:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32, 32, Assets.purpleBalloon);
				break;
				
			default:
				break;
			}		
		}		
	
		
		private void renderBurstingBalloon(Balloon balloon) {
			float size;
		// After 0.5 s nothing is drawn. Size climbs to 2.2 at 0.2 s (11 × 0.2), then jumps to 0.6
		// and falls to 0 at 0.5 s (1 − 2 × 0.5).
		if (balloon.stateTime < 0.5f) {
			// grows quickly at first, then shrinks
			if (balloon.stateTime < 0.2f)
				size = 11 * balloon.stateTime;
			else
				size = 1 - 2 * balloon.stateTime;
			switch (balloon.color) {
			case 0:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.redBalloon);
				break;
				
			case 1:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.greenBalloon);
				break;
				
			case 2:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.blueBalloon);
				break;
				
			case 3:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.yellowBalloon);
				break;
				
			case 4:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.turquoiseBalloon);
				break;
				
			case 5:
				batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.purpleBalloon);
				break;
				
			default:
				break;
			}
		}		
		}
	
	
		private void renderFartingBalloon(Balloon balloon) {
			float size;
			// Shrinks linearly from full size at 0 s to nothing at 1 s; for example at 0.25 s the
			// sprite is 24 px.
			if (balloon.stateTime < 1) {
				size = 1 - balloon.stateTime;
				switch (balloon.color) {
				case 0:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.redBalloon);
					break;
					
				case 1:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.greenBalloon);
					break;
					
				case 2:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.blueBalloon);
					break;
					
				case 3:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.yellowBalloon);
					break;
					
				case 4:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.turquoiseBalloon);
					break;
					
				case 5:
					batcher.drawSprite(balloon.position.x, balloon.position.y, 32*size, 32*size, Assets.purpleBalloon);
					break;
					
				default:
					break;
				}
			}		
		}
	public void disposeTextures() {
		transportTexture.dispose();
	}
}
