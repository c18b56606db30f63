package com.ss.android.ugc.aweme.editSticker.text.gesture;

/**
 * Told when a sticker's edit view shows; the story brush layout and its controller only keep it
 * and hand it on.
 */
public interface EditInputListener {
}
