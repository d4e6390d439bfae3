package com.lornedex.puzzlesixcars.framework.framework;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lornedex.puzzlesixcars.stubs.GlStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs the game as its host would: Robolectric starts the activity, the test plays the GL
 * thread's part, and touches go to the GL view in world units of a 320x430 screen.
 */
class GameDriver {
    final ActivityController<GlGame> controller;
    final GlGame game;
    GL10 gl = GlStandIn.create();

    GameDriver() {
        controller = Robolectric.buildActivity(GlGame.class).setup();
        game = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        game.onSurfaceCreated(gl, null);
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    /** One frame that follows the given number of seconds. */
    void frame(float seconds) {
        game.startTime -= (long) (seconds * 1e9);
        game.onDrawFrame(gl);
    }

    void touch(int action, float worldX, float worldY) {
        float x = worldX / 320 * game.glView.getWidth();
        float y = (1 - worldY / 430) * game.glView.getHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        game.glView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger's tap, read on the next frame. */
    void tap(float worldX, float worldY) {
        touch(MotionEvent.ACTION_DOWN, worldX, worldY);
        touch(MotionEvent.ACTION_UP, worldX, worldY);
        frame(0.02f);
    }

    /** Down, moves from the start to the end, and up, read on the next frame. */
    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 0; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, fromY + (toY - fromY) * i / 4);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        frame(0.02f);
    }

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
