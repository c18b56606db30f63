package com.ss.android.ugc.aweme.shortvideo.beauty;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bytedance.creativex.recorder.filter.core.FilterSourceData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyData;
import com.ss.android.ugc.tools.ToolsConfig;

import java.util.ArrayList;
import java.util.List;

public class BeautyPresenter$1 implements Observer<List<BeautyData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ LifecycleOwner val$owner;
    final /* synthetic */ BeautyPresenter this$0;

    BeautyPresenter$1(BeautyPresenter beautyPresenter, LifecycleOwner lifecycleOwner) {
        this.this$0 = beautyPresenter;
        this.val$owner = lifecycleOwner;
    }

    /**
     * In the "record" scene, applies beauty items. If the list holds the filter entry and the
     * current filter is not in the store, the list is split around that entry and applied in two
     * steps.
     */
    public void onChanged(List<BeautyData> beautyDataList) {
        if (!PatchProxy.proxy(new Object[]{beautyDataList}, this, changeQuickRedirect, false, 171254).isSupported) {
            try {
                if (this.this$0.componentApi.getScene().equals("record")) {
                    // A null list is treated as empty. It then has no filter entry, so an empty
                    // prepared list is applied.
                    if (beautyDataList == null) {
                        beautyDataList = new ArrayList();
                    }
                    List<String> effectIds = new ArrayList();
                    List<String> effectNames = new ArrayList();
                    for (BeautyData data : beautyDataList) {
                        effectIds.add(data.effectId);
                        effectNames.add(data.effectName);
                        // Logs every item before any of them is applied.
                        this.this$0.runWithLogger(new BeautyPresenter$1$$Lambda$0(data));
                    }
                    // indexOf uses only the first matching entry; any later entry with the same id
                    // lands in the deferred part.
                    int filterIndex = effectIds.indexOf("EFFECT_ID_TYPE_FILTER");
                    // With no filterStore, the current filter counts as absent, which routes a
                    // list with a filter entry to the split path. The short-circuit keeps
                    // filterStore from being dereferenced.
                    FilterSourceData filterSourceData = this.this$0.filterStore == null ? null : (FilterSourceData) this.this$0.filterStore.getCurrentFilterSource().getValue();
                    // Single-shot path: either there is no filter entry, or the current filter is
                    // already known to the store. Example: with ids [a, b], filterIndex is -1, so
                    // all items go through prepareItems at once.
                    if (filterIndex < 0 || filterIndex >= beautyDataList.size() || filterSourceData != null && this.this$0.filterStore.containsFilter(filterSourceData.getName())) {
                        if (this.this$0.componentApi.canApplyBeauty()) {
                            this.this$0.operations.setItemList(this.this$0.prepareItems(beautyDataList), 10000);
                        }
                        return;
                    }
                    // Items before the filter entry are applied now, the ones after it later
                    List filers = new ArrayList();
                    // Example: with ids [a, FILTER, c], filterIndex is 1. Item a is applied now
                    // and c about 300 ms later; the filter entry itself is in neither list.
                    int i = 0;
                    while (i < filterIndex) {
                        filers.add(beautyDataList.get(i));
                        i++;
                    }
                    List<BeautyData> others = new ArrayList();
                    for (i = filterIndex + 1; i < beautyDataList.size(); i++) {
                        others.add(beautyDataList.get(i));
                    }
                    if (this.this$0.componentApi.canApplyBeauty()) {
                        this.this$0.operations.setItemList(filers, 10000);
                    }
                    // Posted to the main looper with a 250 ms delay. It is not gated by
                    // canApplyBeauty, so the deferred part is applied even when the first part was
                    // skipped.
                    new Handler(Looper.getMainLooper()).postDelayed(new BeautyPresenter$1$1(this, others), 250);
                }
            } catch (Exception e) {
                // Debug builds rethrow. Other builds log through the presenter and leave any items
                // already applied in place.
                if (ToolsConfig.isDebug()) {
                    throw new RuntimeException("thx to contact beauty.owner@team.example ...", e);
                }
                this.this$0.runWithLogger(new BeautyPresenter$1$$Lambda$1(e));
            }
        }
    }
}
