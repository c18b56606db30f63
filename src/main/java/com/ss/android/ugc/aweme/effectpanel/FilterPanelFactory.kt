/*
 * Builds the filter panel component for a parent scene and a dependency container. It takes the
 * data host, the filter source and the panel configuration from the app-wide filter service. Its
 * configuration lambda installs a registry converter, so any Activity the panel meets resolves to
 * that activity's dialog state listener. The lambda also fixes the panel's view-model height at
 * 441dp.
 */
package com.ss.android.ugc.aweme.effectpanel

import android.app.Activity
import com.bytedance.common.utility.UIUtils
import com.bytedance.creativex.recorder.filter.panel.FilterPanelUiComponent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterViewConfigureImpl
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.utils.DialogStateUtils
import com.ss.android.ugc.tools.view.registry.DefaultActivityRegistryConverter
import com.ss.android.ugc.tools.view.a.DialogStateListener

object FilterPanelFactory {

    @JvmStatic
    fun createFilterPanel(
        parentScene: GroupScene,
        diContainer: ObjectContainer,
        viewId: Int
    ): FilterPanelUiComponent {
        val activityRegistryConverter = object : DefaultActivityRegistryConverter() {
            // For an Activity, the listener comes from DialogStateUtils, and any other object
            // falls back to the default conversion, whose result may be null.
            override fun convert(any: Any): DialogStateListener? {
                if (any is Activity) {
                    return DialogStateUtils.getDialogStateListener(any)
                }
                return super.convert(any)
            }
        }

        val config = FilterViewConfigureImpl(
            AppServices.instance().filterService().effectDataHost(),
            AppServices.instance().filterService().filterSource()
        )

        // The trailing lambda nests scene settings and then view-model settings, and it converts
        // 441dp to pixels with the parent activity's density, for example about 1323px at density
        // 3.0.
        return FilterPanelUiComponent(
            parentScene = parentScene,
            diContainer = diContainer,
            // The panel always goes into this container; viewId is not used.
            containerViewId = 2131173258,
            config = config,
            configure = AppServices.instance().filterService().filterPanelConfigProvider().provide(),
        ) { componentConfigure ->
            componentConfigure.sceneConfig = { sceneConfigure ->
                sceneConfigure.activityRegistryConverter = activityRegistryConverter
                sceneConfigure.configure = {
                    viewModelConfigure = { viewModelConfig ->
                        viewModelConfig.panelHeight =
                            UIUtils.dip2Px(parentScene.activity, 441f).toInt()
                    }
                }
            }
        }
    }
}
