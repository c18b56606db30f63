/*
 * Reads the fragment's private switch, wraps the edit model and that flag in publish parameters,
 * and returns what PublishWithParamsFunction gives back.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishParams;

import kotlin.jvm.functions.Function0;

/** Publish-check confirm callback: publishes the page's session, private if the switch is on. */
public final class PublishConfirmFunction implements Function0 {
    private final VideoPublishFragment fragment;

    PublishConfirmFunction(VideoPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // A missing switch counts as unchecked, so the post is then published as not private.
        boolean isPrivate = fragment.privateSwitch != null && fragment.privateSwitch.isChecked();
        return new PublishWithParamsFunction(fragment, new PublishParams(fragment.editModel, isPrivate)).invoke();
    }
}
