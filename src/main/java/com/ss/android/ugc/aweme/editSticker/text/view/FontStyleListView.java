/*
 * Horizontally scrolling row of font items for one style type. setFontList builds one FontItemView
 * per non-null FontConfig, and only once. It highlights the item whose file name matches the
 * manager's stored name for styleType, or, in default mode, the first available item, which it
 * then stores. Taps go through FontItemClickListener to onFontClicked, which notifies the
 * listener; refreshSelection then re-highlights and centres the item named by the manager. The
 * current selection lives in EditStickerFontStyleManager, not in this view.
 */
package com.ss.android.ugc.aweme.editSticker.text.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.text.font.EditStickerFontStyleManager;
import com.ss.android.ugc.aweme.editSticker.text.font.FontConfig;
import com.ss.android.ugc.tools.utils.CollectionUtils3;
import com.ss.android.ugc.tools.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public final class FontStyleListView extends FrameLayout {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Becomes non-empty once setFontList accepts a list; after that, later calls return early.
   */
  List<FontConfig> fontDataList;
  /**
   * Items in list order with null configs skipped, matching the children added to container.
   */
  private List<FontItemView> items;
  LinearLayout container;
  public String selectedFontName;
  private CenteringScrollView scrollContainer;
  private FontStyleListener listener;
  /**
   * Key for the manager's per-style font name lookups.
   */
  private int styleType;

  public FontStyleListView(Context context, AttributeSet attrs, int styleType) {
    super(context, null);
    // The lists are created before the patch check, so they exist even when a patch replaces the
    // rest of the constructor.
    this.fontDataList = new ArrayList<FontConfig>();
    this.items = new ArrayList<FontItemView>();
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(styleType)}, this, changeQuickRedirect, false, 92331).isSupported)
      return;
    this.styleType = styleType;
    this.container = new LinearLayout(getContext());
    this.scrollContainer = new CenteringScrollView(getContext(), null);
    // -1 is MATCH_PARENT for both width and height.
    var localp = new FrameLayout.LayoutParams(-1, -1);
    int padding = (int) DimenUtils.dp2px(getContext(), 12.0f);
    // Adds 12 dp of padding on the left side only.
    this.container.setPadding(padding, 0, 0, 0);
    this.scrollContainer.addView(this.container, localp);
    this.scrollContainer.setHorizontalScrollBarEnabled(false);
    localp = new FrameLayout.LayoutParams(-1, -1);
    addView(this.scrollContainer, localp);
  }

  public final void refreshSelection() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92335).isSupported) {
      return;
    }

    for (FontItemView item : this.items) {
      // An item matches when its tag, set to its fontFileName in setFontList, equals the stored
      // name. Example: stored name "A" with items tagged A and B: A is highlighted and centred if
      // available, and B is cleared. A matching item that is unavailable keeps its current
      // background.
      var name = EditStickerFontStyleManager.getInstance().getFontName(styleType);
      if (!TextUtils.isEmpty(name) && name.equals(item.getTag())) {
        if (item.isAvailable()) {
          item.setBackground(1);
          item.refreshState();
          this.scrollContainer.scrollToCenter(item);
        }
      } else {
        item.setBackground(0);
      }
    }
  }

  public final void onFontClicked(FontConfig item) {
    if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 92334).isSupported) {
		return;
	}

    var listener = this.listener;
    if (listener != null) {
      // The listener runs first; refreshSelection then reads whatever name the manager holds
      // afterwards.
      listener.onFontSelected(item);
    }

    refreshSelection();
  }

  public final void setFontList(List<FontConfig> fontList) {
    if (PatchProxy.proxy(new Object[]{fontList}, this, changeQuickRedirect, false, 92333).isSupported) {
		return;
	}

    // 已有字体数据时不再重复初始化
    if (!CollectionUtils3.isEmpty(this.fontDataList)) {return;}

    // 传入列表为空时交给管理器初始化
    if (CollectionUtils3.isEmpty(fontList)) {
      // With empty input no items are built and fontDataList stays empty, so a later call can
      // still fill the row.
      EditStickerFontStyleManager.getInstance().init(getContext());
      return;
    } 
	
    // The caller's list is stored, not copied.
    this.fontDataList = fontList;
	int i = 0; 
    while (i < this.fontDataList.size()) {
      // Null entries are skipped, but i still counts list positions. If element 0 is null, no item
      // gets the default-mode highlight.
      if (this.fontDataList.get(i) != null) {
        FontItemView fontItem;
		
        var config = this.fontDataList.get(i);
        // A patch may supply the whole item.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config, Integer.valueOf(i)}, this, changeQuickRedirect, false, 92338);
        if (result.isSupported) {
          fontItem = (FontItemView) result.result;
        } else {
          fontItem = new FontItemView(getContext());

          if (!PatchProxy.proxy(new Object[]{config}, fontItem, FontItemView.changeQuickRedirect, false, 92322).isSupported && config != null) {
            fontItem.setFontData(config);
            fontItem.refreshFontInfo();
            fontItem.refreshState();
          }

          fontItem.setBackground(0);

          EditStickerFontStyleManager manager = EditStickerFontStyleManager.getInstance();
          PatchProxyResult defaultResult = PatchProxy.proxy(new Object[]{Integer.valueOf(styleType)}, manager, EditStickerFontStyleManager.changeQuickRedirect, false, 92231);
          boolean isDefault;
          if (defaultResult.isSupported) {
            isDefault = (Boolean) defaultResult.result;
          } else {
            // Default mode means the stored name is the literal "default".
            isDefault = "default".equals(manager.getFontName(styleType));
          }

          // 默认样式时选中第一个可用字体
          if (isDefault) {
            // Only list position 0 qualifies. If that item is unavailable, nothing is highlighted
            // and the stored name stays "default".
            if (i == 0 && config != null && fontItem.isAvailable()) {
              EditStickerFontStyleManager.getInstance().setFontName(config.fontFileName, styleType);
              fontItem.setBackground(1);
            }
          } else {
            var name = EditStickerFontStyleManager.getInstance().getFontName(styleType);
            if (!TextUtils.isEmpty(name) && name.equals(config.fontFileName) && fontItem.isAvailable()) {
              fontItem.setBackground(1);
            }
          }

          // refreshSelection and the download callback compare against this tag.
          fontItem.setTag(config.fontFileName);
          fontItem.setOnClickListener(new FontItemClickListener(this, fontItem));
          fontItem.setDownloadCallback(new FontItemView.DownloadCallback() {
              public void onDownloadFinished(int status, FontItemView fontItemView) {
                // Redraws the selection only when status 4 is reported for the item whose tag
                // equals the manager's getGlayFontName().
                if (status == 4 && fontItemView != null && TextUtils
                    .equals((CharSequence) fontItemView.getTag(), EditStickerFontStyleManager.getInstance().getGlayFontName())) {
                  FontStyleListView.this.refreshSelection();
                }
              }
            });
        } 
        // Items supplied by a patch are added the same way.
        this.items.add(fontItem);
        this.container.addView(fontItem);
      }
      i++;
    }
  }

  public final void selectFirst() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92337).isSupported) {return;}
    // 有字体项时选中第一个，否则回到默认字体
    if (this.items.size() > 0 && (this.items.get(0).getTag() instanceof String)) {
      // Writes the manager's selectedFontName field directly rather than calling setFontName, so
      // the stored name for styleType is left unchanged.
      EditStickerFontStyleManager.getInstance().selectedFontName = (String) this.items.get(0).getTag();
    } else {
      // With no items, or a non-String tag, the selection falls back to "default".
      EditStickerFontStyleManager.getInstance().setFontName("default", styleType);
    }
    // Jumps back to the start without animation.
    this.scrollContainer.scrollTo(0, 0);
  }

  public final void setClickFontStyleListener(FontStyleListener listener) {
    this.listener = listener;
  }

  public static interface FontStyleListener {
    void onFontSelected(FontConfig item);
  }
}
