package com.lornedex.puzzlesixcars.framework.framework;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lornedex.puzzlesixcars.framework.Model.Cartoon;
import com.lornedex.puzzlesixcars.framework.Model.Hole;
import com.lornedex.puzzlesixcars.framework.Model.Model;
import com.lornedex.puzzlesixcars.stubs.GlStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the game as its host would: Robolectric starts the activity, the test plays the GL
 * thread's part, and touches go to the GL view in world units of a 320x430 screen.
 */
class GameDriver {
    final ActivityController<GlGame> controller;
    final GlGame game;

    GL10 gl;

    GameDriver() {
        this(GlStandIn.create());
    }

    GameDriver(GL10 gl) {
        this.gl = gl;
        mediaInfo();
        controller = Robolectric.buildActivity(GlGame.class).setup();
        game = controller.get();
        // Runs what the activity posted to the main thread during setup before the GL surface is
        // created.
        shadowOf(Looper.getMainLooper()).idle();
        // Creating the surface loads Assets and the first screen, as GlGameLaunchTest checks.
        game.onSurfaceCreated(gl, null);
    }

    /** Robolectric's MediaPlayer plays any asset as a one-second track. */
    static void mediaInfo() {
        // The track lasts 1000 ms with a preparation delay of 0 ms. This must be set before any
        // MediaPlayer gets a data source, because Robolectric rejects a source it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    /** One frame that follows the given number of seconds. */
    void frame(float seconds) {
        // The next frame measures its time from startTime in nanoseconds, so 0.02 s moves it back
        // by 20,000,000.
        game.startTime -= (long) (seconds * 1e9);
        game.onDrawFrame(gl);
    }

    /**
     * Leaves the game, or closes it after finish(); the GL thread's frames run on a thread of
     * their own.
     */
    void pause() throws InterruptedException {
        // Frames are drawn until the game reaches Idle, and join waits for that, so pause()
        // returns only once the game is idle.
        Thread glThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (game.state != GlGame.GLGameState.Idle) {
                    game.onDrawFrame(gl);
                }
            }
        });
        glThread.start();
        controller.pause();
        glThread.join();
    }

    /** Comes back to the game, which gets a new GL surface. */
    void resume() {
        controller.resume();
        gl = GlStandIn.create();
        game.onSurfaceCreated(gl, null);
    }

    void touch(int action, float worldX, float worldY) {
        // This maps world units to view pixels with y flipped. On a 640x860 view, world (80,
        // 322.5) becomes (160, 215).
        float x = worldX / 320 * game.glView.getWidth();
        float y = (1 - worldY / 430) * game.glView.getHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.glView.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool after dispatch.
        event.recycle();
    }

    /** A finger's tap (down, a move on the spot, up), read on the next frame. */
    void tap(float worldX, float worldY) {
        touch(MotionEvent.ACTION_DOWN, worldX, worldY);
        touch(MotionEvent.ACTION_MOVE, worldX, worldY);
        touch(MotionEvent.ACTION_UP, worldX, worldY);
        frame(0.02f);
    }

    /** Down, moves from the start to the end, and up, read on the next frame. */
    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        // i runs from 0 to 4 inclusive, so five moves are made, the first at the start point and
        // the last at the end point.
        for (int i = 0; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        frame(0.02f);
    }

    Model model() {
        return (Model) field(screen(), "model");
    }

    /** Lets a new level's first second pass, then drags each piece into its hole. */
    void solveLevel() {
        frame(1.1f);
        Model model = model();
        // The pieces and holes are the fields cartoon1..3 and hole1..3, and each piece is dragged
        // from wherever it is now.
        for (int i = 1; i <= 3; i++) {
            Vector2 from = ((Cartoon) field(model, "cartoon" + i)).position;
            Vector2 to = ((Hole) field(model, "hole" + i)).position;
            drag(from.x, from.y, to.x, to.y);
        }
        frame(0.02f);
    }

    /** A sound that counts its plays, put in place of one of the game's sounds. */
    static class Heard implements Sound {
        int plays;

        @Override
        public void play(float volume) {
            plays++;
        }

        @Override
        public void dispose() {
        }
    }

    /**
     * getDeclaredField sees only a class's own fields, so the superclasses are searched too. A
     * name that is found nowhere fails the test.
     */
    static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
