package com.ss.android.ugc.gamora.recorder.sticker.panel

import androidx.fragment.app.FragmentActivity
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The record page's sticker panel component (design-system panel) as the registrar and the story
 * root scene create it: the record sticker panel component, put into [containerId] of the record
 * scene, with the activity that hosts it.
 */
class DMTStickerPanelUiComponent(
    diContainer: ObjectContainer,
    parentScene: GroupScene,
    containerId: Int,
    @JvmField val hostActivity: FragmentActivity?,
    extraFeatures: ((RecordStickerPanel.Config) -> Unit)? = null
) : RecordStickerPanelUiComponent(diContainer, parentScene, containerId, extraFeatures)
