// Stand-in for the com.ss.ttvideoengine player: an error of the player (its code and text).
package com.ss.ttvideoengine.utils;

public class Error {
    public final int code;
    public final String description;

    public Error(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
