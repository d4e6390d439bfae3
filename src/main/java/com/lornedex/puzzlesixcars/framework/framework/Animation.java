package com.lornedex.puzzlesixcars.framework.framework;

/**
 * Key frames of equal duration; mode 0 loops, mode 1 plays once and then holds the last frame.
 */
public class Animation {
    final TextureRegion[] keyFrames;
    final float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, int mode) {
        // For example, frameDuration 0.1 and stateTime 0.35 give frame 3. stateTime must not be
        // negative.
        int frameNumber = (int) (stateTime / frameDuration);
        if (mode == 1) {
            // Mode 1 stays on the last frame once the time runs past it.
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            // With 4 frames, frame 5 wraps to 1.
            frameNumber = frameNumber % keyFrames.length;
        }
        return keyFrames[frameNumber];
    }
}
