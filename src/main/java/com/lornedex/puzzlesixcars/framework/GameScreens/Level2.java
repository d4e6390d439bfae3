/*
 * Defines the second puzzle level by implementing RootLevel's factory methods. The Model gets a
 * sound-playing listener, three Holes placed through x() and y() plus offsetY, and three Cartoons
 * in a bottom row. The Renderer1 gets three piece-and-shade Pictures cut from 2_level.png, and the
 * board and final-background hooks take further regions of that image. Level1 comes before it and
 * Level3 after, and its menu column is 1.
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

public class Level2 extends RootLevel {
	Texture texture;
	TextureRegion one;
	TextureRegion oneShade;
	TextureRegion two;
	TextureRegion twoShade;
	TextureRegion three;
	TextureRegion threeShade;

	public Level2(Game game) {
		super(game);
	}

	@Override
	Model createModel() {
		// Only the item callbacks are left empty; the rest each play a single sound.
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
				// The start voice is played only when the setting allows it.
				if (glGame.settings.isLevelStartVoiceNeeded())
					Assets.level_2_Start.play(1f);
			}
			@Override
			public void burstBalloon() {
				Assets.burstSound.play(1);
			}
			@Override
			public void fartBalloon() {
				Assets.fartSound.play(1);
			}

		}, new Hole(x(-29), y(651) + offsetY, glGame.settings.getDifficulty(),
				glGame.settings.getDifficulty()), new Hole(x(260), y(659)
				+ offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()), new Hole(
				x(126), y(644) + offsetY, glGame.settings.getDifficulty(),
				glGame.settings.getDifficulty()),
				new Cartoon(260, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(60, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(160, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()));

	}

	private void setTexture() {
		// 256-pixel cells: the two pieces and their shades fill the top-left 512 square, with piece
		// three and its shade at x = 512 and 768.
		texture = new Texture(glGame, "2_level.png");
		one = new TextureRegion(texture, 0, 0, 256, 256);
		oneShade = new TextureRegion(texture, 256, 0, 256, 256);
		two = new TextureRegion(texture, 0, 256, 256, 256);
		twoShade = new TextureRegion(texture, 256, 256, 256, 256);
		three = new TextureRegion(texture, 256 * 2, 0, 256, 256);
		threeShade = new TextureRegion(texture, 256 * 3, 0, 256, 256);

	}

	@Override
	Renderer1 createRenderer() {
		// The regions must exist before the Picture objects are built from them, hence this call
		// first.
		setTexture();
		return new Renderer1(batcher, model, texture,
				new Picture(one, oneShade, 160, 160, 0.5f), new Picture(two,
						twoShade, 160, 160, 0.5f), new Picture(three,
						threeShade, 160, 160, 0.5f));
	}

	@Override
	Texture setAtlasBoard() {
		// A fresh Texture of 2_level.png serves as the board atlas.
		return new Texture(glGame, "2_level.png");
	}

	@Override
	TextureRegion setBoard() {
		// The board is the 512 by 512 block at x 0, y 512.
		return new TextureRegion(atlas_board, 0, 512, 512, 512);
	}

	@Override
	TextureRegion setNextLevelIcon() {
		// Next is Level3 and previous is Level1; these icons mirror setNextLevel and setPrevLevel.
		return Assets.level3_icon;
	}

	@Override
	TextureRegion setPrevLevelIcon() {
		return Assets.level1_icon;
	}

	@Override
	RootLevel setNextLevel() {
		return new Level3(game);
	}

	@Override
	RootLevel setPrevLevel() {
		return new Level1(game);
	}

	@Override
	Texture setAtlasFinalBackground() {
		return new Texture(glGame, "2_level.png");
	}

	@Override
	TextureRegion setFinalBackground() {
		// The final background is the 512 by 512 block at x 512, y 512.
		return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
	}
	@Override
	protected void setMenuColumn () {
		// super runs first, then column 1 is saved.
		super.setMenuColumn();
		glGame.settings.setColumnForMenuScreen(1);
	}

}
