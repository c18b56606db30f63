/*
 * Function that wraps a beauty panel service listener in a ListenerWrapper; BeautyPanelFactory
 * passes it to RecordBeautyScene.
 */
package com.ss.android.ugc.gamora.recorder.beauty

import com.ss.android.ugc.aweme.tools.beauty.settings.ListenerWrapper
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyPanelService

internal object SceneActionWrapper : (BeautyPanelService.Listener) -> BeautyPanelService.Listener {
	override fun invoke(listener: BeautyPanelService.Listener): BeautyPanelService.Listener = ListenerWrapper(listener)
}
