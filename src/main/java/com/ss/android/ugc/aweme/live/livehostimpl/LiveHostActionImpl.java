package com.ss.android.ugc.aweme.live.livehostimpl;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.android.live.base.model.record.LiveRecordInfo;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.shortvideo.edit.LivePublishModel;

/**
 * The live host's actions: it owns the loaders that open the editor on a live record.
 */
public class LiveHostActionImpl {
    /**
     * Opens the editor on a record made in a live room: the tools' services are loaded (here in
     * the same process, at once) and handed to a {@link LiveEditLoader}.
     */
    public void editLiveRecord(Context context, LiveRecordInfo room, LivePublishModel publishModel, String nickName, String userNumber) {
        long start = SystemClock.uptimeMillis();
        AsyncAVService service = new AsyncAVService();
        new LiveEditLoader(this, publishModel, room, nickName, userNumber, context).onLoad(service, SystemClock.uptimeMillis() - start);
    }
}
