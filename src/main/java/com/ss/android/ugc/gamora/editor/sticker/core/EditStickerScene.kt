package com.ss.android.ugc.gamora.editor.sticker.core

import com.ss.android.ugc.gamora.editor.sticker.info.EditInfoStickerComponent
import com.ss.android.ugc.gamora.editor.sticker.info.InfoStickerManager
import com.ss.android.ugc.gamora.editor.sticker.poi.EditPoiStickerInterface
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.AlsLogicContainer
import com.bytedance.als.ApiCenter
import com.bytedance.als.dsl.ComponentDescriptor
import com.ss.android.ugc.gamora.editor.sticker.lyric.EditLyricStickerComponent
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.viewModel
import com.bytedance.view.factory.GestureService
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.R
import com.ss.android.ugc.gamora.editor.StickerCallback
import com.ss.android.ugc.gamora.editor.sticker.text.TextStickerBridge
import com.ss.android.ugc.gamora.editor.sticker.text.EditTextStickerComponent
import com.ss.android.ugc.gamora.editor.sticker.poi.EditPoiStickerComponent
import com.ss.android.ugc.gamora.editor.sticker.vote.EditVoteStickerComponent
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelView
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.sticker.text.EditStickerHolder
import com.ss.android.ugc.aweme.sticker.text.StickerCoverInitializer
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel

/**
 * The editor's sticker layer, put over the preview by EditStickerComponent: the text and info
 * sticker views, the containers its sticker kinds (text, POI, vote) put their scenes into, and the
 * text sticker's input layout. It works on the session of the activity's EditViewModel.
 */
class EditStickerScene : GroupScene(), BaseJediView {

    /** The touch layer over the preview, handed by the component before the scene is added. */
    var gestureService: GestureService? = null

    /** The editor's sticker callback, handed by the component before the scene is added. */
    var callback: StickerCallback? = null

    /** True from the first event of a text edit until it finishes. */
    var editing: Boolean = false

    val viewModel: EditStickerViewModel by viewModel(EditStickerViewModel::class)

    private val activityEditViewModel: EditViewModel by lazy(LazyThreadSafetyMode.NONE) {
        JediViewModelProviders.of(requireActivity() as FragmentActivity).get(EditViewModel::class.java)
    }

    /** The edit being worked on. */
    val editSession: EditSession
        get() = activityEditViewModel.editSession

    private var textView: View? = null
    private var infoView: View? = null

    fun getEditViewModel(): EditViewModel = activityEditViewModel

    fun getEditModel(): EditSession = editSession

    /** The text sticker component's api, from the activity's api center. */
    fun getTextStickerBridge(): TextStickerBridge = ApiCenter.of(requireActivity()).get(TextStickerBridge::class.java)

    /** The info, lyric and poi sticker layers' apis, from the activity's api center. */
    fun getInfoStickerApi(): InfoStickerManager = ApiCenter.of(requireActivity()).get(InfoStickerManager::class.java)

    fun getLyricStickerApi(): LyricStickerComponent = ApiCenter.of(requireActivity()).get(LyricStickerComponent::class.java)

    /** The lyric sticker layer, as the editor's touch interceptor dismisses it. */
    val lyricComponent: LyricStickerComponent
        get() = getLyricStickerApi()

    val infoStickerManager: InfoStickerManager
        get() = getInfoStickerApi()

    val textStickerController: TextStickerBridge
        get() = getTextStickerBridge()

    /** The info-sticker panel. */
    val stickerPresenter: EditStickerPanelView
        get() = ApiCenter.of(requireActivity()).get(EditStickerPanelView::class.java)

    /** The text stickers shown, each with the model it shows. */
    val boundStickers = LinkedHashMap<TextStickerView, TextStickerData>()

    fun bindSticker(data: TextStickerData, view: TextStickerView) {
        boundStickers[view] = data
    }

    /** No text edit runs any longer. */
    fun resetEditState() {
        editing = false
    }

    /** Touches go to the stickers while a text edit runs. */
    fun checkNeedIntercept(): Boolean = editing

    /** Whether an info sticker is loading: from the sticker callback's start till its finish. */
    var isLoading: Boolean = false

    fun showLoading() {
        isLoading = true
    }

    fun hideLoading() {
        isLoading = false
    }

    /**
     * A picked info sticker is ready: it shows in the info layer under its name, with its extra text
     * (a temperature, a time) where it has one, and goes with the edit as an info sticker over the whole video.
     */
    fun onEffectReady(effect: Effect, path: String?) {
        (infoView as? ViewGroup)?.addView(TextView(requireActivity()).apply { text = listOfNotNull(effect.name, path).joinToString(" ") })
        val model = editSession.infoStickerModel ?: InfoStickerModel(editSession.draftDir()).also { editSession.infoStickerModel = it }
        model.stickers.add(InfoSticker(effect.effectId, effect.unzipPath, path, model.stickers.size, false, 0,
            editSession.videoLength.toInt(), InfoSticker.TYPE_STICKER))
    }

    /** The lyric sticker layer under the name the auto-show task calls it. */
    fun lyricStickerModule(): LyricStickerComponent = getLyricStickerApi()

    fun getPoiStickerApi(): EditPoiStickerInterface = ApiCenter.of(requireActivity()).get(EditPoiStickerInterface::class.java)

    /** Where the text sticker's input layout goes; null before the view is made. */
    fun getTextStickerInputLayout(): ViewGroup? = view?.findViewById(R.id.edit_text_sticker_input_container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.gamora_edit_sticker_scene, container, false) as ViewGroup

    /** The sticker kinds' components (the lyric, info, text and poi layers), made once the views exist and moved with this scene's lifecycle. */
    var logicContainer: AlsLogicContainer? = null
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The sticker editor's environment (its gson, log, toast and default video size) starts with the editor's sticker layer.
        EditStickerHolder.init()
        // So does the text stickers' (their font panel and its effect platform).
        StickerCoverInitializer.init()
        viewModel.editViewModel = activityEditViewModel
        val components = AlsLogicContainer(lifecycle, ApiCenter.of(requireActivity()), null)
        components.componentRegistry.bind(EditLyricStickerComponent::class.java, LyricComponentFactory(ComponentDescriptor(), this))
        components.componentClasses.add(EditLyricStickerComponent::class.java)
        components.componentRegistry.bind(EditInfoStickerComponent::class.java, InfoComponentFactory(ComponentDescriptor(), this))
        components.componentClasses.add(EditInfoStickerComponent::class.java)
        // The text sticker component takes the gesture layer, this layer's snapping and the input
        // layout from the container, and shows its scene once its api is bound.
        gestureService?.let { components.container.registerInstance(GestureService::class.java, null, it) }
        components.container.registerInstance(StickerInteractListener::class.java, null, StickerSnapListener(this))
        components.container.registerSingle(TextStickerInputLayout::class.java, null, TextStickerInputLayoutProvider(this))
        components.componentRegistry.bind(EditTextStickerComponent::class.java, TextStickerComponentFactory(ComponentDescriptor(), this))
        components.componentClasses.add(EditTextStickerComponent::class.java)
        // The poi sticker component also takes the edit's view model and the sticker panel.
        components.container.registerInstance(EditViewModel::class.java, null, activityEditViewModel)
        components.container.registerSingle(EditStickerPanelView::class.java, null, object : ComponentProvider() {
            override fun provide(container: ObjectContainer): Any? = ApiCenter.of(requireActivity()).getOrNull(EditStickerPanelView::class.java)
        })
        components.componentRegistry.bind(EditPoiStickerComponent::class.java, PoiStickerComponentFactory(ComponentDescriptor(), this))
        components.componentClasses.add(EditPoiStickerComponent::class.java)
        // The vote sticker component takes the same and the vote display layer.
        components.componentRegistry.bind(EditVoteStickerComponent::class.java, VoteStickerComponentFactory(ComponentDescriptor(), this))
        components.componentClasses.add(EditVoteStickerComponent::class.java)
        logicContainer = components
        components.attach()
        getTextStickerBridge().bind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textView = view.findViewById(R.id.edit_text_sticker_view)
        infoView = view.findViewById(R.id.edit_info_sticker_view)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** The layer the text stickers show in. */
        @JvmStatic
        fun getTextView(scene: EditStickerScene): View? = scene.textView

        /** The layer the info stickers show in. */
        @JvmStatic
        fun getInfoView(scene: EditStickerScene): View? = scene.infoView
    }
}
