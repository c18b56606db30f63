/*
 * Binds a list of effect text items to a RecyclerView, each cell showing an effect text widget
 * with icon and name plus a download indicator. onCreateViewHolder builds the widget in code and
 * inserts it into the inflated item layout, and bindView sets icon, name, selected look and
 * download state. An item's download state combines the text effect's state with the state of each
 * of its fonts from the two downloaders. All holders share selectedPosition: a click notifies the
 * callback, moves the selection only for a downloaded item, and rebinds the old and clicked
 * positions.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.editSticker.downloader.base.DownloadState
import com.ss.android.ugc.aweme.editSticker.downloader.base.EffectDownloadStateUtils
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean
import com.ss.android.ugc.aweme.editSticker.text.bean.FontStickerModel
import com.ss.android.ugc.tools.ToolsConfig
import com.ss.android.ugc.tools.image.ImageLoader
import com.ss.android.ugc.tools.utils.DimenUtils
import com.ss.android.ugc.tools.view.style.BackgroundHelper
import com.ss.android.ugc.aweme.editSticker.text.effect.EffectTextWidgetView

/**
 * 特效字体列表 Adapter
 *
 */
class EffectTextAdapter(
    private val items: List<EffectTextBean>,
    private val textDownloader: EffectDownloader<EffectTextBean>,
    private val fontDownloader: EffectDownloader<FontStickerModel>,
    private val onItemSelected: ((EffectTextBean) -> Unit)?
) : RecyclerView.Adapter<EffectTextAdapter.EffectTextViewHolder>() {

    /**
     * -1 means nothing is selected; each holder compares its adapterPosition against this value to
     * draw the selected look.
     */
    internal var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectTextViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.i_effect_text_item, parent, false)
        val context = root.context
        // The widget is built in code at 52dp square with a default icon, then given the id
        // view_effect_text so the view holder can look it up.
        val effectTextView = EffectTextWidgetView(context) {
            fitContent = true
            width = DimenUtils.dp2px(root.context, 52f).toInt()
            height = DimenUtils.dp2px(root.context, 52f).toInt()
            iconRes = R.drawable.default_pic
            showBackground = true
            showIcon = true
        }.also {
            // Text size and style follow a global config flag: 12 with the shared background
            // style, or 11 in the normal default typeface.
            if (ToolsConfig.Provider.getConfig().useNewTextStyle) {
                it.textView?.textSize = 12f
                it.textView?.let { textView -> BackgroundHelper.style(textView) }
            } else {
                it.textView?.textSize = 11f
                it.textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.id = R.id.view_effect_text
        }
        (root.findViewById<FrameLayout>(R.id.layout_frame)).addView(effectTextView, 0)
        return EffectTextViewHolder(root)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EffectTextViewHolder, position: Int) {
        // Skips binding for a position past the end of the list, leaving the holder with whatever
        // it showed before.
        if (items.size > position) {
            holder.bindView(position)
        }

    }

    inner class EffectTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val effectTextView: EffectTextWidgetView = view.findViewById(R.id.view_effect_text)
        val downloadIcon: ImageView = view.findViewById(R.id.img_loading)
        /**
         * Last state applied by updateDownloadState; the click handler reads it to decide whether
         * the click may move the selection.
         */
        var downloadState = DownloadState.NOT_DOWNLOAD

        private val animator: ObjectAnimator by lazy {
            // One full turn every 800 ms at constant speed, repeated until resetIcon cancels it.
            ObjectAnimator.ofFloat(downloadIcon, "rotation", 0f, 360f).apply {
                duration = 800
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }

        init {
            effectTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // -1 is RecyclerView's no-position value, for example while the holder is
                    // being removed, and clicks are then ignored.
                    if (adapterPosition == -1) {
                        return
                    }
                    // Clicking the current selection again neither calls the callback nor rebinds
                    // anything.
                    if (adapterPosition == selectedPosition) {
                        return
                    }
                    // The previous selection is kept so its cell can be redrawn after the change.
                    val it = selectedPosition
                    // Only a fully downloaded item becomes the selected one
                    selectedPosition = if (downloadState == DownloadState.DOWNLOADED) {
                        onItemSelected?.invoke(items[adapterPosition])
                        adapterPosition
                    } else {
                        // An item that is not yet downloaded still reaches the callback, but the
                        // selection stays where it was.
                        onItemSelected?.invoke(items[adapterPosition])
                        selectedPosition
                    }
                    // Rebinding both positions redraws the selected look and rereads download
                    // state. For example, clicking downloaded item 3 while item 1 is selected
                    // rebinds item 1 as unselected and item 3 as selected.
                    notifyItemChanged(it)
                    notifyItemChanged(adapterPosition)
                }

            })
        }

        fun bindView(position: Int) {
            val item = items[position]
            bindIcon(item)
            effectTextView.setText(item.effect.name)
            effectTextView.imageView.setBackgroundResource(R.drawable.ic_text_bg)
            // The selected look comes only from selectedPosition, so it is recomputed on every
            // rebind.
            effectTextView.setCustomSelected(adapterPosition == selectedPosition)
            bindEffect(item)
        }

        // Local icons take precedence over the effect's remote icon
        private fun bindIcon(item: EffectTextBean) {
            if (item.iconOverride.primary) {
                ImageLoader.loadResource(effectTextView.imageView, R.drawable.ic_effect_text_primary)
            } else if (item.iconOverride.secondary) {
                ImageLoader.loadResource(effectTextView.imageView, R.drawable.ic_effect_text_secondary)
            } else {
                val model = UrlModel()
                val iconUrl = item.effect.iconUrl
                if (iconUrl != null) {
                    model.uri = iconUrl.uri
                    model.urlList = iconUrl.urlList
                    ImageLoader.loadUrl(effectTextView.imageView, model)
                } else {
                    ImageLoader.loadResource(effectTextView.imageView, R.drawable.default_pic)
                }
            }
        }

        /**
         * Maps the state onto the indicator: hidden when downloaded, a still download icon when
         * not downloaded, and a spinning loading icon while downloading.
         */
        private fun updateDownloadState(state: DownloadState) {
            downloadState = state
            when (downloadState) {
                DownloadState.NOT_DOWNLOAD -> {
                    downloadIcon.visibility = View.VISIBLE
                    resetIcon()
                }
                DownloadState.DOWNLOADED -> {
                    downloadIcon.visibility = View.GONE
                    resetIcon()
                }
                DownloadState.DOWNLOADING -> {
                    downloadIcon.visibility = View.VISIBLE
                    downloadIcon.setImageResource(R.drawable.ic_download_loading)
                    animator.start()
                }
            }
        }

        private fun resetIcon() {
            // Cancelling the spin and zeroing the rotation keeps a recycled holder from showing a
            // tilted or spinning icon before the download icon is restored.
            animator.cancel()
            downloadIcon.rotation = 0f
            downloadIcon.setImageResource(R.drawable.ic_text_download)
        }

        fun bindEffect(model: EffectTextBean) {
            // Collects one state for the text effect and one for each font. For example, an item
            // with two fonts yields a list of three states.
            val downloadStateList = ArrayList<Int>()

            downloadStateList.add(textDownloader.getDownloadState(model))
            model.fonts.forEach { font ->
                downloadStateList.add(fontDownloader.getDownloadState(font))
            }

            // mergeStates reduces the list to a single value, and getDownloadState turns that
            // value back into a DownloadState for the indicator.
            val realDownloadState = DownloadState.getDownloadState(
                EffectDownloadStateUtils.mergeStates(downloadStateList)
            )

            updateDownloadState(realDownloadState)
        }
    }
}
