/*
 * Runs the game as an Android activity that is also the OpenGL renderer. onCreate builds the
 * views, the ad banner and the services. The GL thread then loads assets, picks a start screen and
 * calls update and present on every frame. The UI thread and the render thread share the state
 * field under the stateChanged lock: onPause requests Paused or Finished and waits for onDrawFrame
 * to notify it. Every screen change goes through setScreen, which also counts toward Chartboost
 * interstitials and lets the inner MusicController switch tracks. The inner Settings class keeps
 * preferences in SharedPreferences.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lornedex.puzzlesixcars.R;
import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreen;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreenWithBanner;
import com.lornedex.puzzlesixcars.framework.GameScreens.MainMenuScreenWithRatingButton;
import com.lornedex.puzzlesixcars.framework.MyAds.MyChartBoost;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlGame extends Activity implements Game, GLSurfaceView.Renderer {
    private MyChartBoost myChartBoost;

    Button mButton;
    LinearLayout layout;
    /**
     * Written on the UI thread by createViews and onResume. It is volatile so that getStartScreen,
     * called on the render thread, sees the latest value.
     */
    public volatile boolean isConnected ;

    /**
     * The state starts as Loading until the first surface exists. Paused and Finished are requests
     * from onPause, which onDrawFrame carries out and then replaces with Idle.
     */
    enum GLGameState {
        Loading, Running, Paused, Finished, Idle
    }

    GLSurfaceView glView;
    GlGraphics glGraphics;
    Audio audio;

    public Settings settings;

    Input input;
    FileIO fileIO;
    Screen screen;
    /**
     * Set by setScreenSize after create has run. GLScreen reads both this and mGlViewHeight to
     * compute its offset.
     */
    public int mGlViewWidth;
    public int mGlViewHeight;
    GLGameState state = GLGameState.Loading;
    /**
     * Monitor shared by onPause and onDrawFrame. It guards state and carries the notify that ends
     * the wait in onPause.
     */
    final Object stateChanged = new Object();
    /**
     * Nanosecond time of the last frame. onDrawFrame subtracts it to get the frame delta.
     */
    long startTime = System.nanoTime();
    PowerManager.WakeLock wakeLock;
    public boolean isRussian;
    AdView adView;
    AdRequest adRequest;
    //music controller
    public MusicController musicController;

    /**
     * Tells onSurfaceCreated whether to load assets for the first time or to reload them for a new
     * GL context.
     */
    boolean firstTimeCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because onResume, onPause, setScreen and onBackPressed all
        // call it without a null check.
        myChartBoost = new MyChartBoost(this,
                getResources().getString(R.string.chart_boost_appId),
                getResources().getString(R.string.chart_boost_signature));
        // requestWindowFeature must run before setContentView, which create calls; otherwise
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        create();
        myChartBoost.start();
        setScreenSize();
    }

    private void setScreenSize() {
        Point size = new Point();
        this.getWindow().getWindowManager().getDefaultDisplay().getRealSize(size);
        // The GL height is the real display height minus one banner height, for example 1920 - 50
        // = 1870. This happens whether or not an ad view was added.
        mGlViewHeight = size.y - AdSize.BANNER.getHeight();
        mGlViewWidth = size.x;
    }

    /**
     * Builds views and all services; onResume runs it again only when glView is null.
     */
    private void create() {

        // Views must exist first, because GlGraphics and AndroidInput are constructed with the
        // glView that createViews makes.
        createViews();

        musicController = new MusicController();
        glGraphics = new GlGraphics(glView);
        fileIO = new AndroidFileIO(getAssets());
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, glView, 1, 1);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The wake lock is only created here. onResume acquires it and each path through onPause
        // releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");
        //create settings that save all the users preferences
        settings = new Settings();
        // getStartScreen and MusicController later read the values loaded here.
        settings.load();
    }

    private void createViews() {
        isRussian = isRussian();
        isConnected = checkConnection();
        // The fallback button is always created. It is placed on screen only in the connected
        // layout, next to the ad view.
        mButton = createBanner();
        //the ad view is only created when there is an internet connection
        if (isConnected) {
            adView = createAdView();
        }

        glView = new GLSurfaceView(this);
        // Because this activity is the renderer, onSurfaceCreated and onDrawFrame run on the GL
        // thread, not the UI thread.
        glView.setRenderer(this);

        if (isConnected) {
            createLayoutWithAdView(mButton);
        } else {

            setContentView(glView);
        }
    }

    private boolean checkConnection() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Any active network counts as connected.
        return (networkInfo != null);
    }

    private void createLayoutWithAdView(Button mButton) {
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getResources().getColor(R.color.wooden_dark));

        RelativeLayout mRelativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The ad view and the button share the same top-center slot. The ad listener later makes
        // one of them visible and the other invisible.
        mRelativeLayout.addView(adView, mLayoutParams);
        mRelativeLayout.addView(mButton, mLayoutParams);
        layout.addView(mRelativeLayout);
        // The GL view takes the space below the banner row in the vertical layout.
        layout.addView(glView);
        setContentView(layout);

    }

    private boolean isRussian() {
        String language = getResources().getConfiguration().locale.getLanguage();
        return language.equals("ru");

    }

    private AdView createAdView() {
        // Mobile Ads is initialized with the app id before the first ad request is made.
        MobileAds.initialize(this, getResources().getString(R.string.ad_Mob_appId));
        final AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_Mob_ad_unitId));
        adView.setAdSize(AdSize.BANNER);
        adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            // If the ad fails to load, the fallback button shows in its place. If it loads, the ad
            // is shown and the button is hidden.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mButton.setVisibility(View.VISIBLE);
                adView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mButton.setVisibility(View.INVISIBLE);
                adView.setVisibility(View.VISIBLE);
            }
        });

        return adView;
    }

    private Button createBanner() {
        final Button mButton = new Button(this);
        // The button is sized to the banner's width and height, so it fills the same slot the ad
        // view uses.
        mButton.setBackground(getResources().getDrawable(R.drawable.ad_320));
        mButton.setWidth(AdSize.BANNER.getWidth());
        mButton.setHeight(AdSize.BANNER.getHeight());

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClicked();
            }
        });
        return mButton;
    }

    //showing ads and keeping resources
    @Override
    protected void onResume() {
        // Each resume asks Chartboost to cache an interstitial, so a later show from setScreen can
        // find one ready.
        super.onResume();
        myChartBoost.resume();
        myChartBoost.cache();
        if (glView == null) {
            create();
        }else {
            glView.onResume();
            // Refreshes isConnected for the next getStartScreen call. The layout built in
            // createViews is left as it is.
            isConnected = checkConnection();
            // adView is null whenever the device was offline at creation.
            if (isConnected && adView != null) {
                adView.resume();
            }
        }

        // Held while the activity is in the foreground.
        wakeLock.acquire();

    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        // This game draws only through GlGraphics, so callers must use getGlGraphics instead.
        throw new IllegalStateException("We are using OpenGL!");
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // Every screen change counts toward an interstitial. With COUNTER_RULE at 10, every tenth
        // call reaches show.
        myChartBoost.count();
        if (myChartBoost.countIsDone()){
            myChartBoost.show();
        }
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null!!");

        // Music is switched using the outgoing and incoming screens. Then the old screen is paused
        // and disposed before the new one is resumed and becomes current.
        musicController.onScreenChanged(this.screen, screen);
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        getInput().getTouchEvents();
        getInput().getKeyEvents();
        this.screen = screen;
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    @Override
    public Screen getStartScreen() {
        // An offline device gets the banner menu. When online, the rating menu appears only if
        // visitCounter is at least MAX_VISIT_COUNTER (5) and the user has not opted out, for
        // example with 5 visits and doNotAskAboutRate false. Otherwise the plain menu is returned.
        if (!isConnected)
            return new MainMenuScreenWithBanner(this);
        if (settings.getVisitCounter() >= Settings.MAX_VISIT_COUNTER && !settings.isDoNotAskAboutRate())
            return new MainMenuScreenWithRatingButton(this);
        return new MainMenuScreen(this);
    }

    // advertising methods
    public void onBannerClicked() {
        // Launches the installed app with this package name. If it is not installed and a network
        // is active, the handler opens its store page instead. Both values of the random flag lead
        // to these same steps.
        String appPackageName = "com.lornedex.gamecars";
        Random mRandom = new Random();
        boolean buttonShowsRus = mRandom.nextBoolean();
        if (buttonShowsRus) {
            Intent mIntent = getPackageManager().getLaunchIntentForPackage(appPackageName);
            if (mIntent != null) {
                startActivity(mIntent);
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null) {
                    Uri adrUri = Uri.parse("market://details?id="+appPackageName);
                    Intent mAdrIntent = new Intent(Intent.ACTION_VIEW, adrUri);
                    // startActivity throws when no activity handles the market link, so the link
                    // is opened only after resolveActivity finds one.
                    if (mAdrIntent.resolveActivity(getPackageManager())!=null){
                        startActivity(mAdrIntent);
                    }
                }
            }
        } else {
            Intent mIntent = getPackageManager().getLaunchIntentForPackage(appPackageName);
            if (mIntent != null) {
                startActivity(mIntent);
            } else {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null) {
                    Uri adrUri = Uri.parse("market://details?id="+appPackageName);
                    Intent mAdrIntent = new Intent(Intent.ACTION_VIEW, adrUri);
                    if (mAdrIntent.resolveActivity(getPackageManager())!=null){
                        startActivity(mAdrIntent);
                    }
                }
            }
        }
    }

    public void goToGooglePlay() {
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        // Opens this game's own store page through a market link.
        mIntent.setData(Uri.parse("market://details?id=com.lornedex.puzzlesixcars"));
        startActivity(mIntent);
    }

    //shows and keeps resources.
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread whenever a surface is created. The new GL instance is stored in
        // GlGraphics before assets are loaded or reloaded.
        glGraphics.setGl(gl);

        if (firstTimeCreate) {
            Assets.load(this);
            firstTimeCreate = false;
        } else {
            // A later surface has a new GL context, so textures and music are reloaded. onPause
            // has disposed the music tracks by then.
            Assets.reload(this);
            Assets.reloadMusic(this);
        }
        synchronized (stateChanged) {
            // Only the first surface creates the start screen. A later surface resumes the screen
            // that is already current.
            if (state == GLGameState.Loading)
                screen = getStartScreen();
            state = GLGameState.Running;
            screen.resume();
            // Resetting the time here keeps asset loading out of the first frame's delta.
            startTime = System.nanoTime();


        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    @Override
    public void onDrawFrame(GL10 gl) {

        // State is copied while holding the lock, and notifyAll wakes any onPause waiting on
        // stateChanged. The screen work below runs outside the lock.
        GLGameState state = null;

        synchronized (stateChanged) {
            state = this.state;
            stateChanged.notifyAll();
        }
        if (state == GLGameState.Running) {
            // The delta is in seconds. For example, 16,666,667 ns since the last frame gives about
            // 0.0167.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();
            screen.update(deltaTime);
            screen.present(deltaTime);

        }
        // A pause request is handled once. The screen pauses and state becomes Idle, so later
        // frames do nothing until onSurfaceCreated sets Running again.
        if (state == GLGameState.Paused) {
            screen.pause();
            synchronized (stateChanged) {
                this.state = GLGameState.Idle;
                stateChanged.notifyAll();
            }
        }
        if (state == GLGameState.Finished) {
            screen.dispose();
            // When finishing, the screen and textures are released here on the GL thread, which
            // owns the context.
            Assets.disposeTextures();
            synchronized (stateChanged) {
                this.state = GLGameState.Idle;
                stateChanged.notifyAll();

            }
        }
    }

    @Override
    protected void onPause() {
        // Still Loading means no start screen exists yet, so there is nothing to pause, and the
        // wait on the render thread is skipped.
        if (state == GLGameState.Loading) {
            wakeLock.release();
            glView.onPause();
            musicController.dispose();
            super.onPause();
        }else {

            synchronized (stateChanged) {
                // When finishing, settings are saved here and the render thread drops the
                // textures.
                if (isFinishing()) {
                    state = GLGameState.Finished;

                    settings.savePreferences();
                    musicController.dispose();
                } else {
                    musicController.pause();
                    state = GLGameState.Paused;
                }
                // Blocks until onDrawFrame calls notifyAll. An interrupt just goes back to
                // waiting.
                while (true) {
                    try {
                        stateChanged.wait();
                        break;
                    } catch (InterruptedException e) {

                    }
                }

            }
            // The wake lock, ad and GL view are paused only after the render thread has signaled.
            wakeLock.release();
            if (adView != null) {

                adView.pause();
            }
            glView.onPause();
            super.onPause();

        }
        // Chartboost is paused on both paths.
        myChartBoost.pause();
    }

    public GlGraphics getGlGraphics() {
        return glGraphics;
    }

    /**
     * Chooses between the menu track and the level track by the simple name of each screen's
     * direct superclass: GLScreen marks a menu screen and RootLevel marks a level screen. Screen
     * changes switch tracks only after onStartApp has set isAppStarting, and only while music is
     * on.
     */
    public class MusicController {
        private final String MENU_SCREEN_LABEL = "GLScreen";
        private final String LEVEL_SCREEN_LABEL = "RootLevel";
        private String currentScreenLabel;
        private boolean isAppStarting;

        public MusicController() {
            currentScreenLabel = MENU_SCREEN_LABEL;
            isAppStarting = false;
        }

        public void onStartApp() {
            if (settings.isMusicOn()) {
                Assets.musicForMenu.play();
            }
            isAppStarting = true;
            currentScreenLabel = MENU_SCREEN_LABEL;
        }

        private void onScreenChanged(Screen pastScreen, Screen futureScreen) {
            if (settings.isMusicOn() && isAppStarting) {
                // A class that extends RootLevel yields "RootLevel". A deeper subclass yields its
                // own parent's name, which matches neither label.
                String pastLevelName = pastScreen.getClass().getSuperclass().getSimpleName();
                String futureLevelName = futureScreen.getClass().getSuperclass().getSimpleName();

                // Only menu-to-level and level-to-menu changes switch tracks. Menu-to-menu and
                // level-to-level changes keep the track that is playing.
                if (pastLevelName.equals(MENU_SCREEN_LABEL) && futureLevelName.equals(LEVEL_SCREEN_LABEL)) {
                    Assets.musicForMenu.pause();
                    Assets.musicForLevel.play();
                    currentScreenLabel = LEVEL_SCREEN_LABEL;
                }
                if (pastLevelName.equals(LEVEL_SCREEN_LABEL) && futureLevelName.equals(MENU_SCREEN_LABEL)) {
                    Assets.musicForLevel.pause();
                    Assets.musicForMenu.play();
                    currentScreenLabel = MENU_SCREEN_LABEL;
                }
            }
        }

        /**
         * Only the menu track is started or paused here.
         */
        public void applyMusicSettingsChanged() {
            if (settings.isMusicOn()) {
                Assets.musicForMenu.play();
            } else {
                Assets.musicForMenu.pause();
            }
        }

        private void dispose() {
            if (isAppStarting) {
                Assets.disposeMusic();
            }
        }

        /**
         * Pauses whichever track currentScreenLabel points to, but only if onStartApp has run. It
         * then disposes both tracks in every case, and the next onSurfaceCreated reloads them
         * through Assets.reloadMusic.
         */
        private void pause() {
            if (isAppStarting) {
                if (currentScreenLabel.equals(MENU_SCREEN_LABEL)) {
                    Assets.musicForMenu.pause();
                } else {
                    Assets.musicForLevel.pause();
                }
            }
            Assets.musicForMenu.dispose();
            Assets.musicForLevel.dispose();
        }
    }

    /**
     * Holds preferences in memory. load reads them from the shared preferences file, and
     * savePreferences writes them back, which onPause does only while the activity is finishing.
     */
    public class Settings {
        /**
         * getStartScreen offers the rating menu once visitCounter reaches this value.
         */
        public static final int MAX_VISIT_COUNTER = 5;
        /**
         * Possible difficulty values. load falls back to MEDIUM_DIFFICULTY when none is stored.
         */
        public static final int LOW_DIFFICULTY = 10;
        public static final int MEDIUM_DIFFICULTY = 5;
        public static final int HIGH_DIFFICULTY = 1;
        private static final String PREFERENCES_NAME = "visit_Counter_";
        private static final String DO_NOT_ASK_ABOUT_RATE = "do not ask about rate";
        private static final String VISIT_COUNTER = "visit counter";
        private static final String IS_MUSIC_ON = "is musicForLevel on";
        private static final String IS_VOICE_ON = "is voice on";
        private static final String COLUMN_FOR_MENU_SCREENS = "column for menu screens";
        private static final String DIFFICULTY = "difficulty";
        boolean doNotAskAboutRate;
        int visitCounter;
        boolean isMusicOn;
        boolean isVoiceOn;
        int difficulty;
        int columnForMenuScreen;

        public void load() {
            SharedPreferences settings = getSharedPreferences(PREFERENCES_NAME, 0);
            visitCounter = settings.getInt(VISIT_COUNTER, 0);
            doNotAskAboutRate = settings.getBoolean(DO_NOT_ASK_ABOUT_RATE, false);
            isMusicOn = settings.getBoolean(IS_MUSIC_ON, true);
            isVoiceOn = settings.getBoolean(IS_VOICE_ON, true);
            difficulty = settings.getInt(DIFFICULTY, MEDIUM_DIFFICULTY);
            // The column setting falls back to 3 when nothing is stored.
            columnForMenuScreen = settings.getInt(COLUMN_FOR_MENU_SCREENS, 3);
        }

        private void savePreferences() {
            // Each save counts one visit. The counter stops growing once it passes 500: 500
            // becomes 501 and then stays there.
            if (visitCounter <= 500) visitCounter++;
            SharedPreferences settings = getSharedPreferences(PREFERENCES_NAME, 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(VISIT_COUNTER, visitCounter);
            editor.putBoolean(DO_NOT_ASK_ABOUT_RATE, doNotAskAboutRate);
            editor.putBoolean(IS_MUSIC_ON, isMusicOn);
            editor.putBoolean(IS_VOICE_ON, isVoiceOn);
            editor.putInt(COLUMN_FOR_MENU_SCREENS, columnForMenuScreen);
            editor.putInt(DIFFICULTY, difficulty);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so onPause does not wait on storage.
            editor.apply();

        }

        /**
         * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
         */
        public void setDoNotAskAboutRate(Boolean answer) {
            doNotAskAboutRate = answer;
        }

        public boolean isDoNotAskAboutRate() {
            return doNotAskAboutRate;
        }

        public int getVisitCounter() {
            return visitCounter;
        }

        //music
        public boolean isMusicOn() {
            return isMusicOn;
        }

        public boolean isVoiceOn() {
            return isVoiceOn;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int d) {
            difficulty = d;
        }

        /**
         * Returns the new value, for example true right after music is turned on.
         */
        public boolean changeMusicOnOff() {
            isMusicOn = !isMusicOn;
            return isMusicOn;
        }

        public void changeVoiceOnOff() {
            isVoiceOn = !isVoiceOn;
        }

        public boolean isLevelStartVoiceNeeded() {
            // The voice plays only when the locale language was "ru" when the views were created
            // and the voice setting is on.
            return isRussian && isVoiceOn;
        }

        public int getColumnForMenuScreen() {
            return columnForMenuScreen;
        }

        public void setColumnForMenuScreen(int columnForMenuScreen) {
            // Only 0 to 9 is accepted; other values are silently ignored.
            if (columnForMenuScreen >= 0 && columnForMenuScreen <= 9)
                this.columnForMenuScreen = columnForMenuScreen;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myChartBoost.destroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        myChartBoost.stop();
    }

    @Override
    public void onBackPressed() {
        // Chartboost gets the back press first. When it returns true, the default back action is
        // skipped.
        if(!myChartBoost.backPressed())
        {
            super.onBackPressed();
        }
    }
}
