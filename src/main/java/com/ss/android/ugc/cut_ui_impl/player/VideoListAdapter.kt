package com.ss.android.ugc.cut_ui_impl.player

import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.image.ImageLoaderApi
import com.ss.android.ugc.tools.utils.DimenUtils
import java.io.File
import java.util.Locale

/**
 * The template's clips in a row: each cell shows the clip's picture (through the image loader
 * service) and its length; a tap hands the clip and its position to [onItemClick].
 */
class VideoListAdapter(
    private val imageLoader: ImageLoaderApi,
    items: List<MediaItem>,
    private val onItemClick: (MediaItem, Int) -> Unit
) : RecyclerView.Adapter<VideoListAdapter.Holder>() {
    private val items = items.toMutableList()
    private var itemSize = 0

    /** The moment media list's form (effects-stickers): cells [itemSize] px square. */
    constructor(items: List<MediaItem>, imageLoader: ImageLoaderApi, itemSize: Int, onItemClick: (MediaItem, Int) -> Unit) :
        this(imageLoader, items, onItemClick) {
        this.itemSize = itemSize
    }

    class Holder(val cell: FrameLayout, val cover: ImageView, val duration: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = if (itemSize > 0) itemSize else DimenUtils.dp2px(parent.context, 56f).toInt()
        val cell = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            setBackgroundColor(Color.DKGRAY)
        }
        val cover = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val duration = TextView(parent.context).apply { setTextColor(Color.WHITE); textSize = 10f }
        cell.addView(cover, FrameLayout.LayoutParams(size, size))
        cell.addView(duration, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        return Holder(cell, cover, duration)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.duration.text = String.format(Locale.US, "%.1fs", item.duration / 1000f)
        val path = item.cropPath.ifEmpty { item.path }
        if (path.isNotEmpty()) {
            imageLoader.loadImage(holder.cell.context, Uri.fromFile(File(path)), holder.cover, holder.cell.layoutParams.width, holder.cell.layoutParams.height)
        }
        holder.cell.setOnClickListener { onItemClick(item, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    /** The positions of the clips that play at [timeMs] on the template's timeline, or null for none. */
    fun positionsAt(timeMs: Long): List<Int>? =
        items.indices.filter { timeMs >= items[it].targetStartTime && timeMs < items[it].targetStartTime + items[it].duration }
            .ifEmpty { null }

    /** Replaces the clip with the same material id and redraws its cell. */
    fun updateItem(item: MediaItem) {
        val index = items.indexOfFirst { it.materialId == item.materialId }
        if (index < 0) return
        items[index] = item
        notifyItemChanged(index)
    }
}
