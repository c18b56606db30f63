package com.ss.android.ugc.aweme.shortvideo.record.reaction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.asve.recorder.view.ASCameraView;

/**
 * The reaction tip: a text under the reaction window, in the view that holds the camera preview.
 * ReactionModel builds its view and places it at the position given here.
 */
final class ReactionTipHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    final Context context;
    final ViewGroup container;
    TextView tipView;
    int marginStart;
    int marginTop;
    int tipWidth;

    ReactionTipHelper(ASCameraView cameraView) {
        this.context = cameraView.getContext();
        this.container = cameraView.getParent() instanceof ViewGroup ? (ViewGroup) cameraView.getParent() : cameraView;
    }

    /** Where the tip goes: its start and top margins and its width, in pixels. */
    void setPosition(int marginStart, int marginTop, int width) {
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.tipWidth = width;
    }

    /** Hides the tip, fading it out when animated. */
    void hide(boolean animated) {
        if (tipView == null) {
            return;
        }
        if (animated) {
            tipView.animate().alpha(0f).setDuration(150L).withEndAction(() -> {
                tipView.setVisibility(View.GONE);
                tipView.setAlpha(1f);
            });
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    /** Scales the tip from its start edge (1 is its full size). */
    void scale(float value) {
        if (tipView != null) {
            tipView.setPivotX(0f);
            tipView.setPivotY(0f);
            tipView.setScaleX(value);
            tipView.setScaleY(value);
        }
    }
}
