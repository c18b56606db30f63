package com.ss.android.ugc.aweme.tools.draft;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.draft.model.Draft;
import com.ss.android.ugc.aweme.port.in.AppServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The draft box's drafts as its list shows them, one {@link AwemeDraftViewHolder} row each. A
 * removed draft leaves the list and the saved drafts; the box's listener hears of it (to refresh
 * the list and its empty view).
 */
public class AwemeDraftAdapter extends RecyclerView.Adapter<AwemeDraftViewHolder> {
    public static ChangeQuickRedirect patchRedirect;

    /** The box's listener for removed drafts. */
    public interface OnDraftRemovedListener {
        void onDraftRemoved(Draft draft, int remaining);
    }

    final List<Draft> drafts = new ArrayList<>();
    /** Whether the box was opened from storage management (else from the personal page). */
    public boolean fromStorageManagement;
    private final OnDraftRemovedListener listener;
    /** What the rows' taps and holds go to. */
    private final AwemeDraftViewHolder.DraftActionListener actionListener;
    private final Map<ImageView, CloseableReference<CloseableImage>> imageReferences = new HashMap<>();

    public AwemeDraftAdapter(List<Draft> drafts, boolean fromStorageManagement, OnDraftRemovedListener listener,
            AwemeDraftViewHolder.DraftActionListener actionListener) {
        this.drafts.addAll(drafts);
        this.fromStorageManagement = fromStorageManagement;
        this.listener = listener;
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public AwemeDraftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AwemeDraftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aweme_draft_item, parent, false),
                imageReferences, actionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AwemeDraftViewHolder holder, int position) {
        holder.bindData(drafts.get(position), position);
    }

    @Override
    public int getItemCount() {
        return drafts.size();
    }

    synchronized void removeDraft(Draft draft) {
        drafts.remove(draft);
        AppServices.getInstance().getDraftService().deleteDraft(draft);
    }

    void onDraftRemoved(Draft draft) {
        if (listener != null) {
            listener.onDraftRemoved(draft, drafts.size());
        }
    }
}
