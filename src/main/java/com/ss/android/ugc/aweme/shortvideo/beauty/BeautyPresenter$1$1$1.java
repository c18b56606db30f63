package com.ss.android.ugc.aweme.shortvideo.beauty;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Last step of the deferred apply. The items after the filter entry go through setFilterItems, and
 * unlike the first batch they are not gated by canApplyBeauty.
 */
public final class BeautyPresenter$1$1$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ BeautyPresenter$1$1 outer;

    BeautyPresenter$1$1$1(BeautyPresenter$1$1 beautyPresenter$1$1) {
        this.outer = beautyPresenter$1$1;
    }

    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171251).isSupported) {
            this.outer.observer.this$0.operations.setFilterItems(this.outer.val$list, 10000);
        }
    }
}
