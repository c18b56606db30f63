/*
 * Declares a single readiness check, which PublishServiceExt extends.
 */
package com.ss.android.ugc.aweme.port.in;

public interface LoginService {
    boolean isReady();
}
