/*
 * Handles a tap on a font item. It records the font's file name on the list, then applies the font
 * only if it is already downloaded. Otherwise the tap ends in one of three ways: a state refresh
 * if a download is in progress, a toast when offline, or a new download whose result comes back
 * through FontDownloadListener. Only the applied case reaches FontStyleListView.onFontClicked,
 * which notifies the listener and redraws the selection.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.EditStickerManager;
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment;
import com.ss.android.ugc.aweme.editSticker.text.font.EditStickerFontStyleManager;
import com.ss.android.ugc.aweme.editSticker.text.font.FontDownloadListener;
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig;
import com.ss.android.common.util.NetworkUtils;

public final class FontItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	private final FontStyleListView owner;
	private final FontItemView item;

	FontItemClickListener(FontStyleListView owner, FontItemView item) {
		this.owner = owner;
		this.item = item;
	}

@Override
  public final void onClick(View view) {
    // Stays false unless the font turns out to be usable right away.
    boolean postResult = false;

    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 92328).isSupported) {
      return;
    }
    ClickAgent.onClick(view);

    FontStyleListView targetView = this.owner;
    FontItemView fontItem = this.item;

    {
      if (PatchProxy.proxy(new Object[]{fontItem, view},
										   targetView, FontStyleListView.changeQuickRedirect, false, 92332).isSupported) {
        return;
      }
      if (fontItem.getFontData() != null) {
        // Recorded even when the font cannot be applied yet.
        targetView.selectedFontName = fontItem.getFontData().fontFileName;
      }

      // 字体已下载才可直接使用，否则触发下载
      {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], fontItem, FontItemView.changeQuickRedirect, false, 92320);
        if (result.isSupported) {
          // When patched, the patch's boolean decides whether the font is usable.
          postResult = (Boolean) result.result;
        }
        else if (fontItem.fontConfig != null) {
          if (fontItem.fontConfig.isDownloaded()) {
            postResult = true;
          } else {
            // 3 is the status this code writes when it starts a download, so a second tap during a
            // download only refreshes the item instead of requesting the download again.
            boolean isDownloading = fontItem.fontConfig.status == 3;
            if (isDownloading) {
              fontItem.refreshState();
            }
            else if (!NetworkUtils.isNetworkAvailable(fontItem.getContext())) {
              // Offline: the status is left unchanged, so the next tap tries again.
              StickerEnvironment.getToast().show(fontItem.getContext(), 2131561676, 1);
            }
            else {
              EditStickerFontStyleManager manager = EditStickerFontStyleManager.getInstance();
              Context context = fontItem.getContext();
              FontConfig fontConfig = fontItem.fontConfig;
              if (!PatchProxy.proxy(new Object[]{context, fontConfig, fontItem}, manager,
                  EditStickerFontStyleManager.changeQuickRedirect, false, 92233).isSupported && context != null) {
                // The download result is delivered to this item through FontDownloadListener.
                EditStickerManager.getFontEffectPlatform().downloadEffect(fontConfig.effect, new FontDownloadListener(manager, fontItem));
              }
              // Marks the item as downloading and redraws it right after the download request.
              fontItem.fontConfig.status = 3;
              fontItem.refreshState();
            }
          }
        }
      }

      if (postResult) {
        targetView.onFontClicked(fontItem.getFontData());
      }
    }
  }


}
