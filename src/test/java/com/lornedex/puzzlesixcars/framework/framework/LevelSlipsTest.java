/*
 * Covers two level details by hooking in below the game. One test wraps the game's Audio before
 * assets are loaded, so it can check which file each level-start sound came from. The other wraps
 * GL10 in a proxy that records the ids passed to glDeleteTextures, then checks that leaving a
 * level deletes its pieces texture.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lornedex.puzzlesixcars.framework.Assets;
import com.lornedex.puzzlesixcars.stubs.GlStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class LevelSlipsTest {
    @Test
    public void levelTenHasItsOwnStartVoice() {
        // The activity is built here without GameDriver, so the media stub has to be set up
        // separately, and the audio can be wrapped before onSurfaceCreated loads the assets.
        GameDriver.mediaInfo();
        GlGame game = Robolectric.buildActivity(GlGame.class).setup().get();
        final Audio audio = game.audio;
        final Map<Sound, String> files = new HashMap<Sound, String>();
        // The wrapper passes each call to the real Audio and records which file each Sound was
        // made from.
        game.audio = new Audio() {
            public Music newMusic(String filename) {
                return audio.newMusic(filename);
            }

            public Sound newSound(String filename) {
                Sound sound = audio.newSound(filename);
                files.put(sound, filename);
                return sound;
            }
        };
        game.onSurfaceCreated(GlStandIn.create(), null);
        assertEquals("starting_sounds/9.mp3", files.get(Assets.level_9_Start));
        assertEquals("starting_sounds/10.mp3", files.get(Assets.level_10_Start));
    }

    @Test
    public void leavingALevelFreesItsPiecesTexture() {
        final GL10 standIn = GlStandIn.create();
        final List<Integer> deleted = new ArrayList<Integer>();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glDeleteTextures")) {
                        deleted.add(((int[]) args[1])[(Integer) args[2]]);
                    }
                    return method.invoke(standIn, args);
                });
        GameDriver driver = new GameDriver(gl);
        driver.tap(160, 200);
        driver.frame(1.1f);
        Object renderer = GameDriver.field(driver.screen(), "renderer");
        // The pieces texture is taken from the level's renderer before leaving, and its id must
        // then be among the deleted ones.
        Texture pieces = (Texture) GameDriver.field(renderer, "transportTexture");
        driver.tap(30, 400);
        assertTrue(deleted.contains(pieces.textureId));
    }
}
