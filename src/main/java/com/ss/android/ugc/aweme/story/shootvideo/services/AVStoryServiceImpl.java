package com.ss.android.ugc.aweme.story.shootvideo.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.story.StoryRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The story service: launchRecord opens the story record screen ({@link StoryRecordActivity}).
 * The launch runs on the main thread, through a handler made on first use.
 */
public class AVStoryServiceImpl {

    public static ChangeQuickRedirect patchRedirect;

    private final Supplier mainHandler = Suppliers.memoize(StoryServiceSupplier.instance);

    /** Starts the story record screen with the intent's extras; nothing starts from a finishing activity. */
    public void launchRecord(Context context, Intent intent) {
        final Function2 launcher = new StoryRecordLauncher(intent, context);
        final boolean canLaunch = !(context instanceof Activity) || !((Activity) context).isFinishing();
        final long requestedAt = SystemClock.uptimeMillis();
        ((Handler) mainHandler.get()).post(() -> launcher.invoke(canLaunch, requestedAt));
    }

    static Object createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    static Object startRecordActivity(Intent intent, Context context, Boolean canLaunch,
            Long requestedAt) {
        if (canLaunch) {
            intent.setClass(context, StoryRecordActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Carries only the redirect field and has no behaviour of its own.
     */
    public static final class RedirectHolder {
        public static ChangeQuickRedirect patchRedirect;
    }
}
