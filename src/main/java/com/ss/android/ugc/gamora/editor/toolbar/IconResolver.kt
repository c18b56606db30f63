package com.ss.android.ugc.gamora.editor.toolbar

import com.ss.android.ugc.aweme.property.EnableLightCameraExperiment

object IconResolver {

    // The provider is picked once, on first use, by the light camera experiment.
    private val providerLazy = lazy {
        if (EnableLightCameraExperiment.isEnable)
            MapIconProvider()
        else
            DefaultIconProvider()
    }

    @JvmStatic
    fun getIconResId(type: Int, level: Int): Int = provider.getIconResId(type, level)

    /**
     * The experiment is read at the first icon lookup, not when IconResolver is initialized.
     */
    private val provider: IconProvider by providerLazy

}
