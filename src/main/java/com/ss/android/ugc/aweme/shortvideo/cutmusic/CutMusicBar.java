package com.ss.android.ugc.aweme.shortvideo.cutmusic;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData;

import java.util.Locale;

/**
 * The bar of the music cut panel: the music's wave from 0 to endTime (ms), a thumb at the chosen
 * start (progress, ms) with its time, and the strip the user drags to choose it. Used from the
 * start on, the rest of the music from progress (startTime ms long at most) is highlighted.
 * Dragging shows the time in the strip's bubble; letting go sets progress and tells seekListener;
 * a tap on the time ends the choice (scrollListener).
 */
public class CutMusicBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The choice is over, at progress. */
    public interface ScrollListener {
        void onScrollEnd(int progress);
    }

    /** The user let go of the strip at progress. */
    public interface BubbleSeekListener {
        void onScrollChanged(int progress);
    }

    public ScrollListener scrollListener;
    public BubbleSeekListener seekListener;
    public int startTime;
    public int endTime;
    public int progress;
    public DmtCutMusicScrollView timeScroll;
    public View thumb;
    public MusicWaveView waveView;
    public TextView timeText;
    private final View root;

    private CutMusicBar(View root, int startTime, int endTime, int progress) {
        this.root = root;
        this.startTime = startTime;
        this.endTime = endTime;
        this.progress = progress;
        timeScroll = root.findViewById(R.id.cut_music_scroll);
        thumb = root.findViewById(R.id.cut_music_thumb);
        waveView = root.findViewById(R.id.cut_music_wave);
        timeText = root.findViewById(R.id.cut_music_time);
        timeScroll.setOnScrollListener(new BarScrollListener(this));
        timeText.setOnClickListener(new BubbleClickListener(this));
        root.post(new PositionUpdater(this));
    }

    /** Makes the bar over the panel's view, the thumb at progress once it is laid out. */
    public static CutMusicBar create(View root, int startTime, int endTime, int progress) {
        return new CutMusicBar(root, startTime, endTime, progress);
    }

    /** Moves the thumb to position (ms). */
    public void update(int position) {
        progress = position;
        new PositionUpdater(this).run();
    }

    /** Shows the wave of the music, or none when there is no data. */
    public void setAudioWave(AudioWaveData data, int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        waveView.setAmplitudes(data == null ? null : data.amplitudes);
        root.post(new PositionUpdater(this));
    }

    /** The width (px) of the part used from the thumb on: startTime ms, to the music's end at most. */
    public int getWaveLength() {
        if (endTime <= 0) {
            return 0;
        }
        long used = Math.min((long) startTime, (long) endTime - progress);
        return (int) Math.max(0L, used * waveView.getWidth() / endTime);
    }

    /** ms as m:ss. */
    public String formatTime(int timeMs) {
        int seconds = Math.max(timeMs, 0) / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
