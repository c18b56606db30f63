package com.ss.android.ugc.aweme.shortvideo.beauty;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.utils.ErrorLogger;

/**
 * Logs the captured exception with the ErrorLogger that runWithLogger hands in.
 */
public final /* synthetic */ class BeautyPresenter$$Lambda$1 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Exception arg$1;

    BeautyPresenter$$Lambda$1(Exception exc) {
        this.arg$1 = exc;
    }

    public final void accept(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171248).isSupported) {
            return;
        }
        Exception exc = this.arg$1;
        ErrorLogger errorLogger = (ErrorLogger) obj;
        // The presenter's patch check can replace the logging step entirely.
        if (!PatchProxy.proxy(new Object[]{exc, errorLogger}, null, BeautyPresenter.changeQuickRedirect, true, 171260).isSupported) {
            errorLogger.logException(exc);
        }
    }
}
