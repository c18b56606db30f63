package com.ss.android.ugc.aweme.services;

/**
 * The video tools' service as other modules see it: here only the listener of a fetch of the
 * effect resources that a feature needs (the beat analysis of the stick-point mode, auto improve).
 */
public interface IFoundationAVService {
    interface IFetchResourcesListener {
        /** The resources of these requirements are on the device. */
        void onSuccess(String[] requirements);

        void onFailed(Exception e);
    }
}
