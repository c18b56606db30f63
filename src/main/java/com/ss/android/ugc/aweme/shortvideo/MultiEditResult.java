package com.ss.android.ugc.aweme.shortvideo;

import com.google.common.base.Optional;

/**
 * What preparing a multi-segment edit gives at once: the edit info, the concatenated video (each
 * absent when there is none) and the stickers' result, as ResultCombiner joins them.
 */
public final class MultiEditResult {
    public final Optional simpleVideoEditInfo;
    public final Optional concatInfo;
    public final Object stickerResult;

    public MultiEditResult(Optional simpleVideoEditInfo, Optional concatInfo, Object stickerResult) {
        this.simpleVideoEditInfo = simpleVideoEditInfo;
        this.concatInfo = concatInfo;
        this.stickerResult = stickerResult;
    }
}
