package com.ss.android.ugc.aweme.shortvideo.record.reaction;

/** Hides the reaction tip some time after it showed. */
final class HideTipTask implements Runnable {
    private final ReactionModel model;

    HideTipTask(ReactionModel model) {
        this.model = model;
    }

    @Override
    public void run() {
        if (model.tipHelper != null) {
            model.tipHelper.hide(true);
        }
    }
}
