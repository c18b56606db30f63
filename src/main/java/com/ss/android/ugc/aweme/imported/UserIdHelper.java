/*
 * Reads a user id through UserUtils.getUserId and returns an empty string for a null user instead
 * of passing it on; a patch redirect's result replaces both paths.
 */
package com.ss.android.ugc.aweme.imported;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.UserUtils;

public final class UserIdHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static String getUserId(User user) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, null, patchRedirect, true, 126882);
        if (result.isSupported) {
            return (String) result.result;
        } else if (user == null) {
            return "";
        } else {
            return UserUtils.getUserId(user);
        }
    }
}
