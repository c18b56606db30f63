/*
 * Click handler for a sticker row. It toggles the adapter's single selection, tells the adapter's
 * listener whether the effect was selected (1) or deselected (2), and redraws the whole list.
 * Tapping the selected row clears the selection. Tapping another row selects it only if its
 * resource directory exists.
 */
package com.ss.android.ugc.aweme.effect;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.utils.FileUtils;

public final class StickerItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VEStickerEffectAdapter.ViewHolder holder;

    StickerItemClickListener(VEStickerEffectAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    public final void onClick(View view) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 92931)) {
            // ClickAgent is told first, so the click is recorded even when the holder has no
            // position.
            ClickAgent.onClick(view);
            VEStickerEffectAdapter.ViewHolder viewHolder = this.holder;
            if (VEStickerEffectAdapter.ViewHolder.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, viewHolder, VEStickerEffectAdapter.ViewHolder.changeQuickRedirect, false, 92934)) {
                int adapterPosition = viewHolder.getAdapterPosition();
                // -1 means the holder is not bound to a position, for example while its row is
                // being removed, so the click is dropped.
                if (adapterPosition != -1) {
                    int i = 1;
                    if (viewHolder.adapter.selectedPosition == adapterPosition) {
                        viewHolder.adapter.selectedPosition = -1;
                        i = 2;
                    } else if (FileUtils.checkFileExists(viewHolder.adapter.effectModels.get(adapterPosition).resDir)) {
                        viewHolder.adapter.selectedPosition = adapterPosition;
                    } else {
                        // With missing resources nothing stays selected, yet i is still 1, so the
                        // listener is called with select 1 for this row.
                        viewHolder.adapter.selectedPosition = -1;
                    }
                    // The listener is optional; without one only the adapter's selection and
                    // redraw happen.
                    if (viewHolder.adapter.listener != null) {
                        viewHolder.adapter.listener.onEffectSelected(viewHolder.adapter.effectModels.get(viewHolder.getAdapterPosition()), i, adapterPosition);
                    }
                    // A full refresh redraws both the previously selected row and the new one.
                    viewHolder.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{view}, viewHolder, VEStickerEffectAdapter.ViewHolder.changeQuickRedirect, false, 92934);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 92931);
    }
}
