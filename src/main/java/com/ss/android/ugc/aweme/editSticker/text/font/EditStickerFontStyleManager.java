package com.ss.android.ugc.aweme.editSticker.text.font;

import android.content.Context;
import android.graphics.Typeface;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.EditStickerManager;
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The text sticker's fonts: every font effect of the font panel as a FontConfig keyed by its file
 * name, and the picked font's name per style type (0 the plain style, 1 the glow style).
 */
public class EditStickerFontStyleManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final EditStickerFontStyleManager INSTANCE = new EditStickerFontStyleManager();

    public final Map<String, FontConfig> fontConfigMap = new LinkedHashMap<>();
    public String selectedFontName = "default";
    private String glayFontName = "default";
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public static EditStickerFontStyleManager getInstance() {
        return INSTANCE;
    }

    /** Told when an asked font list has come in (the text input's font strip lists it then). */
    private FontLoadListener fontListListener;

    public void setFontListListener(FontLoadListener listener) {
        fontListListener = listener;
    }

    /**
     * Asks the font panel for its fonts; FontListDownloadListener registers each one, then the font
     * list listener is told.
     */
    public void init(Context context) {
        final FontListDownloadListener listener = new FontListDownloadListener(this);
        EditStickerManager.getFontEffectPlatform().fetchChannelEffects(EditStickerManager.getTextConfig().getFontPanel(), false, false, new EffectResultListener() {
            @Override
            public void onSuccess(Object response) {
                listener.onSuccess(response);
                if (fontListListener != null) {
                    fontListListener.onFontFinished(true);
                }
            }

            @Override
            public void onFailure(EffectTaskError error) {
                listener.onFail(error);
                if (fontListListener != null) {
                    fontListListener.onFontFinished(false);
                }
            }
        });
    }

    /** Reads the font's config from the effect's extra JSON; null when it carries none. */
    public FontConfig loadFontConfig(Effect effect) {
        FontConfig config;
        try {
            config = StickerEnvironment.getGson().fromJson(effect.getExtra(), FontConfig.class);
        } catch (Exception e) {
            StickerEnvironment.getLog().logError(e);
            return null;
        }
        if (config == null || config.fontFileName == null) {
            return null;
        }
        config.effect = effect;
        if (EditStickerManager.getFontEffectPlatform().isEffectDownloaded(effect)) {
            config.status = 1;
            config.localPath = effect.getUnzipPath();
        }
        fontConfigMap.put(config.fontFileName, config);
        return config;
    }

    public static void notifyDownloadResult(FontConfig config, boolean success, String detail) {
        StickerEnvironment.getLog().log("textFontDownload " + config.fontFileName + " success=" + success + " " + detail);
    }

    public String getFontName(int styleType) {
        return styleType == 1 ? glayFontName : selectedFontName;
    }

    public void setFontName(String name, int styleType) {
        if (styleType == 1) {
            glayFontName = name;
        } else {
            selectedFontName = name;
        }
    }

    public String getGlayFontName() {
        return glayFontName;
    }

    /** Asks the font panel for its fonts again. */
    public void loadFontList() {
        init(null);
    }

    /** Picks the font for the style type, and downloads it when it is listed and not yet on disk. */
    public void requestFont(String fontName, int styleType) {
        setFontName(fontName, styleType);
        FontConfig config = fontName == null ? null : fontConfigMap.get(fontName);
        if (config != null && config.effect != null && !config.isDownloaded()) {
            EditStickerManager.getFontEffectPlatform().downloadEffect(config.effect, new FontDownloadListener(this, null));
        }
    }

    /** The downloaded font's typeface, read from its file in the font's folder; null until then. */
    public Typeface getTypeface(String fontName) {
        FontConfig config = fontName == null ? null : fontConfigMap.get(fontName);
        if (config == null || !config.isDownloaded() || config.localPath == null) {
            return null;
        }
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromFile(new File(config.localPath, config.fontFileName));
            } catch (RuntimeException e) {
                return null;
            }
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }

    /** The name of the font a typeface was read from; "default" for any other typeface. */
    public String getFontType(Typeface typeface) {
        for (Map.Entry<String, Typeface> entry : typefaces.entrySet()) {
            if (entry.getValue() == typeface) {
                return entry.getKey();
            }
        }
        return "default";
    }
}
