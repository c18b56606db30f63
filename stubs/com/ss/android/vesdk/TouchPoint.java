// Stand-in for the com.ss.android.vesdk video engine: one pointer of a touch, as the engine's
// effects take it.
package com.ss.android.vesdk;

public class TouchPoint {
    public enum State { BEGAN, MOVED, ENDED, CANCELED }

    public State state;
    public int pointerId;
    public float x;
    public float y;
    public float pressure;
    public float size;
}
