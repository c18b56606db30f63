// Stand-in for the com.ss.android.ttve engine's native-library loader: with no native library
// here, nothing is ever loaded.
package com.ss.android.ttve.nativePort;

public final class NativeLoader {
    public enum LoadStatus { NOT_LOAD, LOADING, LOADED }

    /** Loads one native library by its short name. */
    public interface LibraryLoader {
        void loadLibrary(String name);
    }

    /** The system's own loading from the application's library dir. */
    public static final class SystemLibraryLoader implements LibraryLoader {
        @Override
        public void loadLibrary(String name) {
            System.loadLibrary(name);
        }
    }

    private static volatile LibraryLoader libraryLoader = new SystemLibraryLoader();

    private NativeLoader() {
    }

    /** The loader the engine's libraries would go through (none is loaded by this stand-in). */
    public static void setLibraryLoader(LibraryLoader loader) {
        libraryLoader = loader;
    }
}
