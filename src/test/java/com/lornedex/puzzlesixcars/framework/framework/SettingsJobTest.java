/*
 * Drives the settings screen from the menu. It checks that the three difficulty buttons set 10, 5
 * and 1, and that the music toggle stops and restarts the menu track. It also checks that the
 * voice toggle turns voice off and that difficulty changes the opened level's collision sizes. A
 * second test saves everything through finish, pause and destroy, and reads it back in a new game.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreen;
import com.lornedex.puzzlesixcars.framework.GameScreens.SettingsScreen;
import com.lornedex.puzzlesixcars.framework.Model.Hole;
import com.lornedex.puzzlesixcars.framework.Model.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    GameDriver driver;
    GlGame.Settings settings;

    @Before
    public void openSettings() {
        driver = new GameDriver();
        settings = driver.game.settings;
        // Next moves the menu from column 3 to 4 before settings open, so column 4 is what gets
        // saved.
        driver.tap(250, 40);
        driver.tap(40, 390);
        assertTrue(driver.screen() instanceof SettingsScreen);
    }

    @Test
    public void difficultyMusicVoiceAndBack() {
        // The buttons at 220,220, 220,300 and 220,380 set difficulty to 10, 5 and 1.
        driver.tap(220, 220);
        assertEquals(10, settings.getDifficulty());
        driver.tap(220, 300);
        assertEquals(5, settings.getDifficulty());
        driver.tap(220, 380);
        assertEquals(1, settings.getDifficulty());

        assertTrue(Assets.musicForMenu.isPlaying());
        // The toggle at 76,46 turns music off and stops the menu track; a second tap turns both
        // back on.
        driver.tap(76, 46);
        assertFalse(settings.isMusicOn());
        assertFalse(Assets.musicForMenu.isPlaying());
        driver.tap(76, 46);
        assertTrue(Assets.musicForMenu.isPlaying());

        driver.tap(248, 46);
        assertFalse(settings.isVoiceOn());

        driver.tap(40, 395);
        assertTrue(driver.screen() instanceof MainMenuScreen);
        // With difficulty 1, the level at column 4 has a collision rectangle 16 wide for cartoon1
        // and a hole 1 wide.
        driver.tap(160, 200);
        Model model = driver.model();
        assertEquals(16, model.cartoon1.boundsForCollisionWithGoal.width, 0);
        assertEquals(1, ((Hole) GameDriver.field(model, "hole1")).bounds.width, 0);
    }

    @Test
    public void settingsColumnAndVisitsAreSavedOnFinishAndReadOnTheNextStart() throws Exception {
        // Difficulty 1, music off and voice off, then finish, pause and destroy write the
        // settings.
        driver.tap(220, 380);
        driver.tap(76, 46);
        driver.tap(248, 46);
        driver.game.finish();
        driver.pause();
        driver.controller.stop().destroy();

        settings = new GameDriver().game.settings;
        // The new start reads one counted visit, column 4 and the three changed settings.
        assertEquals(1, settings.getVisitCounter());
        assertEquals(4, settings.getColumnForMenuScreen());
        assertEquals(1, settings.getDifficulty());
        assertFalse(settings.isMusicOn());
        assertFalse(settings.isVoiceOn());
    }
}
