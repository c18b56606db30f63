/*
 * Supplies the toolbar logic component for the light camera. The patch proxy is consulted first.
 * Otherwise a ToolbarLauncher launches a toolbar whose implementation depends on an experiment
 * flag.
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
import com.ss.android.ugc.aweme.toolbar.Toolbar
import com.ss.android.ugc.aweme.toolbar.ToolbarIconRegistry
import com.ss.android.ugc.aweme.toolbar.ToolbarLauncher

/**
 * Every toolbar this factory launches is attached to the scene captured here.
 */
class LightCameraToolbarComponentFactory(private val descriptor: ComponentDescriptor, private val scene: GroupScene, private val objectContainer: ObjectContainer) : ComponentProvider() {
    override fun provide(container: ObjectContainer): LogicComponent {
      // Robust hot-patch hook: a loaded patch may replace this method's result
      val result = PatchProxy.proxy(arrayOf<Any>(container), this, patchRedirect, false, 163111)
      // A supported patch result is returned after an as cast, which throws on null or on any
      // non-LogicComponent value.
      if (result.isSupported) {
        return result.result as LogicComponent
      } else {
        // A new launcher is created on each call, so nothing carries over between provide calls.
        val toolbarLauncher = ToolbarLauncher()
        // The flag is read on every call, so a change between calls changes which Toolbar the next
        // launch gets. If isEnable is true, the launch uses ToolbarIconRegistry; if false, it uses
        // IconProviderRegistry.
        val toolbar: Toolbar = if (EnableLightCameraExperiment.isEnable) ToolbarIconRegistry() else IconProviderRegistry()
        // The LogicComponent returned is whatever launch returns for this scene, container and
        // toolbar.
        return toolbarLauncher.launch(scene, container, toolbar)
      }
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }
