/*
 * Wraps a native template session handle built from a CutSource and connects it to Java listeners
 * and resource fetchers. The constructor picks an init folder by source type, creates the native
 * object, and registers the internal resource fetcher and prepare listener with it. prepareAsync
 * runs preparation on a clone of the handle in a new thread. The internal listener handed to
 * native code records the error code and passes each event to every registered PrepareListener and
 * ITemplateCallback, converting segments for the callbacks. Once release has set the handle to 0,
 * the segment getters return empty lists and the setters return -22.
 */
package com.ss.android.ugc.cut_android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.ss.android.ugc.cut_ui.CutSource;
import com.ss.android.ugc.cut_ui.core.ITemplateCallback;
import com.ss.android.ugc.cut_ui.core.ITemplateSession;
import com.ss.android.ugc.cutsame.model.autogen.Crop;
import com.ss.android.ugc.cutsame.model.autogen.TailSegment;
import com.ss.android.ugc.cutsame.model.autogen.TemplateModel;
import com.ss.android.ugc.cutsame.model.autogen.TextSegment;
import com.ss.android.ugc.cutsame.model.autogen.VideoSegment;
import com.ss.android.ugc.effect.EffectResourceFetcher;
import com.ss.android.ugc.effect.factory.EffectManagerFactory;
import com.ss.android.ugc.log.Logger;
import com.ss.android.ugc.report.Reporter;
import com.ss.android.ugc.resourcefetcher.NetworkFileFetcher;
import com.ss.android.ugc.resourcefetcher.ResourceFetcher;
import com.ss.android.ugc.resourcefetcher.ResourceFetcherCallBack;
import com.ss.android.ugc.tools.utils.FileUtils;
import com.ss.android.ugc.util.ImageInfo;
import com.ss.android.ugc.util.MediaUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TemplateSource extends ITemplateSession.ITemplateSessionStub {

    private static final String TAG = "cut.TemplateSource";

    static {
        // Loading the native library in the static initializer binds the native methods before any
        // constructor can reach nativeCreate.
        NativeLibLoader.INSTANCE.load();
    }

    /**
     * Passed to EffectManagerFactory when an effect fetcher is built; the constructor turns an
     * empty value into "cn".
     */
    public final String region;
    public final CutSource source;
    /**
     * Both listener sets are HashSets, so adding the same listener twice registers it once; no
     * method here removes listeners.
     */
    public Set<PrepareListener> prepareListeners = new HashSet<>();
    public Set<ITemplateCallback> cutSourceListeners = new HashSet<>();
    /**
     * Handle of the native session; 0 means released, and most public methods check it through
     * isReleased before touching native code.
     */
    long nativePtr;
    public Reporter reportListener;
    /**
     * Last code from the internal listener's onError, reset to 0 by onSuccess; prepareAsync
     * reports it after nativePrepare returns.
     */
    public int errorCode = 0;

    /**
     * Fetchers keyed by resource schema: NORMAL comes from setNetworkFileFetcher, and EFFECT is
     * built on first demand.
     */
    public HashMap<ResourceFetcher.Schema, ResourceFetcher> fetchers = new HashMap<>();
    public Context appContext;

    /**
     * Registered with native code in the constructor; routes each requested input to the fetcher
     * for its schema.
     */
    private ResourceFetcher resourceFetcher = new ResourceFetcher() {
        @Override
        public final void fetch(final String input, final ResourceFetcherCallBack resourceFetcherCallBack) {
            // Input that doesn't parse fails through the callback with -1 instead of throwing.
            ResourceFetcher.Resource resource = ResourceFetcher.Resource.parse(input);
            if (resource == null) {
                resourceFetcherCallBack.notifyError(-1, "unknown input");
                return;
            }
            ResourceFetcher fetcher = fetchers.get(resource.schema);
            // Effect fetchers are created lazily on first use
            if (fetcher == null && ResourceFetcher.Schema.EFFECT == resource.schema) {
                // Later effect requests reuse the stored instance, so EffectManagerFactory.create
                // runs once per TemplateSource unless the map entry is replaced.
                fetchers.put(resource.schema,
                        new EffectResourceFetcher(EffectManagerFactory.create(appContext, region)));
                fetcher = fetchers.get(resource.schema);
            }
            // Any schema with no registered fetcher, such as NORMAL before setNetworkFileFetcher,
            // reports -1 with the schema name.
            if (fetcher == null) {
                resourceFetcherCallBack.notifyError(-1,
                        "can not find fetcher for schema : " + resource.schema.name());
            } else {
                // Only the path part of the parsed resource is passed on, and the chosen fetcher
                // reports through the same callback.
                fetcher.fetch(resource.path, resourceFetcherCallBack);
            }
        }
    };

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handed to native code in the constructor; it is the one place where native prepare events
     * reach both Java listener sets.
     */
    private PrepareListener prepareListener = new PrepareListener() {
        @Override
        public final void onError(final int errorCode, final String message) {
            // Stored so the report in prepareAsync can include the failure code once nativePrepare
            // returns.
            TemplateSource.this.errorCode = errorCode;
            for (PrepareListener listener : TemplateSource.this.prepareListeners) {
                listener.onError(errorCode, message);
            }
            for (ITemplateCallback callback : TemplateSource.this.cutSourceListeners) {
                callback.onError(errorCode, message);
            }
        }

        @Override
        public final void onSuccess(final TemplateModel templateModel) {
            // Cleared so a success after an earlier failure reports 0.
            TemplateSource.this.errorCode = 0;
            for (PrepareListener listener : TemplateSource.this.prepareListeners) {
                listener.onSuccess(templateModel);
            }
            // Segments are read back from the native session and converted once, then the same two
            // lists go to every ITemplateCallback.
            ArrayList videoItems = SegmentConverter
                    .toVideoItems(TemplateSource.this.getVideoSegments());
            ArrayList textItems = SegmentConverter
                    .toTextItems(TemplateSource.this.getTextSegments());
            for (ITemplateCallback callback : TemplateSource.this.cutSourceListeners) {
                callback.onItemsUpdated(videoItems, textItems);
            }
        }

        @Override
        public final void onPreSuccess(final TemplateModel templateModel) {
            for (PrepareListener listener : TemplateSource.this.prepareListeners) {
                listener.onPreSuccess(templateModel);
            }
            // Same conversion as onSuccess, but the callbacks get onItemsLoaded instead of
            // onItemsUpdated.
            ArrayList videoItems = SegmentConverter
                    .toVideoItems(TemplateSource.this.getVideoSegments());
            ArrayList textItems = SegmentConverter
                    .toTextItems(TemplateSource.this.getTextSegments());
            for (ITemplateCallback callback : TemplateSource.this.cutSourceListeners) {
                callback.onItemsLoaded(videoItems, textItems);
            }
        }

        @Override
        public final void onProgress(final float progress, final String message) {
            for (PrepareListener listener : TemplateSource.this.prepareListeners) {
                listener.onProgress(progress, message);
            }
            // ITemplateCallback gets only the progress value; the message goes to PrepareListeners
            // alone.
            for (ITemplateCallback callback : TemplateSource.this.cutSourceListeners) {
                callback.onProgress(progress);
            }
        }
    };

    /**
     * URL, PATH, WORKSPACE and JSON sources with an empty value throw NullPointerException; NEW
     * needs no value.
     */
    public TemplateSource(Context context, CutSource cutSource, String region, String tag) {
        this.appContext = context.getApplicationContext();
        this.source = cutSource;
        this.region = TextUtils.isEmpty(region) ? "cn" : region;
        String noFolder = "";
        String sourceValue = cutSource.value;
        String initFolder;
        switch (cutSource.type) {
            case URL:
            case PATH:
                if (!TextUtils.isEmpty(cutSource.value)) {
                    // URL and PATH share the template cache folder, with a subfolder named by
                    // CacheDirs.getKey of the value, so the same value maps to the same folder.
                    initFolder = CacheDirs.WorkspaceDirs.getPath(context, CacheDirs.WorkspaceDirs.TEMPLATE_CACHE) + "/" + CacheDirs.getKey(cutSource.value);
                    break;
                } else {
                    throw new NullPointerException("source is empty");
                }
            case WORKSPACE:
                if (!TextUtils.isEmpty(cutSource.value)) {
                    // WORKSPACE appends the CutSource's string form rather than its value, and
                    // native code then receives this folder path in place of the original value.
                    initFolder = CacheDirs.WorkspaceDirs.getPath(context, CacheDirs.WorkspaceDirs.TEMPLATE_WORKSPACE) + "/" + cutSource;
                    sourceValue = initFolder;
                    break;
                } else {
                    throw new NullPointerException("source is empty");
                }
            case JSON:
                if (!TextUtils.isEmpty(cutSource.value)) {
                    // JSON and NEW both pass an empty folder string; JSON still passes its value
                    // on.
                    initFolder = noFolder;
                    break;
                } else {
                    throw new NullPointerException("source is empty");
                }
            case NEW:
                initFolder = noFolder;
                break;
            default:
                throw new RuntimeException("unknown " + "CutSourceType");
        }
        Logger.d(TAG, "constructor : source=" + cutSource + ", initFolder=" + initFolder);
        // Fetcher and listener are registered right after creation, so they are in place before
        // prepareAsync can be called.
        nativePtr = nativeCreate(initFolder, cutSource.type.getDesc(), sourceValue, tag);
        nativeSetResourceFetcher(nativePtr, resourceFetcher);
        nativeSetPrepareListener(nativePtr, prepareListener);
    }

    private static native long nativeCreate(String initFolder, String type, String value, String tag);

    private static native void nativeSetResourceFetcher(long handle, ResourceFetcher fetcher);

    private static native void nativeSetPrepareListener(long handle, PrepareListener listener);

    private static native long nativeClone(long handle);

    public static native void nativeRelease(long handle);

    public static native void nativePrepare(long handle);

    private static native String nativeGetVideoSegments(long handle);

    private static native String nativeGetTailSegment(long handle);

    private static native String nativeGetTextSegments(long handle);

    private static native int nativeSetVideoSegments(long handle, VideoSegment[] videoSegmentArr);

    private static native int nativeSetTextSegments(long handle, TextSegment[] textSegmentArr);

    private static native int nativeSetTailSegment(long handle, TailSegment tailSegment);

    private static native TemplateModel nativeGetTemplateModel(long handle);

    /**
     * Returns -22 once released, or -18 when a mutable segment's path is neither a valid URL nor
     * an existing file; otherwise adjusts crops through checkScale and returns the native setter's
     * result.
     */
    public final int setVideoSegments(List<VideoSegment> list) {
        if (isReleased()) {
            return -22;
        }
        for (VideoSegment segment : list) {
            // Immutable segments and URL paths skip the file check. The first bad segment ends the
            // call before any crop is changed or anything reaches native code.
            if (!URLUtil.isValidUrl(segment.getPath()) && segment.getIsMutable() && !FileUtils.exists(segment.getPath())) {
                Logger.w(TAG, "setVideoSegments found invalid file id = " + segment.getMaterialId() + ", path = " + segment.getPath());
                return -18;
            }
        }
        checkScale(list);
        VideoSegment[] videoSegmentArr = new VideoSegment[list.size()];
        list.toArray(videoSegmentArr);
        return nativeSetVideoSegments(nativePtr, videoSegmentArr);
    }

    // Replaces a full-frame crop of "align_video" segments with one that centres the segment in the scaled video.
    private void checkScale(List<VideoSegment> list) {
        for (int i = 0; i < list.size(); i++) {
            VideoSegment videoSegment = list.get(i);
            Crop crop = videoSegment.getCrop();
            if ("align_video".equals(videoSegment.getAlignMode()) && crop.getUpperLeftX() == 0.0 && crop.getUpperLeftY() == 0.0 && crop.getLowerRightX() == 1.0 && crop.getLowerRightY() == 1.0) {
                ImageInfo imageInfo = MediaUtil.INSTANCE.getImageInfo(videoSegment.getPath());
                int videoWidth = imageInfo.width;
                int videoHeight = imageInfo.height;
                // At 90 or 270 degrees the displayed frame is the stored frame turned sideways, so
                // width and height swap.
                if (imageInfo.rotation == 90 || imageInfo.rotation == 270) {
                    videoWidth = imageInfo.height;
                    videoHeight = imageInfo.width;
                }
                float scale = 1.0f;
                // If size info is missing (0), no centred crop can be computed and the full-frame
                // crop stays.
                if (videoWidth > 0 && videoHeight > 0) {
                    // The larger ratio scales the video to cover the whole segment, not to fit
                    // inside it: a 1080x1080 segment over a 1920x1080 video gives max(0.5625, 1.0)
                    // = 1.0.
                    scale = Math.max(((float) videoSegment.getWidth()) / ((float) videoWidth), ((float) videoSegment.getHeight()) / ((float) videoHeight));
                } else {
                    continue;
                }
                Logger.d(TAG, "checkScale: id=" + videoSegment.getMaterialId() + ", videoSegment w/h=" + videoSegment.getWidth() + "/" + videoSegment.getHeight() + ", video w/h=" + videoWidth + "/" + videoHeight + ", scale=" + scale);
                float scaledWidth = ((float) videoWidth) * scale;
                float halfScaledWidth = scaledWidth / 2.0f;
                // Edges are the segment rectangle centred in the scaled video, as fractions of the
                // scaled size; with the example above left=(960-540)/1920=0.21875, right=0.78125,
                // top=0 and bottom=1.
                float left = (halfScaledWidth - videoSegment.getWidth() / 2.0f) / scaledWidth;
                float scaledHeight = ((float) videoHeight) * scale;
                float halfScaledHeight = scaledHeight / 2.0f;
                float top = (halfScaledHeight - videoSegment.getHeight() / 2.0f) / scaledHeight;
                float right = (halfScaledWidth + videoSegment.getWidth() / 2.0f) / scaledWidth;
                float bottom = (halfScaledHeight + videoSegment.getHeight() / 2.0f) / scaledHeight;
                Logger.d(TAG, "checkScale: id=" + videoSegment.getMaterialId() + ", LUX=" + left + ", LUY=" + top + ", RDX=" + right + ", RDY=" + bottom);
                // All four corners are set from the same left, right, top and bottom, so the crop
                // stays an axis-aligned rectangle.
                Crop centredCrop = new Crop();
                centredCrop.setUpperLeftX((double) left);
                centredCrop.setUpperLeftY((double) top);
                centredCrop.setUpperRightX((double) right);
                centredCrop.setUpperRightY((double) top);
                centredCrop.setLowerLeftX((double) left);
                centredCrop.setLowerLeftY((double) bottom);
                centredCrop.setLowerRightX((double) right);
                centredCrop.setLowerRightY((double) bottom);
                // checkAlive is called before the static native call that writes the new crop to
                // the segment's handle.
                videoSegment.checkAlive();
                VideoSegment.setCropNative(videoSegment.handle, centredCrop);
            }
        }
    }

    @Override
    public final void prepareAsync() {
        Logger.i(TAG, "prepareAsync");
        if (!isReleased()) {
            final long clone = nativeClone(nativePtr);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    try {
                        TemplateSource.nativePrepare(clone);
                        // Skipped when no Reporter is set; otherwise logs the current errorCode,
                        // the elapsed uptime in milliseconds, and the source type and value.
                        if (reportListener != null) {
                            reportListener.log(1, String.valueOf(errorCode),
                                    String.valueOf(SystemClock.uptimeMillis() - uptimeMillis),
                                    source.type.getDesc(), source.value);
                        }
                    } finally {
                        nativeRelease(clone);
                    }
                }
            }).start();
        }
    }

    /**
     * Ignored after release; adding a listener that is already registered has no effect.
     */
    public final void setPrepareListener(PrepareListener listener) {
        Logger.d(TAG, "setPrepareListener");
        if (!isReleased()) {
            prepareListeners.add(listener);
        }
    }

    @Override
    public final void setCallback(ITemplateCallback cutSourceListener) {
        cutSourceListeners.add(cutSourceListener);
    }

    /**
     * Supplies the NORMAL schema fetcher used by resourceFetcher, replacing any earlier one;
     * ignored after release.
     */
    public final void setNetworkFileFetcher(NetworkFileFetcher networkFileFetcher) {
        Logger.d(TAG, "setNetworkFileFetcher");
        if (!isReleased()) {
            fetchers.put(ResourceFetcher.Schema.NORMAL, networkFileFetcher);
        }
    }

    /**
     * Returns -22 after release; otherwise the native setter's result, with none of the file
     * checks that video segments get.
     */
    public final int setTextSegments(List<TextSegment> list) {
        if (isReleased()) {
            return -22;
        }
        TextSegment[] textSegmentArr = new TextSegment[list.size()];
        list.toArray(textSegmentArr);
        return nativeSetTextSegments(nativePtr, textSegmentArr);
    }

    /**
     * Synchronized like release, so the handle can't be freed during the read. Returns a new empty
     * list after release or when parsing gives null.
     */
    public final synchronized List<VideoSegment> getVideoSegments() {
        if (isReleased()) {
            return new ArrayList();
        }
        // Segments come from native code as a JSON string and are parsed here.
        VideoSegment[] listFromJson = VideoSegment
                .listFromJson(nativeGetVideoSegments(nativePtr));
        ArrayList arrayList = new ArrayList();
        if (listFromJson != null) {
            Collections.addAll(arrayList, listFromJson);
        }
        return arrayList;
    }

    public final synchronized List<TextSegment> getTextSegments() {
        if (isReleased()) {
            return new ArrayList();
        }
        TextSegment[] listFromJson = TextSegment
                .listFromJson(nativeGetTextSegments(nativePtr));
        ArrayList arrayList = new ArrayList();
        if (listFromJson != null) {
            Collections.addAll(arrayList, listFromJson);
        }
        return arrayList;
    }

    /**
     * Frees the handle only once and zeroes it, so repeated calls do nothing and isReleased is
     * true from then on.
     */
    public final synchronized void release() {
        Logger.i(TAG, "releaseObject : " + nativePtr);
        if (nativePtr != 0) {
            nativeRelease(nativePtr);
            nativePtr = 0;
        }
    }

    boolean isReleased() {
        return nativePtr == 0;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (nativePtr != 0) {
                Logger.w(TAG, "You forget to release TemplateSource !!");
                release();
            }
        } finally {
            super.finalize();
        }
    }

    @Override
    public String toString() {
        // Shows the native handle, which reads 0 after release.
        return "TemplateSource[" + nativePtr + "]";
    }
}
