package com.ss.android.ugc.aweme.photomovie.edit.music;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.download.FileDownloadCallback;
import com.ss.android.ugc.aweme.shortvideo.AVMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo movie's music row: slot 0 is the track in use (the chooser's pick goes there), then
 * the suggested tracks, each with its download state (1 on disk, 2 not, 0 downloading), and last a
 * "more" item that asks for the external chooser. Picking a track on disk selects it and tells the
 * listener; one that is not starts its download.
 */
public class PhotoMovieMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_DOT = 1;

    public final List<MusicWrapper> musicList = new ArrayList<>();
    public int selectedPosition = -1;
    public OnMusicSelectListener listener;

    public interface OnMusicSelectListener {
        /** A track was picked (its file path given); null and null ask for the external chooser. */
        void onMusicSelected(AVMusic music, String path);
    }

    public PhotoMovieMusicAdapter(List<AVMusic> musics, AVMusic current) {
        if (current != null) {
            musicList.add(new MusicWrapper(current));
            selectedPosition = 0;
        }
        if (musics != null) {
            for (AVMusic music : musics) {
                if (current == null || music.getMid() == null || !music.getMid().equals(current.getMid())) {
                    musicList.add(new MusicWrapper(music));
                }
            }
        }
    }

    /** Selects the track at the index and hands it to the listener. */
    public void selectMusic(int index) {
        updateSelectedPosition(index);
        if (listener != null) {
            MusicWrapper wrapper = musicList.get(index);
            listener.onMusicSelected(wrapper.music, wrapper.localPath);
        }
    }

    /** Marks the track at the index as the one in use, without telling the listener. */
    public void updateSelectedPosition(int index) {
        for (int i = 0; i < musicList.size(); i++) {
            musicList.get(i).selected = i == index;
        }
        selectedPosition = index;
        new Handler(Looper.getMainLooper()).post(new AdapterRefreshTask(this));
    }

    @Override
    public int getItemCount() {
        return musicList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == musicList.size() ? TYPE_DOT : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setTextColor(Color.WHITE);
        return viewType == TYPE_DOT ? new MusicDotViewHolder(view, this) : new MusicNormalViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MusicNormalViewHolder) {
            MusicNormalViewHolder normal = (MusicNormalViewHolder) holder;
            normal.itemIndex = position;
            normal.updateState();
            normal.itemView.setOnClickListener(new MusicNormalClickListener(normal, position));
        } else {
            ((TextView) holder.itemView).setText("More");
            holder.itemView.setOnClickListener(new MusicDotClickListener((MusicDotViewHolder) holder));
        }
    }

    /** The "more" item. */
    public static class MusicDotViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PhotoMovieMusicAdapter adapter;

        MusicDotViewHolder(View itemView, PhotoMovieMusicAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }
    }

    /** One track: its name, marked while selected, with its download state. */
    public static class MusicNormalViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PhotoMovieMusicAdapter adapter;
        public int itemIndex;

        MusicNormalViewHolder(View itemView, PhotoMovieMusicAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        public void updateState() {
            if (itemIndex < 0 || itemIndex >= adapter.musicList.size()) {
                return;
            }
            MusicWrapper wrapper = adapter.musicList.get(itemIndex);
            String name = wrapper.music == null ? "" : wrapper.music.getMusicName();
            String state = wrapper.status == 0 ? " ..." : wrapper.status == 2 ? " (download)" : "";
            ((TextView) itemView).setText(name + state);
            itemView.setBackgroundColor(adapter.selectedPosition == itemIndex ? Color.parseColor("#FE2C55") : Color.DKGRAY);
        }

        public void showDownloading() {
            updateState();
        }

        /** Hears a track's download: on disk it is selected if it is still the one tapped. */
        public class DownloadCallback implements FileDownloadCallback {
            public static ChangeQuickRedirect changeQuickRedirect;
            private final int index;
            private final String url;

            public DownloadCallback(int index, String url) {
                this.index = index;
                this.url = url;
            }

            @Override
            public void onSuccess(String url, String filePath) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    adapter.musicList.get(index).status = 1;
                    adapter.musicList.get(index).localPath = filePath;
                    if (itemIndex == index) {
                        adapter.selectMusic(index);
                    }
                    new MusicHolderRefreshTask(MusicNormalViewHolder.this).run();
                });
            }

            @Override
            public void onFailure(Exception error, String message, Integer code) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    adapter.musicList.get(index).status = 2;
                    new MusicHolderRefreshTask(MusicNormalViewHolder.this).run();
                });
            }
        }
    }
}
