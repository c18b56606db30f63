/*
 * Static helpers that turn a failure into a numeric error code or a server log id for reporting. A
 * server exception supplies its own code and log id. Any other throwable falls back to a value
 * that depends on whether the device has a network connection at the moment of the call.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;

public final class ErrorCodeHelper {
    public static ChangeQuickRedirect changeRedirect;

    public static int errorCodeOf(Throwable th) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{th}, null, changeRedirect, true, 170542);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // The default is -1, or -2 when the network is down. This check runs before the type test,
        // so it runs even when the throwable is a server exception, whose own code then wins.
        int i = -1;
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.appContext)) {
            i = -2;
        }
        return th instanceof ApiServerException ? ((ApiServerException) th).getErrorCode() : i;
    }

    /**
     * A server exception returns i unchanged. For any other failure with no network, i is
     * multiplied by 10000, so 5 becomes 50000. Values above 214748 overflow int at that step.
     */
    public static int networkAdjustedCode(int i, Throwable th) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), th}, null, changeRedirect, true, 170544);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (th instanceof ApiServerException) {
            return i;
        } else {
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.appContext)) {
                i *= 10000;
            }
            return i;
        }
    }

    /**
     * Returns the log id from the extra of a server exception's raw response. The result is the
     * empty string when the throwable is not a server exception, when the raw response is not a
     * BaseResponse, or when extra is null. The logid field itself is returned as is, even if it is
     * null.
     */
    public static String logIdOf(Throwable th) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{th}, null, changeRedirect, true, 170543);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (th instanceof ApiServerException) {
            Object rawResponse = ((ApiServerException) th).getRawResponse();
            if (rawResponse instanceof BaseResponse) {
                BaseResponse.ServerTimeExtra serverTimeExtra = ((BaseResponse) rawResponse).extra;
                if (serverTimeExtra != null) {
                    return serverTimeExtra.logid;
                }
            }
            return "";
        } else {
            return "";
        }
    }
}
