/*
 * The listeners append to two lists under the object's lock, and each getter, holding the same
 * lock, swaps its list for a new empty one and returns the old one. The caller then owns the
 * returned list outright, and later events land in the fresh list. Touch and key buffers drain
 * separately.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers the view's touches and keys on the UI thread; the GL thread takes them with
 * getTouchEvents and getKeyEvents. Touch positions are view pixels times scaleX and scaleY.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    private final float scaleX;
    private final float scaleY;
    private List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    private List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

    public AndroidInput(Context context, View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // Focus in touch mode is needed for onKey to receive key events from this view.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        // getActionMasked strips the pointer index, so only the action kind is matched;
        // pointer-down, pointer-up and any other action fall to default and are consumed without
        // an event.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is reported as an up, so the game still sees the gesture end.
            case MotionEvent.ACTION_CANCEL:
                touchEvent.type = TouchEvent.TOUCH_UP;
                break;
            default:
                return true;
        }
        // Only the first pointer's coordinates are used; e.g. with scaleX 0.5, x 301 becomes 150.5
        // and is truncated to 150.
        touchEvent.x = (int) (event.getX() * scaleX);
        touchEvent.y = (int) (event.getY() * scaleY);
        synchronized (this) {
            touchEventsBuffer.add(touchEvent);
        }
        // Consuming the touch keeps the move and up events of this gesture coming to this
        // listener.
        return true;
    }

    /**
     * Records the key and leaves it unhandled, so the back key still reaches the activity.
     */
    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.keyCode = keyCode;
        // Any action other than down, including multiple, is recorded as an up.
        keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN
                ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
        synchronized (this) {
            keyEventsBuffer.add(keyEvent);
        }
        return false;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> touchEvents = touchEventsBuffer;
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> keyEvents = keyEventsBuffer;
        keyEventsBuffer = new ArrayList<KeyEvent>();
        return keyEvents;
    }
}
