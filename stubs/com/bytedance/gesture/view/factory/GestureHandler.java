// Stand-in for the com.bytedance gesture view library's factory: the listener a gesture event is
// registered with, as the gesture service takes it.
package com.bytedance.gesture.view.factory;

public class GestureHandler {
    public interface GestureListener extends com.bytedance.view.gesture.core.GestureHandler.OnGestureListener {
    }
}
