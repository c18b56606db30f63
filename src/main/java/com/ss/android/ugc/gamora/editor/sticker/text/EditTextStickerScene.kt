/*
 * Hosts an EditTextStickerView inside a Scene and forwards lifecycle calls to it. onCreateView
 * builds the sticker view from the editor, provider, index and three injected services, then
 * returns an empty placeholder View. onActivityCreated attaches select, swap and edit handlers
 * when the parent is an EditStickerScene, and only then calls the view's own onActivityCreated.
 * The three public lateinit fields must be assigned before the view is created, or reading them
 * throws UninitializedPropertyAccessException.
 */
package com.ss.android.ugc.gamora.editor.sticker.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.bytedance.view.factory.GestureService
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.text.EditTextStickerView
import com.ss.android.ugc.aweme.editSticker.text.LiveWatermarkProvider
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import com.ss.android.ugc.gamora.editor.sticker.core.StickerViewSelectAction
import com.ss.android.ugc.gamora.editor.sticker.core.TextStickerEditListener
import com.ss.android.ugc.gamora.editor.sticker.core.TopViewSwapAction

class EditTextStickerScene(private val asVE: LiveData<VideoEditor>, private val textStickerData: LiveWatermarkProvider?, private val stickerIndex: Int)
    : Scene(), BaseJediView {

    /**
     * Assigned only in onCreateView. The lifecycle methods below read it without a check, so they
     * depend on onCreateView having run first.
     */
    private lateinit var textStickerView: EditTextStickerView

    lateinit var gestureService: GestureService

    lateinit var inputLayout: TextStickerInputLayout

    lateinit var deleteComponent: StickerInteractListener

    /** The text sticker view once the scene's view is made, else null. */
    fun stickerView(): EditTextStickerView? = if (::textStickerView.isInitialized) textStickerView else null

    /**
     * Both casts throw ClassCastException if the host activity is not a FragmentActivity or the
     * container is not a FrameLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {

        textStickerView = EditTextStickerView(activity as FragmentActivity,
                gestureService, container as FrameLayout, inputLayout, deleteComponent, asVE, textStickerData,stickerIndex)
        textStickerView.init()
        // The scene's own view is an empty View. The sticker view is given the container itself.
        return View(container.context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The sticker layer picks a tapped sticker, puts a dragged one on top and follows its edits.
        (parentScene as? EditStickerScene)?.let {
            textStickerView.selectAction = StickerViewSelectAction(it)
            textStickerView.swapAction = TopViewSwapAction(it)
            textStickerView.editListener = TextStickerEditListener(it)
        }
        // If the parent is not an EditStickerScene, the three handlers are left unset here.
        textStickerView.onActivityCreated()
    }

    override fun onStart() {
        super.onStart()
        textStickerView.onStart()
    }

    override fun onStop() {
        super.onStop()
        textStickerView.onStop()
    }

    override fun onDestroyView() {
        // Teardown runs on the sticker view before super, the reverse of onStart and onStop, where
        // super runs first.
        textStickerView.onDestroyView()
        super.onDestroyView()
    }

    companion object
}
