/*
 * Carries a sandbox error between processes over binder. asInterface hands callers either the
 * receiver itself, when it lives in the same process, or a Proxy. The Proxy packs the code and the
 * message into a parcel and sends it. On the receiving side, Stub.onTransact unpacks them in the
 * same order and calls the subclass's onError. Because the call is one-way, the sender does not
 * wait and gets no reply back.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Error callback of the recorder sandbox: an error code and its message. One-way binder callback under transaction code 1.
 */
public interface SandboxErrorService extends IInterface {
    /**
     * The token written ahead of every call and checked by the receiver; both sides must hold the
     * same string or enforceInterface rejects the parcel.
     */
    String DESCRIPTOR = "com.ss.android.ugc.asve.sandbox.aidl.SandboxErrorService";

    void onError(int code, String message) throws RemoteException;

    abstract class Stub extends Binder implements SandboxErrorService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SandboxErrorService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the object itself and skip parceling altogether.
            return local instanceof SandboxErrorService ? (SandboxErrorService) local : new Proxy(binder);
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
            // Arguments are read in the order Proxy wrote them: the int first, then the string.
            onError(data.readInt(), data.readString());
            return true;
        }

        static final class Proxy implements SandboxErrorService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onError(int code, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(code);
                    data.writeString(message);
                    remote.transact(1, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
