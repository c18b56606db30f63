/*
 * Sends a RecordResult, or null, across processes over binder. asInterface gives the local
 * receiver or a Proxy. The Proxy writes the interface token, a presence flag and, when there is a
 * result, the result's own parcel form, then transacts one-way under code 1. Stub.onTransact
 * checks the token, reads the flag, rebuilds the result through RecordResult.CREATOR and calls the
 * subclass's onResult.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.ugc.asve.recorder.RecordResult;

/**
 * A recorded segment handed back from the recorder sandbox. One-way binder callback under transaction code 1.
 */
public interface SandboxListenerService extends IInterface {
    String DESCRIPTOR = "com.ss.android.ugc.asve.sandbox.aidl.SandboxListenerService";

    void onResult(RecordResult result) throws RemoteException;

    abstract class Stub extends Binder implements SandboxListenerService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SandboxListenerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SandboxListenerService ? (SandboxListenerService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // A leading int tells whether a result follows: 0 means null, and anything else means
            // CREATOR reads the rest of the parcel. For example, Proxy writes 1 and then the
            // result's fields for a segment, but writes 0 alone for null.
            onResult(data.readInt() != 0 ? RecordResult.CREATOR.createFromParcel(data) : null);
            return true;
        }

        static final class Proxy implements SandboxListenerService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(RecordResult result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) {
                        data.writeInt(1);
                        // Flags of 0 ask for no special writing; the result's writeToParcel must
                        // match what its CREATOR reads.
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(1, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
