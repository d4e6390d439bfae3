/*
 * Round-trips a level's state through Android Bundles while a Robolectric-driven game runs. Each
 * test changes the live model, takes a bundle from it with getBundle, then goes back to the menu
 * and reopens the same level to get a fresh model. It restores the bundle into that new model and
 * compares the two models piece by piece.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.lornedex.puzzlesixcars.framework.Model.Balloon;
import com.lornedex.puzzlesixcars.framework.Model.Cartoon;
import com.lornedex.puzzlesixcars.framework.Model.Hole;
import com.lornedex.puzzlesixcars.framework.Model.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleJobTest {
    GameDriver driver;

    /**
     * Tapping the menu picture at the default column opens Level4, and the 1.1 s frame lets the
     * level's first second pass before any touch.
     */
    @Before
    public void openLevelFour() {
        driver = new GameDriver();
        driver.tap(160, 200);
        driver.frame(1.1f);
    }

    /** The same level opened anew from the menu. */
    private Model reopenedLevel() {
        // The back button at 30,400 leads to the menu, which keeps its column, so tapping the
        // picture again opens a new model of the same level.
        driver.tap(30, 400);
        driver.tap(160, 200);
        return driver.model();
    }

    @Test
    public void thePiecesRoundTripWhilePlaying() {
        Model model = driver.model();
        Hole hole1 = (Hole) GameDriver.field(model, "hole1");
        // Cartoon1 starts at 260,55, so this drops it on its hole and it snaps to STATE_ON_FINISH.
        driver.drag(260, 55, hole1.position.x, hole1.position.y);
        Bundle bundle = model.getBundle();

        Model restored = reopenedLevel();
        restored.restoreFromBundle(bundle);
        assertEquals(Model.STATE_RUNNING, restored.getState());
        assertEquals(Cartoon.STATE_ON_FINISH, restored.cartoon1.state);
        assertEquals(hole1.position.x, restored.cartoon1.position.x, 0);
        assertEquals(hole1.position.y, restored.cartoon1.position.y, 0);
        // Both rectangles must move with the restored position; if only position were restored,
        // these checks would fail even though the coordinates matched.
        assertTrue(OverlapTester.pointInrectangle(restored.cartoon1.bounds, hole1.position));
        assertTrue(OverlapTester.pointInrectangle(
                restored.cartoon1.boundsForCollisionWithGoal, hole1.position));
        assertEquals(Cartoon.STATE_ON_START_POSITION, restored.cartoon2.state);
    }

    @Test
    public void theBalloonsRoundTripAfterTheFinish() {
        driver.solveLevel();
        Model model = driver.model();
        // Balloon 7 is tapped before the bundle is taken, so its GIGGING state must come back.
        Balloon balloon = model.finalFantasy.balloons[7];
        driver.tap(balloon.position.x, balloon.position.y);
        Bundle bundle = model.getBundle();

        Model restored = reopenedLevel();
        restored.restoreFromBundle(bundle);
        assertEquals(Model.STATE_FINISHING, restored.getState());
        for (int i = 0; i < 20; i++) {
            Balloon original = model.finalFantasy.balloons[i];
            Balloon copy = restored.finalFantasy.balloons[i];
            assertEquals(original.type, copy.type);
            assertEquals(original.originX, copy.originX, 0);
            // The expected Y is read from the bundle itself, nested under BUNDLE_FINAL_FANTASY and
            // keyed by the balloon's index as a string.
            assertEquals(bundle.getBundle(Model.BUNDLE_FINAL_FANTASY).getBundle(Integer.toString(i))
                    .getFloat(Balloon.BUNDLE_POSITION_Y), copy.position.y, 0);
        }
        assertEquals(Balloon.STATE_GIGGING, restored.finalFantasy.balloons[7].state);
    }
}
