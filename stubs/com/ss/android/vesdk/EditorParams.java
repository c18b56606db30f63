// Stand-in for the com.ss.android.vesdk video engine: the timeline an editor is opened with.
package com.ss.android.vesdk;

public class EditorParams {
    public String[] videoPaths;
    public int[] trimIns;
    public int[] trimOuts;
    public double[] speeds;
}
