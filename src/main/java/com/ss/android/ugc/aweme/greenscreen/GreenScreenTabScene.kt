package com.ss.android.ugc.aweme.greenscreen

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.JediViewModelProviders
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.gamora.recorder.bottom.TabContentScene
import java.io.File

/**
 * The green screen tab's content: a progress row (a spinner and the chosen picture's name) that
 * shows and hides with the panel, fed by the tab's GreenScreenViewState through its handlers, and
 * the button that opens the media chooser for a background picture ([MediaResultHandler] takes its
 * result). The chosen picture's path goes into the session's ShortVideoContext.greenScreenInfo, and
 * to the record page's green screen (GreenScreenViewModel's selected picture), which puts it behind
 * the subject on the camera.
 */
class GreenScreenTabScene : TabContentScene(), BaseJediView {
    companion object {
        /** The request the media chooser is opened with for a background picture. */
        const val REQUEST_CODE_PICTURE = 10003
    }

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
        val choose = TextView(context).apply {
            setText(R.string.green_screen_choose_background)
            setOnClickListener { choosePicture() }
        }
        return FrameLayout(context).apply {
            addView(row)
            addView(choose, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    /** Opens the media chooser for one picture; its result comes back to [MediaResultHandler]. */
    fun choosePicture() {
        val activity = requireActivity() as FragmentActivity
        val fragment = PictureResultFragment().also { it.onResult = MediaResultHandler(REQUEST_CODE_PICTURE, this) }
        activity.supportFragmentManager.beginTransaction().add(fragment, PictureResultFragment.TAG).commitNowAllowingStateLoss()
        fragment.startActivityForResult(Intent(activity, MvChoosePhotoActivity::class.java)
            .putExtra("key_photo_select_max_count", 1).putExtra("key_video_select_max_count", 1), REQUEST_CODE_PICTURE)
    }

    /** Hands the chooser's result on to [onResult]: a scene gets no activity results of its own. */
    class PictureResultFragment : Fragment() {
        var onResult: MediaResultHandler? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            onResult?.invoke(requestCode, resultCode, data)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "green_screen_picture"
        }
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
        JediViewModelProviders.of(requireActivity() as FragmentActivity).get(GreenScreenViewModel::class.java)
            .setState { copy(selectedPair = Event(path to id.orEmpty())) }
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
