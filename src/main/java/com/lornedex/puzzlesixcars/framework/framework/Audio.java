/*
 * Declares a factory that creates music and sound objects, each from a file name.
 */
package com.lornedex.puzzlesixcars.framework.framework;

public interface Audio {
    public Music newMusic(String filename);
    public Sound newSound(String filename);
}
