// Stand-in for the com.ss.ttuploader upload service: receives the uploader's event logs.
package com.ss.ttuploader;

import org.json.JSONObject;

public abstract class TTVideoUploaderAbstractListener {
    public void onEventLog(JSONObject event) {
    }
}
