/*
 * Checks what happens after a level is solved. The applause sound and rising balloons are checked,
 * and a tapped balloon plays the sound that matches its type. Replacing the sounds in Assets with
 * counting Heard objects lets the test count plays. The ring test walks the ten levels through
 * their next buttons, checks each screen's icon methods by reflection, and ends with a
 * previous-button step.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.GameScreens.Level3;
import com.lornedex.puzzlesixcars.framework.Model.Balloon;
import com.lornedex.puzzlesixcars.framework.Model.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class FinishJobTest {
    GameDriver driver;

    /**
     * No extra frame is needed here because solveLevel lets the first second pass itself.
     */
    @Before
    public void openLevelFour() {
        driver = new GameDriver();
        driver.tap(160, 200);
    }

    @Test
    public void applauseBalloonsAndTheirSounds() {
        GameDriver.Heard applause = new GameDriver.Heard();
        GameDriver.Heard burst = new GameDriver.Heard();
        GameDriver.Heard fart = new GameDriver.Heard();
        // The counters replace the loaded sounds after the GameDriver constructor has loaded the
        // assets and before the level is solved, so every play is counted.
        Assets.applauseSound = applause;
        Assets.burstSound = burst;
        Assets.fartSound = fart;

        driver.solveLevel();
        Model model = driver.model();
        assertEquals(Model.STATE_FINISHING, model.getState());
        assertEquals(1, applause.plays);
        Balloon[] balloons = model.finalFantasy.balloons;
        assertEquals(20, balloons.length);
        float startY = balloons[0].position.y;
        driver.frame(0.5f);
        // Half a second lifts a balloon by about 10 units, within a 0.5 tolerance.
        assertEquals(startY + 10, balloons[0].position.y, 0.5f);

        Balloon balloon = balloons[19];
        driver.tap(balloon.position.x, balloon.position.y);
        assertEquals(Balloon.STATE_GIGGING, balloon.state);
        assertTrue((balloon.type == Balloon.BURSTING ? burst : fart).plays > 0);
    }

    @Test
    public void previousAndNextFollowTheRingWithItsIcons() throws Exception {
        // Index i+1 gives the next level and i+9 modulo 10 gives the previous one; at i = 0
        // (Level4) they are "10" and "3".
        String[] ring = {"4", "10", "6", "7", "8", "9", "5", "1", "2", "3"};
        for (int i = 0; i < ring.length; i++) {
            assertIcon("setNextLevelIcon", ring[(i + 1) % 10]);
            assertIcon("setPrevLevelIcon", ring[(i + 9) % 10]);
            driver.solveLevel();
            // The button at 240,45 on the solved level moves to the next level in the ring.
            driver.tap(240, 45);
            assertEquals("Level" + ring[(i + 1) % 10], driver.screen().getClass().getSimpleName());
        }
        driver.solveLevel();
        // After ten steps the ring is back at Level4, and the button at 80,45 goes to the previous
        // level, ring[9], which is Level3.
        driver.tap(80, 45);
        assertSame(Level3.class, driver.screen().getClass());
    }

    private void assertIcon(String method, String level) throws Exception {
        // getDeclaredMethod finds only methods declared on the screen's own class, so each level
        // class must declare both icon methods itself.
        Method icon = driver.screen().getClass().getDeclaredMethod(method);
        icon.setAccessible(true);
        assertSame(Assets.class.getField("level" + level + "_icon").get(null), icon.invoke(driver.screen()));
    }
}
