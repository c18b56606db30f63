// Stand-in for the com.ss.android.vesdk video engine: a crop filter.
package com.ss.android.vesdk.filterparam;

public class VEVideoCropFilterParam extends VEBaseFilterParam {
    /** The kept part of the frame, in fractions of its width and height. */
    public float upperLeftX;
    public float upperLeftY;
    public float lowerRightX;
    public float lowerRightY;
}
