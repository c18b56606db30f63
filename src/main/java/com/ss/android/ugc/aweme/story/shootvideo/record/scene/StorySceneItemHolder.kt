package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Supplier
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.StickerWrapper

/**
 * One scene of the story scene list: the effect's name, and a mark while its package is not on
 * the device. A tap on such a scene asks for its download (onStickerDownload with the position).
 */
class StorySceneItemHolder(
    private val effectPlatform: Supplier<EffectPlatform>,
    itemView: View,
    private val onStickerDownload: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView = itemView.findViewById(R.id.story_scene_name)
    private val downloadMark: View = itemView.findViewById(R.id.story_scene_download)

    fun scaleTo(scale: Float) {
        itemView.scaleX = scale
        itemView.scaleY = scale
    }

    fun bind(position: Int, sticker: StickerWrapper, onItemClick: (View) -> Unit) {
        nameView.text = sticker.effect.name
        onBindPayload(sticker)
        itemView.setOnClickListener { v ->
            if (!effectPlatform.get().isEffectDownloaded(sticker.effect)) {
                onStickerDownload(position)
            }
            onItemClick(v)
        }
    }

    /** The sticker's package may have arrived: the download mark follows it. */
    fun onBindPayload(sticker: StickerWrapper) {
        downloadMark.visibility =
            if (effectPlatform.get().isEffectDownloaded(sticker.effect)) View.GONE else View.VISIBLE
    }
}
