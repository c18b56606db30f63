/*
 * A LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller at a speed taken
 * from the public pixelSpeed field. Each scroller it creates reads pixelSpeed, so changing the
 * field affects later scrolls. Direction is delegated back to this manager's
 * computeScrollVectorForPosition.
 */
package com.ss.android.ugc.aweme.discover.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScollLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    public float fallbackSpeed = 4.0f;
    /**
     * Milliseconds per dp of travel, because calculateSpeedPerPixel divides it by density. For
     * example, 4.0 on a density-3 screen gives about 1.33 ms per pixel, so 1000 px takes about
     * 1330 ms.
     */
    public float pixelSpeed = 4.0f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, final RecyclerView.State state, int position) {
        if (PatchProxy.proxy(new Object[]{recyclerView, state, Integer.valueOf(position)}, this, patchRedirect, false, 89294).isSupported) {
            return;
        }
        LinearSmoothScroller linearSmoothScroller = 
                new LinearSmoothScroller(recyclerView.getContext()) {
            public ChangeQuickRedirect patchRedirect;

            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return ScollLinearLayoutManager.this.pixelSpeed / displayMetrics.density;
            }

            public PointF computeScrollVectorForPosition(int targetPosition) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(targetPosition)}, this, patchRedirect, false, 89293);
                if (proxy.isSupported) {
                    return (PointF) proxy.result;
                }
                // LinearLayoutManager supplies the vector toward targetPosition for the current
                // orientation and layout direction.
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        // The target must be set before startSmoothScroll, which stops any other scroller still
        // running and starts this one.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
