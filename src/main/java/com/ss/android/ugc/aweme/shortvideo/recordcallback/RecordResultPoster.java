/*
 * Kotlin Function1 callback that takes a RecordResult and, if the listener is still reachable,
 * posts a RecordResultRunnable to the main thread to deliver it. The listener is held through a
 * WeakReference, so this callback does not keep it alive; once it is collected, results are
 * dropped.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcallback;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.recorder.RecordResult;
import com.ss.android.ugc.aweme.shortvideo.recordcallback.RecordCallbacks.EditorController;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordResultPoster implements Function1 {

    public static ChangeQuickRedirect redirectSlot;
    private final EditorController owner;
    private final WeakReference recorderRef;

    RecordResultPoster(EditorController
                               owner, WeakReference recorderRef) {
        this.owner = owner;
        this.recorderRef = recorderRef;
    }

    @Override
    public final Object invoke(Object value) {
        ChangeQuickRedirect changeQuickRedirect = redirectSlot;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect,
                false, 178827);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        EditorController owner = this.owner;
        WeakReference recorderRef = this.recorderRef;
        // The cast is unchecked, so a value that is not a RecordResult throws ClassCastException
        // here.
        RecordResult result = (RecordResult) value;
        ChangeQuickRedirect ownerRedirect = EditorController.redirectSlot;
        PatchProxyResult ownerResult = PatchProxy.proxy(new Object[]{recorderRef, result}, owner,
                ownerRedirect, false, 178832);
        if (ownerResult.isSupported) {
            return (Unit) ownerResult.result;
        }
        // get() returns null once the listener has been garbage-collected; in that case nothing is
        // posted and Unit is still returned.
        RecordListener recorder = (RecordListener) recorderRef.get();
        if (recorder != null) {
            // Deliver the result on the main thread.
            new Handler(Looper.getMainLooper()).post(new RecordResultRunnable(owner, recorder, result));
        }
        return Unit.INSTANCE;
    }
}
