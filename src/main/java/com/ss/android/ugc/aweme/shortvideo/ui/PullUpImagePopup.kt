/*
 * Shows a full-width popup at the top of an activity, with an image loaded from a URL; tapping it
 * opens the item with the given id, and it hides itself after a delay. showPopup records
 * dismissTime and schedules DismissTask, which dismisses only once that time has passed and it is
 * not paused. Touches on the pull layout pause the countdown and restart it from release. When the
 * pull layout reports scroll end through onScrollEnd, the popup dismisses at once. dismissPopup
 * refuses while the popup is hidden or a touch is in progress.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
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
 * aid is the id passed to openAweme on tap, and url is the image bound into mImage.
 */
class PullUpImagePopup(mContext: Activity, aid: String, url: String) :
    PopupWindow(mContext), PullUpListener {
    var mContext: Activity?
    val awemeId: String
    val imageUrl: String
    /**
     * Milliseconds, since it is added to System.currentTimeMillis and used as the postDelayed
     * delay.
     */
    var autoDismissDelay = 4000
    private var topView: View? = null
    lateinit var mImage: RemoteImageView
    private var secondImage: RemoteImageView? = null
    private var textView: TextView? = null
    lateinit var pullUpLayout: PullUpLayout
    private var divider: View? = null
    private val topMargin: Int
    private val bottomMargin: Int
    lateinit var llBg: LinearLayout
    lateinit var mRootView: LinearLayout
    /**
     * True between a touch down or move and its release; while set, dismissPopup does nothing.
     */
    var touching = false
    /**
     * Wall-clock deadline that DismissTask compares against; each new show or touch release moves
     * it forward.
     */
    var dismissTime = 0.toLong()
    /**
     * Assigned near the end of init, after the touch listener is registered; that listener only
     * reads it when events arrive, after construction.
     */
    val dismissTask: DismissTask?

    class DismissTask(private val popup: PullUpImagePopup) : Runnable {
        // Set on touch down so a pending run cannot dismiss the popup under the user's finger.
        @JvmField
        var paused = false

        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180752).isSupported) {
                return
            }
            // Every show and release posts a new run, so older runs must check the deadline. For
            // example, a show at t=0 posts a run for t=4000, and a release at t=3000 moves the
            // deadline to 7000; the run at 4000 then finds 4000 < 7000 and does nothing.
            if (!paused && System.currentTimeMillis() >= popup.dismissTime) {
                popup.dismissPopup()
            }
        }

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun onScrollEnd() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180769).isSupported) {
            return
        }
        // Cleared first because dismissPopup returns early while touching is true.
        touching = false
        dismissPopup()
    }

    fun showPopup() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180766).isSupported) {
            return
        }
        // Puts the drag view back at its rest position in case an earlier pull left it offset.
        pullUpLayout.resetPosition()
        mContext?.let { activity ->
            if (!activity.isFinishing && !isShowing) {
                // The countdown starts only when the popup is actually about to show, not when the
                // activity is finishing or the popup is already visible.
                dismissTime = System.currentTimeMillis() + autoDismissDelay
                pullUpLayout.postDelayed(dismissTask, autoDismissDelay.toLong())
                // A view that still has a parent cannot be attached to another window, so the
                // content is detached from any earlier parent first.
                if (contentView.parent != null) {
                    val parent = contentView.parent as ViewGroup
                    parent.removeView(contentView)
                }
                try {
                    val rootView = activity.window.decorView
                    // From KitKat on, the y offset is the negative status bar height, shifting the
                    // popup up by that amount; on older versions it is shifted down instead.
                    val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        -UIUtils.getStatusBarHeight(activity)
                    } else {
                        UIUtils.getStatusBarHeight(activity)
                    }
                    showAtLocation(rootView, Gravity.TOP, 0, status)
                } catch (ignored: WindowManager.BadTokenException) {
                }
            }
        }
    }

    fun dismissPopup() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180761).isSupported) {
            return
        }
        if (!isShowing || touching) {
            return
        }
        try {
            mContext?.let { act ->
                if (!act.isFinishing) {
                    // Animates the drag view back to position 0 before the window closes.
                    pullUpLayout.animateToPosition(0f, true)
                    dismiss()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The content view is inflated before the redirect check so both branches have it. dismissTask
     * and the window setup follow the view binding.
     */
    init {
        this.mContext = mContext
        awemeId = aid
        imageUrl = url
        topMargin = 23
        bottomMargin = 23
        contentView = LayoutInflater.from(mContext).inflate(R.layout.img_pull_up_popup_layout, null)
        if (!PatchProxy.proxy(arrayOf<Any?>(contentView), this, patchRedirect, false, 180765).isSupported) {
            mImage = contentView.findViewById(R.id.iv_img)
            mRootView = contentView.findViewById(R.id.rl_rootview)
            pullUpLayout = contentView.findViewById(R.id.pull_layout)
            secondImage = contentView.findViewById(R.id.iv_second_image)
            textView = contentView.findViewById(R.id.tv_desc)
            topView = contentView.findViewById(R.id.layout_top)
            divider = contentView.findViewById(R.id.divider)
            llBg = contentView.findViewById(R.id.ll_bg)
            pullUpLayout.attachDragView(mRootView, false)
            // Routes the layout's scroll-end event to onScrollEnd on this popup.
            pullUpLayout.setPullUpListener(this)
            mRootView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // A tap calls dismiss directly, so it closes even while touching is set, unlike
            // dismissPopup.
            mRootView.setOnClickListener {
                if (PatchProxy.proxy(arrayOf<Any?>(it), this, patchRedirect, false, 180754).isSupported) {
                    return@setOnClickListener
                }
                ClickAgent.onClick(it)
                AppContextHolder.service.openAweme(this.mContext, awemeId)
                dismiss()
            }
            ImageBinder.bindImage(mImage, imageUrl)
            // Down pauses the countdown. Up or cancel restarts it with a full delay from the
            // moment of release, posting a fresh run that the deadline check in DismissTask keeps
            // in step with older ones.
            pullUpLayout.setInternalTouchEventListener { event ->
                if (PatchProxy.proxy(arrayOf<Any?>(event), this, patchRedirect, false, 180755).isSupported) {
                    return@setInternalTouchEventListener
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touching = true
                        dismissTask?.paused = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        touching = true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        touching = false
                        dismissTime = System.currentTimeMillis() + autoDismissDelay
                        dismissTask!!.paused = false
                        mRootView.postDelayed(dismissTask, autoDismissDelay.toLong())
                    }
                }
            }
            llBg.setBackgroundResource(R.drawable.bg_top_radius_16)
        }
        dismissTask = DismissTask(this)
        // A zero color int is fully transparent, so only the layout's own rounded background
        // shows.
        setBackgroundDrawable(ColorDrawable(0))
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 180759).isSupported) {
            setContentView(contentView)
            // Full screen width with wrapped height; update applies the new size to a popup that
            // is already showing.
            width = UIUtils.getScreenWidth(mContext)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            update()
            animationStyle = R.style.popup_pull_up_anim_style
        }
    }
}
