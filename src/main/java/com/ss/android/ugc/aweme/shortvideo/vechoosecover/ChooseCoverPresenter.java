package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.thumb.CoverLayoutSink;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cover chooser's preview: shows the video's frame at the picked time (read off the file with
 * the platform's retriever), tells once that the preview is prepared, and lays the preview out
 * where the page's animation puts it (layoutSink).
 */
public class ChooseCoverPresenter {
    public final CoverLayoutSink layoutSink;
    /** Posted once, when the first frame was read (or could not be). */
    public final MutableLiveData<Void> prepareDoneEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> coverVisible = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> coverBitmap = new MutableLiveData<>();

    private final EditSession editModel;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean prepared;

    public ChooseCoverPresenter(EditSession editModel, View preview) {
        this.editModel = editModel;
        this.layoutSink = (left, top, width, height) -> {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = left;
            params.topMargin = top;
            preview.setLayoutParams(params);
        };
    }

    /** Fills the page's event params with the video's creation. */
    public void bind(Map<String, Object> params) {
        params.put("creation_id", editModel.creationId);
        params.put("shoot_way", editModel.mShootWay);
    }

    /** Reads the frame at timeMillis and shows it as the cover; a frame that cannot be read hides it. */
    public void showFrameAt(long timeMillis) {
        String path = editModel.videoPath;
        executor.execute(() -> {
            Bitmap frame = null;
            if (path != null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    frame = retriever.getFrameAtTime(timeMillis * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                } catch (RuntimeException e) {
                    frame = null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            coverBitmap.postValue(frame);
            coverVisible.postValue(frame != null);
            if (!prepared) {
                prepared = true;
                prepareDoneEvent.postValue(null);
            }
        });
    }

    public void release() {
        executor.shutdownNow();
    }
}
