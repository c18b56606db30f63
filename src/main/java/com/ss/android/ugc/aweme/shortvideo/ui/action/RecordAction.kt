package com.ss.android.ugc.aweme.shortvideo.ui.action

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.common.ShareContext
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordState

/**
 * The ways of leaving the record page that its component config carries out
 * (RecordComponentConfig.dispatch).
 */
sealed class RecordAction(@JvmField val activity: Activity) {
    /** Saves the shoot as a draft, then leaves. */
    class SaveDraft(activity: Activity, @JvmField val media: CameraComponentModel?,
                    @JvmField val shortVideoContext: ShortVideoContext, @JvmField val recordState: RecordState) : RecordAction(activity)

    /** Leaves with the payload as the page's result. */
    class ReturnResult(activity: Activity, @JvmField val payload: Intent?) : RecordAction(activity)

    /** Tells the app that shared into the shoot that it was canceled, and leaves. */
    class BackToShare(activity: Activity, @JvmField val shareContext: ShareContext?) : RecordAction(activity)

    /** Leaves the page. */
    class Close(activity: Activity) : RecordAction(activity)
}
