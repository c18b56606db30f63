// Stand-in for the com.ss.android.vesdk video engine: the rotation of a clip.
package com.ss.android.vesdk;

public enum ROTATE_DEGREE {
    ROTATE_NONE, ROTATE_90, ROTATE_180, ROTATE_270
}
