// Stand-in for the GPU, which is not rebuilt: a GL10 whose calls draw nothing and return defaults,
// but for glGenTextures, which hands out fresh texture names. It lets the game's own GL path run
// where no GL thread calls the renderer (under Robolectric).
package com.lornedex.puzzlesixcars.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class GlStandIn {
    private GlStandIn() {
    }

    public static GL10 create() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                new InvocationHandler() {
                    // Names start at 1 and are never reused, since glDeleteTextures does nothing
                    // here.
                    private int lastTextureName;

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("glGenTextures")) {
                            int[] textures = (int[]) args[1];
                            for (int i = 0; i < (Integer) args[0]; i++) {
                                textures[(Integer) args[2] + i] = ++lastTextureName;
                            }
                        }
                        Class<?> type = method.getReturnType();
                        if (type == boolean.class) return false;
                        if (type == int.class) return 0;
                        return null;
                    }
                });
    }
}
