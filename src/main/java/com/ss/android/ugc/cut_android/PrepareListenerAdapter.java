/*
 * Gives an empty body to each of the four PrepareListener callbacks, so a subclass can override
 * only the callbacks it needs.
 */
package com.ss.android.ugc.cut_android;

import com.ss.android.ugc.cutsame.model.autogen.TemplateModel;

public class PrepareListenerAdapter implements PrepareListener {
    @Override
    public void onSuccess(TemplateModel templateModel) {
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onProgress(float f, String str) {
    }

    @Override
    public void onPreSuccess(TemplateModel templateModel) {
    }
}
