package com.lornedex.puzzlesixcars.framework.framework;

/**
 * Controls a single track; MusicController plays, pauses and disposes these.
 */
public interface Music {
    public void play();
    public void stop();
    public void dispose();
    public void pause();

    public boolean isLooping();
    public boolean isPlaying();
    public boolean isStopped();
    public void setLooping(boolean looping);
    public void setVolume(float volume);

}
