package com.ss.android.ugc.aweme.shortvideo.beauty;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Binds the lifecycle owner first, then applies the remaining items 50 ms later. With the earlier
 * 250 ms delay, that is about 300 ms after onChanged.
 */
public final class BeautyPresenter$1$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ BeautyPresenter$1 observer;
    final /* synthetic */ List val$list;

    BeautyPresenter$1$1(BeautyPresenter$1 beautyPresenter$1, List list) {
        this.observer = beautyPresenter$1;
        this.val$list = list;
    }

    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 171252).isSupported) {
            this.observer.this$0.bindLifecycleOwner(this.observer.val$owner);
            // Posted to the main looper, so the apply runs on the main thread whatever thread this
            // runs on.
            new Handler(Looper.getMainLooper()).postDelayed(new BeautyPresenter$1$1$1(this), 50);
        }
    }
}
