package com.ss.android.ugc.aweme.shortvideo.util2;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Bundle;

import bolts.TaskCompletionSource;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.sticker.StickerItem;
import com.ss.android.ugc.aweme.sticker.types.mimoji.download.MimojiDownloader;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.view.d.LoadingProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gets what the record screen is opened with ready before it opens: each piece that is loaded
 * (sticker, music, Mimoji) ends in a Bundle of extras for the record intent, and once all are in,
 * the intent carries them and is started. Its helpers (dialog listeners, fetch callables, the
 * continuations) check {@link #patchRedirect} as their loader step.
 */
public final class EffectStickerLoader {
    public static ChangeQuickRedirect patchRedirect;

    /** Where the effect platforms made for a load keep their files; null leaves the platform's own. */
    static File cacheDir;

    private EffectStickerLoader() {
    }

    /**
     * Puts the extras of each loaded piece into the intent and opens it from the activity. A piece
     * that brought nothing (an empty or missing Bundle) adds nothing.
     */
    public static void handleLoadResult(Activity activity, Intent intent, List results) {
        if (results != null) {
            for (Object result : results) {
                if (result instanceof Bundle) {
                    intent.putExtras((Bundle) result);
                }
            }
        }
        activity.startActivity(intent);
    }

    /** A category's effects as stickers, each with its unpacked path; none for a missing category. */
    static List<StickerItem> toStickerList(List effects) {
        List<StickerItem> stickers = new ArrayList<>();
        if (effects != null) {
            for (Object effect : effects) {
                stickers.add(StickerItem.create((Effect) effect, ((Effect) effect).getUnzipPath()));
            }
        }
        return stickers;
    }

    /**
     * Fetches the effect with the given id while a loading dialog shows; EffectFetchCallback
     * updates a personal one or ends the load with an empty Bundle.
     */
    static Void fetchEffect(String effectId, Context context, TaskCompletionSource taskSource) {
        LoadingProgressDialog dialog = LoadingProgressDialog.createAndShow(context, "");
        new EffectPlatform(cacheDir).fetchEffect(effectId, new EffectFetchCallback(context, taskSource, dialog));
        return null;
    }

    /**
     * Downloads the personal effect with the given id again as a one-sticker list; EffectUpdateCallback
     * ends the load with the updated sticker or the error.
     */
    static void updateEffect(Context context, final String effectId, final TaskCompletionSource taskSource,
                             final LoadingProgressDialog dialog) {
        final EffectPlatform platform = new EffectPlatform(cacheDir);
        final List<StickerItem> stickers = new ArrayList<>();
        final EffectUpdateCallback callback = new EffectUpdateCallback(effectId, stickers, dialog, taskSource);
        platform.fetchEffect(effectId, new BaseEffectListener() {
            @Override
            public void onStart(Effect effect) {
            }

            @Override
            public void onSuccess(Object effect) {
                stickers.addAll(toStickerList(Collections.singletonList(effect)));
                MimojiDownloader.prepare();
                MimojiDownloader.download(platform, null, stickers.get(0), 0, stickers, callback);
            }

            @Override
            public void onFail(Effect effect, EffectTaskError error) {
                callback.onTaskDone(error);
            }
        });
    }
}
