/*
 * Declares draft-sharing operations. It checks whether music is usable and sharing is enabled,
 * opens a share sheet, verifies that a draft exists and has permission, and builds names, paths
 * and share text for a draft's video, audio, cover and metadata.
 */
package com.ss.android.ugc.aweme.port.in;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.music.model.Music;

public interface DraftShareService {
    boolean isMusicUsable(Music music);

    boolean isDraftShareEnabled();

    /**
     * Returns a DraftShareCallback rather than taking one; its single onShareDone method signals
     * completion.
     */
    DraftShareCallback showShareSheet(FragmentActivity activity, String path, ShareSheetParams shareBundle);

    interface DraftShareCallback {
        void onShareDone();
    }

    boolean checkDraftExists(Context context, String path, boolean needAssert);

    String buildDraftPath(Draft draft);

    String getDraftName(String draft);

    String formatDraftCount(String name, int index);

    String joinDraftPath(String draftPath, String coverFormat);

    String buildVideoPath(String dir, String ext);

    String buildAudioPath(String dir, String ext);

    String buildCoverPath(String audioName, String coverExt);

    String buildMetaPath(String path, String ext);

    String buildShareText(String item, String subText, String mSubTitle, int transCoin);

    boolean checkDraftPermission(Context context, String draftName, String message);
}
