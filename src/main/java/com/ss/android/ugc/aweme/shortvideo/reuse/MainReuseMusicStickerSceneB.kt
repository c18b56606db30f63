/*
 * Shows a reuse banner whose title is the music name joined with the singer and whose subtitle is
 * the effect name, both set as marquee text. a inflates activity_main_reuse_music_sticker_b, and
 * the views are looked up from `view` on first read. onReuseChanged reads reuseParams, shows or
 * hides the info row depending on whether an effect exists, sets both texts through setMarqueeText
 * and then calls applyBottomMargin. setMarqueeText measures the text with measureTextWidth and, at
 * 150 dp or wider, posts a MarqueeFocusRunnable that focuses the view. In every method here, a
 * supported PatchProxy.proxy result replaces the method body.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.als.ObservableValue
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.br.util.DensityUtils
import com.ss.android.ugc.aweme.views.AlwaysMarqueeTextView

class MainReuseMusicStickerSceneB(visibleData: ObservableValue<Boolean>) :
        MainReuseMusicStickerScene(visibleData) {
    companion object {
        /**
         * Shared by all instances; each PatchProxy.proxy call in this class receives it together
         * with that method's own number.
         */
        @JvmStatic var quickRedirect: ChangeQuickRedirect? = null
    }

    private val containerView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178995)
        if (result.isSupported) {
            return@lazy result.result as LinearLayout
        }
        view.findViewById<LinearLayout>(R.id.ll_container)
    }
    private val titleView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178994)
        if (result.isSupported) {
            return@lazy result.result as AlwaysMarqueeTextView
        }
        view.findViewById<AlwaysMarqueeTextView>(R.id.tv_title)
    }
    private val infoContainer by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178992)
        if (result.isSupported) {
            return@lazy result.result as LinearLayout
        }
        view.findViewById<LinearLayout>(R.id.ll_info)
    }

    private val subtitleView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178993)
        if (result.isSupported) {
            return@lazy result.result as AlwaysMarqueeTextView
        }
        view.findViewById<AlwaysMarqueeTextView>(R.id.tv_subtitle)
    }
    /**
     * Bound to tv_count_down_reuse_banner_subtitle and returned by getMusicButton.
     */
    private val emptyTextView by lazy {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178991)
        if (result.isSupported) {
            return@lazy result.result as DmtTextView
        }
        view.findViewById<DmtTextView>(R.id.tv_count_down_reuse_banner_subtitle)
    }


    /**
     * Returns the width in pixels of the text drawn with a new Paint whose only setting is a 13 dp
     * text size, so the target view's own typeface and style play no part in the result.
     */
    private fun measureTextWidth(text: String): Float {
        val result = PatchProxy.proxy(
                arrayOf<Any>(text), this,
                quickRedirect, false, 179007)
        if (result.isSupported) {
            return result.result as Float
        }
        val paint = Paint()
        paint.textSize = DensityUtils.dpToPx(13.0).toFloat()
        return paint.measureText(text)
    }

    /**
     * 设置marquee的文案，文字过长时让跑马灯转起来
     */
    private fun setMarqueeText(textView: AlwaysMarqueeTextView, text: String?) {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(textView, text), this,
                quickRedirect, false, 179000)
        if (result.isSupported) {
            return
        }
        // Null or empty text returns before assignment, so the view keeps its earlier text; for
        // example, a null effect name leaves the subtitle unchanged.
        if (text.isNullOrEmpty()) {
            return
        }
        textView.text = text
        // The focus request is posted, not made at once, so it runs later from the view's message
        // queue, after this call and the text assignment have finished.
        if (measureTextWidth(text) >= DensityUtils.dpToPx(150.0)) {
            textView.post(MarqueeFocusRunnable(textView))
        }


    }

    override fun getMusicButton(): View {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178997)
        if (result.isSupported) {
            return result.result as View
        }
        return emptyTextView
    }

    override fun getBottomView(): View {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 179001)
        if (result.isSupported) {
            return result.result as View
        }
        return containerView
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(inflater, container, savedInstanceState), this,
                quickRedirect, false, 179004)
        if (result.isSupported) {
            return result.result as View
        }
        return inflater.inflate(R.layout.activity_main_reuse_music_sticker_b, container, false)
    }


    override fun onReuseChanged() {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 179009)
        if (result.isSupported) {
            return
        }
        if (reuseParams == null) {
            return
        }
        // The info row is visible only when an effect is present; the effect name is still passed
        // to setMarqueeText below, which skips it when it is null.
        if (reuseParams!!.effect != null) {
            infoContainer.visibility = View.VISIBLE
        } else {
            infoContainer.visibility = View.GONE
        }
        // Example: name "Song" and singer "Ann" give "Song-Ann"; an empty or null singer gives
        // "Song"; a null name with singer "Ann" gives "-Ann"; a null musicModel gives "", which
        // setMarqueeText ignores.
        val builder = StringBuilder(reuseParams!!.musicModel?.name ?: "")
        val singer = reuseParams!!.musicModel?.singer
        if (!singer.isNullOrEmpty()) {
            builder.append('-').append(reuseParams!!.musicModel?.singer)
        }

        setMarqueeText(titleView, builder.toString())
        setMarqueeText(subtitleView, reuseParams!!.effect?.name)
        applyBottomMargin()
    }


    /**
     * Fixed at 212 dp, which is 72 dp above the 140 dp of getDefaultOffset.
     */
    override fun getCompactOffset(): Int {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178998)
        if (result.isSupported) {
            return result.result as Int
        }
        return DensityUtils.dpToPx(212.0)
    }

    override fun getDefaultOffset(): Int {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 179006)
        if (result.isSupported) {
            return result.result as Int
        }
        return DensityUtils.dpToPx(140.0)
    }

}
