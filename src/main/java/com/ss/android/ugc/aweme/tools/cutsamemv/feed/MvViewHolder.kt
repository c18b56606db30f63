/*
 * Shows one MvItem in a feed cell: bind sets the title and description texts, loads the cover and
 * attaches a cover tap handler. loadCover works from the holder's item rather than a parameter and
 * picks an animated cover, the first static cover URL or a bundled empty drawable, setting
 * mIsDynamicCover to match. Taps reach OnCoverClickListener through CoverClickListener.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.lighten.core.ImageInfo
import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.core.listener.ImageDisplayListener
import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.adapter.AnimatedViewHolder
import com.ss.android.ugc.aweme.tools.cutsamemv.experiment.MvFeedUseDynamicCover
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.utils.AbstractClickListener

class MvViewHolder(itemView: View) : AnimatedViewHolder<MvItem>(itemView) {

    // widget
    val titleView: TextView = itemView.findViewById(R.id.tv_title)
    val descView: TextView = itemView.findViewById(R.id.tv_desc)
    val useCountView: TextView = itemView.findViewById(R.id.tv_mv_template_use_count)

    init {
        // The inherited cover view is looked up once here so that loadCover and CoverClickListener
        // can use it.
        mCoverView = itemView.findViewById<SmartImageView>(R.id.cover_img)
    }

    interface OnCoverClickListener {

        fun onCoverClick(position: Int, view: View)
    }

    /** Shows [mv] at [position]: its title, description and cover; a tap on the cover goes to [listener]. */
    fun bind(position: Int, mv: MvItem, listener: OnCoverClickListener) {
        bindData(mv, position)
        titleView.text = mv.title
        descView.text = mv.description
        loadCover()
        // Each bind makes a new listener that holds this position, so a tap reports the position
        // passed to the latest bind.
        mCoverView.setOnClickListener(CoverClickListener(this, listener, position))
    }

    fun loadCover() {
        // When PatchProxy reports the call as supported, the method returns without running its
        // body.
        if (PatchProxy.proxy(arrayOf<Any?>(), this, redirectTarget, false, 193899).isSupported) return

        if (item == null) return
        val mv = item as MvItem
        // The static cover must be non-null; a null cover throws here, before any branch is
        // chosen.
        val cover = mv.video.cover!!
        val coverUrl: String
        // Reset first so a reused holder does not keep the flag from its previous item.
        mIsDynamicCover = false
        val useDynamicCover = ABMockManager.getInstance().getBooleanValue(MvFeedUseDynamicCover::class.java, true, "mv_feed_use_dynamic_cover", 31744, true)

        // The animated cover wins only with the experiment on and a non-empty URL list; with an
        // empty list and a static URL present, the static branch runs.
        if (useDynamicCover && mv.video.dynamicCover != null && !mv.video.dynamicCover.urlList.isNullOrEmpty()) {
            mIsDynamicCover = true
            coverUrl = mv.video.dynamicCover.urlList[0]
            Lighten.load(coverUrl)
                    .into(mCoverView)
                    .autoPlayAnimations(true)
                    .display(object : ImageDisplayListener() {

                        override fun onComplete(uri: Uri?, view: View?, info: ImageInfo?, animatable: Animatable?) {
                            if (PatchProxy.proxy(arrayOf<Any?>(uri, view, info, animatable), this, redirectTarget, false, 193898).isSupported) return
                            // Only the animated path marks the cover visible and starts its
                            // animation, once loading completes.
                            mCoverView.setUserVisibleHint(true)
                            playCoverAnimation()
                        }

                        // A failed load does nothing here, and mIsDynamicCover stays true.
                        override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {

                        }

                    })
        } else if (cover.urlList.isNotEmpty()) {
            Lighten.load(cover.urlList[0])
                    .into(mCoverView)
                    .display()
        } else {
            // Reached when neither URL list is usable.
            Lighten.load(R.drawable.iv_cut_same_mv_empty)
                    .into(mCoverView)
                    .scaleType(ScaleType.CENTER_CROP)
                    .display()
        }

    }

    class CoverClickListener(private val holder: MvViewHolder, private val listener: OnCoverClickListener,
            private val position: Int) : AbstractClickListener() {

        override fun doClick(view: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, redirectTarget, false, 193897).isSupported) return
            // Passes the holder's cover view, not the view argument.
            listener.onCoverClick(position, holder.mCoverView)
        }

        companion object {

            @JvmField
            var redirectTarget: ChangeQuickRedirect? = null
        }
    }

    companion object {

        @JvmField
        var redirectTarget: ChangeQuickRedirect? = null
    }
}
