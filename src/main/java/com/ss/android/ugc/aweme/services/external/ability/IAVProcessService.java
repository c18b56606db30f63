package com.ss.android.ugc.aweme.services.external.ability;

/**
 * Media processing that the tools give to the rest of the app; results come back through
 * {@link IProcessCallback}.
 */
public interface IAVProcessService {

    /** Receives the result of a processing request. */
    interface IProcessCallback {
        void finish(Object result);
    }
}
