/*
 * Shows the currently selected time in the stitch trimming bottom bar. The scene inflates its
 * layout, binds the time TextView once the view exists, and in onCreate subscribes to the
 * activity-scoped bottom bar view model. Each non-null selectTime is formatted with the host
 * activity and the edit session's time format parameter, taken through previewEditCallback, which
 * must be assigned before updates arrive.
 */
package com.ss.android.ugc.aweme.shortvideo.stitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarState
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutSceneHost
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.TimeTextFormatter
import com.ss.android.ugc.gamora.scene.ActivityContextScene

/**
 * 拼接裁剪的底栏
 */
class StitchTrimmingBottomBarScene : ActivityContextScene(), BaseJediView {
    lateinit var tvTime: TextView
    /**
     * Obtained from the activity's provider, so its state is shared with other scenes of the same
     * activity.
     */
    private lateinit var viewModel: CutVideoBottomBarViewModel

    /**
     * A null edit session passes a null format parameter to the formatter.
     */
    lateinit var previewEditCallback: CutSceneHost

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // Passing false returns the inflated root without attaching it to container.
        return inflater.inflate(R.layout.scene_stitch_trimming_bottom_bar, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTime = requireViewById(R.id.tvTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast requires the host activity to be a FragmentActivity.
        viewModel =
                JediViewModelProviders.of(activity as FragmentActivity).get(CutVideoBottomBarViewModel::class.java)

        // 绑定时间戳
        viewModel.selectNonNullSubscribe(CutVideoBottomBarState::selectTime) { time ->
            tvTime.text = TimeTextFormatter.formatTime(
                requireActivity(),
                time,
                previewEditCallback.getEditSession()?.getTimeFormatParam()
            )
        }
    }

    companion object

}
