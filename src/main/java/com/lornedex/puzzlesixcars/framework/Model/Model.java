package com.lornedex.puzzlesixcars.framework.Model;

import android.os.Bundle;
import android.util.Log;

import com.lornedex.puzzlesixcars.framework.framework.OverlapTester;
import com.lornedex.puzzlesixcars.framework.framework.Vector2;

/* Класс модели.
 * Включает в себя состояния объектов игры и результаты взаимодействия между ними.
 * Здесь не сами кубики - лишь их состояние.
 */

public class Model {
    //состояния игры
    public static final int STATE_RUNNING = 0;
    public static final int STATE_FINISHING = 1;
    //состояние сихронизации игры
    private boolean itIsAFirstTime = true;
    //параметры бандла
    public static final String BUNDLE_STATE = "state";
    public static final String BUNDLE_CARTOON_1 = "cartoon_1";
    public static final String BUNDLE_CARTOON_2 = "cartoon_2";
    public static final String BUNDLE_CARTOON_3 = "cartoon_3";
    public static final String BUNDLE_FINAL_FANTASY = "final_fantasy";
    //поля
    private int state;

    //слушатель событий модели
    Model.ModelListener modelListener;

    //кубики
    public Cartoon cartoon1;
    public Cartoon cartoon2;
    public Cartoon cartoon3;

    //лунки
    Hole hole1;
    Hole hole2;
    Hole hole3;

    //финальная сцена с шариками
    public FinalFantasy finalFantasy;

    //конструктор
    public Model(ModelListener modelListener, Hole hole1, Hole hole2, Hole hole3, Cartoon cartoon1, Cartoon cartoon2, Cartoon cartoon3){
        this.hole1 = hole1;
        this.hole2 = hole2;
        this.hole3 = hole3;
        this.cartoon1 = cartoon1;
        this.cartoon2 = cartoon2;
        this.cartoon3 = cartoon3;
        this.state = STATE_RUNNING;
        this.modelListener = modelListener;
        finalFantasy = new FinalFantasy(modelListener);
    }

    //упаковка в бандл:
    public Bundle getBundle(){
        //создаётся бандл
        Bundle bundle = new Bundle();
        //кладётся в него состояние
        bundle.putInt(BUNDLE_STATE, state);
        // Only the data for the current phase is saved; restoreFromBundle reads the same branch,
        // so the state must be written first.
        if (state == STATE_RUNNING) { //если состояние бегущее (а не закончиешееся)
            //...позиция кубика 1
            bundle.putBundle(BUNDLE_CARTOON_1, cartoon1.getBundle());
            //...позиция кубика 2
            bundle.putBundle(BUNDLE_CARTOON_2, cartoon2.getBundle());
            //...позиция кубика 3
            bundle.putBundle(BUNDLE_CARTOON_3, cartoon3.getBundle());
        } else {
            //и шарики
            bundle.putBundle(BUNDLE_FINAL_FANTASY, finalFantasy.getBundle());
        }
        return bundle;
    }

    //распаковка из бандла:
    public void restoreFromBundle(Bundle bundle) {
        state = bundle.getInt(BUNDLE_STATE);
        if (state == STATE_RUNNING) { //если состояние бегущее (а не закончиешееся)
            cartoon1.restoreFromBundle(bundle.getBundle(BUNDLE_CARTOON_1));
            cartoon2.restoreFromBundle(bundle.getBundle(BUNDLE_CARTOON_2));
            cartoon3.restoreFromBundle(bundle.getBundle(BUNDLE_CARTOON_3));
        } else {
            finalFantasy.restoreFromBundle(bundle.getBundle(BUNDLE_FINAL_FANTASY));
        }
        //сходу прогоняется через update нулевое значение дельта времени
        // для пересчёта и восстановления
        update(0);
    }
    public void update(Vector2 touchPoint){
        // A piece can be picked only if no other piece is being dragged, and not while frozen or
        // finished.
        if (OverlapTester.pointInrectangle(cartoon1.bounds, touchPoint) &&
                cartoon1.state != Cartoon.STATE_FREEZING && cartoon1.state !=Cartoon.STATE_ON_FINISH &&
                cartoon2.state != Cartoon.STATE_DRAGGING && cartoon3.state != Cartoon.STATE_DRAGGING)
        {
            if (cartoon1.state == Cartoon.STATE_ON_START_POSITION) {
                modelListener.item1();
            }
            cartoon1.update(touchPoint);
            //засчёт метода OverlapRectangles ловится коллизия, когда фигуры пересекаются
            if(OverlapTester.overlapRectangles(hole1.bounds, cartoon1.boundsForCollisionWithGoal)){
                //кубик на финише...
                cartoon1.state = Cartoon.STATE_ON_FINISH;
                //кубик помещается в положение лунки...
                cartoon1.position.set(hole1.position);
                modelListener.proper();
            }
                //и замерзание у других
            if (cartoon3.state == Cartoon.STATE_ON_START_POSITION)
                cartoon3.state = Cartoon.STATE_FREEZING;
            if (cartoon2.state == Cartoon.STATE_ON_START_POSITION)
                cartoon2.state = Cartoon.STATE_FREEZING;
        } else if (OverlapTester.pointInrectangle(cartoon2.bounds, touchPoint) &&
                cartoon2.state != Cartoon.STATE_FREEZING && cartoon2.state !=Cartoon.STATE_ON_FINISH &&
                cartoon1.state != Cartoon.STATE_DRAGGING && cartoon3.state != Cartoon.STATE_DRAGGING)
        {
            if (cartoon2.state == Cartoon.STATE_ON_START_POSITION) {
                modelListener.item2();
            }
            cartoon2.update(touchPoint);
            //засчёт метода OverlapRectangles ловится коллизия, когда фигуры пересекаются
            if(OverlapTester.overlapRectangles(hole2.bounds, cartoon2.boundsForCollisionWithGoal)){
                //кубик на финише...
                cartoon2.state = Cartoon.STATE_ON_FINISH;
                //кубик помещается в положение лунки...
                cartoon2.position.set(hole2.position);
                modelListener.proper();
            }
            //и замерзание у других
            if (cartoon3.state == Cartoon.STATE_ON_START_POSITION)
                cartoon3.state = Cartoon.STATE_FREEZING;
            if (cartoon1.state == Cartoon.STATE_ON_START_POSITION)
                cartoon1.state = Cartoon.STATE_FREEZING;
        } else if (OverlapTester.pointInrectangle(cartoon3.bounds, touchPoint) &&
                cartoon3.state != Cartoon.STATE_FREEZING && cartoon3.state !=Cartoon.STATE_ON_FINISH &&
                cartoon2.state != Cartoon.STATE_DRAGGING && cartoon1.state != Cartoon.STATE_DRAGGING)
        {
            if (cartoon3.state == Cartoon.STATE_ON_START_POSITION) {
                modelListener.item3();
            }
            cartoon3.update(touchPoint);
            //засчёт метода OverlapRectangles ловится коллизия, когда фигуры пересекаются
            if(OverlapTester.overlapRectangles(hole3.bounds, cartoon3.boundsForCollisionWithGoal)){
                //кубик на финише...
                cartoon3.state = Cartoon.STATE_ON_FINISH;
                //кубик помещается в положение лунки...
                cartoon3.position.set(hole3.position);
                modelListener.proper();
            }
            //и замерзание у других
            if (cartoon1.state == Cartoon.STATE_ON_START_POSITION)
                cartoon1.state = Cartoon.STATE_FREEZING;
            if (cartoon2.state == Cartoon.STATE_ON_START_POSITION)
                cartoon2.state = Cartoon.STATE_FREEZING;
        }
    }

    //осознание "выброс"
    public void upEvent() {
        //при отжатии, если тело находилось в состоянии "таскание за собой"
        //то оно меняется на "свободное перемещение"
        if(cartoon1.state == Cartoon.STATE_DRAGGING)
            cartoon1.state = Cartoon.STATE_FREE_MOVING;
        if(cartoon2.state == Cartoon.STATE_DRAGGING)
            cartoon2.state = Cartoon.STATE_FREE_MOVING;
        if(cartoon3.state == Cartoon.STATE_DRAGGING)
            cartoon3.state = Cartoon.STATE_FREE_MOVING;
    }

    public void update(float deltaTime) {
        // levelStart fires only once per Model, on the first tick.
        if (itIsAFirstTime) {
            Log.i("voice test", "Model update, itIsAFirstTime = " + itIsAFirstTime);
            modelListener.levelStart();
            itIsAFirstTime = false;
        }
        cartoon1.update(deltaTime);
        cartoon2.update(deltaTime);
        cartoon3.update(deltaTime);
    }

    /**
     * Finishing is checked lazily on each call; once finished the check stops, so levelEnd fires
     * only once.
     */
    public int getState() {
        if(state != STATE_FINISHING)
            refreshState();
        return state;
    }

    private void refreshState() {
        if(cartoon1.state == Cartoon.STATE_ON_FINISH
                && cartoon2.state == Cartoon.STATE_ON_FINISH
                && cartoon3.state == Cartoon.STATE_ON_FINISH){
            state = STATE_FINISHING;
            modelListener.levelEnd();
        }
    }

    //обработчик Глаголов
    public interface ModelListener{
        //глагол "старт"
        void levelStart();
        //глагол "выбор"
        void item1();
        void item2();
        void item3();
        //глагол "горе"
        void burstBalloon();
        void fartBalloon();
        //глагол "финиш"
        void levelEnd();
        //глагол "ы"
        void proper();
    }
}
