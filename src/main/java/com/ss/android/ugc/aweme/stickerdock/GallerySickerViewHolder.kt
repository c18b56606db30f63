package com.ss.android.ugc.aweme.stickerdock

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.sticker.listener.callback.StickerCallback
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.image.ImageLoader

/**
 * One slot of the sticker dock (layout `ml`): the "no sticker" mark (type 0), the sticker's icon
 * with a mark while its package is not loaded yet (type 1), or the "more" word (type 2); a red
 * mark on the picked slot while recording. It hears the picked sticker's download and shows its
 * progress ring meanwhile.
 */
class GallerySickerViewHolder(
    itemView: View,
    val dockScene: RecordDockBarWithStickerScene,
    private val stickerDataManager: StickerPresenter,
    private val loadView: RemoteImageView,
    private val stickerImageView: RemoteImageView,
    private val homeImageView: ImageView,
    private val recordImageView: RemoteImageView,
    private val moreTextView: TextView,
    private val progressView: CircleProcessView
) : RecyclerView.ViewHolder(itemView), StickerCallback {

    /** Shows the slot of the given type; a tap on its content runs [click]. */
    fun bind(isRecording: Boolean, type: Int, position: Int, effect: Effect? = null, click: (View) -> Unit) {
        homeImageView.visibility = if (type == 0) View.VISIBLE else View.GONE
        stickerImageView.visibility = if (type == 1) View.VISIBLE else View.GONE
        moreTextView.visibility = if (type == 2) View.VISIBLE else View.GONE
        recordImageView.visibility =
            if (isRecording && position == dockScene.currentPosition) View.VISIBLE else View.GONE
        progressView.visibility = View.GONE
        loadView.visibility =
            if (effect != null && stickerDataManager.shouldFetch(effect)) View.VISIBLE else View.GONE
        effect?.iconUrl?.urlList?.firstOrNull()?.let { ImageLoader.bindImage(stickerImageView, it) }
        val content = when (type) {
            0 -> homeImageView
            1 -> stickerImageView
            else -> moreTextView
        }
        content.setOnClickListener(ClickListener(this, click))
    }

    /** A tap on the slot around its content runs [click]. */
    fun bindClick(position: Int, click: (View) -> Unit) {
        itemView.setOnClickListener(ClickListener(this, click))
    }

    override fun onStart(effect: Effect?) {
        progressView.setProcessValue(0)
        progressView.visibility = View.VISIBLE
    }

    override fun onProgress(effect: Effect?, progress: Int) = progressView.setProcessValue(progress)

    override fun onSuccess(effect: Effect?) {
        progressView.visibility = View.GONE
        loadView.visibility = View.GONE
    }

    override fun onFailure(effect: Effect?, error: EffectTaskError?) {
        progressView.visibility = View.GONE
    }
}
