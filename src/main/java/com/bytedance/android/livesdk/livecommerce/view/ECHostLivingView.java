/*
 * Builds a centered horizontal row from an animated 13dp square WaveLineView and a bold 13dp
 * label, and colors both with one accent picked by host. Each constructor calls setupViews, which
 * lays out both children first and applies the color afterwards. The host checks run in a fixed
 * order of primary, compact, then secondary; the first match wins, and any other host gets a
 * fallback color.
 */
package com.bytedance.android.livesdk.livecommerce.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.livecommerce.utils.CommerceUtils;
import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ECHostLivingView extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    private WaveLineView waveView;
    private TextView label;

    public ECHostLivingView(Context context) {
        super(context);
        this.setupViews(context);
    }

    public ECHostLivingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setupViews(context);
    }

    public ECHostLivingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setupViews(context);
    }

    /**
     * Unless PatchProxy handles the call, the wave is added before the label, which puts it on the
     * label's left.
     */
    private void setupViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 34280).isSupported) {
            return;
        }

        this.setGravity(Gravity.CENTER);
        this.waveView = new WaveLineView(context);
        // The cast truncates the float from dip2Px, e.g. 13dp at density 1.5 is 19.5, which
        // becomes 19.
        int size = (int)UIUtils.dip2Px(context, 13.0F);
        this.waveView.startWave();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = (int)UIUtils.dip2Px(context, 2.0F);
        this.waveView.setLayoutParams(params);
        this.addView(this.waveView);
        this.label = new TextView(context);
        this.label.setText(2131562379);
        this.label.setTypeface(Typeface.DEFAULT_BOLD);
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
        this.addView(this.label);
        // The accent color depends on the host app.
        if (CommerceUtils.isPrimaryHost()) {
            this.waveView.setWaveLineColor(context.getResources().getColor(2131624953));
            this.label.setTextColor(context.getResources().getColor(2131624953));
        } else if (CommerceUtils.isCompactHost()) {
            this.waveView.setWaveLineColor(context.getResources().getColor(2131624924));
            this.label.setTextColor(context.getResources().getColor(2131624924));
        } else if (CommerceUtils.isSecondaryHost()) {
            this.waveView.setWaveLineColor(context.getResources().getColor(2131624919));
            this.label.setTextColor(context.getResources().getColor(2131624919));
        } else {
            // Hosts that match none of the three checks fall back to this color.
            this.waveView.setWaveLineColor(context.getResources().getColor(2131624942));
            this.label.setTextColor(context.getResources().getColor(2131624942));
        }

    }
}
