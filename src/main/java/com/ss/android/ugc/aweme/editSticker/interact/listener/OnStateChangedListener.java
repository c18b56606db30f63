package com.ss.android.ugc.aweme.editSticker.interact.listener;

/**
 * Told when an edit sticker's state changes (on or off, shown or hidden); state is the new one.
 */
public interface OnStateChangedListener {
    void onStateChanged(boolean state);
}
