package com.ss.android.ugc.gamora.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.AlsLogicContainer
import com.bytedance.als.ApiCenter
import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.group.GroupScene
import com.bytedance.view.factory.GestureService
import com.bytedance.view.factory.GestureServiceImpl
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.gamora.editor.corner.CornerService
import com.ss.android.ugc.gamora.editor.corner.EditCornerComponent
import com.ss.android.ugc.gamora.editor.gesture.EditGestureComponent
import com.ss.android.ugc.gamora.editor.gesture.GestureApi
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerComponent
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * The editor's root scene, hosted by the publish-edit activity. It lays out the containers that
 * the editor's child scenes attach to and owns the object container that its components resolve
 * their dependencies from: the scene itself and the edit session it works on, which it also hands
 * to the activity's EditViewModel.
 */
class EditRootScene(val mModel: EditSession) : GroupScene(), ContainerApi, StickerCallback {

    private var container: ObjectContainer? = null

    /** The session being edited; components get it from the container. */
    val editSession: EditSession
        get() = mModel

    /** The activity's EditViewModel, which this scene hands the session. */
    val editViewModel: EditViewModel by lazy {
        JediViewModelProviders.of(activity as FragmentActivity).get(EditViewModel::class.java)
    }

    /** The touch layer over the preview that the editor's components register their gestures with. */
    var gestureService: GestureService? = null

    /**
     * The editor's logic components (corner, sticker layer, gesture layer, ...): made from the container above once the views
     * exist, each putting its scene into this scene's containers, and moved with this scene's
     * lifecycle.
     */
    var logicContainer: AlsLogicContainer? = null
        private set

    override fun getDiContainer(): ObjectContainer =
        container ?: throw IllegalStateException("EditRootScene is not created yet")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editViewModel.editSession = mModel
        container = ObjectContainerBuilder()
            .registerInstance(GroupScene::class.java, null, this)
            .registerSingle(EditRootScene::class.java, null, SelfSceneProvider(this))
            .registerSingle(EditSession::class.java, null, SceneDependencyProvider(this))
            .registerSingle(GestureService::class.java, null, GestureServiceProvider(this))
            .registerInstance(StickerCallback::class.java, null, this)
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.gamora_edit_root_scene, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The service's view is shown by the gesture component's scene (EditGestureScene).
        gestureService = GestureServiceImpl(requireActivity(), null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val components = AlsLogicContainer(lifecycle, ApiCenter.of(requireActivity()), getDiContainer())
        module(components, EditCornerComponent::class.java, EditCornerComponentFactory(ComponentDescriptor(), this), CornerService::class.java)
        module(components, EditStickerComponent::class.java, StickerComponentProvider(ComponentDescriptor(), this))
        module(components, EditGestureComponent::class.java, GestureComponentProvider(ComponentDescriptor(), this), GestureApi::class.java)
        logicContainer = components
        components.attach()
    }

    /** Binds the component, and its api under apiClass when it has one, and lists it to be made. */
    private fun module(
        components: AlsLogicContainer,
        componentClass: Class<out LogicComponent>,
        provider: ComponentProvider,
        apiClass: Class<*>? = null
    ) {
        components.componentRegistry.bind(componentClass, provider)
        if (apiClass != null) {
            components.componentRegistry.bind(apiClass, ComponentApiProvider(componentClass))
        }
        components.componentClasses.add(componentClass)
    }

    /** Gives the api of the component bound for componentClass. */
    private class ComponentApiProvider(private val componentClass: Class<out LogicComponent>) : ComponentProvider() {
        override fun provide(container: ObjectContainer): Any? = container.get(componentClass).provideApi()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
