package com.ss.android.ugc.aweme.shortvideo.publish;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * The check run before a publish starts (the rules are guesses from the callbacks' names): a page
 * that is gone ends the step; while another publish is under way the page only takes its publish
 * button back; otherwise the publish is confirmed. No earlier publish is kept to resume here.
 */
public final class PublishManager {
    private PublishManager() {
    }

    public static void checkPublish(Activity activity, PublishScene scene, Function0<?> onConfirm,
            Function0<?> onFinishStep, Function0<?> onResume, Function0<?> onEnablePublish) {
        if (activity == null || activity.isFinishing()) {
            onFinishStep.invoke();
            return;
        }
        com.ss.android.ugc.aweme.shortvideo.PublishManager.Task task = com.ss.android.ugc.aweme.shortvideo.PublishManager.inst().getCurrentTask();
        if (task != null && !task.isFinished()) {
            onEnablePublish.invoke();
        } else {
            onConfirm.invoke();
        }
    }
}
