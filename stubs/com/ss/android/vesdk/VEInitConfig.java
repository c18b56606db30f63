// Stand-in for the com.ss.android.vesdk video engine: the directories the engine is set up with.
package com.ss.android.vesdk;

public final class VEInitConfig {
    public String workspace;
    public String modelDir;
    public String resourceDir;
}
