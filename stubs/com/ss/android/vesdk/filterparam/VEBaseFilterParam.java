// Stand-in for the com.ss.android.vesdk video engine: a filter put on a track or a clip.
package com.ss.android.vesdk.filterparam;

public class VEBaseFilterParam {
}
