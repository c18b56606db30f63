/*
 * Null-tolerant emptiness check for lists used by the record package.
 */
package com.ss.android.ugc.aweme.shortvideo.record;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class RecordListUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false for a null list or one with no elements and true otherwise, for any element
     * type.
     */
    public static <T> boolean isNotEmpty(List<T> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 178654);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return (list == null || list.isEmpty()) ? false : true;
    }
}
