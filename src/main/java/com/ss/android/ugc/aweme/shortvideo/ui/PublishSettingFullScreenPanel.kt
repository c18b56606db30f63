/*
 * Shows a list of SettingItem entries in a bottom sheet dialog sized to the screen height minus
 * the status bar. onCreate inflates the layout, gives the list and the window that same height,
 * attaches an AnchorListAdapter built with false, and makes the close button dismiss. show
 * installs FullScreenShowListener first, so the sheet's peek height matches its own height.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils
import com.ss.android.ugc.aweme.shortvideo.publish.SettingItem

class PublishSettingFullScreenPanel(context: Context, publishSettingList: List<SettingItem>) :
        BottomSheetDialog(context, R.style.com_android_ugc_aweme_shortvideo_PublishSettingPanel) {

    private val publishSettings = publishSettingList
    private var closeButton: View? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: AnchorListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_android_ugc_aweme_shortvideo_panel_publish_setting_full_screen)

        closeButton = findViewById(R.id.btn_close)
        recyclerView = findViewById(R.id.setting_list)

        val height = DisplayUtils.getScreenHeight(context)
        val offset = DisplayUtils.getStatusBarHeight(context)

        recyclerView?.let {
            // The list's layout params must be MarginLayoutParams, or this cast throws.
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // The list takes the window height, which is the screen height minus the status bar.
            // With a 2340 screen and an 80 status bar, the list is 2260 inside a 2260 window.
            layoutParams.height = height - offset
            it.layoutParams = layoutParams
        }
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height - offset)
            setGravity(Gravity.BOTTOM)
            // The attributes are changed on a local reference, then written back, so the bottom
            // gravity reaches the window. The window is non-null inside apply, which is what makes
            // the !! hold.
            val attributes = attributes
            attributes.gravity = Gravity.BOTTOM
            window!!.attributes = attributes
            setCanceledOnTouchOutside(true)
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@PublishSettingFullScreenPanel.context)
        }
        adapter = AnchorListAdapter(publishSettings, false)
        recyclerView?.apply {
            adapter = this@PublishSettingFullScreenPanel.adapter
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // The listener is set right before super.show, so it is in place when the dialog reports
        // being shown.
        setOnShowListener(FullScreenShowListener)
        super.show()
    }


}
