/*
 * Runs a hot spot list dialog that reports selections to HotSpotMainViewModel and shows a
 * horizontal header row. initViews wires the header RecyclerView. onCreate registers show and
 * dismiss listeners that keep the view model's dialog-showing flag in step and decide whether the
 * header row appears. onItemClicked records a selection and then closes the dialog.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.utils.ViewUtils
import com.ss.android.ugc.aweme.discover.hotspot.SpotChangeCallBack
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainViewModel
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

class HotSpotListDialog(context: Context, val mainViewModel: HotSpotMainViewModel) : BaseHotSpotListDialog(context) {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    var recyclerView : RecyclerView? = null

    /**
     * Built at construction, before initViews attaches it to recyclerView.
     */
    var headerAdapter = HotSpotListHeaderAdapter(this, mainViewModel)

    override fun onItemClicked(item: HotSearchItem, visibleId: String) {
        if (PatchProxy.proxy(arrayOf(item, visibleId), this, quickRedirect, false, 85561).isSupported) {
            return
        }
        // A null word is passed on as an empty keyword.
        val keyword = item.word ?: ""
        mainViewModel.selectHotSpot(keyword, item, visibleId)
        // Dismissal is posted 100 ms later rather than done here, so the dialog stays up briefly
        // after the view model is updated.
        handler().postDelayed({
            if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 85556).isSupported) {
                return@postDelayed
            }
            dismiss()
        }, 100)

    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 85557).isSupported) {
            return
        }
        super.initViews()
        // Runs after super.initViews; the !! throws if the layout has no recycler_view.
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.layoutManager = WrapLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView?.adapter = headerAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, quickRedirect, false, 85558).isSupported) {
            return
        } else {
            super.onCreate(savedInstanceState)
            setOnShowListener {
                if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 85554).isSupported) {
                    return@setOnShowListener
                }
                mainViewModel.setListDialogShowing(true)
                // Refreshes the base dialog's list adapter, not headerAdapter, each time the
                // dialog is shown.
                adapter.notifyDataSetChanged()
                if (!PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 85560).isSupported) {
                    // The dialog's context must resolve to a FragmentActivity, or this cast
                    // throws.
                    val ac = ViewUtils.getActivity(context) as FragmentActivity
                    val currentItem = SpotChangeCallBack.getSelectedItem(ac)
                    // The header row shows only when the selected item has neither related words
                    // nor a parent word, including when no item is selected.
                    if (currentItem?.relatedWords == null && currentItem?.parentWord == null) {
                        ViewUtils.setVisibility(recyclerView, View.VISIBLE)
                    } else {
                        ViewUtils.setVisibility(recyclerView, View.GONE)
                    }
                }
            }
            setOnDismissListener {
                if (PatchProxy.proxy(arrayOf(it), this, quickRedirect, false, 85555).isSupported) {
                    return@setOnDismissListener
                }
                // Clears the flag set in the show listener.
                mainViewModel.setListDialogShowing(false)
            }
        }

    }
}
