package com.ss.android.ugc.aweme.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ss.android.ugc.aweme.port.in.AppServices;

/**
 * The application: at start it hands itself to {@link AppServices}, which every part asks for
 * the application and its services, and starts Fresco, which every remote image view loads through.
 */
public class ShortVideoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppServices.init(this);
        Fresco.initialize(this);
    }
}
