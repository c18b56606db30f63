package com.ss.android.ugc.tools.callback;

/** Told of one item of a list (a sticker added or selected, ...). */
public interface ItemCallback {
    void onItem(Object item);
}
