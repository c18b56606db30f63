/*
 * Relative layout that inflates its own content in the constructor and keeps references to a badge
 * image, an icon image and a tip text view, which setTipText then writes into.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnlineUserTipsView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    ImageView badgeView;
    ImageView iconView;
    TextView tipTextView;

    public OnlineUserTipsView(Context context) {
        this(context, null);
    }

    public OnlineUserTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every instance reaches inflation through this
     * path.
     */
    public OnlineUserTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // When a patch redirect handles construction, inflation is skipped and all three view
        // fields stay null.
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 123913).isSupported) {
            return;
        }
        inflate(context, 2131691123, this);
        this.badgeView = (ImageView) findViewById(2131169945);
        this.iconView = (ImageView) findViewById(2131169806);
        this.tipTextView = (TextView) findViewById(2131172330);
    }

    public final void setTipText(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, patchRedirect, false, 123912).isSupported) {
            return;
        } else if (this.tipTextView != null) {
            this.tipTextView.setText(charSequence);
        }
    }
}
