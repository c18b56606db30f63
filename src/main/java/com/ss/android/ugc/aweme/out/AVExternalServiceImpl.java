package com.ss.android.ugc.aweme.out;

import com.ss.android.ugc.aweme.openplatform.event.OpenPlatformEvent;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.moments.IMomentsService;
import com.ss.android.ugc.aweme.services.moments.MomentsService;
import com.ss.android.ugc.aweme.utils.EventBus2;

/**
 * The external service: one instance, made on first use. Open-platform events go out on the app's
 * event bus, where the open-platform caller listens.
 */
public final class AVExternalServiceImpl implements IExternalService {
    private static volatile AVExternalServiceImpl instance;

    private final IMomentsService moments = new MomentsService();
    private final OpenPlatformRecordEventService openPlatformEvents = new OpenPlatformRecordEventService() {
        @Override
        public void postOpenPlatformEvent(OpenPlatformEvent event) {
            EventBus2.post(event);
        }
    };

    private AVExternalServiceImpl() {
    }

    /** The flag says whether a plugin may be loaded for it; the service is built in here. */
    public static IExternalService createIExternalServicebyMonsterPlugin(boolean allowPlugin) {
        if (instance == null) {
            synchronized (AVExternalServiceImpl.class) {
                if (instance == null) {
                    instance = new AVExternalServiceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public IMomentsService momentsService() {
        return moments;
    }

    @Override
    public OpenPlatformRecordEventService openPlatformRecordEventService() {
        return openPlatformEvents;
    }
}
