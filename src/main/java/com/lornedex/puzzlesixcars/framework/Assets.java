/*
 * Loads and holds the game's textures, sprite regions, the applause animation, sounds and music as
 * public static fields that any screen can read. load must run first: it creates four textures,
 * cuts named regions out of them, then calls loadAnimation and loadMusicAndSounds, the second of
 * which also calls the game's music controller. reload re-uploads the four textures and
 * reloadMusic rebuilds the two music tracks, while disposeTextures and disposeMusic release them.
 * Every method except playSound is static synchronized, so these calls lock on the Assets class
 * and run one at a time.
 */
package com.lornedex.puzzlesixcars.framework;

import com.lornedex.puzzlesixcars.framework.framework.Animation;
import com.lornedex.puzzlesixcars.framework.framework.GlGame;
import com.lornedex.puzzlesixcars.framework.framework.Music;
import com.lornedex.puzzlesixcars.framework.framework.Sound;
import com.lornedex.puzzlesixcars.framework.framework.Texture;
import com.lornedex.puzzlesixcars.framework.framework.TextureRegion;

public class Assets {
    
    /**
     * Four textures created in load; reload and disposeTextures act on exactly these four, and
     * every region below points into one of them.
     */
    public static Texture mainMenuAtlasOne, mainMenuAtlasTwo, atlasSettings, atlas_items;
    /**
     * Regions cut from atlas_items in load; each takes x, y, width and height within that texture,
     * except border, whose size comes from getBorderSize.
     */
    public static TextureRegion frame, arrowLeft, arrowRight, greenBalloon, blueBalloon, redBalloon,
            purpleBalloon, yellowBalloon, turquoiseBalloon, level1_icon, level2_icon, level3_icon, level4_icon, level5_icon,
            level6_icon, level7_icon, level8_icon, level9_icon, level10_icon, border, emptySpace;
    /**
     * Effect sounds created in loadMusicAndSounds and meant to be played through playSound.
     */
    public static Sound clickSound, burstSound, fartSound, applauseSound, ta_daSound;
    /**
     * Looping tracks created in loadMusicAndSounds and created again by reloadMusic; disposeMusic
     * null-checks them so it can run before either exists.
     */
    public static Music musicForLevel, musicForMenu;
    /**
     * One-pixel region from atlasSettings, appended as the last frame of applauseAnim.
     */
    private static TextureRegion empty;
    /**
     * Built in loadAnimation from 170x170 cells of atlasSettings.
     */
    public static Animation applauseAnim;
    /**
     * One start sound per level, loaded from starting_sounds/1.mp3 through starting_sounds/10.mp3.
     */
    public static Sound level_1_Start, level_2_Start, level_3_Start, level_4_Start, level_5_Start,
    level_6_Start, level_7_Start, level_8_Start, level_9_Start, level_10_Start;

    /**
     * Order matters here: atlas_items must be assigned before any region is cut from it, and
     * atlasSettings before loadAnimation runs. The border size is worked out once, from the view
     * size at the moment this runs; reload does not recompute it.
     */
    public static synchronized void load (GlGame game){

        mainMenuAtlasOne = new Texture(game, "backgroundGS1.png");
        mainMenuAtlasTwo = new Texture(game, "backgroundGS2.png");
        atlasSettings = new Texture(game, "atlasSettings.png");

        atlas_items = new Texture(game, "items.png");
        
        // 160x160 cell whose far corner sits at 864+160 = 1024 on both axes.
        frame = new TextureRegion(atlas_items, 864, 864, 160, 160);
        arrowLeft = new TextureRegion(atlas_items, 668, 924, 100, 100);
        // Starts at the right edge of the arrowLeft cell (668+100 = 768) with width -100, so it
        // covers the same columns 668 to 768 as arrowLeft, walked in reverse.
        arrowRight = new TextureRegion(atlas_items, 768, 924, -100, 100);

        // Balloons use 256x256 cells at multiples of 256, for example redBalloon at column 3, row
        // 1 (768, 256).
        greenBalloon = new TextureRegion(atlas_items, 768, 512, 256, 256);
        redBalloon = new TextureRegion(atlas_items, 768, 256, 256, 256);
        blueBalloon = new TextureRegion(atlas_items, 512, 256, 256, 256);
        yellowBalloon = new TextureRegion(atlas_items, 768, 0, 256, 256);
        turquoiseBalloon = new TextureRegion(atlas_items, 0, 256, 256, 256);
        purpleBalloon = new TextureRegion(atlas_items, 256, 256, 256, 256);
        
        // Level icons sit in two rows of five 128x128 cells, the first at y = 0 and the second at
        // y = 640, with x stepping by 128 from 0 to 512.
        level1_icon = new TextureRegion(atlas_items, 0, 0, 128, 128);
        level2_icon = new TextureRegion(atlas_items, 128, 0, 128, 128);
        level3_icon = new TextureRegion(atlas_items, 256, 0, 128, 128);
        level4_icon = new TextureRegion(atlas_items, 384, 0, 128, 128);
        level5_icon = new TextureRegion(atlas_items, 512, 0, 128, 128);
        level6_icon = new TextureRegion(atlas_items, 0, 640, 128, 128);
        level7_icon = new TextureRegion(atlas_items, 128, 640, 128, 128);
        level8_icon = new TextureRegion(atlas_items, 256, 640, 128, 128);
        level9_icon = new TextureRegion(atlas_items, 384, 640, 128, 128);
        level10_icon = new TextureRegion(atlas_items, 512, 640, 128, 128);

        // areaSize[0] is always 640; areaSize[1] is 160 or a reduced height, down to 0.
        float[] areaSize = getBorderSize(game);
        border = new TextureRegion(atlas_items, 0, 864, areaSize[0], areaSize[1]);
        
        // A single texel at (400, 866).
        emptySpace = new TextureRegion(atlas_items, 400, 866, 1, 1);

        Assets.loadAnimation(game);
        Assets.loadMusicAndSounds(game);

    }

    private static synchronized void loadAnimation(GlGame game) {

        // Assigned before applauseAnim is built, because the Animation call below passes it as its
        // last frame.
        empty = new TextureRegion(atlasSettings, 1023, 1023, 1, 1);

        // The 103 frames run through row 0 left to right (6 frames), then row 1 fifteen times over
        // (90 frames), then row 0 right to left (6 frames), and end on the one-pixel empty region.
        applauseAnim = new Animation(0.04f, new TextureRegion(atlasSettings, 0, 0, 170, 170),
                new TextureRegion(atlasSettings, 170, 0, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 0, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 0, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 0, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 0, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 0, 170, 170, 170),
                new TextureRegion(atlasSettings, 170, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 170, 170, 170),
                new TextureRegion(atlasSettings, 170 * 5, 0, 170, 170),
                new TextureRegion(atlasSettings, 170 * 4, 0, 170, 170),
                new TextureRegion(atlasSettings, 170 * 3, 0, 170, 170),
                new TextureRegion(atlasSettings, 170 * 2, 0, 170, 170),
                new TextureRegion(atlasSettings, 170, 0, 170, 170),
                new TextureRegion(atlasSettings, 0, 0, 170, 170), empty);
    }

    // Border keeps full height only if the free area left by the frustum is at least 80 units tall
    private static float[] getBorderSize(GlGame glGame) {
        // Only the view size and isConnected are read; nothing else in the game affects the
        // result.
        int w = glGame.mGlViewWidth;
        int h = glGame.mGlViewHeight;
        // Starts at 0, so a connected view where neither size test below passes gets a border
        // height of 0.
        float frustumSide = 0;
        float border_width = 640;
        float border_height = 160;

        // When isConnected is false, the whole calculation is skipped and the full 640x160 size is
        // returned.
        if (glGame.isConnected) {
            // Worked example: a 320x480 view gives w/320 = 1 and h/430 ≈ 1.116, so this branch
            // runs: tmp = 480 - 430 = 50 and frustumSide = 50*320/320 = 50 units.
            if (w/320f < h/430f){
                // tmp is the height left over once a 320x430 area is scaled up to the view's
                // width, and the next line converts it back into 320-wide units.
                float tmp = h - w/320f*430;
                frustumSide = tmp*320/w;
            }else if(w/320f < h/480f){
                float tmp = h - w/320f*480;
                frustumSide = tmp*320/w;
            }
            // Continuing the example, 50 < 80 scales the height to 160*50/80 = 100. If neither
            // branch above ran, frustumSide stays 0 and the height becomes 0.
            if (frustumSide < 80){
                border_height = border_height * (frustumSide/80);
            }
        }
        // The width is never scaled; only the height depends on the view.
        return new float[]{border_width, border_height};
    }

    /**
     * Creates the five effect sounds, the two looping tracks and the ten level start sounds, in
     * that order.
     */
    private static synchronized void loadMusicAndSounds(GlGame game) {
        clickSound = game.getAudio().newSound("click.mp3");
        burstSound = game.getAudio().newSound("burst.mp3");
        fartSound = game.getAudio().newSound("fart.mp3");
        applauseSound = game.getAudio().newSound("applause.mp3");
        ta_daSound = game.getAudio().newSound("ta-da.mp3");

        musicForLevel = game.getAudio().newMusic("happy-walker.mp3");
        musicForLevel.setLooping(true);
        // The level track is set to 0.1 and the menu track below to 0.3, both before the music
        // controller is called.
        musicForLevel.setVolume(0.1f);

        musicForMenu = game.getAudio().newMusic("happy-walker-underscore-2m19s.mp3");
        musicForMenu.setLooping(true);
        musicForMenu.setVolume(0.3f);

        // Runs only once both tracks exist and are set up; the level start sounds are loaded after
        // this call.
        game.musicController.onStartApp();

        level_1_Start = game.getAudio().newSound("starting_sounds/1.mp3");
        level_2_Start = game.getAudio().newSound("starting_sounds/2.mp3");
        level_3_Start = game.getAudio().newSound("starting_sounds/3.mp3");
        level_4_Start = game.getAudio().newSound("starting_sounds/4.mp3");
        level_5_Start = game.getAudio().newSound("starting_sounds/5.mp3");
        level_6_Start = game.getAudio().newSound("starting_sounds/6.mp3");
        level_7_Start = game.getAudio().newSound("starting_sounds/7.mp3");
        level_8_Start = game.getAudio().newSound("starting_sounds/8.mp3");
        level_9_Start = game.getAudio().newSound("starting_sounds/9.mp3");
        level_10_Start = game.getAudio().newSound("starting_sounds/10.mp3");
    }

    /**
     * Reloads only the four textures; the regions, the animation, the sounds and the music are
     * left as they are.
     */
    public static synchronized void reload (GlGame game){
        atlas_items.reload();
        mainMenuAtlasOne.reload();
        mainMenuAtlasTwo.reload();
        atlasSettings.reload();
    }

    /**
     * Makes new Music objects with the same files, looping and volumes as loadMusicAndSounds, and
     * the two places have to be kept in step by hand; the old objects are not touched here.
     */
    public static synchronized void reloadMusic (GlGame game){
        musicForLevel = game.getAudio().newMusic("happy-walker.mp3");
        musicForLevel.setLooping(true);
        musicForLevel.setVolume(0.1f);

        musicForMenu = game.getAudio().newMusic("happy-walker-underscore-2m19s.mp3");
        musicForMenu.setLooping(true);
        musicForMenu.setVolume(0.3f);

        game.musicController.onStartApp();

    }

    /**
     * Has no null checks, so load must have run first or the first dispose call throws a
     * NullPointerException.
     */
    public static synchronized void disposeTextures (){
        atlas_items.dispose();
        mainMenuAtlasOne.dispose();
        mainMenuAtlasTwo.dispose();
        atlasSettings.dispose();
    }

    public static synchronized void disposeMusic(){
        // Each track is stopped before it is disposed, and a field still null from before load is
        // skipped.
        if (musicForLevel != null) {
            musicForLevel.stop();
            musicForLevel.dispose();
        }
        if (musicForMenu != null) {
            musicForMenu.stop();
            musicForMenu.dispose();
        }
    }
    
    /**
     * Every sound played through here uses the fixed volume 0.2; unlike the other methods it is
     * not synchronized, and a null sound throws.
     */
    public static void playSound(Sound sound){
        sound.play(0.2f);
    }
}
