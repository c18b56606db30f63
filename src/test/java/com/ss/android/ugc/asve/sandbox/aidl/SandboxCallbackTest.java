/*
 * Robolectric tests call AIDL proxies through an in-process binder wired to a stub. Each call is
 * written to a parcel, read back by the stub and handed on. A WeakResultCallback passes
 * RecordResult objects to a Kotlin listener, and an error stub receives its code and message.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.ss.android.ugc.asve.recorder.RecordResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Recorded segments and progress cross the sandbox binder and reach the local listeners. */
@RunWith(RobolectricTestRunner.class)
public class SandboxCallbackTest {
    /** A binder that hands each transaction's parcel, read from its start, to the stub on the other side. */
    private static IBinder remoteOf(final Binder stub) {
        // Binder.transact ends in this onTransact, which forwards to the stub's own transact so
        // that the proxy's parcel reaches the stub's reading side.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The proxy leaves the parcel's position after what it wrote; rewinding to 0 lets
                // the stub read the arguments from their start.
                data.setDataPosition(0);
                try {
                    return stub.transact(code, data, reply, flags);
                } catch (android.os.RemoteException e) {
                    // This override declares no checked exceptions, so a RemoteException is
                    // rethrown as an AssertionError and fails the test.
                    throw new AssertionError(e);
                }
            }
        };
    }

    @Test
    public void recordResultCrossesTheBinder() throws Exception {
        final List<RecordResult> results = new ArrayList<>();
        Function1<RecordResult, Unit> listener = result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
        SandboxListenerService.Stub stub = new com.ss.android.ugc.asve.sandbox.callback.WeakResultCallback(listener);
        SandboxListenerService remote = new SandboxListenerService.Stub.Proxy(remoteOf(stub));

        remote.onResult(new RecordResult("/seg/1.mp4", "/seg/1.wav", 1));
        // A null audio path and camera id 0 must come through the parcel as null and 0.
        remote.onResult(new RecordResult("/seg/2.mp4", null, 0));

        assertEquals(2, results.size());
        assertEquals("/seg/1.mp4", results.get(0).mediaPath);
        assertEquals("/seg/1.wav", results.get(0).audioPath);
        assertEquals(1, results.get(0).cameraId);
        assertEquals("/seg/2.mp4", results.get(1).mediaPath);
        assertNull(results.get(1).audioPath);
        assertEquals(0, results.get(1).cameraId);
    }

    @Test
    public void errorKeepsCodeAndMessageInOrder() throws Exception {
        final List<Object> seen = new ArrayList<>();
        SandboxErrorService.Stub stub = new SandboxErrorService.Stub() {
            @Override
            public void onError(int code, String message) {
                seen.add(code);
                seen.add(message);
            }
        };
        // A negative code and a message must arrive in the order written: -3 first, then the text.
        new SandboxErrorService.Stub.Proxy(remoteOf(stub)).onError(-3, "camera busy");
        assertEquals(-3, seen.get(0));
        assertEquals("camera busy", seen.get(1));
    }
}
