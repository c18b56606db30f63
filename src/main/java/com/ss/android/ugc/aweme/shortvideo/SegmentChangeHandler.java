/*
 * Three-argument callback that applies a permission choice. Given an int, a list and a second int,
 * it reports the selection, updates the module's permission state, stores the second int as the
 * allow-recommend setting and then notifies the module's listener. The module and context are
 * fixed at construction.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SegmentChangeHandler implements Function3 {
    public static ChangeQuickRedirect changeRedirect;

    private final PermissionModule presenter;
    private final PermissionContext model;

    SegmentChangeHandler(PermissionModule presenter, PermissionContext model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj, obj2, obj3}, this, changeRedirect, false, 170567);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        PermissionModule permissionModule = this.presenter;
        PermissionContext permissionContext = this.model;
        // The arguments are cast to Integer, List and Integer. Any other type throws
        // ClassCastException, and a null Integer throws NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        List list = (List) obj2;
        int intValue2 = ((Integer) obj3).intValue();
        // A second patch-proxy check, against the module, can take over the whole update and
        // return its own Unit.
        PatchProxyResult moduleResult = PatchProxy.proxy(new Object[]{permissionContext, Integer.valueOf(intValue), list, Integer.valueOf(intValue2)}, permissionModule, PermissionModule.changeRedirect, false, 170587);
        if (moduleResult.isSupported) {
            return (Unit) moduleResult.result;
        }
        permissionModule.onPermissionSelected(permissionModule.contentView.getContext(), Integer.valueOf(intValue), permissionContext);
        // The list is copied once, and that single copy is shared by the update and the listener.
        ArrayList arrayList = new ArrayList(list);
        permissionModule.updatePermission(intValue, arrayList, intValue2);
        permissionModule.publishSettings.setAllowRecommend(Integer.valueOf(intValue2));
        // The listener is optional. Without one, the update and the setting still take effect.
        if (permissionModule.permissionListener != null) {
            permissionModule.permissionListener.onPermissionChanged(Integer.valueOf(intValue), arrayList, Integer.valueOf(intValue2));
        }
        // The normal path returns null, not Unit.INSTANCE. Only the patch path returns a Unit.
        return null;
    }
}
