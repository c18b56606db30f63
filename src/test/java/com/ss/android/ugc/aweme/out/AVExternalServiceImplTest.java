/*
 * Checks the external service returned by its factory. Both calls return the same instance
 * whatever the flag. An open-platform event posted through its record-event service reaches
 * subscribers registered on the event bus. Its moments service reports no support while still
 * keeping a record-tips flag. The test object itself subscribes and collects the events it
 * receives in a list.
 */
package com.ss.android.ugc.aweme.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;
import com.ss.android.ugc.aweme.openplatform.event.OpenPlatformEvent;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.utils.EventBus2;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The external service: one instance; an open-platform outcome reaches the event bus's listeners,
 * and moments stay off without their recognition engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class AVExternalServiceImplTest {
    /**
     * Filled by onEvent and read after the object unregisters.
     */
    private final List<OpenPlatformEvent> received = new ArrayList<>();

    /**
     * The event bus finds this method through the annotation once the instance is registered.
     */
    @Subscribe
    public void onEvent(OpenPlatformEvent event) {
        received.add(event);
    }

    @Test
    public void openPlatformOutcomeReachesTheBus() {
        IExternalService service = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false);
        assertSame(service, AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(true));

        EventBus2.register(this);
        // Unregistering in finally means a throwing post cannot leave this object subscribed to
        // the bus.
        try {
            service.openPlatformRecordEventService().postOpenPlatformEvent(new OpenPlatformEvent(false, 20005, "No album permissions"));
        } finally {
            EventBus2.unregister(this);
        }
        // The list is read right after posting, with no wait, so delivery has to happen within the
        // post call for this to pass.
        assertEquals(1, received.size());
        assertEquals(20005, received.get(0).errorCode);

        assertFalse(service.momentsService().supportMoments());
        assertFalse(service.momentsService().isRecordMomentsTipsShow());
        // The tips flag starts false and reads true after this call.
        service.momentsService().setRecordMomentsTipsShow();
        assertEquals(true, service.momentsService().isRecordMomentsTipsShow());
    }
}
