/*
 * Sends a no-argument frame refresh notification one-way from a Proxy wrapping a remote IBinder to
 * a Stub subclass. The Stub's onTransact checks the descriptor and calls onFrameRefresh. The
 * sender does not wait and gets no reply or remote exception.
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

public interface IFrameRefreshListener extends IInterface {
  void onFrameRefresh() throws RemoteException;

  public static abstract class Stub extends Binder implements IFrameRefreshListener {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect patchRedirect;

    public IBinder asBinder() {
      return this;
    }

    public Stub() {
      this.attachInterface(this, "com.ss.android.ugc.asve.sandbox.listener.IFrameRefreshListener");
    }

    /**
     * A supported PatchProxy result is returned directly in place of the dispatch below.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{code, data, reply, flags}, this, patchRedirect, false, 47050);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
      // Only code 1 calls onFrameRefresh; INTERFACE_TRANSACTION returns the descriptor, and other
      // codes use Binder's default handling.
      if (code != 1) {
        if (code != IBinder.INTERFACE_TRANSACTION) {
          return super.onTransact(code, data, reply, flags);
        }
        reply.writeString("com.ss.android.ugc.asve.sandbox.listener.IFrameRefreshListener");
        return true;
      }
      // enforceInterface throws SecurityException when the token written by the sender does not
      // match this descriptor.
      data.enforceInterface("com.ss.android.ugc.asve.sandbox.listener.IFrameRefreshListener");
      this.onFrameRefresh();
      return true;
    }

    public static final class Proxy implements IFrameRefreshListener {
      private IBinder remote;
      // Robust hot-patch redirect
      public static ChangeQuickRedirect patchRedirect;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      public final IBinder asBinder() {
        return this.remote;
      }

      public final void onFrameRefresh() throws RemoteException {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 47049).isSupported) {
          Parcel data = Parcel.obtain();

          try {
            data.writeInterfaceToken("com.ss.android.ugc.asve.sandbox.listener.IFrameRefreshListener");
            // One-way with a null reply parcel, so nothing is read back after the call.
            this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
          } finally {
            // Recycled in finally, so the parcel is released even when transact throws.
            data.recycle();
          }
        }
      }
    }
  }
}
