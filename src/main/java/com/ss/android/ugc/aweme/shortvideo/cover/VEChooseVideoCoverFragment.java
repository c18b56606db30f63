package com.ss.android.ugc.aweme.shortvideo.cover;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverAdapter;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverViewModel;
import com.ss.android.ugc.tools.utils.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

import dmt.av.video.editor.DefaultVideoEditor;

/**
 * The cover chooser's strip: the video's frames offered as covers, in a row, taken from the edit
 * (the chooser's edit model) opened on the video engine (VEVideoCoverGeneratorImpl). A tapped frame's
 * time seeks the chooser's preview there (CoverSelectRunnable) and becomes the cover's time; a
 * changed cover refreshes the strip.
 */
public class VEChooseVideoCoverFragment extends Fragment {
    public static ChangeQuickRedirect changeRedirect;
    /** How many frames the strip offers. */
    static final int COVER_COUNT = 8;

    /** The activity's shared state, whose editor state the preview follows. */
    public ChooseCoverViewModel viewModel;

    /** Set while a picked time waits to be applied to the preview. */
    public boolean pendingSeek;

    private final MvChooseCoverAdapter adapter = new MvChooseCoverAdapter();

    /** Takes the frames off the edit; null when the edit could not be opened. */
    VEVideoCoverGeneratorImpl coverGenerator;

    private long coverTimeMillis;

    /** Holds the redirect of the covers' hand-over to the strip (MvChooseCoverListener). */
    static final class CoversLoadedHook {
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
        adapter.setOnCoverClick(position -> {
            selectCover(strip, position);
            return kotlin.Unit.INSTANCE;
        });
        return strip;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditSession editModel = (EditSession) requireActivity().getIntent().getSerializableExtra("KEY_VIDEO_PUBLISH_EDIT_MODEL");
        if (editModel == null || editModel.workspace == null) {
            return;
        }
        DefaultVideoEditor editor = new DefaultVideoEditor(ErrorLogger.ANDROID_LOG, null);
        if (!editor.mapResult(editor.initEditor(requireContext(), editModel, null, getViewLifecycleOwner()))) {
            return;
        }
        coverGenerator = new VEVideoCoverGeneratorImpl(editor.getEditor(), getViewLifecycleOwner(), COVER_COUNT, "choose_cover");
        final List<Bitmap> covers = new ArrayList<>();
        final MvChooseCoverListener listener = new MvChooseCoverListener(adapter);
        // The frames are as tall as the strip's squares, their width following.
        int size = (int) (getResources().getDisplayMetrics().density * 48);
        coverGenerator.extractCovers(-1, size, (index, coverBitmap) -> {
            covers.add(coverBitmap);
            if (covers.size() == coverGenerator.getCoverCount()) {
                listener.onCoversLoaded(covers);
            }
        });
    }

    /** The frame at position was tapped: the preview seeks to its time, once the strip is idle. */
    void selectCover(View strip, int position) {
        if (coverGenerator == null || position < 0) {
            return;
        }
        int[] offsets = coverGenerator.computeFrameOffsets(coverGenerator.duration, coverGenerator.getCoverCount());
        pendingSeek = true;
        strip.post(new CoverSelectRunnable(this, offsets[position]));
    }

    /** Shows the strip's covers again (the video's cover changed). */
    public void updateCovers() {
        adapter.notifyDataSetChanged();
    }

    /** Keeps [timeMillis] as the cover's time (CoverSelectRunnable, after the preview seeks there). */
    public void onCoverTimeSelected(long timeMillis) {
        coverTimeMillis = timeMillis;
    }

    /** The cover's time picked last, in ms (0: the video's start). */
    public long getCoverTimeMillis() {
        return coverTimeMillis;
    }
}
