// Stand-in for the com.ss.android.vesdk video engine: a crop filter (the kept part of the frame,
// as fractions of it).
package com.ss.android.vesdk.filterparam;

public class VEVideoCropFilterParam extends VEBaseFilterParam {
    public float cropNodesX;
    public float cropNodesY;
    public float cropNodesWidth = 1f;
    public float cropNodesHeight = 1f;
}
