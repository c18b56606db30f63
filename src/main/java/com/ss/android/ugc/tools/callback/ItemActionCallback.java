package com.ss.android.ugc.tools.callback;

/** Told of an action on one item of a list (a sticker tapped to edit, ...). */
public interface ItemActionCallback {
    void onItemAction(Object item);
}
