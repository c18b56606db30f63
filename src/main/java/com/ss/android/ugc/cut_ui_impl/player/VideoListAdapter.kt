package com.ss.android.ugc.cut_ui_impl.player

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.image.ImageLoader
import java.io.File

/**
 * The template's slots as a row of thumbnails (each slot's clip or photo, through the cut UI's
 * image loader); a tap hands the slot and its position to [onItemClick].
 */
class VideoListAdapter(
    items: List<MediaItem>,
    private val imageLoader: ImageLoader,
    private val itemSize: Int,
    private val onItemClick: (MediaItem, Int) -> Unit
) : RecyclerView.Adapter<VideoListAdapter.Holder>() {
    private val items = ArrayList(items)

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        imageLoader.loadImage(holder.image.context, Uri.fromFile(File(item.path)), holder.image, itemSize, itemSize)
        holder.image.setOnClickListener { onItemClick(items[holder.adapterPosition], holder.adapterPosition) }
    }

    /** The positions of the slots that play at [time] (ms on the template's timeline). */
    fun positionsAt(time: Long): List<Int> =
        items.indices.filter { time >= items[it].targetStartTime && time < items[it].targetStartTime + items[it].duration }

    /** Puts [item] in the slot of its material id and redraws that slot. */
    fun updateItem(item: MediaItem) {
        val index = items.indexOfFirst { it.materialId == item.materialId }
        if (index != -1) {
            items[index] = item
            notifyItemChanged(index)
        }
    }
}
