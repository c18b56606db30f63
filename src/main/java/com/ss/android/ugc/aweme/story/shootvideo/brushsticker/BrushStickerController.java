/*
 * Holds the state that the brush layout, the drawing view and the listener share: the video editor
 * that renders strokes, the layout, the view size used to normalize touches, the current color and
 * size, and the values attached to analytics events. brushLayout must be set before undo,
 * isEditing or setEditViewShowListener are called, since they use it without a null check. A null
 * videoEditor is tolerated, and the queries then report an empty brush with no strokes. Each
 * method first offers the call to a patch proxy, and the boolean queries return the proxy's result
 * when it takes over.
 */
package com.ss.android.ugc.aweme.story.shootvideo.brushsticker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.text.gesture.EditInputListener;
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view.StoryBrushLayout;
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view.StoryBrushView;
import com.ss.android.ugc.aweme.story.shootvideo.MvAlgorithmUtils;
import com.ss.android.ugc.asve.editor.VideoEditor;

public final class BrushStickerController extends MvAlgorithmUtils {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Starts at -1, which as an ARGB int is opaque white; the listener's onColorChanged replaces it
   * when an editor exists.
   */
  public int brushColor = -1;
  /**
   * Starts at 16, the size the size button sends for its level 2; the listener stores later sizes
   * here.
   */
  public float brushSize = 16f;
  public VideoEditor videoEditor;
  public BrushCallback callback;
  public StoryBrushLayout brushLayout;
  /** The view the drawing is saved from. */
  public StoryBrushView brushView;
  /**
   * Pixel size of the drawing area; touch coordinates are divided by these values, so both must be
   * non-zero before the first touch.
   */
  public int viewWidth;
  public int viewHeight;
  public String enterFrom, shootId;
  public boolean isFromStory, isReshoot;

  public final void undo() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 189596).isSupported) {
      return;
    }

    brushLayout.reset();
    if (this.callback != null && this.videoEditor != null) {
      this.videoEditor.getBrushStrokeCount();
    }
  }

  public final void setBrushSize(float size) {
    if (PatchProxy.proxy(new Object[] {Float.valueOf(size)}, this, patchRedirect, false, 189597).isSupported) {
      return;
    }

    if (videoEditor != null) {
      videoEditor.setBrushSize(size);
    }
  }

  @Override
  public final void setEditViewShowListener(EditInputListener listener) {
    if (PatchProxy.proxy(new Object[] {listener}, this, patchRedirect, false, 189598).isSupported) {
      return;
    }
    // Forwarded to both the superclass and the layout, so each holds the same listener.
    super.setEditViewShowListener(listener);
    this.brushLayout.setStoryEditViewShowListener(listener);
  }
  public final boolean isEditing() {
    ChangeQuickRedirect patchRedirect = BrushStickerController.patchRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 189594);
    if (!proxy.isSupported) {
      return this.brushLayout.isEditing();
    }
    return (Boolean) proxy.result;
  }
  public final boolean isEmpty() {
    ChangeQuickRedirect patchRedirect = BrushStickerController.patchRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 189592);
    if (!proxy.isSupported) {
      // With no editor the brush counts as empty, so callers see true until an editor is attached.
      return this.videoEditor == null ? true : this.videoEditor.isBrushEmpty();
    }
    return (Boolean) proxy.result;
  }
  public final boolean hasStrokes() {
    ChangeQuickRedirect patchRedirect = BrushStickerController.patchRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 189590);
    // False when there is no editor or the editor reports zero strokes; only a positive count
    // gives true.
    if (!proxy.isSupported) {
      boolean z = false;
      if (this.videoEditor != null) {
        if (this.videoEditor.getBrushStrokeCount() > 0) {
          z = true;
        }
      }
      return z;
    }
    return (Boolean) proxy.result;
  }
  public static interface BrushCallback {}
  /**
   * Implemented by BrushListenerImpl; the touch methods take view pixels, and onBrushSizeChanged
   * takes raw sizes such as 8, 16 or 32.
   */
  public static interface BrushListener {
    void onTouchDown(float x, float y);
    
    void onTouchMove(float x, float y, float dx, float dy);
    
    void onTouchUp(float x, float y);
    
    void onColorChanged(int color);
    
    void onBrushSizeChanged(float size);
    
    void onBrushReset();
  }
}
