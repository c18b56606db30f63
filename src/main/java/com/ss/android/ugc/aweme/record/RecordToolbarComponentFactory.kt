/*
 * Supplies the record toolbar logic component. The patch proxy is checked first. Otherwise a
 * StoryToolbarBinder binds a toolbar whose type is picked by an experiment flag.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.property.EnableLightCameraExperiment
import com.ss.android.ugc.aweme.toolbar.IconProviderRegistry
import com.ss.android.ugc.aweme.toolbar.StoryToolbarBinder
import com.ss.android.ugc.aweme.toolbar.Toolbar
import com.ss.android.ugc.aweme.toolbar.ToolbarIconRegistry

/**
 * The scene captured here is bound to every toolbar this factory produces.
 */
class RecordToolbarComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163109)
      // A supported patch result is returned through an as cast, which throws on null or a
      // non-LogicComponent value.
      if (result.isSupported) {
        return result.result as LogicComponent
      } else {
        // A new binder is made on each call, so no binder state is shared across provide calls.
        val toolbarBinder = StoryToolbarBinder()
        // The flag is checked on every call. If isEnable is true, the bind uses
        // ToolbarIconRegistry; if false, it uses IconProviderRegistry. A flag change between calls
        // therefore changes the next result.
        val toolbar: Toolbar = if (EnableLightCameraExperiment.isEnable) ToolbarIconRegistry() else IconProviderRegistry()
        // The component returned is exactly what bind returns for this scene, container and chosen
        // toolbar.
        return toolbarBinder.bind(scene, container, toolbar)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
