package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData;
import com.ss.android.ugc.aweme.shortvideo.cutmusic.AudioWaveManager;
import com.ss.android.ugc.aweme.shortvideo.cutmusic.AudioWaveManager.MusicSelectionListener;

/**
 * Stores wave data for the selected music on the activity's recordData.
 */
public final class MusicSelectionHandler implements MusicSelectionListener {
    public static ChangeQuickRedirect redirect;
    private final VideoRecordNewActivity activity;

    MusicSelectionHandler(VideoRecordNewActivity videoRecordNewActivity) {
        this.activity = videoRecordNewActivity;
    }

    @Override
    public final void onMusicSelected(AudioWaveData audioWaveData) {
        if (!PatchProxy.proxy(new Object[]{audioWaveData}, this, redirect, false, 181607).isSupported) {
            VideoRecordNewActivity videoRecordNewActivity = this.activity;
            // A null selection leaves the existing musicWaveData untouched rather than clearing
            // it. The stored value is whatever AudioWaveManager builds from the input; the music
            // cut scene reads it from the shoot's context.
            if (!PatchProxy.proxy(new Object[]{audioWaveData}, videoRecordNewActivity, VideoRecordNewActivity.patchRedirect, false, 181673).isSupported && audioWaveData != null) {
                videoRecordNewActivity.shortVideoContext.audioData = AudioWaveManager.getInstance().createWaveData(audioWaveData);
            }
        }
    }
}
