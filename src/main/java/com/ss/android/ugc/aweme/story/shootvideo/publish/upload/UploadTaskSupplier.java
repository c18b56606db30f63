/*
 * Wraps a deferred PhotoSynthesizer.synthesize call. The constructor captures the arguments, and
 * get() runs the call and returns the resulting ListenableFuture, mirroring SynthesizeTaskSupplier
 * but targeting the photo synthesizer.
 */
package com.ss.android.ugc.aweme.story.shootvideo.publish.upload;

import com.google.common.base.Supplier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation;

public final class UploadTaskSupplier implements Supplier {

    public static ChangeQuickRedirect changeRedirect;

    private final PhotoSynthesizer synthesizer;
    private final Object extra;
    private final VideoCreation creation;
    private final SynthetiseResult synthResult;

    UploadTaskSupplier(PhotoSynthesizer synthesizer, Object extra, VideoCreation creation, SynthetiseResult synthResult) {
        this.synthesizer = synthesizer;
        this.extra = extra;
        this.creation = creation;
        this.synthResult = synthResult;
    }

    @Override
    public final Object get() {
        // A redirect on this supplier can return its own value before the synthesizer is reached.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 189955);
        if (result.isSupported) {
            return result.result;
        }
        PhotoSynthesizer synthesizer = this.synthesizer;
        Object extra = this.extra;
        VideoCreation creation = this.creation;
        SynthetiseResult synthResult = this.synthResult;
        // A second check runs against PhotoSynthesizer's redirect with the synthesizer as target,
        // and it may supply the future in place of the real call.
        PatchProxyResult synthesizeResult = PatchProxy.proxy(new Object[]{extra, creation, synthResult}, synthesizer, PhotoSynthesizer.changeRedirect, false, 189958);
        if (synthesizeResult.isSupported) {
            return (com.google.common.util.concurrent.ListenableFuture) synthesizeResult.result;
        }
        // Each call to get runs synthesize again, because nothing here caches the returned future.
        return synthesizer.synthesize(extra, creation, synthResult);
    }
}
