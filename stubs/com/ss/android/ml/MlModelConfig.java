// Stand-in for the com.ss.android.ml model runner: the configuration of a model (its scene,
// package URL and type).
package com.ss.android.ml;

public interface MlModelConfig {
    boolean isEnabled();

    String getScene();

    String getPackageUrl();

    String getModelType();
}
