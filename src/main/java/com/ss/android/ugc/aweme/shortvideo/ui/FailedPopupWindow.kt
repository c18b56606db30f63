/*
 * Shows a full-width popup pinned to the top of an activity after a video's music change has
 * failed, with a cover image, a close button and an action that retries the change. The
 * constructor inflates the layout, wires the views in updateViewRef and sizes the window in
 * updateWindow. Callers must set awemeId, videoId and musicStruct before any click reaches the
 * handlers that read them. Closing sets the stored aweme to music edit status 1 and mutes it. A
 * successful retry through ChangeBanMusicManager sets status 3 and clears the mute, while a failed
 * retry shows the popup again and mutes again. Each method first asks PatchProxy whether it
 * handles the call and returns early if so.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ImageBinder
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.changemusic.EditMusicStruct
import com.ss.android.ugc.aweme.common.widget.PullUpLayout
import com.ss.android.ugc.aweme.common.widget.scrollablelayout.PullUpListener
import com.ss.android.ugc.aweme.feed.model.VideoMuteStruct
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl
import com.ss.android.ugc.aweme.shortvideo.edit.changebanmusic.ChangeBanMusicManager

class FailedPopupWindow(val mFragmentActivity: FragmentActivity, val url: String) : PopupWindow(mFragmentActivity), PullUpListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val contentView: View
    private var rootLayout: RelativeLayout? = null
    private var coverImage: RemoteImageView? = null
    private var pullUpLayout: PullUpLayout? = null
    private var closeButton: ImageView? = null
    private var actionText: TextView? = null
    private var titleText: TextView? = null


    /**
     * Reading any of these three before assignment throws UninitializedPropertyAccessException;
     * the retry also needs awemeId to parse as a Long.
     */
    lateinit var awemeId: String
    lateinit var videoId: String
    lateinit var musicStruct: EditMusicStruct

    init {
        // Inflated with the application context and a null parent, so the layout's root layout
        // params are not applied and the window size comes only from updateWindow.
        val inflater = AppContextManager.applicationContext.getSystemService("layout_inflater") as LayoutInflater
        contentView = inflater.inflate(R.layout.dialog_changemusic_failed, null)
        updateViewRef(contentView)


        // Colour 0 is fully transparent, so only the inflated layout's own background is visible.
        setBackgroundDrawable(ColorDrawable(0))
        updateWindow()
    }

    private fun updateViewRef(view: View) {
        if (PatchProxy.proxy(arrayOf<Any>(view), this, changeQuickRedirect, false, 180431).isSupported) {
            return
        }
        rootLayout = view.findViewById<View>(R.id.change_music_failed_layout) as RelativeLayout
        coverImage = view.findViewById(R.id.cover_image)
        actionText = view.findViewById(R.id.action_change_music)
        ImageBinder.bindImage(coverImage, url)
        pullUpLayout = view.findViewById<View>(R.id.pull_up) as PullUpLayout
        // Ties the pull gesture to rootLayout, and the listener sends a completed pull-up to
        // onPullUpDismissed.
        pullUpLayout!!.bindContentView(rootLayout, false)
        pullUpLayout!!.setPullUpListener(this)
        closeButton = view.findViewById<View>(R.id.close_popup) as ImageView
        titleText = view.findViewById<View>(R.id.title) as TextView
        // Closing dismisses first and then marks the aweme muted, so the stored aweme reflects the
        // muted state after close.
        closeButton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 180417).isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                dismiss()
                markMusicMuted()
            }
        })

        coverImage!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 180418).isSupported) {
                    return
                }
                ClickAgent.onClick(v)
                // Opens the detail page for awemeId, so awemeId must already be set when the cover
                // is tapped.
                SmartRouter.buildRoute(mFragmentActivity, "//aweme/detail")
                        .withParam("id", awemeId)
                        .withParam("refer", "push")
                        .withParam("isChain", true)
                        .open()
            }
        })


        // The listener keeps a reference to the popup so it can read the ids and dismiss or
        // re-show the popup when the change finishes.
        actionText!!.setOnClickListener(ChangeMusicClickListener(this))

    }

    override fun onPullUpDismissed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180425).isSupported) {
            return
        }
        dismiss()
    }

    private fun updateWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180426).isSupported) {
            return
        }
        setContentView(contentView)
        // Full screen width taken from the application context; the height then wraps the inflated
        // layout.
        width = UIUtils.getScreenWidth(AppContextManager.applicationContext)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setAnimationStyle(R.style.anim_window_top_in)
    }

    /**
     * Looks up the aweme by id and does nothing if none is found; otherwise it sets edit status 1,
     * attaches a new mute struct set to muted, and writes the aweme back through updateAweme.
     */
    fun markMusicMuted() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180423).isSupported) {
            return
        }
        val aweme = AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).mainAwemeService.getAwemeById(awemeId)
        if (aweme != null) {
            aweme.musicEditStatus = 1
            aweme.videoMuteStatus = VideoMuteStruct()
            aweme.videoMuteStatus?.setMute(true)
            AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).mainAwemeService.updateAweme(aweme)
        }

    }

    fun showAtTop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180432).isSupported) {
            return
        }
        // A finishing activity has no window to anchor to, so showing is skipped.
        if (mFragmentActivity.isFinishing) {
            return
        }
        // Resets the pull offset so that a popup earlier dismissed by pulling appears at its
        // resting position.
        pullUpLayout!!.reset()
        try {
            val window = mFragmentActivity.window
            val decorView = window.decorView
            // Vertical offset by the status bar height, negative from API 19 on
            val locY = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) -UIUtils.getStatusBarHeight(AppContextManager.applicationContext) else UIUtils.getStatusBarHeight(AppContextManager.applicationContext)
            // With a 63 px status bar, y is -63 on API 19 and later and +63 below it. Any
            // exception from showing is caught and dropped, which leaves the popup hidden.
            showAtLocation(decorView, Gravity.TOP, 0, locY)
        } catch (e: Exception) {
        }

    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180430).isSupported) {
            return
        }
        // The slide back to offset 0 runs only while the popup is shown, the activity is alive and
        // the layout has focus. super.dismiss runs in every case, and its exceptions are ignored.
        if (isShowing() && !mFragmentActivity.isFinishing && pullUpLayout!!.hasWindowFocus()) {
            pullUpLayout!!.animateToOffset(0f, true)
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
        }

    }


    class ChangeMusicClickListener(private val popup: FailedPopupWindow) : View.OnClickListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 180421).isSupported) {
                return
            }
            ClickAgent.onClick(v)

            // toLong throws NumberFormatException for a non-numeric awemeId before any request is
            // made. On success the popup closes, the aweme gets edit status 3 and its mute struct
            // is cleared to null.
            ChangeBanMusicManager.changeMusic(popup.awemeId.toLong(), popup.videoId,
                    popup.musicStruct, {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 180419).isSupported) {
                    return@changeMusic
                }
                popup.dismiss()
                // The inline status update runs only when PatchProxy does not take over the call
                // for the popup.
                if (!PatchProxy.proxy(arrayOf<Any>(), popup, FailedPopupWindow.changeQuickRedirect, false, 180427).isSupported) {
                    val aweme = AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).mainAwemeService.getAwemeById(popup.awemeId)
                    if (aweme != null) {
                        aweme.musicEditStatus = 3
                        aweme.videoMuteStatus = null
                        AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).mainAwemeService.updateAweme(aweme)
                    }

                }
            }, { throwable ->
                if (PatchProxy.proxy(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 180420).isSupported) {
                    return@changeMusic
                }
                // On failure the popup is dismissed and shown again so the user can retry, and the
                // aweme is muted the same way as on close.
                popup.dismiss()
                popup.showAtTop()
                popup.markMusicMuted()
            })

        }
    }

}
