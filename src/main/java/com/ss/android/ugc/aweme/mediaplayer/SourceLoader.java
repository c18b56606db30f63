/*
 * Background step of the surface chain: reads the module's dataSource when run and returns
 * setDataSource's result as an Integer.
 */
package com.ss.android.ugc.aweme.mediaplayer;

import java.util.concurrent.Callable;

public final class SourceLoader implements Callable {
    private final MediaPlayerModule module;

    SourceLoader(MediaPlayerModule mediaPlayerModule) {
        this.module = mediaPlayerModule;
    }

    public final Object call() {
        MediaPlayerModule mediaPlayerModule = this.module;
        return Integer.valueOf(mediaPlayerModule.setDataSource(mediaPlayerModule.dataSource));
    }
}
