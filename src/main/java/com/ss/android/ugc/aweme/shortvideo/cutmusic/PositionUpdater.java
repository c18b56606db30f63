/*
 * Redraws the bar for its current progress by mapping that progress onto the wave view's width,
 * centring the thumb on that point, moving the wave view's start there and refreshing the time
 * text. It does nothing unless both thumb and waveView exist.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PositionUpdater implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CutMusicBar bar;

    PositionUpdater(CutMusicBar bar) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 174240).isSupported) {
            return;
        }
        CutMusicBar cutMusicBar = bar;
        if (!PatchProxy.proxy(new Object[0], cutMusicBar, CutMusicBar.changeQuickRedirect, false, 174246).isSupported && cutMusicBar.thumb != null && cutMusicBar.waveView != null) {
            double progress = cutMusicBar.progress;
            Double.isNaN(progress);
            double width = cutMusicBar.waveView.getWidth();
            Double.isNaN(width);
            double endTime = cutMusicBar.endTime;
            Double.isNaN(endTime);
            // 当前进度在波形视图上对应的横向偏移
            int offset = (int) (progress * 1.0d * width / endTime);
            // Half the thumb width (>> 1) is subtracted to centre it: progress 15000, width 600
            // and endTime 30000 give offset 300, so a 40-pixel thumb lands at waveX + 280.
            cutMusicBar.thumb.setX((cutMusicBar.waveView.getX() + offset) - (cutMusicBar.thumb.getWidth() >> 1));
            cutMusicBar.waveView.setStart(offset);
            cutMusicBar.waveView.setLength(cutMusicBar.getWaveLength());
            cutMusicBar.timeText.setText(cutMusicBar.formatTime(cutMusicBar.progress));
        }
    }
}
