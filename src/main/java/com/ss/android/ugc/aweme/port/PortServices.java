package com.ss.android.ugc.aweme.port;

import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.in.PropertyStore;

/**
 * The host's services as the story editor reads them: SETTINGS is the stored properties, the
 * store AppServices hands out.
 */
public final class PortServices {
    public static final PropertyStore SETTINGS = AppServices.get().getPropertyStore();

    private PortServices() {
    }
}
