package com.ss.android.ugc.aweme.shortvideo.cutmusic;

/**
 * 裁剪音乐面板
 */

public interface CutMusicPanel {
    /**
     * 设置播放进度
     */
    void setProgress(int position);

    /**
     * 移除面板视图
     *
     * @return 是否移除了视图
     */
    boolean hide();

    /**
     * onScrolling may fire many times during a drag. In CutMusicPanelImpl the panel view is
     * already removed when onScrollEnd arrives.
     */
    interface Listener {
        /**
         * 时间头滚动
         *
         * @param progress 当前音乐播放进度
         */
        void onScrolling(int progress);

        /**
         * 面板关闭后回调
         *
         * @param progress 当前音乐播放进度
         */
        void onScrollEnd(int progress);
    }
}
