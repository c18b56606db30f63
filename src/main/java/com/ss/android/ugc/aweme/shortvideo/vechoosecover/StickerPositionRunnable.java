/*
 * Runnable that places a VotingStickerView over the cover preview at the position, rotation and
 * scale recorded on the first interact sticker's track timestamp. Sizes, scale and offsets are
 * captured at construction. A second patch hook, bound to the ChooseCoverActivity instance, can
 * replace the placement.
 */
package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.graphics.Point;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractStickerHelper;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.vote.VotingStickerView;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;

import java.util.List;

public final class StickerPositionRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  private final ChooseCoverActivity activity;
  private final List interactStickers;
  private final int videoWidth;
  private final float scale;
  private final int videoHeight;
  private final VotingStickerView stickerView;
  private final int offsetX;
  private final int offsetY;

  StickerPositionRunnable(
          ChooseCoverActivity activity,
          List interactStickers,
          int videoWidth,
          float scale,
          int videoHeight,
          VotingStickerView stickerView,
          int offsetX,
          int offsetY) {
    this.activity = activity;
    this.interactStickers = interactStickers;
    this.videoWidth = videoWidth;
    this.scale = scale;
    this.videoHeight = videoHeight;
    this.stickerView = stickerView;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 182936).isSupported) {
      return;
    } else {
      if (!PatchProxy.proxy(
              new Object[]{
                      interactStickers,
                      videoWidth,
                      scale,
                      videoHeight,
                      stickerView,
                      offsetX,
                      offsetY
              },
              activity,
              ChooseCoverActivity.patchRedirect,
              false,
              182959).isSupported) {
        // Only the first sticker is used, and an empty list throws IndexOutOfBoundsException here.
        InteractStickerStruct stickerStruct = (InteractStickerStruct) interactStickers.get(0);
        NormalTrackTimeStamp timeStamp = InteractStickerHelper.getTimeStamp(stickerStruct);
        // Without a timestamp nothing is changed, and the view keeps its current position and
        // visibility.
        if (timeStamp != null) {
          // The timestamp coordinates are multiplied by the video size and the preview scale. For
          // example, x 0.5 with width 720 and scale 0.5 gives (int) 180.
          Point point = new Point((int) (timeStamp.getX() * videoWidth * scale),
                  (int) (timeStamp.getY() * videoHeight * scale));
          // Subtracting half the view's size centres it on the point. For example, left 0, offsetX
          // 20, point.x 180 and width 100 give x 150. The half size uses integer division.
          stickerView.setX(activity.previewLayout.getLeft() + offsetX + point.x - stickerView.getWidth() / 2);
          stickerView.setY(activity.previewLayout.getTop() + offsetY + point.y - stickerView.getHeight() / 2);
          stickerView.setRotation(timeStamp.getRotation());
          // The recorded sticker scale is multiplied by the same preview scale that was applied to
          // the position, so size and placement stay consistent.
          stickerView.setScaleX(timeStamp.getScale() * scale);
          stickerView.setScaleY(timeStamp.getScale() * scale);
          stickerView.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
