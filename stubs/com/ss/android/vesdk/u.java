// Stand-in for the com.ss.android.vesdk video engine: the kind of touch gesture handed to the
// engine with a touch (the callers name it u; they hand only a pan, as a brush stroke).
package com.ss.android.vesdk;

public enum u {
    Pan
}
