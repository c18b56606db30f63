package com.ss.android.ugc.aweme.mix.videodetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.ui.DetailPageFragment

/**
 * The detail page of a mix's videos ("from_mix_video"): its pager panel is MixVideoPlayDetailPanel,
 * and the touch strip at its foot works its bottom bar.
 */
class MixVideoPlayDetailPageFragment : DetailPageFragment() {
    lateinit var bottomView: View

    override fun createPanel(): DetailFragmentPanel = MixVideoPlayDetailPanel(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mix_video_play_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomView = view.findViewById(R.id.feed_bottom)
        super.onViewCreated(view, savedInstanceState)
    }
}
