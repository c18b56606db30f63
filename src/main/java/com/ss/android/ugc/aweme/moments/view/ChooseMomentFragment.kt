package com.ss.android.ugc.aweme.moments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.moments.view.stickerpanel.TextStickerManager
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager

/**
 * The grid of moments to choose from: wide cards and the footer take a row, square cards half of
 * one. The adapter, made on first use, shares the text styles of [textStickerManager].
 */
class ChooseMomentFragment : Fragment() {
    var textStickerManager: TextStickerManager? = null

    val momentAdapter: ChooseMomentAdapter by lazy(ChooseMomentAdapterFactory(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutManager = WrapGridLayoutManager(inflater.context, 2)
        layoutManager.spanSizeLookup = ChooseMomentSpanSizeLookup(this, layoutManager)
        return RecyclerView(inflater.context).also {
            it.layoutManager = layoutManager
            it.adapter = momentAdapter
        }
    }
}
