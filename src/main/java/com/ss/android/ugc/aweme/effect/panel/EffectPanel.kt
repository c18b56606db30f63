package com.ss.android.ugc.aweme.effect.panel

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.effect.StickerPanelController
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.vesdk.VEEditor

/** The editor's effect panel, as EffectPanelService gives it and the effect scene's panel controller takes it. */
interface EffectPanel {
    /** Builds the panel's views in [parent] for the edit's [session], living with [owner]; its effects go onto [editor]. */
    fun createController(owner: LifecycleOwner, parent: ViewGroup, editor: VEEditor?, session: EditSession): StickerPanelController
}
