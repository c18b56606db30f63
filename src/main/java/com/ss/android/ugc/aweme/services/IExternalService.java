package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.openplatform.event.OpenPlatformEvent;
import com.ss.android.ugc.aweme.services.moments.IMomentsService;

/**
 * The tools' services that the rest of the app reaches from outside.
 */
public interface IExternalService {
    IMomentsService momentsService();

    OpenPlatformRecordEventService openPlatformRecordEventService();

    /** Told once the tools' services are loaded, with the time the load took (ms). */
    interface AsyncServiceLoader {
        void onLoad(AsyncAVService service, long loadTime);
    }

    /** Hands the outcome of a recording that an outside app asked for back to that app. */
    interface OpenPlatformRecordEventService {
        void postOpenPlatformEvent(OpenPlatformEvent event);
    }
}
