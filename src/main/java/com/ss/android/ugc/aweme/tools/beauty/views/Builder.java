/*
 * Builds a BeautyView in a fluent chain. withBeautyConfig and withConfig store values and return
 * the same builder. build passes the stored context and BeautyParams to a new BeautyView, then
 * assigns the stored listener. withBeautyConfig and build first consult PatchProxy, and when it
 * reports isSupported they return its result instead.
 */
package com.ss.android.ugc.aweme.tools.beauty.views;

import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.beauty.BeautyParams;
import com.ss.android.ugc.aweme.beauty.ExperimentGate;
import com.ss.android.ugc.aweme.tools.beauty.service.BeautyPanel;

public final class Builder {
    private final Context context;

    private BeautyParams beautyConfig;

    private BeautyPanel.Listener config;

    public Builder(Context context) {
        this.context = context;
    }

    public final Builder withBeautyConfig(BeautyParams beautyConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{beautyConfig}, this, patchRedirect, false, 192939);
        if (result.isSupported) {
            return (Builder) result.result;
        }
        BeautyParams beautyConfig2 = beautyConfig;
        // A null argument is replaced by a fresh BeautyParams, so after this call beautyConfig is
        // never null.
        if (beautyConfig2 == null) {
            beautyConfig2 = new BeautyParams();
        }
        this.beautyConfig = beautyConfig2;
        return this;
    }

    public final Builder withConfig(BeautyPanel.Listener config) {
        this.config = config;
        return this;
    }

    public final BeautyView build(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, patchRedirect, false, 192938);
        if (result.isSupported) {
            return (BeautyView) result.result;
        }
        // If withBeautyConfig was never called, beautyConfig is still null here. The listener is
        // assigned after construction, so the BeautyView constructor sees none.
        BeautyView beautyView = new BeautyView(this.context, this.beautyConfig, ExperimentGate.resolve("2", "3"), parent, null);
        beautyView.listener = this.config;
        return beautyView;
    }

    public static ChangeQuickRedirect patchRedirect;
}
