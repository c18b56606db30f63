/*
 * Spaces the cards of a two-column staggered grid. Each card gets edgeSpacing on its outer side,
 * half of spacing on its inner side, and spacing below. LoadMoreView footers and full-span items
 * get no offsets.
 */
package com.ss.android.ugc.aweme.discover.ui.live;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.poi.nearby.adapter.LoadMoreView;

public class SearchLiveStaggeredGridItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private int edgeSpacing;
    private int spacing;

    public SearchLiveStaggeredGridItemDecoration(int edgeSpacing, int spacing) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 90091).isSupported) {
            return;
        }
        if (!(view instanceof LoadMoreView)) {
            // The cast requires the parent to use a StaggeredGridLayoutManager; other layout
            // params would fail with ClassCastException.
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (!params.isFullSpan()) {
                // Even span indexes are treated as the left column and odd ones as the right. With
                // edgeSpacing 12 and spacing 8, the left card gets 12/4 and the right card 4/12,
                // an 8 px gap between them. An odd spacing of 7 gives 3 on each side.
                if (params.getSpanIndex() % 2 == 0) {
                    outRect.left = this.edgeSpacing;
                    outRect.right = this.spacing / 2;
                } else {
                    outRect.left = this.spacing / 2;
                    outRect.right = this.edgeSpacing;
                }
                outRect.bottom = this.spacing;
            }
        }
    }
}
