/*
 * Shows a full-width popup pinned to the top of the activity window, with a cover image loaded
 * from url and a close button. The view is inflated once in init; initView then wires the pull-up
 * layout and close button, and initPopupWindow sizes the window. showAtTop resets the pull-up
 * position before each display. Closing by button, by pull-up or by an external call all goes
 * through the overridden dismiss, which slides the content back and ignores exceptions from the
 * base dismiss.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.graphics.Color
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
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.base.ImageBinder
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.common.widget.PullUpLayout
import com.ss.android.ugc.aweme.common.widget.scrollablelayout.PullUpListener

/**
 * 重试弹窗
 */
class UploadRetryPopup(val activity: FragmentActivity, val url: String) :
  PopupWindow(activity), PullUpListener {
  private val popupView: View
  private lateinit var contentLayout: RelativeLayout
  private var coverImage: RemoteImageView? = null
  private lateinit var pullUpLayout: PullUpLayout
  private lateinit var closeButton: ImageView
  private lateinit var messageText: TextView

  init {
    // Inflated with the application context rather than the activity and with no parent, so layout
    // params declared on the layout's root element are not applied.
    popupView = (AppContextManager.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      2131691512,
      null
    )
    initView()
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    initPopupWindow()
  }

  private fun initView() {
    if (PatchProxy.proxy(arrayOf<Any?>(popupView), this, changeQuickRedirect, false, 180750).isSupported) {
      return
    }
    contentLayout = popupView.findViewById(2131170370)
    coverImage = popupView.findViewById(2131169723)
    ImageBinder.bindImage(coverImage, url)
    pullUpLayout = popupView.findViewById(2131173050)
    pullUpLayout.bindContentView(contentLayout, false)
    pullUpLayout.setPullUpListener(this)
    closeButton = popupView.findViewById(2131167988)
    messageText = popupView.findViewById(2131172394)
    closeButton.setOnClickListener(object : View.OnClickListener {
      override fun onClick(p0: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(p0), this, changeQuickRedirect, false, 180745).isSupported) {
          return
        }
        ClickAgent.onClick(p0);
        // Only the close button logs the cancel action; closing by pull-up logs nothing.
        EventLogger.onEvent("publish_retry", EventMapBuilder.newBuilder().appendParam("action_type", "cancel").params)
        dismiss()
      }
    })
  }

  private fun initPopupWindow() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180748).isSupported) {
      return
    }
    contentView = popupView
    // The width is captured once, here, from the application context's screen width.
    width = UIUtils.getScreenWidth(AppContextManager.applicationContext)
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    animationStyle = 2131493988
  }

  override fun onPullUpDismiss() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180747).isSupported) {
      return
    }
    dismiss()
  }

  fun showAtTop() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180751).isSupported) {
      return
    }
    if (activity.isFinishing) {
      return
    }
    // Resetting first means a popup that was dragged away earlier appears in its normal place when
    // shown again.
    pullUpLayout.resetPosition()
    try {
      // On KitKat and later the y offset is the negative status bar height, and on older versions
      // it is the positive height; for example, a 72 px status bar gives -72 versus 72.
      showAtLocation(activity.window.decorView, Gravity.TOP,
        0,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) -UIUtils.getStatusBarHeight(
          AppContextManager.applicationContext
        ) else UIUtils.getStatusBarHeight(
          AppContextManager.applicationContext
        ))
    } catch (e: Exception) {

    }
  }

  override fun dismiss() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 180749).isSupported) {
      return
    }
    // The slide-back animation runs only when the popup is visible, the activity is alive and the
    // pull-up layout has window focus; the base dismiss is attempted in every case.
    if (isShowing && !activity.isFinishing && pullUpLayout.hasWindowFocus()) {
      pullUpLayout.slideTo(0f, true)
    }
    try {
      super.dismiss()
    } catch (e: Exception) {

    }

  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
