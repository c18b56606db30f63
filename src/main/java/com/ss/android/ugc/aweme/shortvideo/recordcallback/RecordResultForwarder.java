/*
 * Kotlin Function1 adapter that receives a RecordResult and passes its media path, audio path and
 * camera id, with the captured listener, to EditorController.dispatchResult, then returns Unit.
 * Unlike RecordResultPoster it holds the listener strongly, and it does not switch threads itself.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.recorder.RecordResult;
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordCallbacks.EditorController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordResultForwarder implements Function1 {

    public static ChangeQuickRedirect redirectSlot;
    private final EditorController owner;
    private final RecordListener recorder;

    RecordResultForwarder(EditorController owner, RecordListener recorder) {
        this.owner = owner;
        this.recorder = recorder;
    }

    @Override
    public final Object invoke(Object value) {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
                false, 178828);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        EditorController owner = this.owner;
        RecordListener recorder = this.recorder;
        // The value must be a RecordResult, or this throws ClassCastException. A null value passes
        // the patch check but fails on the field reads below.
        RecordResult result = (RecordResult) value;
        ChangeQuickRedirect ownerRedirect = EditorController.redirectSlot;
        PatchProxyResult ownerResult = PatchProxy.proxy(new Object[]{recorder, result}, owner,
                ownerRedirect, false, 178838);
        if (ownerResult.isSupported) {
            return (Unit) ownerResult.result;
        }
        owner.dispatchResult(recorder, result.mediaPath, result.audioPath, result.cameraId);
        return Unit.INSTANCE;
    }
}
