/*
 * Receives (frame index, frame) pairs from an Rx stream, stores each in the cover adapter's frame
 * array at that index, then refreshes the list. The first arrival after a full refresh was
 * requested redraws everything, and later arrivals update only their own row.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class AdapterPairConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final ChooseVideoCoverView.Adapter adapter;

    AdapterPairConsumer(ChooseVideoCoverView.Adapter adapter2) {
        this.adapter = adapter2;
    }

    public final void accept(Object pair) {
        if (PatchProxy.proxy(new Object[]{pair}, this, patchRedirect, false, 183247).isSupported) {
            return;
        }
        ChooseVideoCoverView.Adapter adapter = this.adapter;
        // The pair's first element is the slot index. An index outside coverFrames throws, and a
        // later pair for the same index replaces the earlier one.
        Pair framePair = (Pair) pair;
        // This second patch check is the adapter's own hook for applying a frame.
        if (!PatchProxy.proxy(new Object[]{framePair}, adapter, ChooseVideoCoverView.Adapter.patchRedirect, false, 183248).isSupported) {
            Integer first = (Integer) framePair.getFirst();
            adapter.coverFrames[first.intValue()] = framePair;
            // A pending full refresh is done once; afterwards only the changed item is updated.
            if (adapter.needsFullRefresh) {
                adapter.needsFullRefresh = false;
                adapter.notifyDataSetChanged();
                return;
            }
            adapter.notifyItemChanged(first.intValue());
        }
    }
}
