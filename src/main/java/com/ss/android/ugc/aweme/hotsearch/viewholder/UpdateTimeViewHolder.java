/*
 * Holds the icon and text of the row showing when the list was updated, plus a rotate animation
 * loaded once per holder from R.anim.rotate.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.R;

public class UpdateTimeViewHolder extends RecyclerView.ViewHolder {
     public static ChangeQuickRedirect patchRedirect;
     public Animation animation;
     public ImageView timeIcon;
     public TextView timeText;

     public UpdateTimeViewHolder(View view) {
          super(view);
          this.timeIcon = (ImageView) view.findViewById(R.id.rotate_icon);
          this.timeText = (TextView) view.findViewById(R.id.update_time);
          // If a patch handles this step, animation stays null, so callers must check it before
          // starting it.
          if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 115831).isSupported) {
               this.animation = AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.rotate);
          }
     }
}
