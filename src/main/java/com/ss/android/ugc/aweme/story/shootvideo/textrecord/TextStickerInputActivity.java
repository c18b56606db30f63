package com.ss.android.ugc.aweme.story.shootvideo.textrecord;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout;

/**
 * The story's text sticker input page: the input layout filled from the text data it is started
 * with (EXTRA_TEXT_DATA, as JSON), or with the defaults of a new text when it has none.
 */
public class TextStickerInputActivity extends Activity {
    public static ChangeQuickRedirect patchRedirect;
    public static final String EXTRA_TEXT_DATA = "text_data";

    public TextStickerData textData;
    public TextStickerInputLayout inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(EXTRA_TEXT_DATA);
        textData = json == null ? null : new Gson().fromJson(json, TextStickerData.class);
        inputView = new TextStickerInputLayout(this);
        setContentView(inputView);
        inputView.post(new TextStickerApplyRunnable(this));
    }

    /**
     * Carries only the redirect field and has no behaviour of its own.
     */
    public static final class RedirectHolder {
        public static ChangeQuickRedirect patchRedirect;
    }
}
