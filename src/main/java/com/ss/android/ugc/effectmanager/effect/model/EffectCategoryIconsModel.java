/*
 * Holds the icon data for an effect category, a list of URL strings and a URI. checkValued repairs
 * a null list before reporting the model as valid.
 */
package com.ss.android.ugc.effectmanager.effect.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class EffectCategoryIconsModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<String> url_list;
    private String uri;

    /**
     * Starts with an empty list and an empty URI, so neither getter returns null on a default
     * instance.
     */
    public EffectCategoryIconsModel() {
        url_list = new ArrayList<>();
        uri = "";
    }

    /**
     * Stores the given list and URI as they are, so either may be null.
     */
    public EffectCategoryIconsModel(List<String> url_list, String uri) {
        this.url_list = url_list;
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrl_list() {
        return url_list;
    }

    public void setUrl_list(List<String> url_list) {
        this.url_list = url_list;
    }

    /**
     * PatchProxy is consulted first, and when its result is supported that boxed Boolean is
     * returned as is. Otherwise a null url_list is replaced by an empty list and the method
     * returns true, so on this path validity never depends on the list contents.
     */
    public boolean checkValued() {
        ChangeQuickRedirect changeQuickRedirect = EffectCategoryIconsModel.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 204153);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (url_list == null) {
            url_list = new ArrayList<>();
        }
        return true;
    }
}
