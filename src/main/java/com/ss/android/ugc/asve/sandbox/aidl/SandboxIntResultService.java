/*
 * Sends a single int from one process to another over binder. asInterface returns the receiver
 * itself within its own process, else a Proxy whose onResult writes the interface token and the
 * int into a parcel and transacts it. On the receiving side, Stub.onTransact checks the token,
 * reads the int and calls the subclass's onResult. The sender does not block, since the call is
 * one-way and no reply parcel is passed.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An int result handed back from the recorder sandbox. One-way binder callback under transaction code 1.
 */
public interface SandboxIntResultService extends IInterface {
    String DESCRIPTOR = "com.ss.android.ugc.asve.sandbox.aidl.SandboxIntResultService";

    void onResult(int result) throws RemoteException;

    abstract class Stub extends Binder implements SandboxIntResultService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SandboxIntResultService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A null binder yields null; a binder from another process, or one whose local object
            // is of another type, is wrapped in a Proxy.
            return local instanceof SandboxIntResultService ? (SandboxIntResultService) local : new Proxy(binder);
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
            // Codes other than 1 fall through to Binder's default handling.
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            onResult(data.readInt());
            return true;
        }

        static final class Proxy implements SandboxIntResultService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(result);
                    // Passing null as reply goes with FLAG_ONEWAY: nothing comes back, and the
                    // parcel is still recycled in finally when transact throws.
                    remote.transact(1, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
