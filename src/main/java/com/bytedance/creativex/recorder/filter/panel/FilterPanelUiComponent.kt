package com.bytedance.creativex.recorder.filter.panel

import com.bytedance.creativex.recorder.filter.adapter.RecorderIntensityAdapter
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.filter.FilterPanelConfigure
import com.ss.android.ugc.aweme.filter.ShownFilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.aweme.filter.repository.internal.main.asIntensitySource
import com.ss.android.ugc.aweme.filter.view.internal.FilterViewConfigure
import com.ss.android.ugc.aweme.filter.view.internal.main.DefaultFilterViewConfigure
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import java.util.WeakHashMap
import kotlin.reflect.KClass

/** The view model each panel scene was made for, set by the component that adds the scene. */
private val sceneViewModels = WeakHashMap<Scene, Any>()

internal fun <T : Any> provideViewModel(scene: Scene, type: KClass<T>): T = type.java.cast(sceneViewModels[scene])

/**
 * The record filter panel as a component: it adds a [RecordFilterPanelScene] into [containerViewId]
 * of [parentScene] and sets it up and shows it each time its view model turns shown. The filters
 * come from [config]'s repository (less those switched off in the filter box), the intensities from the stored ones read through the camera.
 */
class FilterPanelUiComponent(
    private val parentScene: GroupScene,
    private val diContainer: ObjectContainer,
    private val containerViewId: Int,
    private val config: FilterViewConfigure,
    private val configure: FilterPanelConfigure,
    componentConfigure: ((ComponentConfig) -> Unit)? = null
) : UiComponent<FilterPanelViewModel>() {

    class ComponentConfig {
        var sceneConfig: ((RecordFilterPanelScene.PanelConfig) -> Unit)? = null
    }

    private val componentConfig = ComponentConfig().also { componentConfigure?.invoke(it) }

    /** The filters of [config]'s repository that the filter box leaves on. */
    private val repository = ShownFilterRepository((config as? DefaultFilterViewConfigure)?.filterRepository
        ?: AppServices.instance().filterService().filterSource(), configure.filterBoxRepository)

    lateinit var scene: RecordFilterPanelScene

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    override fun getViewModelFactory(): () -> FilterPanelViewModel = {
        FilterPanelViewModel(diContainer, parentScene.requireSceneContext(), repository, null)
    }

    override fun onCreate() {
        super.onCreate()
        val intensitySource = configure.intensityStorage.asIntensitySource(object : FilterValueProvider {
            private val camera by lazy { RecorderIntensityAdapter(diContainer.get(CameraComponent::class.java).cameraView.effectController) }

            override fun getFilterValue(filterPath: String): Float = camera.getFilterValue(filterPath)
        })
        scene = RecordFilterPanelScene(intensitySource, repository, configure.filterBoxRepository, config, componentConfig.sceneConfig)
        sceneViewModels[scene] = viewModel
        parentScene.a(containerViewId, scene, "RecordFilterPanelScene")
    }

    override fun showPanel() = scene.showPanel()
}
