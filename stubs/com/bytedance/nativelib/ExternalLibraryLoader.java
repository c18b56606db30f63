// Stand-in for the library that loads native libraries from external storage (a debug aid): a
// library found there as lib<name>.so loads from that file, any other through the fallback loader.
package com.bytedance.nativelib;

import com.ss.android.ttve.nativePort.NativeLoader;

import java.io.File;

public final class ExternalLibraryLoader implements NativeLoader.LibraryLoader {
    private final NativeLoader.LibraryLoader fallback;
    private final File dir;

    public ExternalLibraryLoader(NativeLoader.LibraryLoader fallback, File dir) {
        this.fallback = fallback;
        this.dir = dir;
    }

    @Override
    public void loadLibrary(String name) {
        File file = dir == null ? null : new File(dir, "lib" + name + ".so");
        if (file != null && file.isFile()) {
            System.load(file.getAbsolutePath());
        } else {
            fallback.loadLibrary(name);
        }
    }
}
