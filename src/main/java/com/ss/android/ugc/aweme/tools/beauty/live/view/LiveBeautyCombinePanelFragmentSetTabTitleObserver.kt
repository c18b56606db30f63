/*
 * Writes a Triple of titles into the panel's three tab labels: first goes to tv_beauty, second to
 * tv_makeups_beauty and third to tv_filter. Each label is fetched through the fragment's
 * findCachedViewById and cast to TextView, so the fragment's view must already hold those ids when
 * a value arrives.
 */
package com.ss.android.ugc.aweme.tools.beauty.live.view

import android.widget.TextView
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class LiveBeautyCombinePanelFragmentSetTabTitleObserver(fragment: LiveBeautyCombinePanelFragment) :
    Observer<Triple<String?, String?, String?>> {
    private val fragment: LiveBeautyCombinePanelFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(t: Triple<String?, String?, String?>?) {
        val patchRedirect: ChangeQuickRedirect? = patchRedirect
        if (PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 192262).isSupported) {
            return
        }
        // A null Triple or a null element skips that label, so ("A", null, null) changes only the
        // beauty label and leaves the other two as they were.
        if (t != null) {
            t.first?.let {
                (fragment.findCachedViewById(R.id.tv_beauty) as TextView).text =
                    it
            }
        }
        if (t != null) {
            t.second?.let {
                (fragment.findCachedViewById(R.id.tv_makeups_beauty) as TextView).text =
                    it
            }
        }
        if (t != null) {
            t.third?.let {
                (fragment.findCachedViewById(R.id.tv_filter) as TextView).text =
                    it
            }
        }
        return
    }

    companion object {
        @kotlin.jvm.JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
