/*
 * Acts as an (Effect) -> Unit callback: each call posts, on the default EventBus, a
 * StickerEventMessage whose new StickerInfo carries only the effect's id.
 */
package com.ss.android.ugc.aweme.sticker

import com.ss.android.ugc.aweme.favorites.event.StickerEventMessage
import com.ss.android.ugc.aweme.sticker.model.StickerInfo
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.greenrobot.eventbus.EventBus

/**
 * 以贴纸 id 发送收藏相关事件的回调方法。
 */
object EffectSelectedHandler : (Effect) -> Unit {
    override fun invoke(effect: Effect) {
        EventBus.getDefault().post(StickerEventMessage(StickerInfo().also { info -> info.id = effect.id }))
    }
}
