package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

/** Pinning has ended: the editor leaves the state that {@link InfoStickerEditCallback#onPrepare} entered. */
final class PinCompleteRunnable implements Runnable {
    private final InfoStickerEditCallback parent;
    private final boolean finished;

    PinCompleteRunnable(InfoStickerEditCallback parent, boolean finished) {
        this.parent = parent;
        this.finished = finished;
    }

    @Override
    public void run() {
        parent.owner.updateEditState(false);
    }
}
