/*
 * Builds JSON entries describing the text on an edit session's stickers and appends them to an
 * array supplied by the caller. Both public methods do nothing unless the context is an
 * EditSession. Each calls collectStickers with a selector Function and a text Function, which
 * filters the session's info stickers, orders them by start time and returns their strings. Each
 * non-empty result is wrapped as {"type": n, "data": [...]}, and cover text is added separately
 * through extractTexts. A JSONException drops only the entry being built.
 */
package com.ss.android.ugc.aweme.sticker.text;

import com.google.common.base.Function;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerUtils;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StickerJsonExporter {
    public static ChangeQuickRedirect patchRedirect;

    public static void putStickerData(BaseShortVideoContext baseShortVideoContext, JSONArray jSONArray) {
        if (PatchProxy.proxy(new Object[]{baseShortVideoContext, jSONArray}, null, patchRedirect, true, 186704).isSupported)
            return;
        if (!(baseShortVideoContext instanceof EditSession))
            return;
        EditSession editSession = (EditSession) baseShortVideoContext;
        JSONArray collectStickers = collectStickers(editSession, TextStickerTypePredicate.INSTANCE, StickerTextExtractor.INSTANCE);
        if (collectStickers.length() > 0) {
            try {
                // The type is 6 for a status video session and 4 otherwise.
                int type = editSession.isStatusVideoType() ? 6 : 4;
                jSONArray.put(new JSONObject().put("type", type).put("data", collectStickers));
            } catch (JSONException e) {
            }
        }
        // The cover entry needs both the flag and a non-null text sticker. Because it is appended
        // after the sticker entry, that order holds in the output.
        if (editSession.getCoverPublishModel().getEffectTextModel().getHasCoverText() && editSession.getCoverPublishModel().getEffectTextModel().getTextSticker() != null) {
            try {
                JSONArray coverTexts = new JSONArray();
                // extractTexts yields at most one string; on a decode failure it yields none, yet
                // the type 9 entry is still appended with an empty data array.
                for (String next : extractTexts(editSession.getCoverPublishModel().getEffectTextModel().getTextSticker())) {
                    coverTexts.put(next);
                }
                jSONArray.put(new JSONObject().put("type", 9).put("data", coverTexts));
            } catch (JSONException e2) {
            }
        }
    }

    public static void putSubtitleData(BaseShortVideoContext baseShortVideoContext, JSONArray jSONArray) {
        if (PatchProxy.proxy(new Object[]{baseShortVideoContext, jSONArray}, null, patchRedirect, true, 186709).isSupported)
            return;
        if (!(baseShortVideoContext instanceof EditSession))
            return;
        // Subtitles are chosen by isSubtitle and take their text from getText, which needs no JSON
        // decoding, and the entry has type 5.
        JSONArray collectStickers = collectStickers((EditSession) baseShortVideoContext, StickerSubtitleFunction.INSTANCE, StickerTextFunction.INSTANCE);
        if (collectStickers.length() > 0) {
            try {
                jSONArray.put(new JSONObject().put("type", 5).put("data", collectStickers));
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Always returns a new array, which is empty when the session has no info stickers or none
     * pass the predicate.
     */
    private static JSONArray collectStickers(EditSession editSession, Function<InfoSticker, Boolean> predicate, Function<InfoSticker, String> textExtract) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editSession, predicate, textExtract}, null, patchRedirect2, true, 186710);
        if (proxy.isSupported)
            return (JSONArray) proxy.result;
        JSONArray jSONArray = new JSONArray();
        ArrayList<InfoSticker> arrayList = new ArrayList<>();
        if (editSession.hasInfoStickers()) {
            Iterator it = editSession.infoStickerModel.stickers.iterator();
            while (it.hasNext()) {
                InfoSticker infoSticker = (InfoSticker) it.next();
                if (predicate.apply(infoSticker).booleanValue()) {
                    arrayList.add(infoSticker);
                }
            }
        }
        if (arrayList.isEmpty()) {
            return jSONArray;
        }
        // The sort runs on the local copy, so the session's own list keeps its order.
        // Collections.sort is stable, so stickers with equal start times keep the session's order.
        Collections.sort(arrayList, StickerStartTimeComparator.INSTANCE);
        for (int i = 0; i < arrayList.size(); i++) {
            jSONArray.put(textExtract.apply(arrayList.get(i)));
        }
        return jSONArray;
    }

    /**
     * Any exception, such as malformed JSON or a null decode result, yields an empty list instead
     * of being thrown.
     */
    private static List<String> extractTexts(InfoSticker infoSticker) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{infoSticker}, null, patchRedirect2, true, 186705);
        if (proxy.isSupported)
            return (List) proxy.result;
        ArrayList arrayList = new ArrayList();
        try {
            TextStickerData textStickerData = (TextStickerData) AppServices.getInstance().getGson().fromJson(infoSticker.extra, TextStickerData.class);
            arrayList.add(TextStickerUtils.joinTextWraps(textStickerData.getTextWrapList()));
            return arrayList;
        } catch (Exception e) {
        }
        return arrayList;
    }
}
