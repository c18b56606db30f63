package com.ss.android.ugc.aweme.shortvideo.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.common.ActivityIdHelper;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.utils.AbstractClickListener;

import dmt.av.video.VideoFileUtils;

public final class VideoPublishActivity$2 extends AbstractClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoPublishActivity activity;

    VideoPublishActivity$2(VideoPublishActivity videoPublishActivity) {
        this.activity = videoPublishActivity;
    }

    /**
     * Back-to-edit button: logs the event, reports the edit session, returns to edit, then closes
     * the dialog.
     */
    public final void doClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 181394).isSupported) {
            EventLogger.onEvent(MobClick.obtain().setEventName("back_to_edit").setLabelName("edit_page"));
            int activityId = ActivityIdHelper.getId(this.activity);
            EditSession editSession = this.activity.editSession;
            // hot-patch checks of the reporter and of its default-argument variant
            if (!PatchProxy.proxy(new Object[]{activityId, editSession, null}, null, EditEventReporter.changeQuickRedirect, true, 174826).isSupported) {
                if (!PatchProxy.proxy(new Object[]{activityId, editSession, null, null, 8, null}, null, EditEventReporter.changeQuickRedirect, true, 174831).isSupported) {
                    // getVideoInfoArray reads editSession.videoPath(), so editSession must be non-null
                    // here.
                    EditEventReporter.report(activityId, editSession, null, VideoFileUtils.getVideoInfoArray(editSession.videoPath()));
                }
            }
            // Logging and reporting finish before backToEdit and the dialog dismissal.
            this.activity.backToEdit();
            this.activity.dismissDialog();
        }
    }
}
