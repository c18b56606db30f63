/*
 * Shows a full-width image popup that opens the aweme detail page when tapped and can be pulled up
 * to close. Touch events from PullUpLayout update the shared touching flags. On each finger lift,
 * a DismissRunnable is posted with a 4000 ms delay. It closes the popup through dismissIfIdle only
 * if no new touch has started and the deadline in dismissTime has passed. Pull-up dismissal goes
 * through the same dismissIfIdle path.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ImageBinder
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.common.widget.PullUpLayout
import com.ss.android.ugc.aweme.common.widget.scrollablelayout.PullUpListener
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder

/**
 * 图片 popup，可上拉关闭，松手后延时自动消失.
 */
class ImageAdPopup(var activity: Activity, val awemeId: String, val imageUrl: String) : PopupWindow(activity), PullUpListener {
    private val dismissTask = DismissRunnable()
    /**
     * Absolute wall-clock deadline in milliseconds, set on each ACTION_UP to the current time plus
     * autoDismissDelay; for example, a lift at 10000 gives 14000.
     */
    var dismissTime: Long = 0
    private var autoDismissDelay = 4000
    lateinit var rootView: LinearLayout
    lateinit var imageView: RemoteImageView
    lateinit var bgLayout: LinearLayout
    /**
     * True while a finger is down or moving; dismissIfIdle refuses to close the popup while it is
     * set.
     */
    var touching = false
    lateinit var pullUpLayout: PullUpLayout

    init {
        contentView = LayoutInflater.from(activity).inflate(2131691413, null)
        initView(contentView)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initPopupWindow()
    }

    private fun initView(root: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(root), this, changeQuickRedirect, false, 180443).isSupported) {
            return
        }
        imageView = root.findViewById(2131169855)
        rootView = root.findViewById(2131170370)
        pullUpLayout = root.findViewById(2131173050)
        bgLayout = root.findViewById(2131170940)
        // Binding rootView lets dragging move the content row, and registering this popup as
        // listener routes a finished pull-up into onPullUpDismiss.
        pullUpLayout.bindContentView(rootView, false)
        pullUpLayout.setPullUpListener(this)
        rootView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(p0), this, changeQuickRedirect, false, 180435).isSupported) {
                    return
                }
                ClickAgent.onClick(p0);
                AppContextHolder.router.openAwemeDetail(activity, awemeId)
                dismiss();
            }
        });
        ImageBinder.bindImage(imageView, imageUrl)
        pullUpLayout.setInternalTouchEventListener(object : PullUpLayout.PullUpTouchListener {
            override fun onInternalTouchEvent(event: MotionEvent) {
                if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 180436).isSupported) {
                    return
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touching = true
                        // Marking the shared runnable as touched makes any pending post of it skip
                        // its dismissal while the finger is down.
                        dismissTask.touching = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        touching = true
                    }
                    MotionEvent.ACTION_UP -> {
                        touching = false
                        // Each lift posts the same runnable again. Earlier posts still fire, but
                        // they find dismissTime pushed forward and do nothing, so only the latest
                        // lift's delay counts.
                        dismissTime = System.currentTimeMillis() + autoDismissDelay
                        dismissTask.touching = false
                        rootView.postDelayed(dismissTask, autoDismissDelay.toLong())
                    }
                }
            }
        })
        bgLayout.setBackgroundResource(2130838540)
    }

    private fun initPopupWindow() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180439).isSupported) {
            return
        }
        val popupView = contentView
        contentView = popupView
        width = UIUtils.getScreenWidth(activity)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        update()
        animationStyle = 2131493988
    }

    override fun onPullUpDismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180447).isSupported) {
            return
        }
        // A completed pull-up counts as released, so the touching flag is cleared before
        // dismissIfIdle checks it.
        touching = false
        dismissIfIdle()
    }

    fun dismissIfIdle() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180440).isSupported) {
            return
        }
        // The popup closes only when it is shown and not under a finger. slideTo(0f) returns the
        // pulled content before dismiss, and dismiss is skipped for a finishing activity. Any
        // exception here is caught and ignored.
        if (isShowing && !touching) {
            try {
                if (!activity.isFinishing) {
                    pullUpLayout.slideTo(0f, true)
                    dismiss()
                }
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Has its own touching flag, separate from the outer one; ACTION_DOWN and ACTION_UP set both
     * flags, but ACTION_MOVE updates only the outer one.
     */
    inner class DismissRunnable : Runnable {
        var touching = false
        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180434).isSupported) {
                return
            }
            if (!touching) {
                if (System.currentTimeMillis() >= dismissTime) {
                    dismissIfIdle()
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
