/*
 * Keeps one lazily created, shared list of seven fixed gradient presets together with a cursor,
 * index, that next() advances in a cycle and getCurrent() reads. Each preset combines a gradient
 * color array with two further colors.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GradientPresets {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static GradientPresets instance;
    public int index;
    private List<GradientStyle> gradients;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static GradientPresets getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 91845);
        if (result.isSupported) {
            return (GradientPresets) result.result;
        }

        if (instance == null) {
            synchronized (GradientPresets.class) {
                if (instance == null) {
                    instance = new GradientPresets();
                }
            }
        }

        return instance;
    }

    /**
     * Order sets the cycle order. Six presets pair white with a translucent white; only the one at
     * index 5 uses black with a translucent black.
     */
    private GradientPresets() {
        gradients = new ArrayList<>();
        gradients.add(new GradientStyle(new int[]{0xFF00ECBC, 0xFF007ADF}, Color.WHITE, 0xC0FFFFFF));
        gradients.add(new GradientStyle(new int[]{0xFFFFB199, 0xFFFF265B}, Color.WHITE, 0xC0FFFFFF));
        gradients.add(new GradientStyle(new int[]{0xFF20D5EC, 0xFFA561FE, 0xFFFE2C55}, Color.WHITE, 0xC0FFFFFF));
        gradients.add(new GradientStyle(new int[]{0xFFF8DB52, 0xFFFF5B5D}, Color.WHITE, 0xC0FFFFFF));
        gradients.add(new GradientStyle(new int[]{0xFF067984, 0xFF10093D}, Color.WHITE, 0xC0FFFFFF));
        gradients.add(new GradientStyle(new int[]{0xFFE4EFE9, 0xFF93A5CF}, Color.BLACK, 0x56000000));
        gradients.add(new GradientStyle(new int[]{0xFF434343, Color.BLACK}, Color.WHITE, 0xC0FFFFFF));
    }

    /**
     * 切换到下一个渐变
     */
    public final void next() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 91846).isSupported) {
            return;
        }

        // Wraps on equality only; with seven presets, index 6 becomes 7 and then 0. index must
        // already lie in 0 to size minus 1 before the call.
        index += 1;
        if (index == gradients.size()) {
            index = 0;
        }
    }

    /**
     * 获取当前渐变
     */
    public final GradientStyle getCurrent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 91847);
        if (result.isSupported) {
            return (GradientStyle) result.result;
        }

        // index is public, so a value written as exactly size is read as preset 0 and reset here.
        if (index == gradients.size()) {
            index = 0;
        }
        return gradients.get(index);
    }
}
