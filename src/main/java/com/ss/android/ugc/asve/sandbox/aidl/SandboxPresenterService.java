/*
 * Delivers presenter events across processes over binder as a pair of ints. asInterface returns
 * the local receiver or wraps the binder in a Proxy. The Proxy writes the token, the type and the
 * value and transacts one-way under code 1. Stub.onTransact checks the token, reads both ints in
 * the same order and calls the subclass's onEvent, so the sender never waits for the receiver.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Presenter events of the recorder sandbox: an event type and its value. One-way binder callback under transaction code 1.
 */
public interface SandboxPresenterService extends IInterface {
    String DESCRIPTOR = "com.ss.android.ugc.asve.sandbox.aidl.SandboxPresenterService";

    void onEvent(int type, int value) throws RemoteException;

    abstract class Stub extends Binder implements SandboxPresenterService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SandboxPresenterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A null binder gives null; otherwise the receiver's own object is used when it is in
            // this process, else a Proxy.
            return local instanceof SandboxPresenterService ? (SandboxPresenterService) local : new Proxy(binder);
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
            // Both ints are read in write order, type then value; swapping the writes in Proxy
            // would swap them here.
            onEvent(data.readInt(), data.readInt());
            return true;
        }

        static final class Proxy implements SandboxPresenterService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onEvent(int type, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The type goes before the value to match the read order in onTransact.
                    data.writeInt(type);
                    data.writeInt(value);
                    remote.transact(1, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
