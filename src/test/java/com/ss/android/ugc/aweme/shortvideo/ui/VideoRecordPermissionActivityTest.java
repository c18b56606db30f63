/*
 * Robolectric tests of VideoRecordPermissionActivity. When both permissions are granted, it starts
 * VideoRecordNewActivity at once with the caller's extras and then finishes. Otherwise it requests
 * them and passes the result to its permissionDeniedHandler. The tests feed results straight into
 * onRequestPermissionsResult, press the denial dialog's buttons, and idle the main looper so the
 * queued retry or cancel runs. The shadow's queue of started intents is first drained of the
 * system permission request, so the next started activity read is the one the test expects.
 */
package com.ss.android.ugc.aweme.shortvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ss.android.ugc.aweme.common.EventLogger;
import org.robolectric.shadows.ShadowLog;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The permission screen opens the record screen once camera and microphone are allowed. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordPermissionActivityTest {
    /**
     * One result per requested permission, in request order: the first granted and the second
     * refused, which counts as a refusal.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};

    @Test
    public void grantedOpensTheRecordScreenWithTheCallersIntent() {
        // Granting on the application shadow before setup lets the check at start see both
        // permissions, so no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VideoRecordPermissionActivity.PERMISSIONS);
        Intent intent = new Intent().putExtra("shoot_way", "direct_shoot");
        VideoRecordPermissionActivity activity = Robolectric.buildActivity(VideoRecordPermissionActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoRecordNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("direct_shoot", started.getStringExtra("shoot_way"));
        // The permission screen finishes once it has handed off to the record screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusalOffersRetryAndCancelClosesWithoutRecording() {
        VideoRecordPermissionActivity activity = Robolectric.buildActivity(VideoRecordPermissionActivity.class).setup().get();
        // A second instance gets its own dialog, used below for the decline path while the first
        // is used for retry.
        VideoRecordPermissionActivity other = Robolectric.buildActivity(VideoRecordPermissionActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Both permissions are asked for in one request.
        assertEquals(2, request.requestedPermissions.length);
        shadow.getNextStartedActivity(); // the system's permission request

        // The shadow's request code is passed back, so the result matches the pending request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, DENIED);
        AlertDialog dialog = activity.permissionDeniedHandler.dialog;
        assertTrue(dialog.isShowing());
        // A refusal shows the dialog and leaves the screen open for the user's choice.
        assertFalse(activity.isFinishing());
        other.onRequestPermissionsResult(shadowOf(other).getLastRequestedPermission().requestCode,
                VideoRecordPermissionActivity.PERMISSIONS, DENIED);

        // Retry once the user has allowed both: the record screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VideoRecordPermissionActivity.PERMISSIONS);
        // Retry checks the now-granted permissions again, and idling the looper runs the queued
        // work that starts the record screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoRecordNewActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Declining instead closes the screen as cancelled.
        shadowOf(other).getNextStartedActivity(); // the system's permission request
        // Decline finishes with RESULT_CANCELED and starts nothing, so the next started activity
        // is null.
        other.permissionDeniedHandler.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void everyResultIsLoggedByTheSharedHandlerAndAnEmptyOneClosesAsRefused() {
        VideoRecordPermissionActivity activity = Robolectric.buildActivity(VideoRecordPermissionActivity.class).setup().get();
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        ShadowLog.clear();
        // Empty arrays are logged as result=none and treated as a refusal.
        activity.onRequestPermissionsResult(requestCode, new String[0], new int[0]);

        assertTrue(ShadowLog.getLogsForTag(EventLogger.TAG).stream()
                .anyMatch(log -> log.msg.equals("permission_result {result=none}")));
        // No dialog is built for an empty result; the screen closes straight away as cancelled.
        assertNull(activity.permissionDeniedHandler.dialog);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
