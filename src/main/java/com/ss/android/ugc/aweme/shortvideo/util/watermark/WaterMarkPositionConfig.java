/*
 * Serializable holder for a watermark's position value and its x and y offsets, with a toString
 * that prints the offsets before the position.
 */
package com.ss.android.ugc.aweme.shortvideo.util.watermark;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.vesdk.VEWatermarkPosition;

import java.io.Serializable;

public final class WaterMarkPositionConfig implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fields are public and mutable and there is no constructor, so they start as null and 0 until
     * set.
     */
    public VEWatermarkPosition position;
    public int xOffset;
    public int yOffset;

    @Override
    public final String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 183141);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Builds output such as WaterMarkPositionConfig{xOffset=10, yOffset=20, position=...}; a
        // null position prints as null.
        StringBuilder sb = new StringBuilder("WaterMarkPositionConfig{xOffset=");
        sb.append(this.xOffset);
        sb.append(", yOffset=");
        sb.append(this.yOffset);
        sb.append(", position=");
        sb.append(this.position);
        sb.append('}');
        return sb.toString();
    }
}
