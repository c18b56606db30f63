package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.TimeTextFormatter
import com.ss.android.ugc.gamora.scene.ActivityContextScene

/**
 * The single clip's bottom bar, which [CutVideoSingleBottomScene] puts over its timeline: the kept
 * time (out of the whole when the timeline gives it), hidden while an end of the timeline is
 * dragged and faded as the bar's model says. Written from the single bottom scene's calls; it keeps
 * the presenter it is handed.
 */
class CutVideoBottomBarScene : ActivityContextScene(), BaseJediView {
    lateinit var presenter: VECutVideoPresenter
        private set
    private lateinit var previewEditCallback: CutSceneHost
    private lateinit var tvTime: TextView

    fun bindPresenter(presenter: VECutVideoPresenter) {
        this.presenter = presenter
    }

    fun bindPreviewEditCallback(callback: CutSceneHost) {
        previewEditCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scene_stitch_trimming_bottom_bar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTime = view.findViewById(R.id.tvTime)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = JediViewModelProviders.of(activity as FragmentActivity).get(CutVideoBottomBarViewModel::class.java)
        viewModel.selectNonNullSubscribe(CutVideoBottomBarState::selectTime) { time ->
            tvTime.text = TimeTextFormatter.formatTime(
                requireActivity(), time, previewEditCallback.getEditSession()?.getTimeFormatParam()
            )
        }
        viewModel.selectSubscribe(CutVideoBottomBarState::barHidden) { hidden ->
            view?.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        }
        viewModel.selectSubscribe(CutVideoBottomBarState::fadeProgress) { progress ->
            view?.alpha = 1f - progress
        }
    }
}
