/*
 * Callback for the outcome of loading a font.
 */
package com.ss.android.ugc.aweme.editSticker.text.font;

public interface FontLoadListener {

    /**
     * 加载字体的监听
     *
     * @param config     对应的字体
     */
    void onFontLoaded(FontConfig config, boolean newLoad, boolean fromServer);

    /**
     * 加载字体结束
     */
    void onFontFinished(boolean fromServer);
}
