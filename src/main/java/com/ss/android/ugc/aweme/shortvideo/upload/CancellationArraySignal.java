/*
 * Cancel listener that passes a single cancel on to any number of registered listeners, calling
 * each of them in the order it was added.
 */
package com.ss.android.ugc.aweme.shortvideo.upload;

import androidx.core.os.CancellationSignal.OnCancelListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CancellationArraySignal implements OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The copy-on-write list lets listeners be added while a cancel is iterating; a listener added
     * during that pass is not called by it.
     */
    private List<OnCancelListener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(OnCancelListener onCancelListener) {
        if (PatchProxy.proxy(new Object[]{onCancelListener}, this, changeQuickRedirect, false, 182256).isSupported) {
            return;
        }
        // Duplicates are kept, so a listener added twice is called twice.
        this.listeners.add(onCancelListener);
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 182257).isSupported) {
            return;
        }
        for (OnCancelListener onCancel : this.listeners) {
            onCancel.onCancel();
        }
    }
}
