package dmt.av.video.init;

import android.app.Application;

import com.ss.android.vesdk.VESDK;

import java.io.File;

/**
 * Sets up the video engine for one application, with a workspace folder under its files dir.
 */
public final class AVInitializer {
    private final Application application;

    private AVInitializer(Application application) {
        this.application = application;
    }

    public static AVInitializer with(Application application) {
        return new AVInitializer(application);
    }

    public void initialize() {
        File workspace = new File(application.getFilesDir(), "vesdk");
        workspace.mkdirs();
        VESDK.init(application, workspace.getAbsolutePath());
    }
}
