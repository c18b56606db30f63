/*
 * Static bridge that forwards string parameter gets and sets to native methods; each call throws
 * UnsatisfiedLinkError unless a native library registering these methods has been loaded.
 */
package com.zendebex.effectsdk;

import java.util.HashMap;

public class GeneralParam {

    public GeneralParam() {
    }

    // native method
    private static native void nativeSetParamWithKey(String paramName, String paramValue);

    private static native void nativeSetParams(HashMap<String, String> params);

    private static native String nativeGetParamByKey(String key);

    public static void setParamWithKey(String paramName, String paramValue) {
        nativeSetParamWithKey(paramName, paramValue);
    }

    public static void setParams(HashMap<String, String> params) {
        nativeSetParams(params);
    }

    public static String getParamByKey(String key) {
        return nativeGetParamByKey(key);
    }

}
