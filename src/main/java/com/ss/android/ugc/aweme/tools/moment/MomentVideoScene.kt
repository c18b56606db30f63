/*
 * Shows a moment template's playback on a 9:16 SurfaceView and links the player with
 * MomentViewModel in both directions. After the view is built, loadTemplate creates a
 * MomentTemplatePresenter whose StateListener reports start, index, time and stop to the view
 * model. Event subscriptions set up in e() carry scale, media, panel and end events back to the
 * player. The flags playerReady, resumed, ended, visible and reversed are shared by the callbacks
 * and decide whether a tap, resume or prepare event acts. compile exports to the cache through
 * CompileCallback, which releases the player once the export is done.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.os.Bundle
import com.ss.android.ugc.cut_ui.MediaItem
import java.io.File
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.adaptation.AdaptationUtils
import com.ss.android.ugc.aweme.ui.setDebounceOnClickListener
import com.ss.android.ugc.aweme.tools.moment.cutsame.MediaItemUtils
import com.ss.android.ugc.aweme.utils.DelayUtils
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_ui_impl.textedit.TextEditAnimator
import com.ss.android.ugc.veadapter.CompileListener

class MomentVideoScene : Scene(), BaseJediView {
    companion object PatchRedirect {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

    }
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first read of viewModel must not race with
     * another thread; the model is looked up once and then cached.
     */
    private val viewModelLazy : Lazy<MomentViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        com.bytedance.jedi.arch.JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(MomentViewModel::class.java)
    }
    /**
     * Set to true by D after it pauses a ready player, and cleared by loadTemplate; while it is
     * true, onPlayerPrepared does not start playback.
     */
    var resumed : Boolean = false
    var player : MomentEditor? = null
    private lateinit var loadingView : DmtStatusView
    private lateinit var playView : View
    private lateinit var surfaceView : SurfaceView
    /**
     * Picks which way scaleProgress is mapped: true after the media panel opens, false after it
     * closes.
     */
    var reversed : Boolean = true
    override fun C() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 195233).isSupported) {
            return
        }
        super<Scene>.C()
        // Runs pausePlayback only when the play overlay is hidden and playback has not ended. The
        // player is resumed only if it is ready.
        if (playView.getVisibility() == View.GONE && !ended) {
            this.pausePlayback()
        }
    }

    override fun D() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 195236).isSupported) {
            return
        }
        super<Scene>.D()
        if (playerReady) {
            this.player?.pause()
        }
        // Set after the pause so that a later onPlayerPrepared event does not restart playback.
        this.resumed = true
    }

    override fun a(inflater : LayoutInflater, container : ViewGroup, savedInstanceState : Bundle?) : View {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, patchRedirect, false, 195203)
        if (patchResult.isSupported) {
            return patchResult.result as View
        }
        // Layout resource of the scene
        val rootView : FrameLayout = inflater.inflate(2131692265, container, false) as FrameLayout
        this.setupViews(rootView)
        return rootView
    }

    private fun setupViews(rootView : FrameLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(rootView), this, patchRedirect, false, 195205).isSupported) {
            return
        }
        surfaceView = rootView.findViewById(R.id.surfaceView)
        // Forces the surface to a 9:16 aspect ratio before its size is recorded on the next line.
        AdaptationUtils.adaptRatio(surfaceView, 9, 16)
        MediaItemUtils.calculateOriginalSize(surfaceView)
        playView = rootView.findViewById(R.id.iv_play_img)
        surfaceView.setDebounceOnClickListener {
            if (this.visible || !rootView.hasOnClickListeners()) {
                // Tapping while shown, or while the root view has no click handling of its own,
                // toggles between pausing with the overlay visible and resuming with it hidden.
                if (playView.getVisibility() == View.GONE) {
                    this.player?.pause()
                    playView.setVisibility(View.VISIBLE)
                } else {
                    this.pausePlayback()
                }
            } else {
                // Otherwise the tap is passed on to the root view's own click handling.
                rootView.callOnClick()
            }
        }
        loadingView = rootView.findViewById(R.id.loading)
        // A null builder is passed to the status view before its first use in loadTemplate.
        loadingView.setBuilder(null)
    }

    val viewModel : MomentViewModel
        get() {
            val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 195225)
            if (patchResult.isSupported) {
                return patchResult.result as MomentViewModel
            }
            // Each call runs the patch check; the model itself is resolved only on the first read.
            return viewModelLazy.value
        }

    override fun a(view : View, savedInstanceState : Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, patchRedirect, false, 195224).isSupported) {
            return
        }
        super<Scene>.a(view, savedInstanceState)
        // Posting defers the surface adjustment until after this call returns, on a later pass of
        // the main loop, so the view has been attached by then.
        surfaceView.post {
            TextEditAnimator.adjustSurface(surfaceView)
        }
    }

    /**
     * Set when playback ends; C then no longer resumes playback by itself.
     */
    var ended : Boolean = false
    var visible : Boolean = false
    /**
     * True from the presenter's onStart until s or onCompileDone; guards the pause in D and the
     * resume in pausePlayback.
     */
    var playerReady : Boolean = false
    fun loadTemplate(templateSource : TemplateSource, templatePlayer : TemplatePlayer) {
        if (PatchProxy.proxy(arrayOf<Any?>(templateSource, templatePlayer), this, patchRedirect, false, 195240).isSupported) {
            return
        }
        resumed = false
        loadingView.setVisibility(View.VISIBLE)
        loadingView.i()
        // The old presenter is released before a new one takes the same surface.
        player?.release()
        player = MomentTemplatePresenter(surfaceView, templateSource, templatePlayer)
        // The listener is set before start(), so callbacks fired during start are not lost.
        player!!.setListener(object : StateListener {
            override fun onStart() {
                viewModel.onPlayStart()
                // The loading view is hidden after a delay, not at once, and only after the view
                // model has been told playback started.
                DelayUtils.runDelayed {
                    this@MomentVideoScene.loadingView.c(true)
                }
                this@MomentVideoScene.playerReady = true
            }

            override fun onIndexChanged(index : Int) {
                viewModel.updateIndex(index)
            }

            override fun onTimeChanged(time : Long) {
                viewModel.updateTime(time)
            }

            override fun onStop() {
                DelayUtils.runDelayed {
                    this@MomentVideoScene.loadingView.c(true)
                }
                viewModel.onPlayStop()
            }
        })
        player!!.start()
    }

    /**
     * Despite the name, this resumes a ready player and hides the play overlay. If the player is
     * not ready yet, it does nothing, and the overlay stays as it is.
     */
    fun pausePlayback() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 195237).isSupported) {
            return
        }
        if (playerReady) {
            this.player?.resume()
            playView.setVisibility(View.GONE)
        }
    }

    /** Exports the played template into the cache; the progress, error and path reach the view model. */
    fun compile() {
        // The millisecond timestamp gives each export its own file name in the scene context's
        // cache directory.
        val path = File(requireSceneContext().cacheDir, "moment_${System.currentTimeMillis()}.mp4").path
        player?.requestExport(path, CompileCallback(path, this))
    }

    /** The text panel's change of the template's text [index]. */
    fun updateText(index : Int, text : String) {
        player?.updateText(index, text)
    }

    fun setPlayerBackgroundColor(color : Int) {
        player?.setBackgroundColor(color)
    }

    /** Puts each item back into its slot of the playing template. */
    fun replaceItems(items : List<MediaItem>) {
        // If no player exists, every item is skipped silently.
        items.forEach { player?.updateMedia(it) }
    }

    fun seekTo(position : Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(position), this, patchRedirect, false, 195206).isSupported) {
            return
        }
        this.player?.seekTo(position)
    }

    override fun e(savedInstanceState : Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 195214).isSupported) {
            return
        }
        super<Scene>.e(savedInstanceState)
        viewModel.subscribeEvent(MomentState::scaleProgress) { progress ->
            // Interpolates between full size and the preview size
            val fraction = if (reversed) progress else 1.0f - progress
            val scale = 1.0f - fraction + MediaItemUtils.previewScale * fraction
            player?.setTransform(scale, scale, 0, (MediaItemUtils.previewTranslationY * fraction).toInt())
        }
        viewModel.subscribeMultiEvent(MomentState::updateItem) { item ->
            player?.updateMedia(item)
            // A new media item hides the play overlay, because the updated template is taken to be
            // playing.
            playView.setVisibility(View.GONE)
        }
        viewModel.subscribeMultiEvent(MomentState::clickMediaPanelEntrance) {
            reversed = true
            visible = true
        }
        viewModel.subscribeMultiEvent(MomentState::closePanel) {
            reversed = false
            visible = false
            // Closing the panel resumes playback if it was left paused with the overlay showing.
            if (playView.getVisibility() == View.VISIBLE) {
                pausePlayback()
            }
        }
        viewModel.subscribeMultiEvent(MomentState::playEnded) {
            visible = false
            playView.setVisibility(View.GONE)
            ended = true
        }
        viewModel.subscribeEvent(MomentState::onPlayerPrepared) {
            // Auto-play happens only if D has not paused the scene since the template was loaded.
            if (!resumed) {
                player?.play()
            }
        }
    }

    override fun s() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 195239).isSupported) {
            return
        }
        super<Scene>.s()
        this.player?.release()
        // The player reference is kept, but with playerReady false, later pause and resume
        // requests skip it.
        playerReady = false
    }

    class CompileCallback(private val path : String, private val scene : MomentVideoScene)  : CompileListener {
        companion object {

            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null

        }
        override fun onCompileProgress(progress : Float) {
            if (PatchProxy.proxy(arrayOf<Any?>(progress), this, patchRedirect, false, 195195).isSupported) {
                return
            }
            // The 0–1 fraction is scaled and truncated; 0.456 becomes 45.
            scene.viewModel.onCompileProgress((progress * 100.0f).toInt())
        }

        override fun onCompileError(errorCode : Int, errorStatus : Int, errorExt : Float, msg : String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(errorCode, errorStatus, errorExt, msg), this, patchRedirect, false, 195196).isSupported) {
                return
            }
            // Only the code and message reach the view model; errorStatus and errorExt are
            // dropped.
            scene.viewModel.onCompileError("code: $errorCode  msg:$msg")
        }

        override fun onCompileDone() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 195194).isSupported) {
                return
            }
            scene.viewModel.onCompileDone(path)
            // After the export the player is released and cleared, so every player?. call becomes
            // a no-op until loadTemplate runs again.
            scene.player?.release()
            scene.player = null
            scene.playerReady = false
        }

    }

}
