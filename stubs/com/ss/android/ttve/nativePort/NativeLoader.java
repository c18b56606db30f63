// Stand-in for the com.ss.android.ttve engine's native-library loader: with no native library
// here, nothing is ever loaded.
package com.ss.android.ttve.nativePort;

public final class NativeLoader {
    public enum LoadStatus { NOT_LOAD, LOADING, LOADED }

    private NativeLoader() {
    }
}
