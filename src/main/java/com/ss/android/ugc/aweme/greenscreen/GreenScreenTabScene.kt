package com.ss.android.ugc.aweme.greenscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.gamora.recorder.bottom.TabContentScene
import java.io.File

/**
 * The green screen tab's content: a progress row (a spinner and the chosen picture's name) that
 * shows and hides with the panel, fed by the tab's GreenScreenViewState through its handlers.
 * The chosen picture's path goes into the session's ShortVideoContext.greenScreenInfo.
 */
class GreenScreenTabScene : TabContentScene(), BaseJediView {
    lateinit var shortVideoContextViewModel: ShortVideoContextViewModel
    lateinit var viewModel: GreenScreenTabViewModel
    lateinit var progressLayout: View
    private lateinit var loadingView: View
    private lateinit var nameView: TextView
    val controller = GreenScreenController()

    /** Set by the load state: true once a background has loaded, false when one failed. */
    var isLoading = false

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val row = LinearLayout(context)
        loadingView = ProgressBar(context).apply { visibility = View.GONE }
        nameView = TextView(context)
        row.addView(loadingView)
        row.addView(nameView)
        progressLayout = row.apply { visibility = View.INVISIBLE }
        return FrameLayout(context).apply { addView(row) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as FragmentActivity
        shortVideoContextViewModel = ViewModelProviders.of(activity).get(ShortVideoContextViewModel::class.java)
        viewModel = JediViewModelProviders.of(activity).get(GreenScreenTabViewModel::class.java)
        viewModel.selectNonNullSubscribe(GreenScreenViewState::thumbImage, subscriber = { BackgroundPathApplier(this@GreenScreenTabScene).invoke(this, it) })
        viewModel.subscribeEvent(GreenScreenViewState::load, subscriber = { StateChangeHandler(this@GreenScreenTabScene).invoke(this, it) })
        viewModel.subscribeEvent(GreenScreenViewState::imageName, subscriber = { TextActionHandler(this@GreenScreenTabScene).invoke(this, it) })
        viewModel.subscribeMultiEvent(GreenScreenViewState::panelVisibility) { visible ->
            val animator = progressLayout.animate().alpha(if (visible) 1f else 0f)
            animator.setListener(if (visible) ShowAnimatorListener(this@GreenScreenTabScene) else HideAnimatorListener(this@GreenScreenTabScene))
            animator.start()
        }
    }

    fun showLoadingDialog() {
        loadingView.visibility = View.VISIBLE
    }

    fun stopLoading() {
        loadingView.visibility = View.GONE
    }

    /** A new picture starts loading: the spinner shows until its load state arrives. */
    fun refreshLoadingView() {
        isLoading = false
        showLoadingDialog()
    }

    /** Puts the picture behind the subject: its path and name go into the tab's state. */
    fun applyBackground(path: String?, id: String?) {
        if (path == null) return
        viewModel.setState { copy(thumbImage = path, imageName = Event(File(path).name), load = Event(1)) }
    }

    fun onBackgroundPathChanged(path: String) {
        nameView.text = path
    }

    fun reportClickBackGround(id: String?) {
        val context = shortVideoContextViewModel.shortVideoContext
        EventLogger.onEvent("click_green_screen_background", EventMapBuilder.newBuilder()
            .appendParam("creation_id", context?.creationId).appendParam("shoot_way", context?.shootWay)
            .appendParam("background_id", id).params)
    }
}
