// Stand-in for the com.ss.android.vesdk video engine: the engine's callbacks. The short names
// (f, i, k, l, t, z) are the names the callers use.
package com.ss.android.vesdk;

import android.graphics.Bitmap;

public final class VEListener {
    private VEListener() {
    }

    public interface VEEditorCompileListener {
        void onCompileDone();

        void onCompileError(int error, int ext, float f, String msg);

        void onCompileProgress(float progress);
    }

    public interface VEFirstFrameListener {
        void onRendered();
    }

    public interface VEInfoStickerBufferListener {
        Bitmap onGetBuffer(int stickerId);
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface ResultListener {
        void onResult(int result);
    }

    public interface ReverseVideoListener {
        void onDone(int complete);

        void onProgress(double progress);
    }

    public interface AudioDataCallback {
        void onAudioData(String id, int ret, byte[] data);
    }

    public interface GetFramesListener {
        /** A frame as ARGB_8888 bytes (len of them) at pts ms; data is null once all are given. */
        int onFrame(byte[] data, int len, int width, int height, float pts);
    }

    /** A result code, told once. */
    public interface f {
        void a(int code);
    }

    /** A compile probe's result: its code, the time waited and the score. */
    public interface i {
        void a(int code, int wait, float score);
    }

    /** An operation that ends in success (a()) or in an error code (a(code)). */
    public interface k {
        void a();

        void a(int errorCode);
    }

    /** A result code of a background task. */
    public interface l {
        void a(int result);
    }

    /** The MV template's algorithms are wanted. */
    public interface t {
        void a();
    }

    /** The preview was scrolled by a delta. */
    public interface z {
        void a(int deltaX, int deltaY);
    }
}
