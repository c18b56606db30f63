/*
 * Builds a centered horizontal row from an animated 12dp square WaveLineView and a 12dp text
 * label, both tinted with the same color resource. Each constructor calls setupViews, so the
 * children exist however the view is created or inflated. The wave is started as soon as it is
 * created, before it is attached.
 */
package com.bytedance.android.livesdk.livecommerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.common.utility.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ECExplainingView extends LinearLayout {
    public static ChangeQuickRedirect quickRedirect;
    private WaveLineView waveView;
    private TextView label;

    public ECExplainingView(Context context) {
        super(context);
        this.setupViews(context);
    }

    public ECExplainingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setupViews(context);
    }

    public ECExplainingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setupViews(context);
    }

    /**
     * Unless PatchProxy handles the call, the wave is added before the label, so the wave sits to
     * the label's left in the default horizontal orientation.
     */
    private void setupViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 34263).isSupported) {
            return;
        }

        this.setGravity(Gravity.CENTER);
        this.waveView = new WaveLineView(context);
        // dip2Px returns a float and the cast truncates it, e.g. 12dp at density 2.625 is 31.5,
        // which becomes 31.
        int size = (int)UIUtils.dip2Px(context, 12.0F);
        this.waveView.startWave();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // The 2dp right margin leaves a gap between the wave and the label.
        params.rightMargin = (int)UIUtils.dip2Px(context, 2.0F);
        this.waveView.setLayoutParams(params);
        // The same color resource is used for the wave and the label text so they match.
        this.waveView.setWaveLineColor(context.getResources().getColor(2131624979));
        this.addView(this.waveView);
        this.label = new TextView(context);
        this.label.setText(2131562319);
        this.label.setTextColor(context.getResources().getColor(2131624979));
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        this.addView(this.label);
    }
}
