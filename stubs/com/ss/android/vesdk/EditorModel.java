// Stand-in for the com.ss.android.vesdk video engine: a saved editor, from which an editor
// can be opened again.
package com.ss.android.vesdk;

public class EditorModel {
}
