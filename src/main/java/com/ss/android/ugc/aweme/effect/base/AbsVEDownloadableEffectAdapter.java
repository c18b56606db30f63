package com.ss.android.ugc.aweme.effect.base;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.effect.config.EffectListConfig;
import com.ss.android.ugc.tools.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the editor's effects that must be downloaded before use. A row's download state is 4
 * (downloaded) when its effect's package folder is on the device, else 2 (not downloaded); the
 * rows also know 8 (downloading), 16 (just downloaded) and 32 (failed).
 */
public abstract class AbsVEDownloadableEffectAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final RecyclerView recyclerView;
    protected final EffectListConfig config;
    public List<EffectModel> effectModels = new ArrayList<>();

    protected AbsVEDownloadableEffectAdapter(RecyclerView recyclerView, EffectListConfig config) {
        this.recyclerView = recyclerView;
        this.config = config;
    }

    public int getEffectState(int position) {
        return FileUtils.checkFileExists(effectModels.get(position).resDir) ? 4 : 2;
    }
}
