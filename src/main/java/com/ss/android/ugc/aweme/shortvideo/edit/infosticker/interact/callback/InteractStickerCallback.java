package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.callback;

import android.view.View;

/**
 * Actions a sticker view exposes to its host: attach, enable, show, hide and release.
 */
public interface InteractStickerCallback {
    void attachView(View view);

    void setEnabled(boolean enabled);

    void show();

    void hide();

    void release();

    void setVisible(boolean visible);
}
