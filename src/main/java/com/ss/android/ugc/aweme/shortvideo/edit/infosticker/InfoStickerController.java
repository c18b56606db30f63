package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractor;

/**
 * The info-sticker editor on the edit page: the area stickers are laid out in (bounds and the
 * video's offsets on screen), the hit view whose nearby touches are forwarded to it, and the
 * toggled panel view whose state goes to {@link InfoStickerViewState}.
 */
public class InfoStickerController {
    public static ChangeQuickRedirect patchRedirect;

    /** Told when the panel is clicked; the controller's own flips the panel view. */
    public interface OnToggleListener {
        void onToggle();
    }

    final Context context;
    final View hitView;
    final View toggleView;
    final InfoStickerViewState viewState;
    Rect bounds;
    /** The preview editor the stickers are drawn by; set by the page once it is open. */
    public com.ss.android.ugc.asve.editor.VideoEditor player;
    int offsetX;
    int offsetY;
    OnToggleListener toggleListener;
    /** The layer the stickers are edited on, and the dialog shown while a sticker is pinned. */
    InfoStickerEditView editView;
    Dialog dialogHelper;
    /** The edit whose live watermark area stickers keep clear of, that area, and the overlay over the video. */
    com.ss.android.ugc.aweme.shortvideo.edit.EditSession waterMarkProvider;
    Rect waterMarkRect;
    View overlayView;

    public InfoStickerController(Context context, View hitView, View toggleView, InfoStickerViewState viewState) {
        this.context = context;
        this.hitView = hitView;
        this.toggleView = toggleView;
        this.viewState = viewState;
        this.toggleListener = new VisibilityToggleListener(this);
        toggleView.setOnClickListener(new HideToggleClickListener(this));
        hitView.setOnTouchListener(new HitRectTouchListener(this));
    }

    public void setToggleListener(OnToggleListener listener) {
        this.toggleListener = listener;
    }

    /** The panel was clicked: the toggle listener shows or hides it. */
    void handlePanelClick() {
        if (toggleListener != null) {
            toggleListener.onToggle();
        }
    }

    /** While a sticker is being pinned the edit view takes no gestures. */
    void updateEditState(boolean pinning) {
        editView.setEnabled(!pinning);
    }

    /** A click on the overlay outside any sticker leaves the selected sticker. */
    void onOverlayClick(View view) {
        selectSticker(null);
        viewState.stickerSelected.setValue(Boolean.FALSE);
    }

    /** A click on a sticker's view selects it. */
    void onStickerClick(View view) {
        viewState.stickerSelected.setValue(Boolean.TRUE);
    }

    /** The sticker being edited; null when none is. */
    LyricStickerItem selectedSticker;

    /** Makes the sticker the one being edited; the edit view draws it as such. */
    void selectSticker(LyricStickerItem sticker) {
        selectedSticker = sticker;
        if (editView != null) {
            editView.invalidate();
        }
    }

    /** The edit layer shows and edits the default stickers. */
    boolean isEditModeActive() {
        return editView != null && editView.getVisibility() == View.VISIBLE && editView.mode == InfoStickerEditView.MODE_DEFAULT;
    }

    /** The edit layer shows and edits the secondary stickers. */
    boolean isSecondaryModeActive() {
        return editView != null && editView.getVisibility() == View.VISIBLE && editView.mode == InfoStickerEditView.MODE_SECONDARY;
    }

    /** Opens the sticker for editing: the page is told a sticker is selected, and it is the one edited. */
    void editSticker(LyricStickerItem sticker) {
        viewState.stickerSelected.setValue(Boolean.TRUE);
        selectSticker(sticker);
    }

    /** Edits the sticker in the given mode of the edit layer. */
    void editStickerWithMode(LyricStickerItem sticker, int mode) {
        editView.mode = mode;
        editSticker(sticker);
    }

    /**
     * Puts a sticker just added on the preview: it belongs to the secondary mode or not, becomes the
     * one edited when asked, and the preview is drawn again (the flags' roles are guesses).
     */
    void applySticker(boolean select, LyricStickerItem sticker, boolean secondary) {
        sticker.secondary = secondary;
        if (select) {
            selectSticker(sticker);
        }
        if (player != null) {
            player.refreshPreview();
        }
    }

    /** Puts an interactive sticker's view on the edit layer with its top left at (x, y). */
    void layoutSticker(int x, int y, StickerInteractor<?> interactor) {
        View view = (View) interactor;
        if (view.getParent() == null) {
            editView.addView(view);
        }
        view.setX(x);
        view.setY(y);
    }

    /** Lays the edit layer out again and draws the preview again. */
    void refreshLayout() {
        editView.requestLayout();
        if (player != null) {
            player.refreshPreview();
        }
    }
}
