package com.ss.android.ugc.gamora.editor.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.widget.CoverFrameStream
import com.ss.android.ugc.gamora.editor.EditRootScene
import com.ss.android.vesdk.VEEditor
import io.reactivex.disposables.CompositeDisposable

/**
 * The editor's cover panel (the toolbar's cover item opens it, EditRootScene.openCoverPanel): a row
 * of the video's frames taken evenly over its length (VEVideoCoverGeneratorImpl, through
 * CoverFrameStream). The preview stops; a tapped frame is chosen and the preview shows its time.
 * Done keeps the chosen time as the edit's cover (EditSession.mCoverStartTm, in seconds), cancel
 * leaves the cover as it was; both close the panel.
 */
class EditCoverScene(private val rootScene: EditRootScene) : Scene() {

    private lateinit var frames: LinearLayout
    private var offsets = IntArray(0)
    private var chosenMs = -1
    private val subscriptions = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gamora_edit_cover_scene, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        frames = view.findViewById(R.id.edit_cover_frames)
        view.findViewById<View>(R.id.edit_cover_cancel).setOnClickListener { rootScene.closeCoverPanel() }
        view.findViewById<View>(R.id.edit_cover_done).setOnClickListener {
            if (chosenMs >= 0) rootScene.editSession.mCoverStartTm = chosenMs / 1000f
            rootScene.closeCoverPanel()
        }
        val editor = rootScene.videoEditor ?: return
        rootScene.setPreviewPlaying(false)
        val generator = VEVideoCoverGeneratorImpl(editor, this, COVER_COUNT, "edit_cover")
        offsets = generator.computeFrameOffsets(editor.getDuration(), COVER_COUNT)
        // The frames are as tall as the row, their width following.
        val size = (view.resources.displayMetrics.density * 48).toInt()
        subscriptions.add(CoverFrameStream(generator, -1, size, COVER_COUNT).observeBitmaps().subscribe { (index, bitmap) ->
            val frame = ImageView(view.context)
            frame.setImageBitmap(bitmap)
            frame.alpha = UNCHOSEN_ALPHA
            frame.setOnClickListener { choose(index) }
            frames.addView(frame, LinearLayout.LayoutParams(size, size))
        })
    }

    /** The frame at index is the cover: it stands out, and the preview shows its time. */
    private fun choose(index: Int) {
        chosenMs = offsets[index]
        for (i in 0 until frames.childCount) {
            frames.getChildAt(i).alpha = if (i == index) 1f else UNCHOSEN_ALPHA
        }
        rootScene.videoEditor?.seek(chosenMs, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek)
    }

    override fun onDestroyView() {
        subscriptions.clear()
        super.onDestroyView()
    }

    private companion object {
        /** How many frames the row offers. */
        const val COVER_COUNT = 8
        const val UNCHOSEN_ALPHA = 0.5f
    }
}
