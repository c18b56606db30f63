/*
 * A Guava Supplier that defers an upload. It captures a VideoUploader and its three upload
 * arguments at construction, and each get runs upload with them and returns the resulting future.
 * Two patch points can supply the result first: one on this supplier and one on VideoUploader.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

public final class UploadFutureSupplier implements Supplier {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoUploader uploader;
    /**
     * Passed through unchanged as upload's first argument.
     */
    private final Object egg;
    private final VideoCreation creation;
    private final SynthetiseResult synthetiseResult;

    UploadFutureSupplier(VideoUploader videoUploader, Object obj, VideoCreation videoCreation, SynthetiseResult synthetiseResult) {
        this.uploader = videoUploader;
        this.egg = obj;
        this.creation = videoCreation;
        this.synthetiseResult = synthetiseResult;
    }

    /**
     * Nothing is cached, so each call invokes upload again with the same captured arguments.
     */
    public final Object get() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 170882);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        VideoUploader videoUploader = this.uploader;
        Object obj = this.egg;
        VideoCreation videoCreation = this.creation;
        SynthetiseResult synthetiseResult = this.synthetiseResult;
        PatchProxyResult uploadResult = PatchProxy.proxy(new Object[]{obj, videoCreation, synthetiseResult}, videoUploader, VideoUploader.patchRedirect, false, 170892);
        if (uploadResult.isSupported) {
            // The patch result is cast to ListenableFuture, so a patch here must return one, or
            // null.
            return (ListenableFuture) uploadResult.result;
        }
        return videoUploader.upload(obj, videoCreation, synthetiseResult);
    }
}
