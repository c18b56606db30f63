package com.ss.android.ugc.aweme.shortvideo.cutmusic;

/*播放进度回调*/
public interface PlayerListener {
    /**
     * 通知播放进度变化
     *
     * @param position 播放位置
     */
    void onProgress(int position);
}
