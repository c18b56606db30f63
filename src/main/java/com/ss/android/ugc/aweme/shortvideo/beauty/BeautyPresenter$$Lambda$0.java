package com.ss.android.ugc.aweme.shortvideo.beauty;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.ToolsConfig;

import java.util.List;

/**
 * Observer for a list of items. It acts only in the "record" scene and ignores null and empty
 * lists.
 */
public final /* synthetic */ class BeautyPresenter$$Lambda$0 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BeautyPresenter arg$1;

    BeautyPresenter$$Lambda$0(BeautyPresenter beautyPresenter) {
        this.arg$1 = beautyPresenter;
    }

    public final void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 171247).isSupported) {
            return;
        }
        BeautyPresenter beautyPresenter = this.arg$1;
        List list = (List) obj;
        // A patch on the presenter's handler can take over here; in that case the list is never
        // applied.
        if (!PatchProxy.proxy(new Object[]{list}, beautyPresenter, BeautyPresenter.changeQuickRedirect, false, 171258).isSupported && list != null) {
            try {
                if (!list.isEmpty()) {
                    if (beautyPresenter.componentApi.getScene().equals("record")) {
                        beautyPresenter.operations.setFilterItems(list, 10000);
                    }
                }
            } catch (Exception e) {
                // Debug builds fail loudly. Other builds only log the exception through the
                // presenter's logger.
                if (ToolsConfig.isDebug()) {
                    throw new RuntimeException("thx to contact beauty.owner@team.example ...", e);
                }
                beautyPresenter.runWithLogger(new BeautyPresenter$$Lambda$1(e));
            }
        }
    }
}
