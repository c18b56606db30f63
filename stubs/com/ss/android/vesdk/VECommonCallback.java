// Stand-in for the com.ss.android.vesdk video engine: an event of the engine (type, code,
// value, message).
package com.ss.android.vesdk;

public interface VECommonCallback {
    void onCallback(int type, int ext, float value, String message);
}
