/*
 * Forces a view's layout height to 1dp on compact hosts and leaves it alone on other hosts.
 * applyHeight checks the host, takes the view's existing LayoutParams and writes the height from
 * computeHeight back into them. Both methods first let PatchProxy supply the result in their
 * place.
 */
package com.bytedance.android.livesdk.livecommerce.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livecommerce.utils.CommerceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HeightHelper {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Returns 1dp converted to pixels through dipToPx, unless PatchProxy provides the value.
     */
    private static int computeHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 33547);
        if (result.isSupported) {
            return (Integer)result.result;
        }

        return CommerceUtils.dipToPx(context, 1.0F);
    }

    // On compact hosts the view is shrunk to a 1dp high line.
    public static void applyHeight(View view, Context context) {
        if (PatchProxy.proxy(new Object[]{view, context}, null, quickRedirect, true, 33548).isSupported) {
            return;
        }

        if (CommerceUtils.isCompactHost()) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A view with no LayoutParams yet is left unchanged rather than given new ones.
            if (layoutParams != null) {
                layoutParams.height = computeHeight(context);
                // Setting the field alone would not trigger a new layout; passing the params back
                // to setLayoutParams makes the view use the new height.
                view.setLayoutParams(layoutParams);
            }
        }

    }
}
