package com.lornedex.puzzlesixcars.framework.Model;

import android.os.Bundle;

import com.lornedex.puzzlesixcars.framework.framework.DynamicGameObject;

/* Класс отдельного шария.
 * может просто лететь, может лопнуть.
 */
 //родительный класс - виртуально подвижное тело.
 //с возможностью сериализации при помощи метода getBundle()
public class Balloon extends DynamicGameObject{
    //возможные состояния шарика.
    public static final int STATE_MOVING = 0;
    public static final int STATE_GIGGING = 1;
    //имена для бандла
    public static final String BUNDLE_STATE = "state";
    public static final String BUNDLE_COLOR = "color";
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_POSITION_X = "position_x";
    public static final String BUNDLE_POSITION_Y = "position_y";
    public static final String BUNDLE_STATE_TIME = "state_time";
    public static final String BUNDLE_ORIGIN_X = "origin_x";
    //цвета
    public static final int RED = 0;
    public static final int GREEN = 1;
    public static final int BLUE = 2;
    public static final int YELLOW = 3;
    public static final int TURQUOISE = 4;
    public static final int PURPLE = 5;
    //типы
    public static final int BURSTING = 0;
    public static final int FARTING = 1; //(и фыркающие)
    //размеры по умолчанию
    public static final float WIDTH = 32;
    public static final float HEIGHT = 32;

    //параметры объекта
    //состояние
    public int state;
    //цвет
    public int color;
    //тип
    public int type;
    //точка отсчёта (для перемещения из стороны в сторону)
    public float originX;
    //время, прошедшее в текущем состоянии
    public float stateTime;

    //Конструктор
    public Balloon(float x, float y, int type){
        super(x, y, WIDTH, HEIGHT);
        //устанавивается тип и состояние "легкое перемещение"
        if (type != BURSTING && type != FARTING) {
            this.type = BURSTING;
        } else
            this.type = type;
        this.state = STATE_MOVING;
        //линейная скорость вверх
        this.velocity.set(0, 20);
        //точка начала отсчёта
        this.originX = x;
    }

    //Обновление
    public void update(float deltaTime) {
        switch (state) {
            //движение
            case STATE_MOVING:
                //измененние вектора скорости в нужный момент
                if (position.x - originX > 20 || originX - position.x > 20)
                    velocity.x = -velocity.x;
                // Only moving balloons refresh their bounds, so after being popped the touch
                // rectangle stays where the balloon was.
                move(deltaTime);
                break;
            //лопанье и газы
            case STATE_GIGGING:
                switch (type) {
                    // лопанье
                    case BURSTING:
                        burst(deltaTime);
                        break;
                    case FARTING:
                        fart(deltaTime);
                        break;
                }
        }
    }

    //и шарик полетел
    private void move(float deltaTime) {
        stateTime += deltaTime;
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }
    //и шарик лопнул
    private void burst(float deltaTime) {
        stateTime += deltaTime;
        //скорость (и движение) зануляется
        velocity.set(0, 0);
    }
    //и шарик грустно пернул и стремительно полетел в другую сторону
    private void fart(float deltaTime) {
        stateTime += deltaTime;
        // Velocity keeps growing by (50, 20) every call regardless of deltaTime, so the farting
        // balloon speeds up the longer it runs.
        velocity.add(50, 20);
        // Bounds are not refreshed here, so the balloon can no longer be hit once it flies off.
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
    }

    /**
     * Color is saved because it is set from outside after construction, not by the constructor.
     */
    public Bundle getBundle(){
        //создаём временный бандл
        Bundle bundle = new Bundle();
        //кладётся в него поле состояния
        bundle.putInt(BUNDLE_STATE, state);
        //остальные поля
        bundle.putInt(BUNDLE_COLOR, color);
        bundle.putInt(BUNDLE_TYPE, type);
        bundle.putFloat(BUNDLE_POSITION_X, position.x);
        bundle.putFloat(BUNDLE_POSITION_Y, position.y);
        bundle.putFloat(BUNDLE_STATE_TIME, stateTime);
        bundle.putFloat(BUNDLE_ORIGIN_X, originX);
        return bundle;
    }

    /**
     * Keys must match getBundle; velocity is not saved, so a restored balloon keeps the velocity
     * it was built with.
     */
    public void restoreFromBundle(Bundle bundle){
        //распаковка поля состояния
        state = bundle.getInt(BUNDLE_STATE);
        //распаковка остальных полей
        color = bundle.getInt(BUNDLE_COLOR);
        type = bundle.getInt(BUNDLE_TYPE);
        position.x = bundle.getFloat(BUNDLE_POSITION_X);
        position.y = bundle.getFloat(BUNDLE_POSITION_Y);
        stateTime = bundle.getFloat(BUNDLE_STATE_TIME);
        originX = bundle.getFloat(BUNDLE_ORIGIN_X);
    }
}
