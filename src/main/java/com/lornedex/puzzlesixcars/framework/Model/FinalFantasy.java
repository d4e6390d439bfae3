package com.lornedex.puzzlesixcars.framework.Model;

import android.os.Bundle;

import com.lornedex.puzzlesixcars.framework.framework.OverlapTester;
import com.lornedex.puzzlesixcars.framework.framework.Vector2;

import java.util.Random;

/* Финальная сцена с шариками.
 */

public class FinalFantasy {
    //шарики
    public final int BALLOONS_NUMBER = 20;
    public Balloon[] balloons = new Balloon[BALLOONS_NUMBER];

    //правила, на которых будет основываться генератор
    Random random = new Random();
    //слушатель событий модели
    Model.ModelListener modelListener;

    //конструктор - создаёт набор шаров, засылает в него данные из параметров и генерит шары согласно правилам.
    public FinalFantasy(Model.ModelListener modelListener) {
        // Balloons are built before the listener is stored; creation must not call the listener.
        creation();
        this.modelListener = modelListener;
    }

    //упаковка в бандл:
    public Bundle getBundle(){
        //создаётся бандл
        Bundle bundle = new Bundle();
        //все шариоки упаковываются
        for(int i = 0; i < BALLOONS_NUMBER; i ++)
            bundle.putBundle(Integer.toString(i), balloons[i].getBundle());
        return bundle;
    }
    //распаковка из бандла:
    public void restoreFromBundle(Bundle bundle){
        //все шарики распаковываются
        for(int i = 0; i < BALLOONS_NUMBER; i ++)
            balloons[i].restoreFromBundle(bundle.getBundle(Integer.toString(i)));
    }

    //метод "создатель шариков"
    private void creation() {
        int currentColor = Balloon.RED;
        //исходное значение скорости по х
        int velX = 15;
        //начальное значение случайной величены для определения типа
        float type;
        //сгенерированная случайным образом вещественная координата х
        float positionX;
        for (int i = 0; i < BALLOONS_NUMBER; i++) {
            //генерация случайного значения в диапазоне ширины (месторасположение)
            positionX = random.nextFloat() * 290 + 30;
            //генерация случайного значения для типа
            type = random.nextFloat();
            //создание шарика
            balloons[i] = new Balloon(positionX, i * 10 + 120,
                    type<0.5?Balloon.FARTING:Balloon.BURSTING);
            //установка цвета
            balloons[i].color = currentColor;
            //установка вектора скорости, чтобы шарики двигались в разные стороны
            //(с чередованием)
            balloons[i].velocity.x = velX;
            //смещение точки отсчёта по х
            if (i < 10)
                balloons[i].originX += i;
            else
                balloons[i].originX -= i-10;
            //...чередуется направление...
            velX = -velX;
            //...и цвет
            if (currentColor == Balloon.PURPLE)
                currentColor = Balloon.RED;
            else
                currentColor++;
        }
    }
    //здесь только осознание "касание"
    public void update(Vector2 touchPoint){
        checkCollisions(touchPoint);
    }

    //"тики"
    public void update(float deltaTime){
        for(int i = 0; i < BALLOONS_NUMBER; i ++)
             balloons[i].update(deltaTime);
    }

    //проверка коллизий
    private void checkCollisions(Vector2 touchPoint) {
        //сравнение точки касания с каждым из шариков
        for (int i = 0; i < BALLOONS_NUMBER; i++){
            //находится коллизия точка те, куда ткнули
            if (OverlapTester.pointInrectangle(balloons[i].bounds, touchPoint)){
                //если состояние было не лопающемуся или фыркающемуся
                if (balloons[i].state == Balloon.STATE_MOVING){
                    //обнуляется время, прошедшее с начала анимации
                    balloons[i].stateTime = 0;
                    balloons[i].state = Balloon.STATE_GIGGING;
                    balloonAnimation(i);
                }
            }
        }
    }

    //Запуск анимации
    private void balloonAnimation(int i) {
        //в зависимости от типа
        if (balloons[i].type == Balloon.BURSTING)
            modelListener.burstBalloon();
        else
            modelListener.fartBalloon();
    }
}
