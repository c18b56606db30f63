/*
 * Carries a single no-argument preview notification across a Binder boundary. The receiving side
 * extends Stub, which dispatches incoming transactions to onPreview, and Proxy wraps a remote
 * IBinder and makes that call synchronously. Both sides must use the same descriptor string and
 * transaction code 1 for a call to match.
 */
package com.ss.android.ugc.asve.sandbox.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public interface ICameraPreviewListener extends IInterface {
  void onPreview() throws RemoteException;

  public static abstract class Stub extends Binder implements ICameraPreviewListener {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect patchRedirect;

    public IBinder asBinder() {
      return this;
    }

    public Stub() {
      this.attachInterface(this, "com.ss.android.ugc.asve.sandbox.listener.ICameraPreviewListener");
    }

    /**
     * When PatchProxy reports the call as supported, its boolean result is returned and the normal
     * dispatch below is skipped.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, patchRedirect, false, 47025);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
      // Code 1 is onPreview and INTERFACE_TRANSACTION is answered with the descriptor; any other
      // code goes to Binder's default handling.
      if (code != 1) {
        if (code != IBinder.INTERFACE_TRANSACTION) {
          return super.onTransact(code, data, reply, flags);
        }
        reply.writeString("com.ss.android.ugc.asve.sandbox.listener.ICameraPreviewListener");
        return true;
      }
      data.enforceInterface("com.ss.android.ugc.asve.sandbox.listener.ICameraPreviewListener");
      this.onPreview();
      // Writing the no-exception marker lets the caller's readException return normally.
      reply.writeNoException();
      return true;
    }

    public static final class Proxy implements ICameraPreviewListener {
      private IBinder remote;
      // Robust hot-patch redirect
      public static ChangeQuickRedirect patchRedirect;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      public final IBinder asBinder() {
        return this.remote;
      }

      public final void onPreview() throws RemoteException {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47024).isSupported) {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();

          try {
            data.writeInterfaceToken("com.ss.android.ugc.asve.sandbox.listener.ICameraPreviewListener");
            // Flags 0 makes this call block until the other side has run onPreview and replied.
            this.remote.transact(1, data, reply, 0);
            // Rethrows any exception that the remote side reported in the reply.
            reply.readException();
          } finally {
            // Both parcels are recycled in finally, so they return to the pool even when transact
            // throws.
            reply.recycle();
            data.recycle();
          }
        }
      }
    }
  }
}
