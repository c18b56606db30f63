package com.ss.android.ugc.cut_android;

import com.ss.android.ugc.cutsame.model.autogen.TemplateModel;

/**
 * Told how preparing a template goes: its progress, the model once its segments are read
 * (onPreSuccess), the model once it is ready (onSuccess), or the error code and message.
 */
public interface PrepareListener {
    void onSuccess(TemplateModel templateModel);

    void onError(int code, String message);

    void onProgress(float progress, String message);

    void onPreSuccess(TemplateModel templateModel);
}
