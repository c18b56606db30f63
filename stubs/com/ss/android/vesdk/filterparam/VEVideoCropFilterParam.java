// Stand-in for the com.ss.android.vesdk video engine: a crop filter.
package com.ss.android.vesdk.filterparam;

public class VEVideoCropFilterParam extends VEBaseFilterParam {
}
