/*
 * Interface whose nested composite sends effect error, success and progress events to registered
 * EffectCallback listeners. addListener creates the list on first use and appends to it. Each
 * onEffect method returns early when there is no listener; otherwise it calls every listener, from
 * the last added to the first. There is no removal, and a listener added twice is notified twice
 * per event.
 */
package com.ss.android.ugc.aweme.sticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.sticker.event.StickerEffectEvents.EffectCallback;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public interface StickerEventCallback {
    final class CompositeStickerEventCallback implements StickerEventCallback {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Null until the first addListener call; may hold the same listener more than once.
         */
        private List<EffectCallback> listeners;

        public final void addListener(EffectCallback listener) {
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            // A supported PatchProxy result skips registration entirely.
            if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 185027).isSupported) {
                return;
            }
            if (listeners == null) {
                this.listeners = new ArrayList<>();
            }
            listeners.add(listener);
        }

        public final void onEffectError(Effect effect, EffectTaskError error) {
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.proxy(new Object[]{effect, error}, this, changeQuickRedirect, false, 185028).isSupported) {
                return;
            }
            // Skips dispatch when there is no listener to notify.
            if (CollectionUtils2.isEmpty(listeners)) {
                return;
            }

            // 从后往前遍历
            for (int i = listeners.size() - 1; i >= 0; i--) {
                // The index starts at size minus one, read once before the loop, so a listener
                // appended during this loop is not called until the next event.
                EffectCallback item = listeners.get(i);
                item.onEffectError(effect, error);
            }
        }

        public final void onEffectSuccess(Effect effect) {
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.proxy(new Object[]{effect}, this, changeQuickRedirect, false, 185029).isSupported) {
                return;
            }
            if (CollectionUtils2.isEmpty(listeners)) {
                return;
            }

            // 从后往前遍历
            for (int i = listeners.size() - 1; i >= 0; i--) {
                EffectCallback item = listeners.get(i);
                // The same effect instance goes to every listener in turn.
                item.onEffectSuccess(effect);
            }
        }

        public final void onEffectProgress(Effect effect, int progress) {
            ChangeQuickRedirect changeQuickRedirect = patchRedirect;
            if (PatchProxy.proxy(new Object[]{effect, progress}, this, changeQuickRedirect, false, 185030).isSupported) {
                return;
            }
            if (CollectionUtils2.isEmpty(listeners)) {
                return;
            }

            // 从后往前遍历
            for (int i = listeners.size() - 1; i >= 0; i--) {
                EffectCallback item = listeners.get(i);
                // Progress is passed through unchanged; no range check is made here.
                item.onEffectProgress(effect, progress);
            }
        }
    }
}
