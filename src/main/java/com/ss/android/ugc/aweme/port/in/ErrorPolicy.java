package com.ss.android.ugc.aweme.port.in;

import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;

/**
 * Which server errors a request may recover from by taking its fallback: any error the server
 * answered with (a guess: the code names no other rule).
 */
public class ErrorPolicy {
    public boolean isRecoverable(ApiServerException error) {
        return error != null;
    }
}
