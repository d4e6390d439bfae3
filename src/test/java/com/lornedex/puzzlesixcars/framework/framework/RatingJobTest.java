/*
 * Covers the rating dialog offered once the saved visit counter reaches its maximum. The counter
 * is written to shared preferences before the game starts, so the menu with a rating button
 * appears. The tests tap through to the dialog and check each of its three buttons. "Do not ask
 * again" must survive a full finish, pause and destroy.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lornedex.puzzlesixcars.framework.GameScreens.DialogGooglePlayScreen;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreen;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreenWithRatingButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingJobTest {
    GameDriver driver;

    @Before
    public void openTheDialogFromTheFifthClosingOn() {
        // The counter is written before the driver starts the activity, because the menu type is
        // chosen from it on startup.
        RuntimeEnvironment.getApplication().getSharedPreferences("visit_Counter_", 0).edit()
                .putInt("visit counter", GlGame.Settings.MAX_VISIT_COUNTER).commit();
        driver = new GameDriver();
        assertTrue(driver.screen() instanceof MainMenuScreenWithRatingButton);
        // The rating button at 280,390 opens the dialog.
        driver.tap(280, 390);
        assertTrue(driver.screen() instanceof DialogGooglePlayScreen);
    }

    @Test
    public void doNotAskAgainIsSavedAndThePlainMenuComesNextTime() throws Exception {
        // The button at 80,140 is do-not-ask-again; after that the plain menu is shown.
        driver.tap(80, 140);
        assertTrue(driver.screen() instanceof MainMenuScreen);
        // Finish, pause, stop and destroy save the choice; a new driver then reads it and shows
        // the plain menu.
        driver.game.finish();
        driver.pause();
        driver.controller.stop().destroy();
        assertTrue(new GameDriver().screen() instanceof MainMenuScreen);
    }

    @Test
    public void googlePlayOpensTheStorePage() {
        // The button at 245,140 opens the store page through an ACTION_VIEW intent and returns to
        // the plain menu.
        driver.tap(245, 140);
        Intent intent = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.lornedex.puzzlesixcars", intent.getDataString());
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }

    @Test
    public void abortGoesBackToTheMenuWithTheRatingButton() {
        // Abort at 270,350 returns to the menu that still has the rating button.
        driver.tap(270, 350);
        assertTrue(driver.screen() instanceof MainMenuScreenWithRatingButton);
    }
}
