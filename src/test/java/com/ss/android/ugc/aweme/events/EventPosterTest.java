/*
 * Checks the EventPoster helpers by registering the test object on the default EventBus, posting
 * through each helper and reading what its @Subscribe methods collected. Under EventBus's default
 * thread mode, delivery happens on the posting thread before post returns, so the list is complete
 * by the time the asserts run.
 */
package com.ss.android.ugc.aweme.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.story.event.StoryCompletionEvent;
import com.ss.android.ugc.aweme.story.event.StoryDetailEvent;
import com.ss.android.ugc.aweme.story.event.StoryRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Each helper posts the event its name says on the default EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPosterTest {
    /**
     * Filled in delivery order, one entry per event. JUnit makes a fresh instance for each test,
     * so each test starts with an empty list.
     */
    private final List<Object> received = new ArrayList<>();

    @Subscribe
    public void onEvent(StoryRefreshEvent event) {
        received.add(event);
    }

    @Subscribe
    public void onEvent(StoryCompletionEvent event) {
        received.add(event);
    }

    @Subscribe
    public void onEvent(StoryDetailEvent event) {
        received.add(event);
    }

    @Test
    public void theStoryToggleCarriesItsArgument() {
        EventBus.getDefault().register(this);
        try {
            EventPoster.postStoryToggle(true);
            EventPoster.postStoryToggle(false);
        } finally {
            // Unregistering in finally takes this instance off the process-wide default bus even
            // if a post throws, so it does not collect the events of later tests.
            EventBus.getDefault().unregister(this);
        }
        // Two toggles give two events, in the order they were posted: true, then false.
        assertEquals(2, received.size());
        assertTrue(((StoryRefreshEvent) received.get(0)).getShow());
        assertEquals(false, ((StoryRefreshEvent) received.get(1)).getShow());
    }

    @Test
    public void completionAndDetailPostTheirOwnEvents() {
        EventBus.getDefault().register(this);
        try {
            EventPoster.postStoryCompletion();
            EventPoster.postStoryDetail();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, received.size());
        assertTrue(received.get(0) instanceof StoryCompletionEvent);
        assertTrue(received.get(1) instanceof StoryDetailEvent);
    }
}
