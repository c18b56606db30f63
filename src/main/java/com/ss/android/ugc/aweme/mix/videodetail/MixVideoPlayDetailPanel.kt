/*
 * Adjusts the detail panel for videos opened from a mix: two checks decide whether mix play and
 * the mix guide apply, and the touch setup sends touch and key events to other views. Both checks
 * need the same "from_mix_video" source and MixUtils not disabled. The touch setup runs the base
 * setup first and then replaces the layout's listener.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotExperiment
import com.ss.android.ugc.aweme.feed.ui.seekbar.detailvideo.DispatchTouchEventLinearLayout
import com.ss.android.ugc.aweme.mix.MixUtils

class MixVideoPlayDetailPanel(private val mixFragment: MixVideoPlayDetailPageFragment) :
    DetailFragmentPanel() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        // Patch redirect of the touch event listener created in setupTouchListener
        @JvmField
        var listenerQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Returns true only when all three hold. For example, source "from_mix_video" and MixUtils
     * enabled but mixPlayEnabled false gives false. A null detailParam.from never equals the
     * literal, so it gives false.
     */
    override fun isMixPlayable(): Boolean {
        val patchRes = PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 140263)
        return if (patchRes.isSupported) {
            patchRes.result as Boolean
        } else {
            !MixUtils.isDisabled() && TextUtils.equals("from_mix_video",
                detailParam.from) && mixPlayEnabled
        }
    }

    /**
     * Same source and disable checks as isMixPlayable, plus guideEnabled, and false once
     * guideShown is true, so the guide reports visible only until it has been marked shown.
     */
    override fun isMixGuideVisible(): Boolean {
        val patchRes = PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 140265)
        return if (patchRes.isSupported) {
            patchRes.result as Boolean
        } else {
            !MixUtils.isDisabled() && TextUtils.equals("from_mix_video",
                detailParam.from) && guideEnabled && !guideShown
        }
    }

    /**
     * Left empty, so hiding this panel does no work here.
     */
    override fun onPanelHidden() {}

    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf(view, bundle), this, quickRedirect, false, 140264).isSupported
        ) {
            return
        }
        super.onViewCreated(view, bundle)
    }

    /**
     * If a patch claims this call, neither the base setup nor the listener below runs.
     */
    override fun setupTouchListener() {
        if (PatchProxy.proxy(emptyArray(), this, quickRedirect, false, 140262).isSupported) {
            return
        }

        super.setupTouchListener()

        // touchLayout is checked only after super.setupTouchListener() has run. If it is still
        // null, no listener is installed and forceDispatch stays unset.
        if (touchLayout == null) {
            return
        }

        touchLayout.touchEventListener =
            object : DispatchTouchEventLinearLayout.TouchEventListener {
                override fun onTouchEvent(event: MotionEvent): Boolean {
                    // Inside the anonymous listener, this is the listener object, so its patch
                    // lookup goes through listenerQuickRedirect rather than the panel's
                    // quickRedirect.
                    val patchRes = PatchProxy.proxy(
                        arrayOf(event),
                        this,
                        listenerQuickRedirect,
                        false,
                        140259
                    )
                    if (patchRes.isSupported) {
                        return patchRes.result as Boolean
                    }

                    // Touches go to the page fragment's bottomView, and its answer becomes the
                    // result. The cast throws if getFragment() returns any other fragment type.
                    return (getFragment() as MixVideoPlayDetailPageFragment).bottomView.dispatchTouchEvent(
                        event
                    )
                }

                override fun onKeyEvent(event: KeyEvent): Boolean {
                    val patchRes = PatchProxy.proxy(
                        arrayOf(event),
                        this,
                        listenerQuickRedirect,
                        false,
                        140260
                    )
                    if (patchRes.isSupported) {
                        return patchRes.result as Boolean
                    }

                    // Key events go to the hosting activity, and its result is returned unchanged.
                    return activity.dispatchKeyEvent(event)
                }
            }
        // Set only after the listener is in place, and only while the hot spot player experiment
        // is on; otherwise forceDispatch keeps its prior value.
        if (HotSpotExperiment.isHotSpotPlayerEnabled()) {
            touchLayout.forceDispatch = true
        }
    }
}
