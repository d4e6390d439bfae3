/*
 * Turns named assets into playable objects: newMusic gives each file its own AndroidMusic, while
 * newSound loads each file into the single pool made here and wraps the returned id. Descriptors
 * close when the try block ends, and an IOException becomes a RuntimeException naming the file.
 */
package com.lornedex.puzzlesixcars.framework.framework;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Makes music over MediaPlayer and sounds over one SoundPool, both from the APK's assets.
 */
public class AndroidAudio implements Audio {
    AssetManager assets;
    SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // Lets the device's volume keys adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 streams play at once; 0 is the sample-rate quality argument.
        this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public Music newMusic(String filename) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }

    @Override
    public Sound newSound(String filename) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
