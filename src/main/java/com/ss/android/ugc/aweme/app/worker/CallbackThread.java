/*
 * A HandlerThread that, once running, builds a Handler on its own looper which passes each message
 * to the callback given at construction.
 */
package com.ss.android.ugc.aweme.app.worker;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CallbackThread extends HandlerThread {
   public static ChangeQuickRedirect quickRedirect;
   private Handler.Callback callback;
   /**
    * Set on the new thread once its looper is ready, so it is null before start() and possibly
    * just after start() returns.
    */
   public Handler handler;

   public CallbackThread(String name, Handler.Callback callback) {
      super(name);
      this.callback = callback;
   }

   public final void onLooperPrepared() {
      // Robust hot-patch hook: a loaded patch replaces this body
      if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 54937).isSupported) {
         this.handler = new Handler(this.getLooper(), this.callback);
      }
   }
}
