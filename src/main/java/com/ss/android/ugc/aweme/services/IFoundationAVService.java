package com.ss.android.ugc.aweme.services;

/**
 * The video tools' service as other modules see it: here only the listener of a fetch of the
 * effect resources that a feature needs (the beat analysis of the stick-point mode, auto improve),
 * and the opening of the moment screen from a moment card (the card's view as the transition's start).
 */
public interface IFoundationAVService {
    void startMomentActivity(android.content.Context context, android.content.Intent intent, android.view.View view);

    interface IFetchResourcesListener {
        /** The resources of these requirements are on the device. */
        void onSuccess(String[] requirements);

        void onFailed(Exception e);
    }
}
