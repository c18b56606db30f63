/*
 * Fulfils BeautyService with overrides whose bodies are empty, apart from reportEvent. Where a
 * method calls PatchProxy, a supported proxy result takes the place of its body.
 */
package com.ss.android.ugc.aweme.tools.beauty.service.impl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyService

class BeautyServiceImpl : BeautyService {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun resetBeauty() {
    }

    override fun applyBeauty(node: ComposerBeauty) {
    }

    override fun applyCategory(category: BeautyCategory) {
    }

    override fun reportEvent(eventType: String) {
        if (PatchProxy.proxy(arrayOf(eventType), this, BeautyServiceImpl.quickRedirect, false, 192711).isSupported) {
            return
        }
        // After the patch check, hands the event to the default reportEvent declared in
        // BeautyService. The qualified super names which parent supplies it.
        super<BeautyService>.reportEvent(eventType)
    }

    override fun setRecording(isRecording: Boolean) {
    }

    override fun clearBeauty() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, BeautyServiceImpl.quickRedirect, false, 192712).isSupported) {
        }
    }

    override fun removeBeauty(node: ComposerBeauty) {
    }

    override fun updateBeauty(node: ComposerBeauty) {
    }
}
