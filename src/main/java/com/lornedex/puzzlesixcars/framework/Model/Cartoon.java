package com.lornedex.puzzlesixcars.framework.Model;

import android.os.Bundle;

import com.lornedex.puzzlesixcars.framework.framework.DynamicGameObject;
import com.lornedex.puzzlesixcars.framework.framework.OverlapTester;
import com.lornedex.puzzlesixcars.framework.framework.Rectangle;
import com.lornedex.puzzlesixcars.framework.framework.Vector2;

/* Класс отдельного игрока (он же игральная кость).
 * хранит состояние и положение фигуры, перетаскивание и возврат на старт.
 */
//родительный класс - виртуально подвижное тело.
//с возможностью сериализации при помощи метода getBundle()
public class Cartoon extends DynamicGameObject {
    //возможные состояния тела.
    public static final int STATE_ON_START_POSITION = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_FREE_MOVING = 2;
    public static final int STATE_ON_FINISH = 3;
    public static final int STATE_FREEZING = 4;
    //имена для бандла
    public static final String BUNDLE_STATE = "state";
    public static final String BUNDLE_POSITION_X = "position_x";
    public static final String BUNDLE_POSITION_Y = "position_y";
    //поля
    //состояние
    public int state;
    //точка старта
    private float startPositionX;
    private float startPositionY;
    //растояние
    float dist;
    //Ещё один прямоугольник для проверки на коллизию с целью
    public Rectangle boundsForCollisionWithGoal;

    //Параметры - то же что и у родительского конструктора + сложность
    public Cartoon(float x, float y, float universalWidth, float universalHeight, int difficult) {
        //конструктор самого тела (своего и родительского)
        super(x, y, universalWidth, universalHeight);
        //добавление поля для сохранения начальной точки
        this.startPositionX = x;
        this.startPositionY = y;
        //установка состояния игрока на "стартовая позиция" (игрок сейчас там)
        this.state = STATE_ON_START_POSITION;
        //обнуление дистанции
        this.dist = 0;
        //размер прямоугольника для цели зависит от сложности (доля десятых от размера тела)
        boundsForCollisionWithGoal = new Rectangle(x - universalWidth / 2, y - universalHeight / 2,
                universalWidth / 10 * difficult, universalHeight / 10 * difficult);
    }

    //упаковка в бандл:
    public Bundle getBundle(){
        //создаётся бандл
        Bundle bundle = new Bundle();
        //кладётся в него состояние
        bundle.putInt(BUNDLE_STATE, state);
        //...позиция
        bundle.putFloat(BUNDLE_POSITION_X, position.x);
        bundle.putFloat(BUNDLE_POSITION_Y, position.y);
        return bundle;
    }
    //распаковка из бандла:
    public void restoreFromBundle(Bundle bundle){
        state = bundle.getInt(BUNDLE_STATE);
        position.x = bundle.getFloat(BUNDLE_POSITION_X);
        position.y = bundle.getFloat(BUNDLE_POSITION_Y);
        refreshBounds();
    }

    //"касание" ==> таскание за собой
    public void update(Vector2 touchPoint){
        // The first touch only switches to dragging; the piece follows the finger from the next
        // touch event on.
        if (state == STATE_ON_START_POSITION || state == STATE_FREE_MOVING)
            state = STATE_DRAGGING;
        else if(state == STATE_DRAGGING){
            position.set(touchPoint);
            refreshBounds();
        }
    }

    public void update(float deltaTime){
        // Freezing lasts exactly one tick, then the piece is back at the start and can be picked
        // again.
        if(state == STATE_FREEZING)
            state = STATE_ON_START_POSITION;
        if(state == STATE_FREE_MOVING){
            dist = position.dist(startPositionX, startPositionY);
            // Within 1 unit the piece snaps home instead of stepping, which avoids overshooting
            // and dividing by a near-zero distance.
            if (dist > 1){
                //задаётся скорость в сторону стартовой позиции
                //длина вектора скорости нормируется до 100
                velocity.set(startPositionX - position.x, startPositionY - position.y).mul(100 / dist);
                //также движение регулируется через скорость и изменение
                //положения в 2D плоскости (и всё это зависит от дельта времени
                position.add(velocity.x * deltaTime, velocity.y * deltaTime);
                refreshBounds();
                //на всякий случай проверяется вновь и вновь допал ли кубик на начальную позицию
                checkCollisionStart();
            } else { // возврат в начальное положение
                position.set(startPositionX, startPositionY);
                refreshBounds();
                state = STATE_ON_START_POSITION;
            }
        }
    }

    //проверка на коллизию со стартовой позицией
    public void checkCollisionStart() {
        if(OverlapTester.pointInrectangle(bounds, startPositionX, startPositionY)){
            //х и у зажаты на позиции старта
            position.set(startPositionX, startPositionY);
            //обновление граней
            refreshBounds();
            //возврат на центр
            state = STATE_ON_START_POSITION;
        }
    }

    //методы, полученные из родительского класса, следует дублировать на внесённые поля
    private void refreshBounds() {
        // Both rectangles must follow position, or touch tests and goal tests drift apart from
        // where the piece is drawn.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        boundsForCollisionWithGoal.lowerLeft.set(position).sub(
                boundsForCollisionWithGoal.width / 2, boundsForCollisionWithGoal.height / 2);
    }
}
