/*
 * Carries field-of-view values as a float array from a Proxy holding a remote IBinder to a Stub
 * subclass, which unpacks them and calls onFovChanged. Calls are one-way, so the sender never
 * waits and no reply or remote exception comes back.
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

public interface IFOVCallback extends IInterface {
  void onFovChanged(float[] values) throws RemoteException;

  public static abstract class Stub extends Binder implements IFOVCallback {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect patchRedirect;

    public IBinder asBinder() {
      return this;
    }

    public Stub() {
      this.attachInterface(this, "com.ss.android.ugc.asve.sandbox.listener.IFOVCallback");
    }

    /**
     * A supported PatchProxy result is returned in place of the normal dispatch.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, patchRedirect, false, 47044);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
      if (code != 1) {
        if (code != IBinder.INTERFACE_TRANSACTION) {
          return super.onTransact(code, data, reply, flags);
        }
        reply.writeString("com.ss.android.ugc.asve.sandbox.listener.IFOVCallback");
        return true;
      }
      data.enforceInterface("com.ss.android.ugc.asve.sandbox.listener.IFOVCallback");
      // createFloatArray reads the array that writeFloatArray wrote after the token; no reply is
      // written because the caller sends none.
      this.onFovChanged(data.createFloatArray());
      return true;
    }

    public static final class Proxy implements IFOVCallback {
      private IBinder remote;
      // Robust hot-patch redirect
      public static ChangeQuickRedirect patchRedirect;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      public final IBinder asBinder() {
        return this.remote;
      }

      public final void onFovChanged(float[] values) throws RemoteException {
        // If PatchProxy handles the call, nothing is sent.
        if (!PatchProxy.proxy(new Object[]{values}, this, patchRedirect, false, 47043).isSupported) {
          Parcel data = Parcel.obtain();

          try {
            data.writeInterfaceToken("com.ss.android.ugc.asve.sandbox.listener.IFOVCallback");
            data.writeFloatArray(values);
            // Flag 1 is FLAG_ONEWAY, so the reply parcel is null and transact returns without
            // waiting for onFovChanged to run.
            this.remote.transact(1, data, null, 1);
          } finally {
            // Recycled in finally, so the parcel returns to the pool even if transact throws.
            data.recycle();
          }
        }
      }
    }
  }
}
