package com.ss.android.ugc.aweme.shortvideo.cover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverAdapter;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverViewModel;

/**
 * The cover chooser's strip: the video's frames offered as covers, in a row. A picked time seeks
 * the chooser's preview there (CoverSelectRunnable) and becomes the cover's time; a changed cover
 * refreshes the strip.
 */
public class VEChooseVideoCoverFragment extends Fragment {
    public static ChangeQuickRedirect changeRedirect;

    /** The activity's shared state, whose editor state the preview follows. */
    public ChooseCoverViewModel viewModel;

    /** Set while a picked time waits to be applied to the preview. */
    public boolean pendingSeek;

    private final MvChooseCoverAdapter adapter = new MvChooseCoverAdapter();

    private long coverTimeMillis;

    /** Holds the redirect of the covers' hand-over to the strip (MvChooseCoverListener). */
    static final class AnonymousClass2 {
        public static ChangeQuickRedirect changeRedirect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(ChooseCoverViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView strip = new RecyclerView(inflater.getContext());
        strip.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        return strip;
    }

    /** Shows the strip's covers again (the video's cover changed). */
    public void updateCovers() {
        adapter.notifyDataSetChanged();
    }

    /** Keeps [timeMillis] as the cover's time (CoverSelectRunnable, after the preview seeks there). */
    public void onCoverTimeSelected(long timeMillis) {
        coverTimeMillis = timeMillis;
    }
}
