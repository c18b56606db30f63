// Stand-in for the com.ss.android.vesdk video engine: a workspace's track files, as the engine
// would list them after splitting a clip (the callers name it b): f, the files the work was read
// from (their folder is the workspace), and e_3, the video tracks written.
package com.ss.android.vesdk.runtime;

public class b {
    public String[] f = new String[0];
    public String[] e_3 = new String[0];
}
