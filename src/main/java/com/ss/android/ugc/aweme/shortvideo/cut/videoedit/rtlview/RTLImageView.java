/*
 * Image view that can be placed by its start edge: when the layout direction is right-to-left,
 * getStartX and setStartX mirror x against the cached screen width. setLeftX and getLeftX use raw
 * x in either direction. Both start methods subtract getMeasuredWidth, so their results depend on
 * the view having been measured.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.rtlview;

import android.content.Context;

import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.lancet.ViewHook;
import com.ss.android.ugc.aweme.shortvideo.ContextUtils;
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils;
import com.ss.android.ugc.tools.view.widget.AVAutoRTLImageView;

public class RTLImageView extends AVAutoRTLImageView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Screen width in pixels, read once in the constructor. If the constructor's redirect handles
     * the call, it keeps its default of 0.
     */
    private int layoutWidth;

    public RTLImageView(Context context) {
        super(context);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173971).isSupported) {
            this.layoutWidth = DisplayUtils.getScreenWidth(ContextUtils.resolveContext(getContext()));
        }
    }

    public float getStartX() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173974);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // Screen width 1080, x 930 and measured width 100 give start
        // 50.
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            return ((float) this.layoutWidth) - super.getX() - ((float) getMeasuredWidth());
        }
        return super.getX();
    }

    public void setStartX(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, 173973).isSupported) {
            return;
        }
        if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // This is the inverse of getStartX: with a screen width of 1080, a start of 50 and a
            // measured width of 100, x is set to 930.
            super.setX((((float) this.layoutWidth) - f) - ((float) getMeasuredWidth()));
            return;
        }
        super.setX(f);
    }

    public void setLeftX(float f) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f)}, this, patchRedirect, false, 173972).isSupported) {
            return;
        }
        // Ignores layout direction, so this setter and getLeftX always deal in physical left
        // coordinates.
        super.setX(f);
    }

    public float getLeftX() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173969);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        return super.getX();
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173975).isSupported) {
            return;
        }
        // The DetachHook check is static (null target, static flag). If it does not handle the
        // call, super detach runs unless the instance redirect takes it, and
        // ViewHook.onViewDetached is notified in either case.
        if (!PatchProxy.proxy(new Object[]{this}, null, DetachHook.patchRedirect, true, 173968).isSupported) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 173970).isSupported) {
                super.onDetachedFromWindow();
            }
            ViewHook.onViewDetached(this);
        }
    }

    /**
     * Holds only the static redirect slot that onDetachedFromWindow consults.
     */
    public static final class DetachHook {
        public static ChangeQuickRedirect patchRedirect;
    }
}
