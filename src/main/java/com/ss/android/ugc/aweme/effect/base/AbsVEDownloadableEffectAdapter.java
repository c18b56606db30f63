package com.ss.android.ugc.aweme.effect.base;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.effect.config.EffectListConfig;
import com.ss.android.ugc.tools.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of the editor's effects that must be downloaded before use. Each row's download state:
 * 2 not downloaded, 4 downloaded, 8 downloading, 16 just downloaded, 32 the download failed. An
 * effect whose package folder is on the device counts as downloaded until told otherwise.
 */
public abstract class AbsVEDownloadableEffectAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int STATE_NOT_DOWNLOADED = 2;
    public static final int STATE_DOWNLOADED = 4;
    public static final int STATE_DOWNLOADING = 8;
    public static final int STATE_DOWNLOAD_SUCCESS = 16;
    public static final int STATE_DOWNLOAD_FAILED = 32;

    protected final RecyclerView recyclerView;
    protected final EffectListConfig config;
    public List<EffectModel> effectModels = new ArrayList<>();
    private final Map<String, Integer> states = new HashMap<>();

    protected AbsVEDownloadableEffectAdapter(RecyclerView recyclerView, EffectListConfig config) {
        this.recyclerView = recyclerView;
        this.config = config;
    }

    public void setData(List<EffectModel> models) {
        effectModels = models;
        notifyDataSetChanged();
    }

    public int getEffectState(int position) {
        EffectModel model = effectModels.get(position);
        Integer state = states.get(model.key);
        if (state != null) {
            return state;
        }
        return FileUtils.checkFileExists(model.resDir) ? STATE_DOWNLOADED : STATE_NOT_DOWNLOADED;
    }

    /** Records an effect's download state and redraws its row. */
    public void setEffectState(String key, int state) {
        states.put(key, state);
        for (int i = 0; i < effectModels.size(); i++) {
            if (effectModels.get(i).key.equals(key)) {
                notifyItemChanged(i);
            }
        }
    }
}
