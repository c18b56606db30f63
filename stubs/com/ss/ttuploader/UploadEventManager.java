// Stand-in for the com.ss.ttuploader upload service: the event logs of image uploads, handed out
// once each (no image uploader runs here, so there are none).
package com.ss.ttuploader;

import org.json.JSONArray;

public final class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();
    private JSONArray imageEvents = new JSONArray();

    private UploadEventManager() {
    }

    public synchronized JSONArray popAllImageEvents() {
        JSONArray events = imageEvents;
        imageEvents = new JSONArray();
        return events;
    }
}
