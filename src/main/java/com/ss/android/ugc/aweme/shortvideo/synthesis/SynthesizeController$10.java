package com.ss.android.ugc.aweme.shortvideo.synthesis;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the static patch redirect field and declares no behavior.
 */
public final class SynthesizeController$10 {
    public static ChangeQuickRedirect redirect;
}
