/*
 * Sets up puzzle level 10 through RootLevel's hooks. It builds a Model whose listener plays
 * sounds, with three Holes and three Cartoons, and a Renderer1 with three piece pictures cut from
 * 10_level.png. Board and final background regions come from that same file. Navigation goes back
 * to Level4 and forward to Level6, and the menu column is set to 4.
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

public class Level10 extends RootLevel {
	TextureRegion one;
	TextureRegion oneShade;
	Texture texture;
	TextureRegion three;
	TextureRegion threeShade;
	TextureRegion two;
	TextureRegion twoShade;

	public Level10(Game game) {
		super(game);
	}

	@Override
	Model createModel() {
		// item1, item2 and item3 do nothing; proper, levelEnd and the balloon callbacks each play
		// one sound.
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
				// The level_10_Start clip is played only if settings enable start voices.
				if (glGame.settings.isLevelStartVoiceNeeded())
					Assets.level_10_Start.play(1f);
			}
			@Override
			public void burstBalloon() {
				Assets.burstSound.play(1);
			}
			@Override
			public void fartBalloon() {
				Assets.fartSound.play(1);
			}

		}, new Hole(x(-20), y(706) + offsetY, glGame.settings.getDifficulty(),
				glGame.settings.getDifficulty()), new Hole(x(222), y(712)
				+ offsetY, glGame.settings.getDifficulty(), glGame.settings
				.getDifficulty()), new Hole(x(114), y(700) + offsetY,
				glGame.settings.getDifficulty(), glGame.settings
						.getDifficulty()),
				new Cartoon(260, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(60, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()),
				new Cartoon(160, 55 + offsetY, 160, 160, glGame.settings.getDifficulty()));
	}

	private void setTexture() {
		// 256-pixel cells: pieces and shades fill the top-left 512 square, three and its shade the
		// cells at x = 512 and 768.
		texture = new Texture(glGame, "10_level.png");
		one = new TextureRegion(texture, 0, 0, 256, 256);
		oneShade = new TextureRegion(texture, 256, 0, 256, 256);
		two = new TextureRegion(texture, 0, 256, 256, 256);
		twoShade = new TextureRegion(texture, 256, 256, 256, 256);
		three = new TextureRegion(texture, 256 * 2, 0, 256, 256);
		threeShade = new TextureRegion(texture, 256 * 3, 0, 256, 256);

	}

	@Override
	Renderer1 createRenderer() {
		// Fills the region fields that the Picture constructors below read, so it has to come
		// first.
		setTexture();
		return new Renderer1(batcher, model, texture,
				new Picture(one, oneShade, 160, 160, 0.5f), new Picture(two,
						twoShade, 160, 160, 0.5f), new Picture(three,
						threeShade, 160, 160, 0.5f));
	}

	@Override
	Texture setAtlasBoard() {
		// Loads the same image again as a separate Texture for the board.
		return new Texture(glGame, "10_level.png");
	}

	@Override
	TextureRegion setBoard() {
		// The board region is the lower-left 512 square of the atlas, starting at y 512.
		return new TextureRegion(atlas_board, 0, 512, 512, 512);
	}

	@Override
	TextureRegion setNextLevelIcon() {
		// Level10 leads on to Level6 and back to Level4, so the order runs 4, 10, 6; the icons
		// here match setNextLevel and setPrevLevel.
		return Assets.level6_icon;
	}

	@Override
	TextureRegion setPrevLevelIcon() {
		return Assets.level4_icon;
	}

	@Override
	RootLevel setNextLevel() {
		return new Level6(game);
	}

	@Override
	RootLevel setPrevLevel() {
		return new Level4(game);
	}

	@Override
	Texture setAtlasFinalBackground() {
		return new Texture(glGame, "10_level.png");
	}

	@Override
	TextureRegion setFinalBackground() {
		// The final background uses the 512 square at x 512, y 512, next to the board.
		return new TextureRegion(atlas_final_background, 512, 512, 512, 512);
	}
	@Override
	protected void setMenuColumn () {
		// After the parent's work, column 4 is stored for the menu screen.
		super.setMenuColumn();
		glGame.settings.setColumnForMenuScreen(4);
	}

}
