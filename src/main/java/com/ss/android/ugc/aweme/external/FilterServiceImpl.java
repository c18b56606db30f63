/*
 * Implements the filter service by delegating to the filter source reached through
 * AppContextHolder's services. refreshData asks the shared resource manager to fetch filter
 * resources and refreshes that source only once the fetch reports success. The two getters look a
 * filter, or its English name, up by type in the same source. Each method first lets PatchProxy
 * replace its whole body when a patch for its id is supported.
 */
package com.ss.android.ugc.aweme.external;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.filter.Filter;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.port.FilterRefreshCallback;
import com.ss.android.ugc.aweme.services.filter.IFilterService;

public class FilterServiceImpl implements IFilterService {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 94717).isSupported) {
            return;
        }
        // The fetch runs with the shared context and false as its second argument. The source is
        // refreshed only from onSuccess, so a cancelled fetch leaves the old filter data in place.
        AppContextHolder.resourceManager.fetch(AppContextHolder.context, false, new FilterRefreshCallback() {
            public ChangeQuickRedirect patchRedirect;

            // Cancellation is deliberately a no-op: nothing is refreshed and nothing is reported.
            public final void onCancel() {
            }

            public final void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 94716).isSupported) {
                    return;
                }
                AppContextHolder.services.getFilterModule().getFilterSource().refresh();
            }
        });
    }

    @Override
    public String getFilterEnName(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, 94721);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The type is passed through unchanged, so the result for an unknown type is whatever the
        // filter source returns for it.
        return AppContextHolder.services.getFilterModule().getFilterSource().getFilterEnName(type);
    }

    @Override
    public Filter getFilter(int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, patchRedirect, false, 94722);
        if (proxy.isSupported) {
            return (Filter) proxy.result;
        }
        return AppContextHolder.services.getFilterModule().getFilterSource().getFilter(type);
    }
}
