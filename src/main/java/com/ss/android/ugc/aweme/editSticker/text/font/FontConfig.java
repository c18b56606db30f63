/*
 * Font description parsed with Gson, mostly from snake_case JSON keys, plus runtime fields for the
 * owning effect, download status and local path. Two helpers turn integer flags into booleans.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * 表示一个字体，包含了各种属性
 */
public class FontConfig {
    @SerializedName("title")
    public String title;
    public Effect effect;
    @SerializedName("font_name")
    public String fontName;
    @SerializedName("font_file_name")
    public String fontFileName;
    /**
     * 字体默认尺寸
     */
    @SerializedName("default_font_size")
    public int defaultFontSize;
    @SerializedName("enable_bg_color")
    public int enableBgColor;
    @SerializedName("enable_maskblur_light_color")
    public int enableMaskblurLightColor;

    //字体的状态，默认为2，1代表已下载
    public int status = 2;
    public String localPath;

    /**
     * @return 表示当前是否支持高光
     */
    public final boolean isMaskBlurEnabled() {
        // Any value other than 1, including the default 0, means disabled.
        return enableMaskblurLightColor == 1;
    }

    public final boolean isDownloaded() {
        // Only 1 counts as downloaded; the default 2 does not.
        return status == 1;
    }
}
