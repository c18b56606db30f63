/*
 * Drives the reaction camera overlay. Touch gestures become drags of the reaction window,
 * tap-to-focus, or an optional swipe-down close. When the camera opens, a one-time tip positioned
 * from the reaction window's bounds and a microphone toast may appear. The constructor subscribes
 * to the camera component's open state and registers the gesture handler with that component,
 * which must be a CameraLogicComponent. Drags go through a dispatcher fetched lazily from the
 * camera view, and each drag start and end is reported to the component as a CameraStateEvent.
 */
package com.ss.android.ugc.aweme.shortvideo.record.reaction;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.als.Observer;
import com.bytedance.creativex.recorder.gesture.GestureHandler;
import com.bytedance.ies.dmt.ui.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.gesture.detector.MoveGestureDetector;
import com.ss.android.ugc.asve.recorder.reaction.model.ReactionWindowInfo;
import com.ss.android.ugc.asve.recorder.view.ASCameraView;
import com.ss.android.ugc.asve.recorder.view.CameraGestureListener;
import com.ss.android.ugc.aweme.common.EventLogger;
import com.ss.android.ugc.aweme.experiment.EnableCloseCameraDownwardExperiment;
import com.ss.android.ugc.aweme.br.util.LogHelper;
import com.ss.android.ugc.aweme.br.util.PermissionChecker;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.property.BeautySettings;
import com.ss.android.ugc.aweme.property.DefaultMicrophoneState;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;
import com.ss.android.ugc.aweme.app.event.EventMapBuilder;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel;
import com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraLogicComponent;
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraStateEvent;

public final class ReactionModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppCompatActivity activity;

    /**
     * Also cast to CameraLogicComponent to read its ready and recording flags and to reach its
     * gesture registry.
     */
    public final AwemeCameraCoreComponent cameraComponent;

    /**
     * Built on the first camera-open event that has reaction margins. It stays null if the tip was
     * already shown or the margins were missing, so every use here checks for null.
     */
    ReactionTipHelper tipHelper;

    ASCameraView cameraView;

    /**
     * Holds the current shrink or grow animation so that starting a new one cancels it first.
     */
    private ValueAnimator tipAnimator;

    private CameraGestureListener gestureDispatcher;

    /**
     * Makes the microphone check run only on the first camera-open event of this model, whether or
     * not the toast appeared.
     */
    boolean microphoneTipShown = false;

    /**
     * Focuses on single taps, drags the reaction window while the camera is ready and idle, and
     * can close the page on a downward fling.
     */
    public GestureHandler gestureHandler = new GestureHandler() {

        public ChangeQuickRedirect changeQuickRedirect;

        // True from a move begin accepted by the dispatcher until the matching move end; onMove
        // forwards positions only while it is set.
        boolean dragging;

        // Set when a drag ends and cleared by the next fling, which it swallows.
        boolean dragJustEnded;

        @Override
        public final boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public final boolean onMove(MoveGestureDetector detector) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 178669);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (!this.dragging) {
                return false;
            }
            // Passes the detector's current focus point to the dispatcher's move handler.
            ReactionModel.this.getGestureDispatcher().onMove(detector.focusPoint.x, detector.focusPoint.y);
            return true;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent motionEvent) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 178670);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // Focuses the camera at the tap's view-relative coordinates; taps never go to the
            // dispatcher.
            ReactionModel.this.cameraComponent.focusAt(motionEvent.getX(), motionEvent.getY());
            return true;
        }

        @Override
        public final boolean onMoveBegin(MoveGestureDetector detector, float x, float y) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{detector, Float.valueOf(x), Float.valueOf(y)}, this, changeQuickRedirect, false, 178667);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // A drag may begin only when the camera is ready and not recording.
            boolean canDrag = false;
            if (((CameraLogicComponent) ReactionModel.this.cameraComponent).cameraReady && !((CameraLogicComponent) ReactionModel.this.cameraComponent).recording) {
                canDrag = true;
            }
            if (canDrag) {
                // The dispatcher decides whether this touch point actually starts a window drag,
                // and its answer becomes the flag.
                this.dragging = ReactionModel.this.getGestureDispatcher().onMoveBegin(x, y);
                if (this.dragging) {
                    ReactionModel reactionModel = ReactionModel.this;
                    // On a real drag start, any tip is hidden with hide(false), unless PatchProxy
                    // reports this step as supported.
                    if (!PatchProxy.proxy(new Object[0], reactionModel, ReactionModel.changeQuickRedirect, false, 178673).isSupported && reactionModel.tipHelper != null) {
                        reactionModel.tipHelper.hide(false);
                    }
                    // Sends a CameraStateEvent whose first flag is false; the drag end sends one
                    // with true.
                    ReactionModel.this.cameraComponent.onCameraStateChanged(new CameraStateEvent(false, true));
                }
            }
            // When no drag could begin, the flag is returned unchanged, which is false after any
            // completed drag.
            return this.dragging;
        }

        @Override
        public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{startEvent, endEvent, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 178671);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            // A fling right after dragging the reaction window is swallowed.
            if (this.dragJustEnded) {
                this.dragJustEnded = false;
                return true;
            }
            // Fling-to-close applies only when the experiment is enabled and both events exist.
            if (EnableCloseCameraDownwardExperiment.INSTANCE.isEnable() && startEvent != null) {
                if (endEvent == null) {
                    return false;
                }
                // Once any duration has been recorded, a fling never closes the page.
                if (ViewModelProviders.of(ReactionModel.this.activity).get(ShortVideoContextViewModel.class).shortVideoContext.getRecordedDuration() > 0L) {
                    return false;
                }
                // A mostly vertical downward swipe closes the shoot page.
                if (endEvent.getY() > startEvent.getY() && Math.abs(startEvent.getY() - endEvent.getY()) > Math.abs(startEvent.getX() - endEvent.getX())) {
                    // Example: a start at (100, 200) and an end at (130, 600) go 400 down and 30
                    // across, so the close is logged and the activity finishes. An end at (500,
                    // 260) goes 400 across and only 60 down, so the method returns false.
                    EventLogger.onEvent("close_video_shoot_page", EventMapBuilder.newBuilder().appendParam("enter_method", "slide_down").params);
                    ReactionModel.this.activity.finish();
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void onMoveEnd(MoveGestureDetector detector) {
            if (PatchProxy.proxy(new Object[]{detector}, this, changeQuickRedirect, false, 178668).isSupported) {
                return;
            }
            if (this.dragging) {
                // Clearing dragging and setting dragJustEnded together turn a fling delivered
                // after the drag into a no-op rather than a close.
                this.dragging = false;
                this.dragJustEnded = true;
                ReactionModel.this.getGestureDispatcher().onMoveEnd();
                ReactionModel.this.cameraComponent.onCameraStateChanged(new CameraStateEvent(true, true));
            }
        }
    };

    /**
     * Shrinks the tip: cancels any running tip animation, then animates a value from 1.0 to 0.66
     * over 150 ms and feeds each frame to CollapseTipAnimatorListener.
     */
    public final void collapseTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178677).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178681).isSupported) {
            ValueAnimator valueAnimator = this.tipAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.tipAnimator = ValueAnimator.ofFloat(1.0f, 0.66f).setDuration(150L);
            this.tipAnimator.addUpdateListener(new CollapseTipAnimatorListener(this));
            this.tipAnimator.start();
        }
    }

    /**
     * Fetches the camera view's dispatcher on first use and reuses it afterwards, so cameraView
     * must be set before any gesture arrives.
     */
    public final CameraGestureListener getGestureDispatcher() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178676);
        if (proxy.isSupported) {
            return (CameraGestureListener) proxy.result;
        }
        if (this.gestureDispatcher == null) {
            this.gestureDispatcher = this.cameraView.getGestureDispatcher();
        }
        return this.gestureDispatcher;
    }

    /**
     * The reverse of collapseTip: after cancelling any running animation, animates from 0.66 back
     * to 1.0 over 150 ms through ExpandTipAnimatorListener.
     */
    public final void expandTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178675).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178685).isSupported) {
            ValueAnimator valueAnimator = this.tipAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.tipAnimator = ValueAnimator.ofFloat(0.66f, 1.0f).setDuration(150L);
            this.tipAnimator.addUpdateListener(new ExpandTipAnimatorListener(this));
            this.tipAnimator.start();
        }
    }

    /**
     * The open-state observer is bound to the activity's lifecycle.
     */
    public ReactionModel(AppCompatActivity appCompatActivity, ASCameraView aSCameraView, AwemeCameraCoreComponent awemeCameraCoreComponent) {
        this.activity = appCompatActivity;
        this.cameraComponent = awemeCameraCoreComponent;
        this.cameraView = aSCameraView;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178682).isSupported) {
            this.cameraComponent.cameraOpenState().observe(this.activity, new Observer() {

                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onChanged(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 178663).isSupported) {
                        return;
                    }
                    ReactionModel reactionModel = ReactionModel.this;
                    Boolean bool = (Boolean) obj;
                    // Only a non-null true value goes on; false or null open events do nothing.
                    if (PatchProxy.proxy(new Object[]{bool}, reactionModel, ReactionModel.changeQuickRedirect, false, 178672).isSupported || bool == null || !bool.booleanValue()) {
                        return;
                    }
                    if (PatchProxy.proxy(new Object[0], reactionModel, ReactionModel.changeQuickRedirect, false, 178683).isSupported) {
                        return;
                    }
                    // The reaction tip is shown only once.
                    if (!AppContextHolder.shared.getBoolean(BeautySettings.PropertyKey.ReactionTipShow)) {
                        // The helper is built only once, and only when the camera view reports
                        // reaction margins; otherwise the null is logged and this event shows no
                        // tip.
                        if (!PatchProxy.proxy(new Object[0], reactionModel, ReactionModel.changeQuickRedirect, false, 178684).isSupported && reactionModel.tipHelper == null) {
                            if (reactionModel.cameraView.getReactionPosMarginInViewPixel() == null) {
                                LogHelper.logInfo("getReactionPosMarginInViewPixel return null");
                            } else {
                                reactionModel.tipHelper = new ReactionTipHelper(reactionModel.cameraView);
                                // The camera container must carry FrameLayout.LayoutParams for
                                // this cast to succeed.
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) reactionModel.cameraComponent.getCameraContainer().getLayoutParams();
                                int[] reactionCameraPosInViewPixel = reactionModel.cameraView.getReactionCameraPosInViewPixel();
                                // If the position is null, the helper exists but is never
                                // positioned.
                                if (reactionCameraPosInViewPixel != null) {
                                    if (PermissionChecker.isRtl(reactionModel.activity)) {
                                        // In right-to-left layout, x is measured back from the
                                        // screen width. With width 1080, both margins 16 and
                                        // entries {40, 100, 300, 200}: 1080 − (16 + 40) − 300 =
                                        // 724. The second argument is 100 + 200 = 300 and the
                                        // third is 300.
                                        reactionModel.tipHelper.setPosition((DisplayUtils.getScreenWidth(reactionModel.activity) - ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? layoutParams.rightMargin : Math.min(layoutParams.getMarginStart(), layoutParams.rightMargin)) + reactionCameraPosInViewPixel[0])) - reactionCameraPosInViewPixel[2], reactionCameraPosInViewPixel[1] + reactionCameraPosInViewPixel[3], reactionCameraPosInViewPixel[2]);
                                    } else {
                                        // In left-to-right layout, x is the smaller of the start
                                        // and left margins plus the first entry: 16 + 40 = 56.
                                        // Before API 17, getMarginStart does not exist, so only
                                        // the side margin is used.
                                        reactionModel.tipHelper.setPosition((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? layoutParams.leftMargin : Math.min(layoutParams.getMarginStart(), layoutParams.leftMargin)) + reactionCameraPosInViewPixel[0], reactionCameraPosInViewPixel[1] + reactionCameraPosInViewPixel[3], reactionCameraPosInViewPixel[2]);
                                    }
                                }
                            }
                        }
                        // The shown flag is written only when a helper exists, so an event that
                        // could not build one leaves the tip for the next open event.
                        if (reactionModel.tipHelper != null) {
                            ReactionTipHelper tipHelper = reactionModel.tipHelper;
                            if (!PatchProxy.proxy(new Object[0], tipHelper, ReactionTipHelper.changeQuickRedirect, false, 178687).isSupported) {
                                if (!PatchProxy.proxy(new Object[0], tipHelper, ReactionTipHelper.changeQuickRedirect, false, 178690).isSupported) {
                                    // The TextView is created and added to the container once;
                                    // later calls reuse it and only update its layout.
                                    if (tipHelper.tipView == null) {
                                        tipHelper.tipView = new TextView(tipHelper.context);
                                        tipHelper.tipView.setTextSize(14.0f);
                                        tipHelper.tipView.setGravity(Gravity.CENTER);
                                        tipHelper.tipView.setTextColor(tipHelper.context.getResources().getColor(2131626043));
                                        tipHelper.tipView.setTextColor(-16777216);
                                        tipHelper.container.addView(tipHelper.tipView, new ViewGroup.MarginLayoutParams(-2, -2));
                                    }
                                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tipHelper.tipView.getLayoutParams();
                                    marginLayoutParams.width = tipHelper.tipWidth;
                                    if (PermissionChecker.isRtl(tipHelper.context)) {
                                        marginLayoutParams.setMargins(0, tipHelper.marginTop, tipHelper.marginStart, 0);
                                    } else {
                                        marginLayoutParams.setMargins(tipHelper.marginStart, tipHelper.marginTop, 0, 0);
                                    }
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                        marginLayoutParams.setMarginStart(tipHelper.marginStart);
                                    }
                                    tipHelper.tipView.requestLayout();
                                }
                                if (!PatchProxy.proxy(new Object[0], tipHelper, ReactionTipHelper.changeQuickRedirect, false, 178688).isSupported) {
                                    tipHelper.tipView.setText(2131567307);
                                }
                                tipHelper.tipView.setVisibility(View.VISIBLE);
                            }
                            AppContextHolder.shared.setBoolean(BeautySettings.PropertyKey.ReactionTipShow, true);
                            // HideTipTask runs 5 seconds later on a SafeHandler tied to the
                            // activity.
                            new SafeHandler(reactionModel.activity).postDelayed(new HideTipTask(reactionModel), 5000L);
                        }
                    }
                    if (reactionModel.microphoneTipShown) {
                        return;
                    }
                    // The toast appears only when the default microphone state is 1; any other
                    // value just sets the flag.
                    if (DefaultMicrophoneState.getValue() == 1) {
                        ToastUtils.makeToast(reactionModel.activity, 2131567308).show();
                    }
                    reactionModel.microphoneTipShown = true;
                }
            });
        }
        GestureHandler gestureHandler = this.gestureHandler;
        // Registration goes through the CameraLogicComponent cast and is skipped if PatchProxy
        // reports this step as supported.
        if (!PatchProxy.proxy(new Object[]{gestureHandler}, awemeCameraCoreComponent, CameraLogicComponent.changeQuickRedirect, false, 181962).isSupported) {
            ((CameraLogicComponent) awemeCameraCoreComponent).gestureHandlerRegistry.register(gestureHandler);
        }
    }

    public final ReactionWindowInfo getReactionWindowInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178680);
        if (proxy.isSupported) {
            return (ReactionWindowInfo) proxy.result;
        }
        return this.cameraView.getReactionWindowInfo();
    }
}
