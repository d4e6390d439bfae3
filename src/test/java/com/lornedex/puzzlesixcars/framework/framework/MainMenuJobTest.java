/*
 * Drives the main menu's column carousel, read by reflection from its private column field. The
 * tests check that previous and next wrap around ten columns, and that the picture opens the
 * column's level and saves the column in settings. The menu comes back at that column, and the
 * settings button opens the settings screen.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lornedex.puzzlesixcars.framework.GameScreens.Level1;
import com.lornedex.puzzlesixcars.framework.GameScreens.Level10;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreen;
import com.lornedex.puzzlesixcars.framework.GameScreens.SettingsScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuJobTest {
    GameDriver driver;

    @Before
    public void start() {
        driver = new GameDriver();
    }

    private int column() {
        return (Integer) GameDriver.field(driver.screen(), "column");
    }

    @Test
    public void nextAndPreviousWrapAndThePictureOpensItsLevelRemembered() {
        // The menu starts at column 3, the column that opens Level4.
        assertEquals(3, column());
        // Four taps on previous go 3, 2, 1, 0, 9, and next from 9 wraps to 0.
        for (int i = 0; i < 4; i++) {
            driver.tap(70, 40);
        }
        assertEquals(9, column());
        driver.tap(250, 40);
        assertEquals(0, column());

        driver.tap(160, 200);
        assertTrue(driver.screen() instanceof Level1);
        assertEquals(0, driver.game.settings.getColumnForMenuScreen());

        driver.frame(1.1f);
        driver.tap(30, 400);
        assertTrue(driver.screen() instanceof MainMenuScreen);
        // Coming back from the level, the menu shows the saved column.
        assertEquals(0, column());
    }

    @Test
    public void columnFourOpensLevelTen() {
        // Next from 3 gives column 4, which opens Level10.
        driver.tap(250, 40);
        driver.tap(160, 200);
        assertTrue(driver.screen() instanceof Level10);
        assertEquals(4, driver.game.settings.getColumnForMenuScreen());
    }

    @Test
    public void theSettingsButtonOpensSettings() {
        driver.tap(40, 390);
        assertTrue(driver.screen() instanceof SettingsScreen);
    }
}
