/*
 * Decides whether the recording tips and bubble appear. The two moments checks each fetch the
 * moments service and return false at the first condition that fails. The upload check reads a
 * stored flag and the shoot way.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.ss.android.ugc.aweme.out.AVExternalServiceImpl
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.photomv.PhotoMvTipStore

object ReuseHelper {

    @JvmStatic
    fun shouldShowMomentsTip(): Boolean {
        // The cast throws if the created object is not an IExternalService.
        val momentsService = (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService).momentsService()
        if (!momentsService.supportMoments()) return false
        if (momentsService.isRecordMomentsTipsShow()) return false
        if (momentsService.isMomentsDisableByHand) return false
        return true
    }

    @JvmStatic
    fun shouldShowUploadTip(shortVideoContext: ShortVideoContext): Boolean {
        // Once upload_tip_show is stored as true, the tip stays hidden; a missing key counts as
        // false.
        val shouldStore = PhotoMvTipStore().repo.getBoolean("upload_tip_show", false)
        if (shouldStore) return false

        // A shoot way of duet, split or react hides the tip; any other value shows it.
        return !((shortVideoContext.shootWay == "duet") ||
                (shortVideoContext.shootWay == "split") ||
                shortVideoContext.shootWay == "react")
    }

    @JvmStatic
    fun shouldShowMomentsBubble(): Boolean {
        val momentsService = (AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false) as IExternalService).momentsService()
        if (!momentsService.supportMoments()) return false
        // The bubble, unlike the tip, needs moments to be enabled.
        if (!momentsService.isMomentsEnable()) return false
        if (!momentsService.shouldShowNewMomentBubble()) return false
        return true
    }
}
