package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's cache of the videos it has loaded, by their id (aid). */
public class MainAwemeService {
    private final Map<String, Aweme> awemes = new ConcurrentHashMap<>();

    public Aweme getAwemeById(String id) {
        return id == null ? null : awemes.get(id);
    }

    /** Puts the video in the cache, in place of the one with its id. */
    public void updateAweme(Aweme aweme) {
        if (aweme != null && aweme.getAid() != null) {
            awemes.put(aweme.getAid(), aweme);
        }
    }
}
