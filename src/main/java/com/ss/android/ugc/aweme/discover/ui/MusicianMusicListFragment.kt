package com.ss.android.ugc.aweme.discover.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.R

/**
 * A musician's music list page. This tree holds only its failed-load path (MusicianErrorHandler):
 * a load that fails shows the load error text in place of the list.
 */
class MusicianMusicListFragment : Fragment() {
    private var errorView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            visibility = View.GONE
            errorView = this
        }

    fun showLoadError() {
        errorView?.apply {
            setText(R.string.feed_load_failed)
            visibility = View.VISIBLE
        }
    }
}
