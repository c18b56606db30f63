/*
 * Runs submitted tasks on the Android main thread by posting them to a Handler bound to the main
 * Looper; one shared instance serves all callers.
 */
package com.ss.android.ugc.aweme.account.base;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
   public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
   // Robust hot-patch redirect
   public static ChangeQuickRedirect patchRedirect;
   private final Handler mainHandler = new Handler(Looper.getMainLooper());

   private MainThreadExecutor() {
   }

   /**
    * Posting queues the task and returns at once, so it runs later on the main thread even when
    * called from there; a supported PatchProxy result skips the post.
    */
   public final void execute(Runnable r) {
      ChangeQuickRedirect redirect = patchRedirect;
      if (PatchProxy.proxy(new Object[]{r}, this, redirect, false, 48420).isSupported) {
         return;
      }
      this.mainHandler.post(r);
   }
}
