/*
 * Declares the publishing entry points. Two requests return futures of EditorParams. It also
 * covers publish views and their callbacks, extension lookup by content type, upload state and
 * starting the upload service, draft saving, sharing to contacts and binding share items, and
 * counters for publishing and retries.
 */
package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.ies.dmt.ui.common.views.CommonItemView;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.services.publish.AVPublishContentType;
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension;
import com.ss.android.ugc.aweme.shortvideo.EditorParams;
import com.ss.android.ugc.aweme.shortvideo.model.ImShareContactListStruct;
import com.ss.android.ugc.aweme.shortvideo.publish.ShareContact;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface PublishRequest {
    /**
     * Returns a future rather than a value, so callers get EditorParams only when it completes;
     * requestPublishAsync below has the same signature.
     */
    ListenableFuture<? extends EditorParams> requestPublish(String mCurrentFrom, LinkedHashMap<String, String> data);

    boolean isPublishEnabled();

    int getPublishStatus();

    PublishView createPublishView(Context mActivity, int type, PublishViewCallback cb);
    HashMap<String, String> getPublishExtras(Object transferParams);

    /**
     * Each returned pair joins a Class with an IAVPublishExtension for the given content type.
     */
    List<Pair<Class<?>, IAVPublishExtension<?>>> getExtensions(AVPublishContentType type);

    void setPublishStateCallback(int type, PublishStateCallback callback);

    void openPublishPage(Activity context, String enterFrom);

    boolean isUploading();

    ListenableFuture<? extends EditorParams> requestPublishAsync(String mCurrentFrom,
                                                  LinkedHashMap<String, String> data);

    /**
     * Both handlers take a BaseResponse; this one also gets the interact-sticker list, the next
     * one only its size.
     */
    void handleStickerResponse(BaseResponse response, List<InteractStickerStruct> interactStickers);
    void handlePublishResponse(BaseResponse baseResponse, int interactStickersSize);

    void bindShareItem(CommonItemView shareItem, boolean shareToLynx, HashMap<String, String> extraMap);

    /**
     * Takes the Service class to start together with the music path and meta, and reports the
     * outcome as a boolean.
     */
    boolean startUploadService(FragmentActivity context, Intent intent, Class<? extends Service> serviceClass,
                               String musicPath, String musicMeta);

    void shareToContact(String sessionId, ImShareContactListStruct shareContactListStruct);

    void saveDraftPair(String type, String existingDraft);

    void setUploading(boolean isUploading);

    void setPublishPageVisible(Activity context, boolean pageVisible);

    List<ShareContact> getShareContacts();

    int getPublishCount();

    String getPublishToken();

    int getRetryCount();
}
