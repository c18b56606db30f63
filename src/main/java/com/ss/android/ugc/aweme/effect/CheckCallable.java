/*
 * Background job that asks a PermissionChecker's VideoEditor to run its check. It stores the
 * outcome in hasLocalItems and returns it as a Boolean. PermissionChecker.prepare hands this job
 * to Task.callInBackground.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Callable;

public final class CheckCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PermissionChecker checker;

    CheckCallable(PermissionChecker permissionChecker) {
        this.checker = permissionChecker;
    }

    @Override
    public final Object call() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 92923)) {
            PermissionChecker permissionChecker = this.checker;
            if (PermissionChecker.changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], permissionChecker, PermissionChecker.changeQuickRedirect, false, 92925)) {
                // A runCheck result of 0 counts as success and any other code stores false, so
                // readers of hasLocalItems see the outcome of the last run.
                permissionChecker.hasLocalItems = permissionChecker.sourceHolder.runCheck() == 0;
                return Boolean.valueOf(permissionChecker.hasLocalItems);
            } else {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], permissionChecker, PermissionChecker.changeQuickRedirect, false, 92925);
            }
        } else {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 92923);
        }
    }
}
