/*
 * Shows an MV template tab in the recorder and ties a template player to this scene's lifecycle.
 * onCreate builds the PlayerController through MvTemplateHolder from an activity-scoped view model
 * and the DI container. It then routes the plan component's looping state into the player. The
 * later callbacks prepare, play, pause, stop, rewind and release that same player.
 * mvTemplateModule is lateinit, so onCreate must run before any other callback touches it.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.Observer
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ContainerLazy
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.photomv.PlayerController
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.tools.mvtemplate.bitmap.MvTemplateCleaner
import com.ss.android.ugc.gamora.recorder.bottom.TabContentScene
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecordMVScene(private val diContainer: ObjectContainer) : TabContentScene(),
    BaseJediView, ContainerApi {

    /**
     * Scoped to the hosting activity and keyed by class name, so requests with the same key in
     * that activity share one instance; the cast throws if the activity is not a FragmentActivity.
     */
    private val mvViewModel: RecordMVViewModel by lazy {
        ViewModelProviders.of(activity as FragmentActivity)
            .get(RecordMVViewModel::class.java.name, RecordMVViewModel::class.java)
    }

    /**
     * Built during construction from the constructor's diContainer, which is already set when
     * property initializers run.
     */
    private val planComponentDelegate = PlanComponentDelegate(
        getDiContainer().getLazy<PlanCUIApiComponent>(PlanCUIApiComponent::class.java, null)
    )

    private val planCUIApiComponent: PlanCUIApiComponent by planComponentDelegate
    private lateinit var mvTemplateModule: PlayerController

    /**
     * Adapts a ContainerLazy to Kotlin property delegation; every read of planCUIApiComponent
     * calls containerLazy.get().
     */
    class PlanComponentDelegate(private val containerLazy: ContainerLazy<PlanCUIApiComponent>) :
        ReadOnlyProperty<Any, PlanCUIApiComponent> {
        override fun getValue(thisRef: Any, property: KProperty<*>): PlanCUIApiComponent =
            containerLazy.get()
    }

    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    override fun getName(): String {
        return "RecordMVScene"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mvTemplateModule =
            MvTemplateHolder.initMvModule(this, mvViewModel, getDiContainer())
        // Each Boolean the looping state emits, with this scene as lifecycle owner, is passed
        // straight to setLooping.
        planCUIApiComponent.loopingState().observe(this, object :
            Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                mvTemplateModule.setLooping(t)
            }
        })
    }

    override fun onStart() {
        super.onStart()
        mvTemplateModule.prepare()
    }

    override fun onResume() {
        super.onResume()
        mvTemplateModule.play()
    }

    override fun onPause() {
        super.onPause()
        mvTemplateModule.pause()
    }

    override fun onStop() {
        super.onStop()
        mvTemplateModule.stop()
    }

    override fun onDestroy() {
        // Releases the player and runs the activity-level cleanup before super.onDestroy, while
        // activity is still available.
        mvTemplateModule.release()
        MvTemplateCleaner.clean(activity)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Rewinds the player before the view is torn down.
        mvTemplateModule.seekToStart()
        super.onDestroyView()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131693924, container, false)
    }

    companion object
}
