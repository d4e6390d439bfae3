/*
 * Robolectric tests that start the game through GameDriver and check the banner, the menus and the
 * lifecycle. With the default network the banner button shows while the ad view stays hidden, and
 * a click starts GAME_CARS if it has a launcher activity, or else its store page once something
 * resolves that link. With no network the banner menu screen comes up and taps lead to the banner,
 * Level5 and settings. Other tests cover pause and resume, the interstitial counter and the back
 * key.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.View;

import com.lornedex.puzzlesixcars.framework.GameScreens.Level5;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreenWithBanner;
import com.lornedex.puzzlesixcars.framework.GameScreens.SettingsScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class BannerJobTest {
    /**
     * The package that the banner launches and that the store link names.
     */
    static final String GAME_CARS = "com.lornedex.gamecars";
    Context context = RuntimeEnvironment.getApplication();
    ShadowPackageManager packages = shadowOf(context.getPackageManager());

    /**
     * Registers a MAIN/LAUNCHER activity, so the package looks installed with a launcher entry.
     */
    private void installGameCars() {
        ComponentName main = new ComponentName(GAME_CARS, GAME_CARS + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    private void goOffline() {
        // A null active network makes the game see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private Intent bannerClickedOnline() {
        GameDriver driver = new GameDriver();
        assertEquals(View.VISIBLE, driver.game.mButton.getVisibility());
        assertEquals(View.INVISIBLE, driver.game.adView.getVisibility());
        driver.game.mButton.performClick();
        // The next activity the game started, or null if the click started none.
        return shadowOf(driver.game).getNextStartedActivity();
    }

    @Test
    public void theHouseBannerLaunchesGameCarsWhenInstalled() {
        installGameCars();
        assertEquals(GAME_CARS, bannerClickedOnline().getComponent().getPackageName());
    }

    @Test
    public void elseTheHouseBannerOpensItsStorePageWhenSomethingHandlesIt() {
        // With neither the app nor a store handler present, the click starts nothing.
        assertNull(bannerClickedOnline());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GAME_CARS));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store";
        storeApp.activityInfo.name = "store.Details";
        // Once an activity resolves the store link, the click is expected to open it; only the
        // data URIs are compared.
        packages.addResolveInfoForIntent(store, storeApp);
        assertEquals(store.getData(), bannerClickedOnline().getData());
    }

    @Test
    public void offlineTheBannerMenuPagesOpensLevelsAndCallsTheBanner() {
        goOffline();
        installGameCars();
        GameDriver driver = new GameDriver();
        assertTrue(driver.screen() instanceof MainMenuScreenWithBanner);
        // The test expects this tap on the offline menu to launch GAME_CARS, and the next two taps
        // to reach Level5.
        driver.tap(160, 394);
        assertEquals(GAME_CARS, shadowOf(driver.game).getNextStartedActivity().getComponent().getPackageName());
        driver.tap(250, 40);
        driver.tap(160, 200);
        assertTrue(driver.screen() instanceof Level5);
    }

    @Test
    public void offlineTheBannerMenuOpensSettings() {
        goOffline();
        GameDriver driver = new GameDriver();
        driver.tap(40, 390);
        assertTrue(driver.screen() instanceof SettingsScreen);
    }

    @Test
    public void offlineLeavingAndComingBackKeepsTheViewAndTheUnsavedSettings() throws Exception {
        goOffline();
        GameDriver driver = new GameDriver();
        GLSurfaceView view = driver.game.glView;
        driver.tap(40, 390);
        // The tap on the settings screen is expected to set difficulty to 1.
        driver.tap(220, 380);
        assertEquals(1, driver.game.settings.getDifficulty());
        driver.pause();
        driver.resume();
        // The same view object must survive pause and resume, and the unsaved difficulty with it.
        assertSame(view, driver.game.glView);
        assertEquals(1, driver.game.settings.getDifficulty());
    }

    @Test
    public void everyTenthScreenChangeAsksForAnInterstitial() {
        GameDriver driver = new GameDriver();
        // Reads the private myChartBoost object, and later its counter, by field name.
        Object chartBoost = GameDriver.field(driver.game, "myChartBoost");
        // Per the test name, each tap on (40, 390) changes screen and counts once; nine taps leave
        // 9, and the tenth resets the counter to 0.
        for (int i = 0; i < 9; i++) {
            driver.tap(40, 390);
        }
        assertEquals(9, GameDriver.field(chartBoost, "counter"));
        driver.tap(40, 390);
        assertEquals(0, GameDriver.field(chartBoost, "counter"));
    }

    @Test
    public void theBackKeyClosesTheGame() {
        GameDriver driver = new GameDriver();
        // The back key down alone doesn't finish the activity; the up that follows does.
        driver.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(driver.game.isFinishing());
        driver.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(driver.game.isFinishing());
    }
}
