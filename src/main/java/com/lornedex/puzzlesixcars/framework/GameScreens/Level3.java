/*
 * Implements puzzle level 3 as a RootLevel. createModel wires a listener that plays sounds and
 * builds three Holes and three Cartoons from the difficulty setting. createRenderer slices
 * 3_level.png into three pieces with their shades for a Renderer1. The board and final-background
 * hooks cut two more 512 squares from the same file. Level2 is the previous level, Level4 the
 * next, and the menu column is 2.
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

public class Level3 extends RootLevel {
	Texture texture;
	TextureRegion one;
	TextureRegion oneShade;
	TextureRegion two;
	TextureRegion twoShade;
	TextureRegion three;
	TextureRegion threeShade;

	public Level3(Game game) {
		super(game);
	}

	@Override
	Model createModel() {
		// The three item callbacks are empty; the others play ta-da, applause, the start voice or
		// the balloon sounds.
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
				// The start clip is played only if settings request level start voices.
				if (glGame.settings.isLevelStartVoiceNeeded())
					Assets.level_3_Start.play(1f);
			}
			@Override
			public void burstBalloon() {
				Assets.burstSound.play(1);
			}
			@Override
			public void fartBalloon() {
				Assets.fartSound.play(1);
			}

		}, new Hole(x(-13), y(704) + offsetY, glGame.settings.getDifficulty(),
				glGame.settings.getDifficulty()), new Hole(x(271), y(681)
				+ offsetY, glGame.settings.getDifficulty(), glGame.settings.getDifficulty()), new Hole(
				x(136), y(689) + offsetY, glGame.settings.getDifficulty(),
				glGame.settings.getDifficulty()),
				new Cartoon(260, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(60, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(160, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()));
	}

	/**
	 * The atlas is cut into 256-pixel cells: pieces one and two with their shades fill the
	 * top-left 512 square, and three and its shade sit at x 512 and 768.
	 */
	private void setTexture() {
		texture = new Texture(glGame, "3_level.png");
		one = new TextureRegion(texture, 0, 0, 256, 256);
		oneShade = new TextureRegion(texture, 256, 0, 256, 256);
		two = new TextureRegion(texture, 0, 256, 256, 256);
		twoShade = new TextureRegion(texture, 256, 256, 256, 256);
		three = new TextureRegion(texture, 256 * 2, 0, 256, 256);
		threeShade = new TextureRegion(texture, 256 * 3, 0, 256, 256);

	}

	@Override
	Renderer1 createRenderer() {
		// Must precede the Picture constructors, which read the region fields it assigns.
		setTexture();
		return new Renderer1(batcher, model, texture,
				new Picture(one, oneShade, 160, 160, 0.5f), new Picture(two,
						twoShade, 160, 160, 0.5f), new Picture(three,
						threeShade, 160, 160, 0.5f));
	}

	@Override
	Texture setAtlasBoard() {
		// The board atlas is another Texture opened from 3_level.png.
		return new Texture(glGame, "3_level.png");
	}

	@Override
	TextureRegion setBoard() {
		// The board region starts at y 512, under the piece cells.
		return new TextureRegion(atlas_board, 0, 512, 512, 512);
	}

	@Override
	TextureRegion setNextLevelIcon() {
		// Forward goes to Level4 and back to Level2, matching the level factories below.
		return Assets.level4_icon;
	}

	@Override
	TextureRegion setPrevLevelIcon() {
		return Assets.level2_icon;
	}

	@Override
	RootLevel setNextLevel() {
		return new Level4(game);
	}

	@Override
	RootLevel setPrevLevel() {
		return new Level2(game);
	}

	@Override
	Texture setAtlasFinalBackground() {
		return new Texture(glGame, "3_level.png");
	}

	@Override
	TextureRegion setFinalBackground() {
		// The final background is the 512 square right of the board, at x 512, y 512.
		return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
	}
	@Override
	protected void setMenuColumn () {
		// The parent's setMenuColumn runs before column 2 is stored.
		super.setMenuColumn();
		glGame.settings.setColumnForMenuScreen(2);
	}

}
