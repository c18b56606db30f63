/*
 * Reports job progress across processes over binder as a type and a float. asInterface yields the
 * local receiver or a Proxy around the binder. The Proxy writes the token, the type and the value
 * and sends them one-way under code 1. Stub.onTransact checks the token, reads the int and the
 * float back in that order and calls the subclass's onProgress, without sending any reply.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Progress of a recorder sandbox job: the job type and its progress. One-way binder callback under transaction code 1.
 */
public interface SandboxProgressService extends IInterface {
    String DESCRIPTOR = "com.ss.android.ugc.asve.sandbox.aidl.SandboxProgressService";

    void onProgress(int type, float value) throws RemoteException;

    abstract class Stub extends Binder implements SandboxProgressService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SandboxProgressService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SandboxProgressService ? (SandboxProgressService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION lets a caller ask the binder which interface it serves; the
            // answer written back is the descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // An int and then a float are read in the order Proxy writes them, and the value
            // crosses as a 32-bit float.
            onProgress(data.readInt(), data.readFloat());
            return true;
        }

        static final class Proxy implements SandboxProgressService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onProgress(int type, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeFloat(value);
                    // One-way with a null reply: a progress update sent this way neither waits for
                    // nor hears from the receiver.
                    remote.transact(1, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
