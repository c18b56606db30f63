/*
 * Keeps a recycler row's root view and the two text views for a live entry's name and time, looked
 * up once by id when the holder is created.
 */
package com.ss.android.ugc.aweme.tools.draft

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R

class AwemeDraftLiveHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    internal val rootView: View = view

    internal val liveNameView: TextView = rootView.findViewById(R.id.tv_live_name)

    internal val timeView: TextView = rootView.findViewById(R.id.tv_time)
}
