/*
 * Callable that loads one category of Mimoji stickers. It takes that category's list from
 * stickerMap, converts it with EffectStickerLoader.toStickerList, and starts one MimojiDownloader
 * download per sticker. When the list is empty, the task source and progress dialog it holds are
 * completed and dismissed right away. Otherwise both go to a single EffectUpdateCallback that
 * every download shares. The body returns null.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import bolts.TaskCompletionSource;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.sticker.StickerItem;
import com.ss.android.ugc.aweme.sticker.types.mimoji.download.MimojiDownloader;
import com.ss.android.ugc.aweme.widgetcompat.DialogHelper;
import com.ss.android.ugc.tools.view.d.LoadingProgressDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class MimojiBatchLoader implements Callable {

  public static ChangeQuickRedirect patchRedirect;
  private final Map stickerMap;
  private final String categoryKey;
  private final TaskCompletionSource taskSource;
  private final LoadingProgressDialog dialog;
  private final EffectPlatform effectPlatform;

  MimojiBatchLoader(
          Map stickerMap,
          String categoryKey,
          TaskCompletionSource taskSource,
          LoadingProgressDialog dialog,
          EffectPlatform effectPlatform) {
    this.stickerMap = stickerMap;
    this.categoryKey = categoryKey;
    this.taskSource = taskSource;
    this.dialog = dialog;
    this.effectPlatform = effectPlatform;
  }

  @Override
  public final Object call() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 182495);
    if (result.isSupported) {
      return result.result;
    } else {
      PatchProxyResult loaderResult = PatchProxy.proxy(
              new Object[]{stickerMap, categoryKey, taskSource, dialog, effectPlatform},
              null,
              EffectStickerLoader.patchRedirect,
              true,
              182524);
      if (loaderResult.isSupported) {
        return (Void) loaderResult.result;
      } else {
        // The map value under categoryKey is treated as a List, and a value of any other type
        // fails this cast.
        List stickers = EffectStickerLoader.toStickerList((List) this.stickerMap.get(this.categoryKey));
        String categoryKey = this.categoryKey;
        TaskCompletionSource taskSource = this.taskSource;
        if (stickers.isEmpty()) {
          // With nothing to download, the task is completed with an empty Bundle and the dialog is
          // closed at once. trySetResult leaves an already completed task unchanged instead of
          // throwing.
          taskSource.trySetResult(new Bundle());
          DialogHelper.dismissDialog(this.dialog);
          return null;
        } else {
          EffectUpdateCallback callback = new
          EffectUpdateCallback(categoryKey, stickers,
                  this.dialog, this.taskSource);

          MimojiDownloader.prepare();

          // Each sticker is passed with its index and the full list, and all downloads report to
          // the one shared callback.
          for (int i = 0; i < stickers.size(); ++i) {
            MimojiDownloader.download(
                    this.effectPlatform, this.categoryKey, (StickerItem) stickers.get(i), i,
                    stickers, callback);
          }

          return null;
        }
      }
    }
  }
}
