// Stand-in for the com.bytedance.bdp service API: key-value storage by name.
package com.bytedance.bdp.serviceapi.defaults.storage;

import android.content.Context;
import android.content.SharedPreferences;

public interface BdpKVStorageService {
    SharedPreferences getKVStorage(Context context, String name);
}
