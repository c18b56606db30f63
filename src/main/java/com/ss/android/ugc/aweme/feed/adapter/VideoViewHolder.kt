package com.ss.android.ugc.aweme.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * One page of a video pager: the video (the player engine is a stand-in, so its description shows
 * in its place) with its author's avatar column on the right.
 */
class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var aweme: Aweme? = null
        private set

    fun bind(aweme: Aweme) {
        this.aweme = aweme
        itemView.findViewById<TextView>(R.id.detail_video_desc).text = aweme.desc
    }

    /** The top of the avatar column, in the page's coordinates: what lies above it is free. */
    fun avatarLayoutTop(): Int = itemView.findViewById<View>(R.id.detail_avatar_layout).top

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): VideoViewHolder =
            VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_video, parent, false))
    }
}
