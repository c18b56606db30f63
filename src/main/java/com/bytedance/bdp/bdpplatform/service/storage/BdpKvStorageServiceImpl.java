/*
 * Supplies the key-value storage service by passing the context and store name to KevaRepo and
 * returning the SharedPreferences it gives back.
 */
package com.bytedance.bdp.bdpplatform.service.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.serviceapi.defaults.storage.BdpKVStorageService;
import com.ss.android.ugc.aweme.keva.KevaRepo;

public class BdpKvStorageServiceImpl implements BdpKVStorageService {
    public SharedPreferences getKVStorage(Context context, String name) {
        // 4 == Context.MODE_MULTI_PROCESS
        return KevaRepo.getSharedPreferences(context, name, 4);
    }
}
