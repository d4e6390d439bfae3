package com.lornedex.puzzlesixcars.framework.framework;

/**
 * Short effect played at a given volume; dispose frees it.
 */
public interface Sound {
    public void play(float volume);
    public void dispose();
}
