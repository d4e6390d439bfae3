/*
 * Checks framework rules without running a level. The checks cover the camera's touch-to-world
 * mapping, rectangle overlap with edges counted as inside, animation frame choice in looping and
 * clamped modes, and AndroidInput's hand-over of gathered touch and key events. Views are real
 * GLSurfaceViews laid out to a set size, so width and height scaling can be checked with exact
 * numbers.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lornedex.puzzlesixcars.framework.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {
    /**
     * Laying the view out gives it the width and height that the scaling under test reads.
     */
    private static GLSurfaceView view(int width, int height) {
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, width, height);
        return view;
    }

    private static MotionEvent motion(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void touchToWorldMapsTheWholeViewOntoTheFrustumWithYUp() {
        // A 640x860 view maps onto a 320x430 frustum: x is divided by 2, and y becomes (1 -
        // y/860)*430, so 160,215 gives 80 and 0.75*430 = 322.5.
        Camera2D camera = new Camera2D(new GlGraphics(view(640, 860)), 320, 430);
        Vector2 touch = new Vector2(0, 0);
        camera.touchToWorld(touch);
        assertEquals(0, touch.x, 0);
        assertEquals(430, touch.y, 0);
        camera.touchToWorld(touch.set(640, 860));
        assertEquals(320, touch.x, 0);
        assertEquals(0, touch.y, 0);
        camera.touchToWorld(touch.set(160, 215));
        assertEquals(80, touch.x, 0);
        assertEquals(322.5f, touch.y, 0);
    }

    @Test
    public void pointsAndRectanglesOverlapEdgesIncluded() {
        // The rectangle spans x 10..40 and y 20..60; the corner 40,60 and the origin 10,20 count
        // as inside, while 40.5 and 19 are just outside.
        Rectangle rectangle = new Rectangle(10, 20, 30, 40);
        assertTrue(OverlapTester.pointInrectangle(rectangle, new Vector2(40, 60)));
        assertTrue(OverlapTester.pointInrectangle(rectangle, 10, 20));
        assertFalse(OverlapTester.pointInrectangle(rectangle, 40.5f, 30));
        assertFalse(OverlapTester.pointInrectangle(rectangle, 20, 19));
        assertTrue(OverlapTester.overlapRectangles(rectangle, new Rectangle(40, 60, 5, 5)));
        assertTrue(OverlapTester.overlapRectangles(rectangle, new Rectangle(0, 0, 100, 100)));
        // A rectangle starting at x 41 is past the right edge, and one covering y 0..19 ends below
        // the bottom edge.
        assertFalse(OverlapTester.overlapRectangles(rectangle, new Rectangle(41, 30, 5, 5)));
        assertFalse(OverlapTester.overlapRectangles(rectangle, new Rectangle(15, 0, 5, 19)));
    }

    @Test
    public void animationsLoopInModeZeroAndHoldTheLastFrameInModeOne() {
        // Building the driver loads the assets, which creates Assets.applauseAnim.
        new GameDriver();
        Animation applause = Assets.applauseAnim;
        TextureRegion[] frames = applause.keyFrames;
        // Frames last 0.04 s: 0.039 is still frame 0 and 0.041 is frame 1, and mode 0 wraps after
        // length*0.04 s.
        assertSame(frames[0], applause.getKeyFrame(0.039f, 0));
        assertSame(frames[1], applause.getKeyFrame(0.041f, 0));
        assertSame(frames[1], applause.getKeyFrame(0.04f * frames.length + 0.041f, 0));
        // In mode 1, time past the end holds the last frame instead of wrapping.
        assertSame(frames[1], applause.getKeyFrame(0.041f, 1));
        TextureRegion last = applause.getKeyFrame(100f, 1);
        assertSame(frames[frames.length - 1], last);
        // The last frame's region is 1/1024 wide in texture u.
        assertEquals(1f / 1024, last.u2 - last.u1, 1e-6f);
    }

    @Test
    public void inputHandsOverTheEventsGatheredSinceTheLastCallAndLeavesKeysUnhandled() {
        GLSurfaceView view = view(320, 420);
        // Scale factors 0.5 and 2 turn the move at 110,60 into 55,120.
        AndroidInput input = new AndroidInput(view.getContext(), view, 0.5f, 2);
        view.dispatchTouchEvent(motion(MotionEvent.ACTION_DOWN, 100, 50));
        view.dispatchTouchEvent(motion(MotionEvent.ACTION_MOVE, 110, 60));
        view.dispatchTouchEvent(motion(MotionEvent.ACTION_UP, 120, 70));
        // A cancel is reported as TOUCH_UP, so four platform events give four touch events.
        view.dispatchTouchEvent(motion(MotionEvent.ACTION_CANCEL, 130, 80));

        List<Input.TouchEvent> events = input.getTouchEvents();
        assertEquals(4, events.size());
        assertEquals(Input.TouchEvent.TOUCH_DOWN, events.get(0).type);
        assertEquals(Input.TouchEvent.TOUCH_DRAGGED, events.get(1).type);
        assertEquals(Input.TouchEvent.TOUCH_UP, events.get(2).type);
        assertEquals(Input.TouchEvent.TOUCH_UP, events.get(3).type);
        assertEquals(55, events.get(1).x);
        assertEquals(120, events.get(1).y);
        // Each call hands over only the events gathered since the previous call.
        assertTrue(input.getTouchEvents().isEmpty());

        // A false result means the key is recorded but not consumed, so the system still handles
        // BACK.
        assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        List<Input.KeyEvent> keys = input.getKeyEvents();
        assertEquals(1, keys.size());
        assertEquals(KeyEvent.KEYCODE_BACK, keys.get(0).keyCode);
        assertTrue(input.getKeyEvents().isEmpty());
    }
}
