package com.ss.android.ugc.aweme.im.sdk.providedservices;

/**
 * Looks up the chat module's service (an IIMService). The chat module is a plug-in that this
 * program does not load, so there is none.
 */
public final class IMService {
    private IMService() {
    }

    public static Object createIIMServicebyMonsterPlugin(boolean allowNull) {
        return null;
    }
}
