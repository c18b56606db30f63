/*
 * Full-screen popup that lists POI filter items above a half-transparent mask. Tapping the mask
 * dismisses it, and tapping a row calls the listener given to the constructor. updateItems sizes
 * the list to its content up to a cap, loads the adapter and scrolls to a selected item. On API 24
 * and up, showAsDropDown first sets the height so the popup runs from below the anchor to the
 * screen bottom.
 */
package com.ss.android.ugc.aweme.search.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager;

import java.util.List;

public class PoiFilterPopupWindow extends PopupWindow {
    public static ChangeQuickRedirect quickRedirect;
    public RecyclerView recyclerView;
    private Context context;
    private PoiFilterDetailAdapter adapter;
    private PoiFilterDetailAdapter.OnPoiFilterItemListener listener;

    public PoiFilterPopupWindow(Context context, PoiFilterDetailAdapter.OnPoiFilterItemListener listener) {
        super(context);
        // Fields are assigned before the PatchProxy check, so they hold their values even when the
        // rest of construction is skipped.
        this.context = context;
        this.listener = listener;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 164640).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_poi_filter, null, false);
        this.setContentView(view);
        recyclerView = view.findViewById(R.id.rv_poi_filters);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable for outside touches to close it on older Android
        // versions. A transparent one keeps the mask as the only visible backdrop.
        setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.transparent)));
        this.setOutsideTouchable(true);
        WrapLinearLayoutManager linearLayoutManager = new WrapLinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PoiFilterDetailAdapter(listener);
        recyclerView.setAdapter(adapter);
        // The mask at half opacity dims what lies behind, and tapping it dismisses the popup
        // through bindDismissOnClick.
        view.findViewById(R.id.v_poi_filter_mask).setAlpha(0.5f);
        view.findViewById(R.id.v_poi_filter_mask).setOnClickListener(new PoiFilterDismissListener(this));

    }

    public void setHeightBelowView(View anchor, int yOffset) {
        if (PatchProxy.proxy(new Object[]{anchor, Integer.valueOf(yOffset)}, this, quickRedirect, false, 164643).isSupported) {
            return;
        }
        // Below API 24 the height stays MATCH_PARENT. Example: with a 2000 px screen, an anchor
        // bottom at 300 and yOffset 10, the height becomes 1690.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            this.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom - yOffset);
        }
    }

    public final void updateItems(List<PoiFilterItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 164642).isSupported) {
            return;
        }
        // Allows 52 dp per row plus 30 px, capped at 394 dp. The 30 is added after conversion, so
        // it is in pixels. At density 2, 3 items give 312 + 30 = 342 px, under the 788 px cap,
        // while 10 items give 1070 px, which is cut to 788.
        int look = (int) UIUtils.dip2Px(context, items.size() * 52) + 30;
        int recyclerViewHeight = (int) UIUtils.dip2Px(context, 394);
        if (look > recyclerViewHeight) {
            look = recyclerViewHeight;
        }
        // These LinearLayout parameters are meant for the list's LinearLayout parent.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, look));
        if (adapter != null) {
            adapter.updateItems(items);
        }
        // Every selected item triggers a scroll, so when several are selected the last one decides
        // the final position.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                recyclerView.scrollToPosition(i);
            }
        }
    }

    void bindDismissOnClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 164644).isSupported) {
            return;
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (PatchProxy.proxy(new Object[]{anchor, Integer.valueOf(xoff), Integer.valueOf(yoff)}, this, quickRedirect, false, 164641).isSupported) {
            return;
        }
        // The height is set before the superclass shows the popup, so it opens at that size.
        setHeightBelowView(anchor, yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
