package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.poi;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bytedance.gesture.view.factory.GestureHandler;
import com.bytedance.view.factory.gesture.listener.SimpleGestureListener;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.callback.InteractStickerCallback;
import com.ss.android.vesdk.VESize;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.PoiStruct;

/**
 * Holds the poi chosen for a poi sticker, the id of the sticker's effect and the sticker's struct
 * once it is applied. The editor's poi sticker scene also attaches the sticker's view (a
 * PoiStickerView showing the poi's name) to its host, within the frame it keeps clear of, and
 * tells stickerCallback when the sticker is tapped.
 */
public class PoiInteractor {
    public String effectId;
    private PoiStruct poi;
    /** The layer the poi sticker is placed in. */
    private ViewGroup host;
    /** The unzipped effect that draws the poi sticker. */
    private String effectPath;
    public InteractStickerStruct stickerStruct;
    /** Whether the sticker may be edited (tapped) now. */
    public boolean editEnabled;
    /** The size of the video the sticker is placed on, once an editor is known. */
    public VESize previewInfo;
    public InteractStickerCallback stickerCallback;
    private Rect frame;
    private VideoEditor videoEditor;
    private PoiStickerView stickerView;

    /** A tap on the shown sticker tells stickerCallback, while editing is enabled. */
    public final GestureHandler.GestureListener gestureListener = new SimpleGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (!editEnabled || stickerView == null || stickerCallback == null || stickerView.getVisibility() != android.view.View.VISIBLE) {
                return false;
            }
            Rect hit = new Rect();
            stickerView.getHitRect(hit);
            if (!hit.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
            stickerCallback.onPoiStickerClick();
            return true;
        }
    };

    /** The area (the live watermark's) the sticker keeps clear of. */
    public void settingFrame(Rect frame) {
        this.frame = frame;
    }

    /** Puts the sticker's view, hidden until a poi is set, into host. */
    public void attach(Activity activity, Object savedState, ViewGroup host) {
        this.host = host;
        stickerView = new PoiStickerView(activity);
        host.addView(stickerView);
        showPoi();
    }

    public void removeView() {
        if (host != null && stickerView != null) {
            host.removeView(stickerView);
        }
        stickerView = null;
    }

    public void updateAlpha(float alpha) {
        if (stickerView != null) {
            stickerView.setAlpha(alpha);
        }
    }

    public void setVideoEditor(VideoEditor videoEditor) {
        this.videoEditor = videoEditor;
        if (videoEditor != null) {
            previewInfo = videoEditor.getVideoSize();
        }
    }

    public PoiStruct getPoi() {
        return poi;
    }

    private void showPoi() {
        if (stickerView == null) {
            return;
        }
        if (poi == null) {
            stickerView.setVisibility(android.view.View.GONE);
        } else {
            stickerView.setPoiContentTxt(poi.poiName);
            stickerView.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void setPoi(PoiStruct poi) {
        this.poi = poi;
        showPoi();
    }

    public void setHost(ViewGroup host) {
        this.host = host;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public boolean hasPoi() {
        return poi != null;
    }

    /** Forgets the poi, its effect and its sticker. */
    public void reset() {
        poi = null;
        effectId = null;
        stickerStruct = null;
        showPoi();
    }

    public void applyStickerStruct(InteractStickerStruct struct) {
        this.stickerStruct = struct;
    }
}
