/*
 * Supplies the audio record logic component: when the container asks for it, provide builds it
 * with the container, the edit root scene and the filter container view id.
 */
package com.ss.android.ugc.gamora.editor

import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.EditAudioRecordComponent

class EditAudioRecordComponentFactory(private val descriptor: ComponentDescriptor, private val scene: EditRootScene) : ComponentProvider() {

    override fun provide(container: ObjectContainer): LogicComponent = EditAudioRecordComponent(
        container,
        scene,
        R.id.filter_container,
    )
}
