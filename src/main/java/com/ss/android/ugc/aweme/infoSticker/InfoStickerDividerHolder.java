/*
 * View holder for a divider row in the info-sticker list, caching the divider view found by id.
 */
package com.ss.android.ugc.aweme.infoSticker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class InfoStickerDividerHolder extends RecyclerView.ViewHolder {
    public View dividerView;

    public InfoStickerDividerHolder(View itemView) {
        super(itemView);
        this.dividerView = itemView.findViewById(2131166677);
    }
}
