// Stand-in for the view-model delegate that the scene library gives Jedi scenes (written by the
// gamora part): a scene's view model of a class is the one a logic component of its activity made
// and hands out as its api (ApiCenter), else the one its activity holds for that class, made on
// first use, so the scene and the components of the same activity share it.
package com.bytedance.scene.ktx

import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.Scene
import kotlin.reflect.KClass

fun <VM : JediViewModel<*>> Scene.viewModel(
    viewModelClass: KClass<VM>,
    factoryClass: KClass<*>? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    val activity = requireActivity() as FragmentActivity
    ApiCenter.of(activity).getOrNull(viewModelClass.java) ?: JediViewModelProviders.of(activity).get(viewModelClass.java)
}
