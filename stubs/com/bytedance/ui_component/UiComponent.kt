// Stand-in for the com.bytedance.ui_component library: a logic component with a view. It makes
// its view model with its factory (the api it hands out), and follows the view model's state:
// when its UI properties turn visible it shows its view (m, attach, attachScene, onAttach,
// onShow, onEnter, onPrompted, showPanel, in that chain), when they turn from visible to not it
// hides it (n, detach, detachScene, onHide, onExit). At creation it runs cd_, onCreate, onInit, then
// onPrepare, and adds its scenes (addChildScenes) and binds its data (bindData) once; at destruction clearBindings. Its view
// model's lifecycle follows its own. The container (it is the ContainerApi of its component),
// parent scene and view-model factory are given under one of the names the callers use; each
// name hands on to the next.
package com.bytedance.ui_component

import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.state.VisibleUiState
import io.reactivex.disposables.Disposable

abstract class UiComponent<VM : LifecycleAwareViewModel<*>> : LogicComponent(), ContainerApi {
    private var subscription: Disposable? = null
    private var shown = false

    override fun getDiContainer(): ObjectContainer = j()

    open fun j(): ObjectContainer = getDiContainer()

    open fun getParentScene(): GroupScene = o()

    open fun o(): GroupScene = getParentScene()

    open fun getViewModelFactory(): () -> VM = l()

    open fun l(): () -> VM = viewModelFactory()

    open fun viewModelFactory(): () -> VM = getViewModelProvider()

    open fun getViewModelProvider(): () -> VM = getViewModelFactory()

    /** The view model, made by the factory on first use. */
    val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) { getViewModelFactory().invoke() }

    override fun provideApi(): ComponentApi = viewModel

    open fun cd_() = onCreate()

    open fun onCreate() = onInit()

    open fun onInit() {}

    /** Told once at creation, before its scenes are added. */
    open fun onPrepare() {}

    open fun addChildScenes() {}

    /** Told once at creation, after its scenes are added: it binds its data to them. */
    open fun bindData() {}

    /** Told once at destruction, to drop what it bound. */
    open fun clearBindings() {}

    open fun m() = attach()

    open fun attach() = attachScene()

    open fun attachScene() = onAttach()

    open fun onAttach() = onShow()

    open fun onShow() = onEnter()

    open fun onEnter() = onPrompted()

    /** Told each time the component is brought up to show: it shows its panel. */
    open fun onPrompted() = showPanel()

    open fun showPanel() {}

    open fun n() = detach()

    open fun detach() = detachScene()

    open fun detachScene() = onHide()

    open fun onHide() = onExit()

    open fun onExit() {}

    open fun onStart() {}

    open fun onStop() {}

    override fun create() {
        super.create()
        cd_()
        onPrepare()
        viewModel.onCreate()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            viewModel.lifecycleRegistry.handleLifecycleEvent(event)
        })
        addChildScenes()
        bindData()
        subscription = viewModel.stateObservable().subscribe { state ->
            val visible = state.ui is VisibleUiState
            if (visible && !shown) {
                shown = true
                m()
            } else if (!visible && shown) {
                shown = false
                n()
            }
        }
    }

    override fun start() {
        super.start()
        onStart()
    }

    override fun stop() {
        onStop()
        super.stop()
    }

    override fun destroy() {
        clearBindings()
        subscription?.dispose()
        subscription = null
        super.destroy()
    }
}
