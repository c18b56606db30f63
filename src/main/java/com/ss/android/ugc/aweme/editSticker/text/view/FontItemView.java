/*
 * Shows one font as a centred title and redraws it from its FontConfig's status. As a
 * FontLoadListener it sets status 1 after a load and 2 after a failed finish, then refreshes; only
 * a load notifies the DownloadCallback. setFontData must come first, because refreshFontInfo and
 * refreshState do nothing while no config is set.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig;
import com.ss.android.ugc.aweme.editSticker.text.font.FontLoadListener;

/**
 * One entry of FontStyleListView: the font's title, dimmed until the font is downloaded, with
 * "..." while a download runs (status 3), on a highlighted background when selected.
 */
public final class FontItemView extends FrameLayout implements FontLoadListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public FontConfig fontConfig;
  private final TextView titleView;
  private DownloadCallback downloadCallback;

  public FontItemView(Context context) {
    super(context);
    // 8dp of side padding, truncated by the int cast: at density 3 this is 24 pixels.
    int padding = (int) (getResources().getDisplayMetrics().density * 8);
    this.titleView = new TextView(context);
    this.titleView.setTextColor(Color.WHITE);
    this.titleView.setGravity(Gravity.CENTER);
    this.titleView.setPadding(padding, 0, padding, 0);
    // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the title is as wide as its text, as tall as
    // the item, and centred.
    addView(this.titleView, new FrameLayout.LayoutParams(-2, -1, Gravity.CENTER));
  }

  public final FontConfig getFontData() {
    return this.fontConfig;
  }

  public final void setFontData(FontConfig config) {
    this.fontConfig = config;
  }

  public final void refreshFontInfo() {
    if (this.fontConfig != null) {
      // Sets only the plain title; refreshState also adds the download marker and the opacity.
      this.titleView.setText(this.fontConfig.title);
    }
  }

  public final void refreshState() {
    if (this.fontConfig == null) {
      return;
    }
    // For example, title "Bold" with status 3 shows "Bold..."; any other status shows "Bold".
    boolean downloading = this.fontConfig.status == 3;
    this.titleView.setText(downloading ? this.fontConfig.title + "..." : this.fontConfig.title);
    // Opacity follows isAvailable, so a missing config or an undownloaded font shows at half
    // opacity.
    this.titleView.setAlpha(isAvailable() ? 1f : 0.5f);
  }

  /** 1 highlights the item, 0 clears it. */
  public final void setBackground(int selected) {
    // Any value other than 1 clears the background, not only 0.
    if (selected == 1) {
      GradientDrawable drawable = new GradientDrawable();
      // An alpha byte of 0x66 is 102 of 255, roughly 40% opaque white; the corners round by 4dp.
      drawable.setColor(0x66FFFFFF);
      drawable.setCornerRadius(getResources().getDisplayMetrics().density * 4);
      setBackground(drawable);
    } else {
      // An int parameter cannot take null, so this call resolves to View's Drawable overload and
      // does not recurse into this method.
      setBackground(null);
    }
  }

  public final boolean isAvailable() {
    return this.fontConfig != null && this.fontConfig.isDownloaded();
  }

  public final void setDownloadCallback(DownloadCallback callback) {
    this.downloadCallback = callback;
  }

  /** A finished download: the font is usable and the callback hears 4 (download finished). */
  @Override
  public final void onFontLoaded(FontConfig config, boolean newLoad, boolean fromServer) {
    if (this.fontConfig != null) {
      // The status changes before refreshState so the "..." marker drops, and the callback runs
      // after the view has been redrawn.
      this.fontConfig.status = 1;
    }
    refreshState();
    if (this.downloadCallback != null) {
      this.downloadCallback.onDownloadFinished(4, this);
    }
  }

  /** A failed download: back to not downloaded (2), so a later tap retries. */
  @Override
  public final void onFontFinished(boolean fromServer) {
    // Unlike onFontLoaded, this tells no DownloadCallback.
    if (this.fontConfig != null) {
      this.fontConfig.status = 2;
    }
    refreshState();
  }

  public interface DownloadCallback {
    void onDownloadFinished(int status, FontItemView fontItemView);
  }
}
