package com.ss.android.ugc.aweme.shortvideo.beauty;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyData;
import com.ss.android.ugc.tools.utils.ErrorLogger;

/**
 * Writes one line per item, giving its effectId and effectName, to the ErrorLogger supplied by
 * runWithLogger.
 */
public final /* synthetic */ class BeautyPresenter$1$$Lambda$0 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BeautyData arg$1;

    BeautyPresenter$1$$Lambda$0(BeautyData beautyData) {
        this.arg$1 = beautyData;
    }

    public final void accept(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171249).isSupported) {
            return;
        }
        BeautyData beautyData = this.arg$1;
        ErrorLogger errorLogger = (ErrorLogger) obj;
        // A patch on BeautyPresenter$1 can replace this log line.
        if (!PatchProxy.proxy(new Object[]{beautyData, errorLogger}, null, BeautyPresenter$1.changeQuickRedirect, true, 171255).isSupported) {
            errorLogger.logMessage("update beauty:" + beautyData.effectId + " " + beautyData.effectName);
        }
    }
}
