/*
 * Static helpers that post story and main-screen events on EventBus's default bus, building a new
 * event object on every call. Each method first passes its arguments, the static quickRedirect
 * field and its own numeric id to PatchProxy.proxy. It posts only when the result's isSupported is
 * false, so a loaded patch that reports support handles the call instead.
 */
package com.ss.android.ugc.aweme.events;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.main.event.MainIntentEvent;
import com.ss.android.ugc.aweme.story.event.StoryCompletionEvent;
import com.ss.android.ugc.aweme.story.event.StoryDetailEvent;
import com.ss.android.ugc.aweme.story.event.StoryRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPoster {
   public static ChangeQuickRedirect quickRedirect;

   public static void postStoryRefresh() {
      // Robust hot-patch hook: a loaded patch replaces this body
      if (!PatchProxy.proxy(new Object[0], (Object)null, quickRedirect, true, 144774).isSupported) {
         // Uses the no-argument StoryRefreshEvent, unlike postStoryToggle, which passes its show
         // flag.
         EventBus.getDefault().post(new StoryRefreshEvent());
      }
   }

   public static void postMainIntent(Intent intent) {
      if (!PatchProxy.proxy(new Object[]{intent}, (Object)null, quickRedirect, true, 144773).isSupported) {
         EventBus.getDefault().post(new MainIntentEvent(intent));
      }
   }

   // The event carries the argument: whether the story entry is shown after the refresh.
   public static void postStoryToggle(boolean show) {
      // The flag is boxed as a Byte, 1 or 0, for the hook's argument array, while the posted event
      // still receives the boolean itself.
      if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte)(show ? 1 : 0))}, (Object)null, quickRedirect, true, 144775).isSupported) {
         EventBus.getDefault().post(new StoryRefreshEvent(show));
      }
   }

   public static void postStoryCompletion() {
      if (!PatchProxy.proxy(new Object[0], (Object)null, quickRedirect, true, 144777).isSupported) {
         EventBus.getDefault().post(new StoryCompletionEvent());
      }
   }

   public static void postStoryDetail() {
      if (!PatchProxy.proxy(new Object[0], (Object)null, quickRedirect, true, 144776).isSupported) {
         EventBus.getDefault().post(new StoryDetailEvent());
      }
   }
}
