package com.lornedex.puzzlesixcars.framework.Model;

import com.lornedex.puzzlesixcars.framework.framework.Animation;
import com.lornedex.puzzlesixcars.framework.framework.SpriteBatcher;
import com.lornedex.puzzlesixcars.framework.framework.Texture;
import com.lornedex.puzzlesixcars.framework.framework.Vector2;

import java.util.List;

/* Рисует анимацию в точках.
 * на вход дана анимация, её размеры, точки, в которым анимация будет воспоизводиться,
 * текстура, ей присвоенная, и ссылка на объект spriteBatcher.
 * отсюда же происходит управление временем.
 */

public class Animator {
    //параметры
    public static final float ANIMATION_TIME = 1f;

    //объект анимации
    private Animation animation;
    //списко точек
    private List<Vector2> points;
    //размеры спрайта
    private float sizeX;
    private float sizeY;
    //время
    private float stateTime;
    //режим анимации
    private int mode;

    //графическая компонента (из framework)
    private SpriteBatcher batcher;
    //текстура (ей будет присвоена заданая анимация)
    private Texture texture;

    //конструктор
    public Animator(Animation anim, float sizeX, float sizeY, SpriteBatcher batcher,
                    List<Vector2> coords, Texture texture, int mode){
        // The point list is kept by reference, so points added to it later are drawn too.
        this.animation = anim;
        this.batcher = batcher;
        this.points = coords;
        this.texture = texture;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.mode = mode;
        this.stateTime = 0f;
    }

    //часики тикают
    public void update(float deltaTime){
        // Time only grows and is never reset here; a constant-time animation relies on the mode
        // passed to getKeyFrame to loop or hold the last frame.
        stateTime += deltaTime;
    }

    //отрисовка кадра
    public void present(){
        batcher.beginBatch(texture);
        for (Vector2 point: points) {
            // The same key frame is drawn at every point, so all copies of the animation stay in
            // step; an empty point list still begins and ends a batch but draws nothing.
            batcher.drawSprite(point.x, point.y, sizeX, sizeY, animation.getKeyFrame(stateTime, mode));
        }
        batcher.endBatch();
    }
}
