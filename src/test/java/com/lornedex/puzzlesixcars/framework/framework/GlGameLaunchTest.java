/*
 * Starts the game once and checks that its assets are loaded, the atlas is 1024 wide, the main
 * menu is shown, and the game is Running after two frames.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlGameLaunchTest {
    @Test
    public void firstRunLoadsAssetsAndDrawsTheMainMenu() {
        GameDriver driver = new GameDriver();
        assertNotNull(Assets.atlas_items);
        assertEquals(1024, Assets.atlas_items.width);
        assertTrue(driver.screen() instanceof MainMenuScreen);
        // The state is checked only after two frames have been drawn.
        driver.frame(0.02f);
        driver.frame(0.02f);
        assertEquals(GlGame.GLGameState.Running, driver.game.state);
    }
}
