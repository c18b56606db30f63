// Stand-in for the com.ss.android.vesdk video engine: the engine's info callback as some callers
// name it (k); it is the VECallback that the editor's info listeners take.
package com.ss.android.vesdk;

public interface k extends VECallback {
}
