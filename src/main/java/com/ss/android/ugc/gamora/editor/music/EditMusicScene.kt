package com.ss.android.ugc.gamora.editor.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.als.ApiCenter
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewController
import com.ss.android.ugc.gamora.editor.EditMusicController
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.MusicResultHandler
import com.ss.android.ugc.tools.view.a.DialogStateListener
import com.ss.android.ugc.tools.view.a.KeyEventListener
import io.reactivex.disposables.CompositeDisposable

/**
 * The edit page's music panel scene, put into the root scene by EditMusicComponent. Its view is
 * the frame that the preview controller inflates the music panel into; the controller is made on
 * the first preparePreview, which also hands it the video editor.
 */
class EditMusicScene(private val diContainer: ObjectContainer) : Scene() {

    /** The editor's view model, from the root scene's container. */
    val mEditViewModel: EditViewModel by lazy { diContainer.get(EditViewModel::class.java) }

    /** The music component's view model (its api). */
    val musicViewModel: EditMusicViewModel by lazy {
        ApiCenter.of(requireActivity()).get(MusicService::class.java) as EditMusicViewModel
    }

    private var previewController: EditPreviewController? = null
    private val subscriptions = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /**
     * Makes the preview controller over this scene's frame once, and gives it the editor when there
     * is one. A music chosen in its panel becomes the edit's music (MusicResultHandler); the
     * toolbar hides while the panel shows.
     */
    fun preparePreview(editor: VideoEditor?) {
        val controller = previewController
            ?: EditPreviewController(requireActivity() as AppCompatActivity, view as FrameLayout?).also {
                previewController = it
                // The toolbar hides while the panel shows; closed, the panel's component hides too.
                it.dialogStateListener = object : DialogStateListener {
                    override fun onShow(listener: KeyEventListener) = mEditViewModel.setToolbarVisible(false, false)

                    override fun onDismiss(listener: KeyEventListener) {
                        musicViewModel.hide()
                        mEditViewModel.setToolbarVisible(true, false)
                    }
                }
                val handler = MusicResultHandler(EditMusicController(diContainer.get(EditRootScene::class.java)),
                    editSession().enableLyricSticker())
                it.musicResultHandler = { result -> handler.invoke(result) }
            }
        if (editor != null) {
            controller.videoEditor = editor
        }
    }

    fun preview(): EditPreviewController =
        previewController ?: throw IllegalStateException("preparePreview was not called")

    /** The music service's panel that the preview shows. */
    fun musicPanel(): IAnotherMusicService.MusicPanel =
        preview().musicPanel ?: throw IllegalStateException("the music panel is not shown")

    fun editSession(): EditSession = mEditViewModel.editSession

    /** Hands the view model's current state to onState at once, then each new one while the scene lives. */
    fun observe(viewModel: EditMusicViewModel, onState: (EditMusicState) -> Unit) {
        subscriptions.add(viewModel.stateObservable().subscribe { onState(it) })
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
