package com.ss.android.ugc.aweme.miniapp_api.depend;

import android.content.Context;
import android.util.Size;

/**
 * The video editor that mini-apps use through the host: set up the SDK and an editor, load the
 * clips, add audio and image stickers, then compile to a file (or cancel), reporting to an
 * {@link IVideoEditorListener}.
 */
public interface IVideoEditorDepend {
    int addAudioTrack(String path, int start, int end, int startTime, int volume);

    int addImageSticker(String path, float w, float h, float xPos, float yPos);

    boolean cancel();

    boolean compile(String path, Size size, IVideoEditorListener videoListener);

    void createVEEditor(String licensePath);

    void destroy();

    void initVesdk(Context context, String licensePath);

    int initVideoEditor(String[] srcList, int[] highPos, int[] lowPos, String[] displayRatioList, float[] scaleList);

    int prepare();

    /** Told how a compile goes: its progress, then done or the error. */
    interface IVideoEditorListener {
        void onCompileDone();

        void onCompileError(int errorCode, int extra, float value, String message);

        void onProgress(float progress);
    }
}
