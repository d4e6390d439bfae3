package com.lornedex.puzzlesixcars.framework.Model;

import com.lornedex.puzzlesixcars.framework.framework.GameObject;

/*
 * Интерактивная лунка цвета цели игрока.
 * по ней ведётся обнаружение цели.
 */

public class Hole extends GameObject {

    /**
     * A fixed target rectangle; Model checks each piece's goal rectangle against it.
     */
    public Hole(float x, float y, float width, float height){
        super(x, y, width, height);
    }
}
