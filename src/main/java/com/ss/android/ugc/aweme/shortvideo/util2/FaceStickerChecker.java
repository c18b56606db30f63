/*
 * Decides whether a face sticker counts as special. It does when StickerUtils reports the
 * GreenScreen type or the BackgroundVideo type, or when its sdk extra is JSON with a top-level pl
 * key. The checks run in that order, each behind its own PatchProxy check, and stop at the first
 * match.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.aweme.sticker.storage.StickerUtils;

import org.json.JSONObject;

public final class FaceStickerChecker {
    public static ChangeQuickRedirect redirect;

    public static boolean isSpecialSticker(FaceStickerBean faceStickerBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{faceStickerBean}, null, redirect, true, 182879);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        PatchProxyResult greenScreenResult = PatchProxy.proxy(new Object[]{faceStickerBean}, null, redirect, true, 182880);
        boolean isGreenScreen;
        if (greenScreenResult.isSupported) {
            isGreenScreen = ((Boolean) greenScreenResult.result).booleanValue();
        } else {
            isGreenScreen = StickerUtils.hasType("GreenScreen", faceStickerBean);
        }
        if (isGreenScreen) {
            return true;
        }
        PatchProxyResult backgroundVideoResult = PatchProxy.proxy(new Object[]{faceStickerBean}, null, redirect, true, 182881);
        boolean isBackgroundVideo;
        if (backgroundVideoResult.isSupported) {
            isBackgroundVideo = ((Boolean) backgroundVideoResult.result).booleanValue();
        } else {
            isBackgroundVideo = StickerUtils.hasType("BackgroundVideo", faceStickerBean);
        }
        if (isBackgroundVideo || hasPlatformExtra(faceStickerBean)) {
            return true;
        }
        return false;
    }

    private static boolean hasPlatformExtra(FaceStickerBean faceStickerBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{faceStickerBean}, null, redirect, true, 182882);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (faceStickerBean == null) {
            return false;
        }
        if (TextUtils.isEmpty(faceStickerBean.getSdkExtra())) {
            return false;
        }
        // The two substring tests are a cheap filter before JSON parsing. Both pl and alg must
        // appear somewhere in the text, but only pl has to be a real top-level key. For example,
        // {"pl":1,"alg":2} passes; {"pl":1} fails for lacking alg; {"x":"alg pl"} reaches parsing
        // but fails has("pl").
        if (!faceStickerBean.getSdkExtra().contains("pl")) {
            return false;
        }
        if (!faceStickerBean.getSdkExtra().contains("alg")) {
            return false;
        }
        try {
            // Text that is not a JSON object makes the constructor throw, which counts as no
            // match.
            return new JSONObject(faceStickerBean.getSdkExtra()).has("pl");
        } catch (Exception ignored) {
            return false;
        }
    }
}
