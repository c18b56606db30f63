/*
 * Receives the EpTemplate built from the moment's first template, stores it in state and moves the
 * overall progress to 15.
 */
package com.ss.android.ugc.aweme.tools.moment

import cn.everphoto.template.model.EpTemplate
import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import io.reactivex.functions.Consumer

internal class EpTemplateConsumer(private val model: MomentPrepareViewModel) : Consumer<EpTemplate> {
    override fun accept(t: EpTemplate) {
        LogUtils.logDebug("Moments, prepareMomentTemplate EpTemplate is Not NULL")
        model.setState {
            copy(epTemplate = t)
        }

        model.updateProgress(15)
    }
}
