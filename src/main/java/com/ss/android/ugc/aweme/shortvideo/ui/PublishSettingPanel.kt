/*
 * Shows a list of SettingItem entries in a bottom sheet dialog whose list height depends on how
 * many items there are. onCreate inflates the layout, sizes the list, and sizes the window to the
 * screen height minus the status bar. It then attaches an AnchorListAdapter built with true and
 * makes the close button dismiss. show installs PanelShowListener first, so the sheet's peek
 * height matches its own height.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.ugc.aweme.shortvideo.publish.SettingItem

class PublishSettingPanel(context: Context, publishSettingList: List<SettingItem>) :
        BottomSheetDialog(context, R.style.com_android_ugc_aweme_shortvideo_PublishSettingPanel) {

    private val publishSettings = publishSettingList
    private var closeButton: View? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var adapter: AnchorListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_android_ugc_aweme_shortvideo_panel_publish_setting)

        closeButton = findViewById(R.id.btn_close)
        recyclerView = findViewById(R.id.setting_list)
        emptyView = findViewById(R.id.list_empty_view)

        recyclerView?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // The item count picks one of three bands. More than 7 items get a fixed 422dp. 4 or
            // fewer get a fixed 250dp with padding cleared. 5 to 7 wrap their content. For
            // example, 8 items give 422dp, 3 give 250dp, and 6 wrap.
            if (publishSettings.size > 7) {
                layoutParams.height = UIUtils.dip2Px(context, 422f).toInt()
            } else if (publishSettings.size <= 4) {
                layoutParams.height = UIUtils.dip2Px(context, 250f).toInt()
                it.setPadding(0, 0, 0, 0)
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            it.layoutParams = layoutParams
        }

        val height = UIUtils.getScreenHeight(context) - UIUtils.getStatusBarHeight(context)
        window?.apply {
            // A difference of zero falls back to MATCH_PARENT instead of a zero-height window.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (height == 0) ViewGroup.LayoutParams.MATCH_PARENT else height)
            setGravity(Gravity.BOTTOM)
            val attributes = attributes
            attributes.gravity = Gravity.BOTTOM
            // The attributes are changed on a local reference, then written back, so the bottom
            // gravity reaches the window.
            window!!.attributes = attributes
            setCanceledOnTouchOutside(true)
        }
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@PublishSettingPanel.context)
        }
        adapter = AnchorListAdapter(publishSettings, true)
        recyclerView?.apply {
            adapter = this@PublishSettingPanel.adapter
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // The listener is set right before super.show, so it is in place when the dialog reports
        // being shown.
        setOnShowListener(PanelShowListener)
        super.show()
    }


}
