/*
 * Footer row holder that only wraps its view; adapters bind no data to it.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HotSearchFootViewHolder extends RecyclerView.ViewHolder {
    public HotSearchFootViewHolder(View view) {
        super(view);
    }
}
