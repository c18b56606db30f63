/*
 * Record control component that takes all its behaviour from RecordControlCoreComponent, passing
 * the container and the optional configure block through, and returns itself as both the component
 * API and the record control API.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.bytedance.als.ComponentApi
import com.bytedance.objectcontainer.ObjectContainer

class DMTRecordControlComponent(
    diContainer: ObjectContainer,
    configure: (RecordControlConfigBuilder.() -> Unit)?
) :
    RecordControlCoreComponent(diContainer, configure),
    RecordControlComponent {

    private val self: RecordControlComponent
        get() = this

    override fun getComponentApi(): ComponentApi = self

    override fun getRecordControlApi(): RecordControlApi = self
}
