/*
 * Opens the video editor for a recorded live segment once the asynchronous AV service has loaded.
 * The constructor stores the publish model, the recording info, the nickname, the user number and
 * the context. onLoad attaches a bundle to a VideoMedia built from the recording's video path. The
 * bundle carries the publish model and flags marking entry from live. onLoad then picks a
 * shoot-way label from the record type and the authorship, and starts editing with a fresh
 * creation ID.
 */
package com.ss.android.ugc.aweme.live.livehostimpl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.android.live.base.model.record.LiveRecordInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.UserService;
import com.ss.android.ugc.aweme.services.external.ui.EditConfig;
import com.ss.android.ugc.aweme.services.external.ui.VideoMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;

import java.util.UUID;

public final class LiveEditLoader implements IExternalService.AsyncServiceLoader {

    public static ChangeQuickRedirect patchRedirect;
    final LiveHostActionImpl owner;
    final LivePublishModel publishModel;
    final LiveRecordInfo room;
    final String nickname;
    final String userNumber;
    final Context context;

    LiveEditLoader(LiveHostActionImpl host, LivePublishModel livePublishModel, LiveRecordInfo room, String nickName, String userNumber, Context context) {
        owner = host;
        this.publishModel = livePublishModel;
        this.room = room;
        this.nickname = nickName;
        this.userNumber = userNumber;
        this.context = context;
    }

    public final void onLoad(AsyncAVService avService, long groupID) {
        // When the patch redirect reports the call as supported, its replacement has already run
        // and the editor is not opened here.
        if (PatchProxy.proxy(new Object[]{avService, Long.valueOf(groupID)}, this, patchRedirect, false, 131665).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("edit_publish_session_end_together", true);
        bundle.putSerializable("live_publish_model", publishModel);
        bundle.putBoolean("extra_enter_from_live", true);
        // publishModel must be non-null here, and its type becomes the content type.
        bundle.putString("content_type", publishModel.getType());
        VideoMedia media = new VideoMedia(room.videoPath);
        media.setExtraBundle(bundle);
        String shootWay;
        // The checks run in order, so record type 2 wins even for the anchor, and the author check
        // comes before type 3. For example, type 3 with the current user as author yields
        // anchor_live_record.
        if (room.recordType == 2) {
            shootWay = "live_back_record";
        } else if (publishModel.getAuthor() != null &&
                TextUtils.equals(((IUserService) UserService.createIUserServicebyMonsterPlugin(false)).getCurrentUser().getUid(), publishModel.getAuthor().getUid())) {
            shootWay = "anchor_live_record";
        } else if (room.recordType == 3) {
            shootWay = "audience_live_watched_record";
        } else {
            shootWay = "audience_live_record";
        }
        // A new random UUID on each call gives every edit session its own creation ID.
        EditConfig config = new EditConfig.Builder().mediaInfo(media).creationId(UUID.randomUUID().toString()).shootWay(shootWay).nickname(nickname).usernumber(userNumber).build();
        avService.uiService().editService().startEdit(context, config);
    }
}
