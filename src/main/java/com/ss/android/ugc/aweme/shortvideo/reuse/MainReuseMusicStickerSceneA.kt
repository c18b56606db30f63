/*
 * Shows a reuse banner with a cover image and a title, inside the layout
 * activity_main_reuse_music_sticker_a that a inflates. The views are looked up from `view` when
 * first read. Each call to onReuseChanged fills the cover and title from reuseParams, then calls
 * applyBottomMargin. getMusicButton and getBottomView return the subtitle and container views, and
 * the two offset getters return fixed dp sizes converted to pixels. Every method first calls
 * PatchProxy.proxy and, when the result reports isSupported, returns that result instead of
 * running its own body.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.als.ObservableValue
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.notification.view.AVRemoteRoundImageView
import com.ss.android.ugc.aweme.br.util.DensityUtils
import com.ss.android.ugc.tools.image.ImageLoader

class MainReuseMusicStickerSceneA(visibleData: ObservableValue<Boolean>) :
        MainReuseMusicStickerScene(visibleData) {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class along with a number for each method;
         * a supported result makes the method return result.result and skip the code after the
         * check.
         */
        @JvmStatic var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each lazy view here runs its initializer once, on first read, and the value from that read
     * is cached and returned from then on, whether it came from the proxy result or from
     * findViewById.
     */
    private val containerView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178978)
        if (result.isSupported) {
            return@lazy result.result as LinearLayout
        }
        view.findViewById<LinearLayout>(R.id.ll_container)
    }

    private val coverView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178980)
        if (result.isSupported) {
            return@lazy result.result as AVRemoteRoundImageView
        }
        view.findViewById<AVRemoteRoundImageView>(R.id.iv_count_down_reuse_banner_cover)
    }

    private val titleView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178979)
        if (result.isSupported) {
            return@lazy result.result as DmtTextView
        }
        view.findViewById<DmtTextView>(R.id.tv_count_down_reuse_banner_title)
    }

    private val subtitleView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178977)
        if (result.isSupported) {
            return@lazy result.result as DmtTextView
        }
        view.findViewById<DmtTextView>(R.id.tv_count_down_reuse_banner_subtitle)
    }

    /**
     * The view returned under this name is the subtitle view, not a separate button.
     */
    override fun getMusicButton(): View {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178982)
        if (result.isSupported) {
            return result.result as View
        }
        return subtitleView
    }

    override fun getBottomView(): View {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178986)
        if (result.isSupported) {
            return result.result as View
        }
        return containerView
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(inflater, container, savedInstanceState), this, quickRedirect,
                false, 178989)
        if (result.isSupported) {
            return result.result as View
        }
        return inflater.inflate(R.layout.activity_main_reuse_music_sticker_a, container, false)
    }


    override fun onReuseChanged() {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178990)
        if (result.isSupported) {
            return
        }
        // With no reuseParams nothing is updated, so the cover and title keep what they showed
        // before.
        if (reuseParams == null) {
            return
        }
        ImageLoader.load(coverView, reuseParams!!.videoCover)
        // The string resource depends only on effect: a non-null effect picks reuse_sticker_music
        // and a null one picks reuse_music, and the result of passing that id to a becomes the
        // title text.
        titleView.text = a(if (reuseParams!!.effect != null) R.string.reuse_sticker_music else R.string.reuse_music)
        applyBottomMargin()
    }


    /**
     * Fixed at 214 dp, which is 71 dp more than the 143 dp of getDefaultOffset; both values go
     * through DensityUtils.dpToPx.
     */
    override fun getCompactOffset(): Int {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178984)
        if (result.isSupported) {
            return result.result as Int
        }
        return DensityUtils.dpToPx(214.0)
    }

    override fun getDefaultOffset(): Int {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178983)
        if (result.isSupported) {
            return result.result as Int
        }
        return DensityUtils.dpToPx(143.0)
    }

}
