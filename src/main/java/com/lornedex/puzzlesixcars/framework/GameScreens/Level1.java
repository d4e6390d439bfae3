/*
 * Configures the first puzzle level by filling in RootLevel's factory hooks. createModel builds a
 * Model that plays sounds on its events, with three Holes and three Cartoons. createRenderer cuts
 * the piece textures and passes them to a Renderer1 together with that model. The board and final
 * background come from the same 1_level.png atlas. The neighbour hooks link back to Level5 and
 * forward to Level2, and setMenuColumn records column 0.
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

public class Level1 extends RootLevel {
	Texture texture;
	TextureRegion one;
	TextureRegion oneShade;
	TextureRegion two;
	TextureRegion twoShade;
	TextureRegion three;
	TextureRegion threeShade;

	public Level1(Game game) {
		super(game);
	}

	@Override
	Model createModel() {
		// The item1 to item3 callbacks are empty, so those events play no sound; the other
		// callbacks each play one clip.
		return new Model(new Model.ModelListener() {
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
				// The spoken intro plays only when settings ask for it.
				if (glGame.settings.isLevelStartVoiceNeeded())
					Assets.level_1_Start.play(1f);
			}
			@Override
			public void burstBalloon() {
				Assets.burstSound.play(1);
			}
			@Override
			public void fartBalloon() {
				Assets.fartSound.play(1);
			}

		}, new Hole(x(-9), y(732) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()), new Hole(x(262), y(733) + offsetY,
				glGame.settings.getDifficulty(), glGame.settings.getDifficulty()), new Hole(x(119), y(724) + offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()),
				new Cartoon(260, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(60, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(160, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()));
	}

	private void setTexture() {
		// Atlas layout is 256-pixel cells: pieces one and two with their shades in the top-left 512
		// square, piece three and its shade to the right of it.
		texture = new Texture(glGame, "1_level.png");
		one = new TextureRegion(texture, 0, 0, 256, 256);
		oneShade = new TextureRegion(texture, 256, 0, 256, 256);
		two = new TextureRegion(texture, 0, 256, 256, 256);
		twoShade = new TextureRegion(texture, 256, 256, 256, 256);
		three = new TextureRegion(texture, 256 * 2, 0, 256, 256);
		threeShade = new TextureRegion(texture, 256 * 3, 0, 256, 256);

	}

	@Override
	Renderer1 createRenderer() {
		// setTexture must run first, because the Picture arguments below read the regions it
		// assigns; without it they would still be null.
		setTexture();
		return new Renderer1(batcher, model, texture,
				new Picture(one, oneShade, 160, 160, 0.5f), new Picture(two,
						twoShade, 160, 160, 0.5f), new Picture(three,
						threeShade, 160, 160, 0.5f));
	}

	@Override
	Texture setAtlasBoard() {

		// Opens 1_level.png as a new Texture instead of reusing the texture field.
		return new Texture(glGame, "1_level.png");
	}

	@Override
	TextureRegion setBoard() {
		// The board is the 512 square at y 512 of atlas_board, below the piece cells.
		return new TextureRegion(atlas_board, 0, 512, 512, 512);
	}

	@Override
	TextureRegion setNextLevelIcon() {
		return Assets.level2_icon;
	}

	@Override
	TextureRegion setPrevLevelIcon() {
		// Previous wraps round to Level5. Keep this icon matching setPrevLevel.
		return Assets.level5_icon;
	}

	@Override
	RootLevel setPrevLevel() {
		return new Level5(game);
	}

	@Override
	RootLevel setNextLevel() {
		return new Level2(game);
	}

	@Override
	Texture setAtlasFinalBackground() {
		return new Texture(glGame, "1_level.png");
	}

	@Override
	TextureRegion setFinalBackground() {
		// The final background is the 512 square beside the board region, at x 512 and y 512.
		return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
	}

	@Override
	protected void setMenuColumn() {
		// The parent runs first, then column 0 is stored for the menu screen.
		super.setMenuColumn();
		glGame.settings.setColumnForMenuScreen(0);
	}

}
