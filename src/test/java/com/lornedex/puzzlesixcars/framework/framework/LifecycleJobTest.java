/*
 * Checks how the game's music and screens follow the activity lifecycle. Menu and level tracks
 * switch as screens change, and pausing releases both MediaPlayers. Resuming loads new music and a
 * new texture while keeping the current screen. finish followed by pause releases the tracks
 * again. MediaPlayer states are read through Robolectric shadows.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.GameScreens.Level4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LifecycleJobTest {
    GameDriver driver;

    @Before
    public void start() {
        driver = new GameDriver();
    }

    /**
     * The state is read from the Robolectric shadow of the MediaPlayer inside AndroidMusic; END
     * means the player was released.
     */
    private static ShadowMediaPlayer.State state(Music music) {
        return shadowOf(((AndroidMusic) music).mediaPlayer).getState();
    }

    @Test
    public void menuAndLevelTracksSwitchPauseWithTheGameAndAreReleasedOnFinish() throws Exception {
        Music menu = Assets.musicForMenu;
        Music level = Assets.musicForLevel;
        assertTrue(menu.isPlaying());
        driver.tap(160, 200);
        assertFalse(menu.isPlaying());
        assertTrue(level.isPlaying());
        driver.frame(1.1f);
        driver.tap(30, 400);
        assertTrue(menu.isPlaying());
        assertFalse(level.isPlaying());

        driver.pause();
        assertEquals(ShadowMediaPlayer.State.END, state(menu));
        assertEquals(ShadowMediaPlayer.State.END, state(level));

        driver.resume();
        // Resuming loads a new menu track object, so Assets is read again instead of using the old
        // reference.
        assertTrue(Assets.musicForMenu.isPlaying());
        driver.game.finish();
        driver.pause();
        assertEquals(ShadowMediaPlayer.State.END, state(Assets.musicForMenu));
        assertEquals(ShadowMediaPlayer.State.END, state(Assets.musicForLevel));
    }

    @Test
    public void leavingPausesTheScreenAndReturningReloadsAndResumesIt() throws Exception {
        driver.tap(160, 200);
        Screen level = driver.screen();
        // The atlas id and menu track are kept so the test can show both were loaded anew on
        // resume.
        int textureBefore = Assets.atlas_items.textureId;
        Music menuBefore = Assets.musicForMenu;

        driver.pause();
        assertEquals(GlGame.GLGameState.Idle, driver.game.state);

        driver.resume();
        assertSame(level, driver.screen());
        assertNotEquals(textureBefore, Assets.atlas_items.textureId);
        assertNotEquals(menuBefore, Assets.musicForMenu);
        assertEquals(GlGame.GLGameState.Running, driver.game.state);
        driver.frame(1.1f);
        driver.solveLevel();
        assertTrue(driver.screen() instanceof Level4);
        // A solved level reaching state 1 shows the model still works after the pause.
        assertEquals(1, driver.model().getState());
    }
}
