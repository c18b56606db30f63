package com.ss.android.ugc.aweme.shortvideo.cover;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.medialib.jni.EffectThumb;

/**
 * Covers from the effect thumb provider: ThumbnailCallable reads a cover from thumbProvider in the
 * background and posts it through mainHandler.
 */
public class EffectVideoCoverGeneratorImpl {
    public static ChangeQuickRedirect changeRedirect;
    final EffectThumb thumbProvider;
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EffectVideoCoverGeneratorImpl(EffectThumb thumbProvider) {
        this.thumbProvider = thumbProvider;
    }
}
