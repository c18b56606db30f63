/*
 * Shows a dialog holding a status view, bound to the activity passed in as its owner. Both show
 * and dismiss return early when that owner is missing or finishing, and show also skips a dialog
 * that is already on screen.
 */
package com.ss.android.ugc.aweme.shortvideo.videocategory.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.ss.android.ugc.aweme.R
import android.app.Dialog

/**
 * 显示状态视图的对话框
 */
public class VideoCategoryDialog(context: Activity) : Dialog(context, R.style.VideoDialogStyle) {
  lateinit var mDmtStatusView: DmtStatusView

  init {
    setOwnerActivity(context)
  }

  public override fun dismiss() {
    val activity = ownerActivity
    if (activity == null || activity.isFinishing) {
      return
    }

    try {
      super.dismiss()
    } catch (e: Exception) {
      // dismiss failures are ignored
    }

    mDmtStatusView.setVisibility(View.GONE)
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.view_video_category_dialog)
    // The status view is assigned only here; the base show runs onCreate on first display, so show
    // reads it only after super.show.
    mDmtStatusView = findViewById<DmtStatusView>(R.id.status_view)!!
    mDmtStatusView.setBuilder(DmtStatusView.a.a(getContext()))
  }

  public override fun show() {
    if (isShowing) return
    var activity = ownerActivity
    if (activity == null || activity.isFinishing) return
    super.show()
    mDmtStatusView.g()
    mDmtStatusView.i()
  }
}
