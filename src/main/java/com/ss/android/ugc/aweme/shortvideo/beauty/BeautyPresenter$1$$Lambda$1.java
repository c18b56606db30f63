package com.ss.android.ugc.aweme.shortvideo.beauty;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.utils.ErrorLogger;

/**
 * Logs an exception caught in BeautyPresenter$1.onChanged with the ErrorLogger that runWithLogger
 * supplies.
 */
public final /* synthetic */ class BeautyPresenter$1$$Lambda$1 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Exception arg$1;

    BeautyPresenter$1$$Lambda$1(Exception exc) {
        this.arg$1 = exc;
    }

    public final void accept(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171250).isSupported) {
            return;
        }
        Exception exc = this.arg$1;
        ErrorLogger errorLogger = (ErrorLogger) obj;
        // A patch on BeautyPresenter$1 can replace the logging.
        if (!PatchProxy.proxy(new Object[]{exc, errorLogger}, null, BeautyPresenter$1.changeQuickRedirect, true, 171253).isSupported) {
            errorLogger.logException(exc);
        }
    }
}
