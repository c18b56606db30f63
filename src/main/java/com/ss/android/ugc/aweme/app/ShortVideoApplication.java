package com.ss.android.ugc.aweme.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * The application: at start it hands itself to {@link AppServices}, which every part asks for
 * the application and its services, starts Fresco, which every remote image view loads through, and
 * sets the video engine up once, before the record and edit pages use it.
 */
public class ShortVideoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppServices.init(this);
        Fresco.initialize(this);
        AppServices.getInstance().getVesdkLoader().ensureInitialized();
    }
}
