package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The multi-segment edit's presenter. Only its patch slot is named by the files here so far (the
 * absent wave emitter, the wave loading and the concat steps check it before they run).
 */
public class MultiEditPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
}
