package com.ss.android.ugc.aweme.imported;

/** The callbacks of an import of media into the editor. */
public final class ImportedCallbacks {
    private ImportedCallbacks() {
    }

    /** Told when an import is done. */
    public interface ImportCallback {
        void onImport();
    }
}
