/*
 * Plays Level4 with real touches. It checks that a piece dropped on its hole snaps and plays the
 * ta-da sound. A piece released elsewhere glides back, and other pieces stay put while one is
 * dragged. It also covers the back button and the start voice, which plays only on a Russian
 * locale with voice on.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.GameScreens.Level4;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreen;
import com.lornedex.puzzlesixcars.framework.Model.Cartoon;
import com.lornedex.puzzlesixcars.framework.Model.Hole;
import com.lornedex.puzzlesixcars.framework.Model.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LevelJobTest {
    GameDriver driver;
    /**
     * Both counters are put into Assets after the driver has loaded the assets and before the
     * level opens, so the start voice from opening is counted.
     */
    GameDriver.Heard taDa = new GameDriver.Heard();
    GameDriver.Heard voice = new GameDriver.Heard();

    @Before
    public void openLevelFour() {
        driver = new GameDriver();
        Assets.ta_daSound = taDa;
        Assets.level_4_Start = voice;
        driver.tap(160, 200);
        assertTrue(driver.screen() instanceof Level4);
        driver.frame(1.1f);
    }

    @Test
    public void piecesSnapIntoTheirHolesOrGlideBackAndOthersFreeze() {
        Model model = driver.model();
        Cartoon one = model.cartoon1;
        Cartoon two = model.cartoon2;
        Cartoon three = model.cartoon3;
        Hole hole1 = (Hole) GameDriver.field(model, "hole1");

        // Cartoon1 starts at 260,55; dropping it on hole1 snaps it there and plays ta-da once.
        driver.drag(260, 55, hole1.position.x, hole1.position.y);
        assertEquals(Cartoon.STATE_ON_FINISH, one.state);
        assertEquals(hole1.position.x, one.position.x, 0);
        assertEquals(1, taDa.plays);

        // The finger takes cartoon2 at its start 60,55 and moves up in steps of 35: 55, 90, 125,
        // 160.
        driver.touch(MotionEvent.ACTION_DOWN, 60, 55);
        for (int y = 55; y <= 160; y += 35) {
            driver.touch(MotionEvent.ACTION_MOVE, 60, y);
        }
        driver.frame(0.02f);
        assertEquals(Cartoon.STATE_DRAGGING, two.state);
        assertEquals(160, two.position.y, 1);
        // The dragging finger passes over cartoon3's start at 160,55, yet cartoon3 stays at its
        // start.
        driver.touch(MotionEvent.ACTION_MOVE, 160, 55);
        driver.touch(MotionEvent.ACTION_MOVE, 160, 80);
        driver.frame(0.02f);
        assertEquals(Cartoon.STATE_ON_START_POSITION, three.state);
        assertEquals(55, three.position.y, 0);

        // Released away from any hole, the piece moves freely; twenty 0.1 s frames give it two
        // seconds to reach 60,55.
        driver.touch(MotionEvent.ACTION_UP, 160, 80);
        driver.frame(0.02f);
        assertEquals(Cartoon.STATE_FREE_MOVING, two.state);
        for (int i = 0; i < 20; i++) {
            driver.frame(0.1f);
        }
        assertEquals(Cartoon.STATE_ON_START_POSITION, two.state);
        assertEquals(60, two.position.x, 0);
        assertEquals(55, two.position.y, 0);
        // A piece that only glides back plays no ta-da.
        assertEquals(1, taDa.plays);
    }

    @Test
    public void theBackButtonReturnsToTheMenu() {
        driver.tap(30, 400);
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }

    @Test
    public void noStartVoiceOffARussianLocale() {
        // The default test locale is not Russian, so opening the level plays no voice.
        assertEquals(0, voice.plays);
    }

    @Test
    @Config(qualifiers = "ru")
    public void theStartVoicePlaysOnARussianLocaleWithVoiceOn() {
        assertEquals(1, voice.plays);
        driver.game.settings.changeVoiceOnOff();
        driver.tap(30, 400);
        driver.tap(160, 200);
        driver.frame(0.02f);
        assertEquals(1, voice.plays);
        assertSame(Level4.class, driver.screen().getClass());
    }
}
