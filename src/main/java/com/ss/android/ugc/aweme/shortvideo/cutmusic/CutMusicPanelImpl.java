/*
 * Shows and hides a music-trimming view inside a given container and relays the bar's events to
 * the panel listener. show inflates a layout, builds a CutMusicBar over it and registers this
 * object as both its scroll and seek listener. Seeks then arrive at the listener as onScrolling,
 * while ending a scroll hides the view before the listener's onScrollEnd. setAudioData should come
 * before show, because show looks up the wave data from the value it holds.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.property.EnableSoundLoopByHand;
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData;

public final class CutMusicPanelImpl implements CutMusicPanel, CutMusicBar.ScrollListener,
        CutMusicBar.BubbleSeekListener {
    public static ChangeQuickRedirect patchRedirect;
    private FrameLayout container;
    private View musicView;
    private CutMusicBar bar;
    private Listener listener;
    private AudioWaveData audioData;

    public CutMusicPanelImpl(FrameLayout container, Listener listener) {
        this.container = container;
        this.listener = listener;
    }


    @Override
    public void setProgress(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 174173).isSupported) {
            return;
        }
        // Before the first show there is no bar, so positions passed here are dropped.
        if (null != bar) {
            bar.update(position);
        }
    }

    @Override
    public boolean hide() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 174174);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // When no view is shown this returns false, so calls after the first do nothing.
        if (musicView != null) {
            container.removeView(musicView);
            musicView = null;
            return true;
        }
        return false;
    }

    @Override
    public void onScrollChanged(int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, patchRedirect, false, 174170).isSupported) {
            return;
        }
        listener.onScrolling(progress);
    }


    @Override
    public void onScrollEnd(int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, patchRedirect, false, 174172).isSupported) {
            return;
        }
        // The view is removed first, so the listener is told the final progress with the panel
        // already closed.
        hide();
        listener.onScrollEnd(progress);
    }

    public void show(int startTime, int endTime, int progress) {
        if (PatchProxy.proxy(new Object[]{startTime, endTime, progress}, this, patchRedirect, false, 174171).isSupported) {
            return;
        }
        // Any nonzero EnableSoundLoopByHand value picks the duration layout, and zero picks the
        // drag layout.
        boolean enable = EnableSoundLoopByHand.getValue() != 0;
        int view;
        if (enable) {
            view = R.layout.layout_cut_music_duration;
        } else {
            view = R.layout.layout_music_drag;
        }
        musicView = LayoutInflater.from(container.getContext()).inflate(view, container, false);
        container.addView(musicView);
        // The bar is built over the freshly attached view with the start, end and initial progress
        // times.
        bar = CutMusicBar.create(musicView, startTime, endTime, progress);
        bar.scrollListener = this;
        bar.seekListener = this;
        AudioWaveData original = AudioWaveManager.getInstance().findWaveData(audioData);
        bar.setAudioWave(original, startTime, endTime);
        // The view starts fully transparent and fades to opaque over 200 ms.
        musicView.setAlpha(0F);
        musicView.animate().alpha(1F).setDuration(200).start();
    }

    public void setAudioData(AudioWaveData audioData) {
        this.audioData = audioData;
    }
}
