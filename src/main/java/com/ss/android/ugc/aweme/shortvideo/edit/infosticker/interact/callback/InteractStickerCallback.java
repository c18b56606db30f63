package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.callback;

import android.view.View;

import com.ss.android.ugc.aweme.sticker.data.PoiStruct;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Actions a sticker view exposes to its host: attach, enable, show, hide and release, and the poi
 * sticker's edit and tap; each is a no-op unless the host overrides it.
 */
public interface InteractStickerCallback {
    default void attachView(View view) {
    }

    default void setEnabled(boolean enabled) {
    }

    default void show() {
    }

    default void hide() {
    }

    default void release() {
    }

    default void setVisible(boolean visible) {
    }

    /** The poi sticker showing poiStruct with effect is to be edited (a place picked for it). */
    default void editPoiSticker(PoiStruct poiStruct, Effect effect) {
    }

    /** The poi sticker was tapped. */
    default void onPoiStickerClick() {
    }
}
