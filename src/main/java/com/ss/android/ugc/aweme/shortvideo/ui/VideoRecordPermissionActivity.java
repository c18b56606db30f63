package com.ss.android.ugc.aweme.shortvideo.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The way into the record screen: it makes sure the camera and the microphone may be used, then
 * opens VideoRecordNewActivity with the caller's intent and closes. A refusal offers a retry;
 * declining it (or dismissing the dialog) reports the denial and closes.
 */
public class VideoRecordPermissionActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final int REQUEST_CODE = 1;

    public boolean fromOpenPlatform;
    public final PermissionDeniedHandler permissionDeniedHandler = new PermissionDeniedHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissions();
    }

    public void checkPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE);
                return;
            }
        }
        onPermissionGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        new PermissionResultListener(this).onRequestPermissionResult(permissions, grantResults);
        // An empty result (the request was interrupted) is reported as a refusal; the screen then
        // closes, as it does when the dialog is declined.
        if (grantResults.length == 0) {
            finish();
        }
    }

    public void onPermissionGranted() {
        Intent intent = new Intent(getIntent());
        intent.setClass(this, VideoRecordNewActivity.class);
        startActivity(intent);
        finish();
    }

    public void onPermissionDenied() {
        setResult(RESULT_CANCELED);
    }

    /**
     * Holds only the patch redirect field and has no behaviour of its own.
     */
    public static final class RedirectHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
