package dmt.av.video.encode;

/** Whether no record screen has reported its first frame yet in this process (a cold start). */
public final class ColdStartFlag {
    public static boolean firstRecord = true;

    private ColdStartFlag() {
    }
}
