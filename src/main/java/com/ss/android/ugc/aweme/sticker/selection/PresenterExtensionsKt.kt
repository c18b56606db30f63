/*
 * Extension helpers on StickerPresenter. They match effects against the current and selected
 * effects, pick stickers that still need a pre-download, and find the first category not held
 * locally. Matching compares effect ids. For the livestreaming list type, equal resource ids also
 * count as a match.
 */
package com.ss.android.ugc.aweme.sticker.selection

import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.repository.CategoryRepository
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect

fun StickerPresenter.isCurrentUseEffect(effect: Effect?): Boolean {
    if (effect == null) return false
    if (effect.effectId != currentEffect?.effectId) {
        // Live streaming also treats effects sharing a resource id as the same
        if (listPresenter.type != "livestreaming") return false
        if (effect.resourceId != currentEffect?.resourceId) return false
    }
    return true
}

fun StickerPresenter.isCurrentUseChildEffect(effect: Effect?): Boolean {
    if (effect == null) return false
    if (effect.effectId != selectedEffect?.effectId) {
        if (listPresenter.type != "livestreaming") return false
        if (effect.resourceId != selectedEffect?.resourceId) return false
    }
    return true
}

fun StickerPresenter.judgeNeedPreDownload(effect: Effect): Boolean {

    return StickerUtils.isPreDownload(effect)
            && !request.downloadRepository().isDownloaded(effect)

}

fun StickerPresenter.findFirstNotDownload(stickers: List<Effect>, startIndex: Int): Effect? {
    // Returns null unless at least two items lie at or after startIndex. For example, with size 5,
    // startIndex 3 searches and startIndex 4 does not. A negative start is then clamped to 0.
    if (stickers.size < startIndex + 2) {
        return null
    } else {
        var index = if (startIndex >= 0) startIndex else 0
        for (i in index until stickers.size) {
            if (judgeNeedPreDownload(stickers[i])) {
                return stickers[i]
            }
        }
        return null
    }
}

fun StickerPresenter.findFirstRemoteCategoryIndex(): Int {
    // Keys of locally held categories. The index of the first repository category whose key is
    // missing here is returned, or 0 if every key is local.
    val restringsList = request.localCategoryRepository().categoryMap().map { it.key }
    val effects = CategoryRepository.categoryList(request.stickerRepository())
    effects.forEachIndexed { i, it ->
        if (!restringsList.contains(it.key)) {
            return i
        }
    }
    return 0
}

fun StickerPresenter.getPinIndex(): Int {
    return findFirstRemoteCategoryIndex()
}

fun StickerPresenter.isCurrentChildEffect(effect: Effect?): Boolean {
    return state.isChildSelected(effect)
}

fun StickerPresenter.currentChildPosition(): Int {
    // Falls back to 0 when no child is current or it has no value.
    return state.currentChild().value?.position ?: 0

}
