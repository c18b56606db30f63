package com.ss.android.ugc.aweme.shortvideo.edit.infosticker;

import android.animation.Animator;

/** Runs a sticker's animation on the controller's edit view, which takes no gestures meanwhile. */
final class StickerAnimationRunner {
    final InfoStickerController owner;

    StickerAnimationRunner(InfoStickerController owner) {
        this.owner = owner;
    }

    void run(Animator animator) {
        owner.editView.animating = true;
        animator.addListener(new StickerAnimationEndListener(this));
        animator.start();
    }
}
