/*
 * Declares what a game offers its screens: input, files, graphics and audio, plus reading,
 * replacing and creating the start screen.
 */
package com.lornedex.puzzlesixcars.framework.framework;

public interface Game {
    public Input getInput();
    public FileIO getFileIO();
    public Graphics getGraphics();
    public Audio getAudio();
    public void setScreen (Screen screen);
    public Screen getCurrentScreen();
    public Screen getStartScreen();


}
