// Stand-in for the com.ss.android.vesdk video engine: the timeline an editor is opened with.
package com.ss.android.vesdk;

public class EditorParams {
}
