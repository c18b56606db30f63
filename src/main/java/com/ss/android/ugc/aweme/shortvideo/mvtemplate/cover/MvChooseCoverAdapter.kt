package com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The strip of frames to pick an MV cover from, one square image per frame; a tap on one is told
 * to [onCoverClick].
 */
class MvChooseCoverAdapter : RecyclerView.Adapter<MvChooseCoverAdapter.CoverHolder>() {

    private val covers = ArrayList<Bitmap>()

    /** Told the position of a tapped frame. */
    var onCoverClick: ((Int) -> Unit)? = null

    class CoverHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setCovers(list: List<Bitmap>?) {
        covers.clear()
        list?.let { covers.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = covers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverHolder {
        val size = parent.resources.displayMetrics.density * 48
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size.toInt(), size.toInt())
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return CoverHolder(imageView)
    }

    override fun onBindViewHolder(holder: CoverHolder, position: Int) {
        holder.imageView.setImageBitmap(covers[position])
        holder.imageView.setOnClickListener { onCoverClick?.invoke(holder.adapterPosition) }
    }
}
