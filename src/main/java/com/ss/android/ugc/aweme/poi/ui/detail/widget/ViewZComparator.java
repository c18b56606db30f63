/*
 * Sorts views by their elevation Z from highest to lowest, so a sorted list starts with the
 * top-most view. A patch redirect, when it reports support, supplies the comparison result
 * instead.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.widget;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

/**
 * Sorts views from the highest Z to the lowest.
 */
public final class ViewZComparator implements Comparator<View> {

    public static ChangeQuickRedirect quickRedirect;
    ViewZComparator() {
    }

    @Override
    public final int compare(View v1, View v2) {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v1, v2}, this, changeQuickRedirect, false, 153862);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // The sign is inverted below. With v1 at Z 4 and v2 at Z 2 the difference is 2, which
        // gives -1, so v1 sorts first. Equal or NaN Z values give 0.
        final float result = ViewCompat.getZ(v1) - ViewCompat.getZ(v2);

        if (result > 0.0f) {
            return -1;
        } else if (result < 0.0f) {
            return 1;
        }

        return 0;
    }
}
