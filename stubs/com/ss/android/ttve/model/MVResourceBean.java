// Stand-in for the com.ss.android.ttve engine: a resource of an MV template and where it sits
// in the sequence (ms).
package com.ss.android.ttve.model;

public class MVResourceBean {
    public int seqIn;
    public int seqOut;
}
