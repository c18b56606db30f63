/*
 * Fetches every text effect bean for a panel. Beans that are not ready fetch their effects inline,
 * and ready beans go to downloadTextBeans when that is enabled. All of the beans are returned.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean
import com.ss.android.ugc.aweme.editSticker.text.bean.FontStickerModel

internal suspend fun TextStickerEffectLoader.loadTextBeans(panelName: String, fontBeanList: List<FontStickerModel>, enableDownloadEffects: Boolean): List<EffectTextBean>? {
    val textBeans = ArrayList<EffectTextBean>()
    try {
        val all = textEffectRepository.fetchAllCategoryEffects(panelName)
        val pending = ArrayList<EffectTextBean>()
        for (textBean in all) {
            if (textBean.isReady()) {
                pending.add(textBean)
            } else {
                // Each bean fetches against the same font list, one at a time, in repository
                // order.
                textBean.awaitFetchEffects(context as Context, fontBeanList)
            }
        }
        if (enableDownloadEffects) {
            downloadTextBeans(pending)
        }
        textBeans.addAll(all)
        return textBeans
    } catch (ignored: Exception) {
    }
    return textBeans
}
