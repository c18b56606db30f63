/*
 * Animates a TextStickerView one step per call, either toward a stored target scale, rotation and
 * center, or back to the origin state of scale 1, rotation 0 and center at originX/originY. The
 * caller fills in stickerView, the targets, the origin and the four step sizes, then sets one of
 * the two flags and calls the matching step method once per frame with the view's current values.
 * Each call writes clamped values to the view so no component passes its goal. Once every
 * component has arrived, the exact goal is applied and both flags are cleared, so later calls do
 * nothing until a flag is set again.
 */
package com.ss.android.ugc.aweme.editSticker.text.animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerView;

/**
 * 用于进行贴纸移动视觉提示的辅助类。
 */
public final class StickerBoundsLimiter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 标识当前主要在动画目标位移。
     */
    public boolean isSnappingToTarget;
    /**
     * 标识当前主要在动画原始位移。
     */
    public boolean isSnappingToOrigin;
    /**
     * 帧数，默认为15帧
     */
    public int frameCount = 15;

    //起初始状态
    public float originX;
    public float originY;

    public TextStickerView stickerView;
    /**
     * Goal of stepTowardTarget; the sign of targetRotation also chooses the rotation branch in
     * stepTowardOrigin.
     */
    public float targetScale;
    public float targetRotation;
    public float targetX;
    public float targetY;

    //单位步长
    public float scaleStep;
    /**
     * Each step is subtracted from the current value on every call, so its sign must point toward
     * the goal; the one exception is the origin scale branch, which adds scaleStep while scale is
     * at or below 1.
     */
    public float rotationStep;
    public float moveStepX;
    public float moveStepY;

    /**
     * 步进到目标状态
     */
    public final void stepTowardTarget(float currScale, float currRotation, float currX, float currY) {
        if (PatchProxy.proxy(new Object[]{currScale, currRotation, currX, currY}, this, changeQuickRedirect, false, 92257).isSupported) {
            return;
        }
        // Without this gate a frame callback would keep moving the sticker after the animation had
        // finished or before it was started.
        if (!isSnappingToTarget) {
            return;
        }
        // Rotation counts as reached once it passes the target in the direction of the target's
        // sign: for a target of 30 any value of 30 or more, for -30 any value of -30 or less.
        boolean isDoneRotation = targetRotation >= 0
                ? currRotation >= targetRotation
                : currRotation <= targetRotation;
        boolean isDoneScaling = targetScale >= 1
                ? currScale >= targetScale
                : currScale <= targetScale;
        // Position needs exact equality; this is reachable because each move below clamps onto
        // targetX and targetY instead of overshooting.
        boolean isDoneTranslate = isDoneRotation && isDoneScaling && currX == targetX && currY == targetY;
        if (isDoneTranslate) {
            //完成动画
            isSnappingToTarget = false;
            isSnappingToOrigin = false;
            stickerView.applyScale(targetScale);
            stickerView.applyRotation(targetRotation, false);
            stickerView.setCenterX(targetX);
            stickerView.setCenterY(targetY);
            stickerView.invalidate();
            return;
        }

        // Both branches subtract scaleStep and differ only in the clamp side; with target 1.5,
        // current 1.45 and step -0.1 the result 1.55 is capped at 1.5.
        if (currScale <= targetScale) {
            float newScale = currScale - scaleStep;
            if (newScale > targetScale) {
                newScale = targetScale;
            }
            stickerView.applyScale(newScale);
        } else {
            float newScale = currScale - scaleStep;
            if (newScale < targetScale) {
                newScale = targetScale;
            }
            stickerView.applyScale(newScale);
        }

        // The branch follows the sign of targetRotation, not the current value; a target of
        // exactly 0 takes the second branch. Rotation is only written while it has not yet passed
        // the target.
        if (targetRotation > 0) {
            if (currRotation <= targetRotation) {
                float newRotation = currRotation - rotationStep;
                newRotation = newRotation > targetRotation ? targetRotation : newRotation;
                stickerView.applyRotation(newRotation, false);
            }
        } else {
            if (currRotation >= targetRotation) {
                float newRotation = currRotation - rotationStep;
                newRotation = newRotation < targetRotation ? targetRotation : newRotation;
                stickerView.applyRotation(newRotation, false);
            }
        }

        // With originX 0, targetX 100, moveStepX -4 and currX 98, newX is 102, which is clamped to
        // 100; on the next call X matches exactly.
        if (targetX > originX) {
            if (currX < targetX) {
                float newX = currX - moveStepX;
                newX = newX > targetX ? targetX : newX;
                stickerView.setCenterX(newX);
            }
        } else {
            if (currX > targetX) {
                float newX = currX - moveStepX;
                newX = newX < targetX ? targetX : newX;
                stickerView.setCenterX(newX);
            }
        }

        if (targetY > originY) {
            if (currY < targetY) {
                float newY = currY - moveStepY;
                newY = newY > targetY ? targetY : newY;
                stickerView.setCenterY(newY);
            }
        } else {
            if (currY > targetY) {
                float newY = currY - moveStepY;
                newY = newY < targetY ? targetY : newY;
                stickerView.setCenterY(newY);
            }
        }
        // Redraws once after all four components have been written.
        stickerView.invalidate();
    }

    /**
     * 步进到最初始的状态
     */
    public final void stepTowardOrigin(float currScale, float currRotation, float currX, float currY) {
        if (PatchProxy.proxy(new Object[]{currScale, currRotation, currX, currY}, this, changeQuickRedirect, false, 92259).isSupported) {
            return;
        }
        // Same gate as in stepTowardTarget, driven by the other flag.
        if (!isSnappingToOrigin) {
            return;
        }

        //初始状态：缩放为1，旋转为0，位置为原点
        boolean isDoneRotation;
        // Completion needs scale at or below 1, center exactly at origin, and rotation at or past
        // 0 from the side the target lay on: at or below 0 when targetRotation is non-negative, at
        // or above 0 otherwise.
        if (targetRotation >= 0) {
            isDoneRotation = currScale <= 1 && currRotation <= 0 && currX == originX && currY == originY;
        } else {
            isDoneRotation = currScale <= 1 && currRotation >= 0 && currX == originX && currY == originY;
        }

        if (isDoneRotation) {
            //完成动画
            isSnappingToOrigin = false;
            isSnappingToTarget = false;
            stickerView.applyScale(1);
            stickerView.applyRotation(0, false);
            stickerView.setCenterX(originX);
            stickerView.setCenterY(originY);
            stickerView.invalidate();
            return;
        }

        // Scale moves toward 1 from either side; with current 1.3 and step 0.2 the calls give 1.1
        // and then 0.9, which is raised to 1.
        if (currScale > 1) {
            float newScale = currScale - scaleStep;
            if (newScale < 1) {
                newScale = 1;
            }
            stickerView.applyScale(newScale);
        } else {
            float newScale = currScale + scaleStep;
            if (newScale > 1) {
                newScale = 1;
            }
            stickerView.applyScale(newScale);
        }

        // Rotation heads back to 0, with the branch chosen by the sign of targetRotation and the
        // result clamped at 0 so it never crosses it.
        if (targetRotation > 0) {
            if (currRotation >= 0) {
                float newRotation = currRotation - rotationStep;
                newRotation = newRotation < 0 ? 0 : newRotation;
                stickerView.applyRotation(newRotation, false);
            }
        } else {
            if (currRotation <= 0) {
                float currRotationRotation = currRotation - rotationStep;
                currRotationRotation = currRotationRotation > 0 ? 0 : currRotationRotation;
                stickerView.applyRotation(currRotationRotation, false);
            }
        }

        // moveStepX is subtracted here too, so its sign at this point decides whether X approaches
        // originX; newX is clamped so it never passes originX.
        if (targetX > originX) {
            if (currX > originX) {
                float newX = currX - moveStepX;
                newX = newX < originX ? originX : newX;
                stickerView.setCenterX(newX);
            }
        } else {
            if (currX < originX) {
                float newX = currX - moveStepX;
                newX = newX > originX ? originX : newX;
                stickerView.setCenterX(newX);
            }
        }

        if (targetY > originY) {
            if (currY > originY) {
                float newY = currY - moveStepY;
                newY = newY < originY ? originY : newY;
                stickerView.setCenterY(newY);
            }
        } else {
            if (currY < originY) {
                float newY = currY - moveStepY;
                newY = newY > originY ? originY : newY;
                stickerView.setCenterY(newY);
            }
        }

        stickerView.invalidate();
    }
}
