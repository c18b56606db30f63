/*
 * Turns an effect's location messages into per-sticker motion tracks during recording and stores
 * them in the video's interact sticker JSON. onMessageReceived keeps the latest type-28 message,
 * shouldUpdateTracks(pts) returns true only when pts is more than 300 past the last sample, and
 * addLocationTracks converts the current message into points stamped with pts under
 * currentStickerId. writeTracksToVideo packs each sticker's points and ExtraParams into type-2
 * structs for the record page, and loadTracksFromStickers refills the same two maps from saved
 * JSON. With enabled false every method but onMessageReceived does nothing.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.recordinteraction;

import com.zendebex.effectsdk.message.MessageCenter;
import com.zendebex.effectsdk.message.MessageCenter.Listener;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppContextHolder;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractStickerHelper;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractStickerPage;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.interact.InteractTrackPage;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RecordInteractionTracker
  implements Listener
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Pts of the last sample or reset point; -1 means none, so the first shouldUpdateTracks with a
   * message returns true for any pts of 0 or more.
   */
  private int lastPts = -1;
  public String currentStickerId = "";
  /**
   * ExtraParams per sticker id; writeTracksToVideo skips ids that have points but no params here.
   */
  private LinkedHashMap<String, ExtraParams> paramsById = new LinkedHashMap();
  /**
   * Set only by onMessageReceived and never cleared, so the same locations are added again at each
   * later sample until a new message arrives.
   */
  private String messageJson = "";
  public boolean enabled = true;
  private LinkedHashMap<String, List<NormalTrackTimeStamp>> trackListsById = new LinkedHashMap();
  
  public RecordInteractionTracker()
  {
    MessageCenter.init();
    MessageCenter.addListener(this);
  }
  
  /**
   * Deletes from every sticker's list the points with pts greater than the given pts; ids stay in
   * the map even when their list empties. Example: points at 0, 300 and 600 with pts 400 leave 0
   * and 300.
   */
  private void removeExpiredTracks(int pts)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(pts) }, this, patchRedirect, false, 175897).isSupported) {
      return;
    }
    if (!this.enabled) {
      return;
    }
    Iterator entryIterator = this.trackListsById.entrySet().iterator();
    while (entryIterator.hasNext())
    {
      List trackList = (List)((Map.Entry)entryIterator.next()).getValue();
      if (!CollectionUtils.isEmpty(trackList))
      {
        Iterator trackIterator = trackList.iterator();
        while (trackIterator.hasNext())
        {
          if (((NormalTrackTimeStamp)trackIterator.next()).getPts() > pts) {
            trackIterator.remove();
          }
        }
      }
    }
  }
  
  /**
   * Appends one point per location in the latest message, all stamped with pts, to
   * currentStickerId's list and stores extraParams for that id, replacing earlier params. Nothing
   * changes when messageJson is empty, cannot be parsed or has no locations.
   */
  public final void addLocationTracks(int pts, ExtraParams extraParams)
  {
    if (PatchProxy.proxy(new Object[] { Integer.valueOf(pts), extraParams }, this, patchRedirect, false, 175898).isSupported) {
      return;
    }
    if (!this.enabled) {
      return;
    }
    if (StringUtils.isEmpty(this.messageJson)) {
      return;
    }
    // A copy of the stored list is built and put back only at the end, so every early return below
    // leaves the stored list as it was.
    List<NormalTrackTimeStamp> trackList = new ArrayList<>();
    List<NormalTrackTimeStamp> existingTracks = this.trackListsById.get(this.currentStickerId);
    if (!CollectionUtils.isEmpty(existingTracks)) {
      trackList.addAll(existingTracks);
    }
    EffectLocationMessage message = null;
    try
    {
      message = (EffectLocationMessage)AppContextHolder.retrofitService.getRetrofitFactoryGson().fromJson(this.messageJson, EffectLocationMessage.class);
    }
    catch (Exception ignored) {}
    if (message == null) {
      return;
    }
    if (CollectionUtils.isEmpty(message.locations)) {
      return;
    }
    List<NormalTrackTimeStamp> newTracks = new LinkedList<>();
    for (EffectLocation location : message.locations)
    {
      NormalTrackTimeStamp stamp = new NormalTrackTimeStamp();
      stamp.setPts(pts);
      stamp.setWidth(location.getW());
      stamp.setHeight(location.getH());
      stamp.setX(location.getX());
      stamp.setY(location.getY());
      stamp.setScale(1.0F);
      stamp.setRotation(location.getR());
      newTracks.add(stamp);
    }
    trackList.addAll(newTracks);
    this.trackListsById.put(this.currentStickerId, trackList);
    this.paramsById.put(this.currentStickerId, extraParams);
  }
  
  /**
   * Builds one type-2 InteractStickerStruct per sticker id with both a non-empty list and
   * ExtraParams, indexed 0, 1, 2 in map order with no gaps for skipped ids, then merges them into
   * videoContext.stickerInfo.interactStickers; the merge runs even when no struct was built.
   */
  public final void writeTracksToVideo(ShortVideoContext videoContext)
  {
    int index = 0;
    if (PatchProxy.proxy(new Object[] { videoContext }, this, patchRedirect, false, 175900).isSupported) {
      return;
    }
    if (!this.enabled) {
      return;
    }
    int pts = (int)videoContext.getRecordedDuration();
    // Drop tracks past the current position when the recording went back
    if (!PatchProxy.proxy(new Object[] { Integer.valueOf(pts) }, this, patchRedirect, false, 175902).isSupported && this.enabled && pts - this.lastPts < -10)
    {
      // Example: lastPts 5000 and a recorded duration of 3000 give -2000, so points after 3000 are
      // dropped and lastPts becomes 3000; a step back of 10 or less prunes nothing.
      removeExpiredTracks(pts);
      this.lastPts = pts;
    }
    List<InteractStickerStruct> structs = new LinkedList<>();
    for (Map.Entry<String, List<NormalTrackTimeStamp>> entry : this.trackListsById.entrySet())
    {
      ExtraParams params = this.paramsById.get(entry.getKey());
      List<NormalTrackTimeStamp> trackList = entry.getValue();
      if ((!CollectionUtils.isEmpty(trackList)) && (params != null))
      {
        RecordInteractExtra extra = new RecordInteractExtra();
        // The extra carries both the params and the sticker id under interaction_extra, which
        // loadTracksFromStickers reads back.
        extra.formatFromExtraParams(params, entry.getKey());
        InteractStickerStruct struct = new InteractStickerStruct();
        LinkedHashMap<String, Object> attr = new LinkedHashMap<>();
        attr.put("interaction_extra", extra);
        struct.setAttr(AppContextHolder.retrofitService.getRetrofitFactoryGson().toJson(attr));
        struct.setType(2);
        struct.setIndex(index);
        struct.setTrackList(AppContextHolder.retrofitService.getRetrofitFactoryGson().toJson(trackList));
        structs.add(struct);
        index++;
      }
    }
    String stickers = InteractStickerHelper.mergeStickers(videoContext.stickerInfo.interactStickers, structs, InteractTrackPage.TRACK_PAGE_RECORD);
    videoContext.stickerInfo.interactStickers = stickers;
  }
  
  /**
   * Refills the maps from saved sticker JSON: each record-page struct of type 2 with a readable
   * interaction_extra, a sticker id and at least one point replaces that id's entries in both
   * maps. Other ids keep their entries, and lastPts is set to pts even when nothing loads.
   */
  public final void loadTracksFromStickers(String stickerJson, int pts)
  {
    if (PatchProxy.proxy(new Object[] { stickerJson, Integer.valueOf(pts) }, this, patchRedirect, false, 175899).isSupported) {
      return;
    }
    if (!this.enabled) {
      return;
    }
    this.lastPts = pts;
    InteractTrackPage page = InteractTrackPage.TRACK_PAGE_RECORD;
    List stickerStructs;
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { stickerJson, page }, null, InteractStickerHelper.patchRedirect, true, 175777);
    if (proxyResult.isSupported)
    {
      stickerStructs = (List)proxyResult.result;
    }
    else
    {
      InteractStickerPage stickerPage = InteractStickerHelper.parseStickers(stickerJson);
      if (stickerPage == null) {
        stickerStructs = null;
      } else {
        stickerStructs = stickerPage.getStickerStructsByPage(page);
      }
    }
    if (CollectionUtils.isEmpty(stickerStructs)) {
      return;
    }
    for (InteractStickerStruct struct : (List<InteractStickerStruct>)stickerStructs)
    {
      if ((struct.getType() == 2) && (!StringUtils.isEmpty(struct.getAttr())) && (!StringUtils.isEmpty(struct.getTrackList())))
      {
        Map attr = (Map)AppContextHolder.retrofitService.getRetrofitFactoryGson().fromJson(struct.getAttr(), Map.class);
        if ((attr != null) && (attr.containsKey("interaction_extra")))
        {
          // Gson reads a nested object under a raw Map as a map, so the extra is written back to
          // JSON text before being parsed as RecordInteractExtra.
          String extraJson = new JSONObject((Map)attr.get("interaction_extra")).toString();
          RecordInteractExtra extra;
          try
          {
            extra = (RecordInteractExtra)AppContextHolder.retrofitService.getRetrofitFactoryGson().fromJson(extraJson, RecordInteractExtra.class);
          }
          catch (Exception e)
          {
            // Only this parse is wrapped; a failure here skips just this struct.
            continue;
          }
          if ((extra != null) && (!StringUtils.isEmpty(extra.getStickerId())))
          {
            NormalTrackTimeStamp[] stamps = (NormalTrackTimeStamp[])AppContextHolder.retrofitService.getRetrofitFactoryGson().fromJson(struct.getTrackList(), NormalTrackTimeStamp[].class);
            if ((stamps != null) && (stamps.length != 0))
            {
              // Copied into an ArrayList because Arrays.asList is fixed-size and
              // removeExpiredTracks deletes from these lists.
              ArrayList<NormalTrackTimeStamp> trackList = new ArrayList<>(Arrays.asList(stamps));
              this.trackListsById.put(extra.getStickerId(), trackList);
              this.paramsById.put(extra.getStickerId(), extra.toExtraParams());
            }
          }
        }
      }
    }
  }
  
  /**
   * Ignores arg1, arg2 and the enabled flag; each new type-28 message replaces the previous one.
   */
  public final void onMessageReceived(int messageType, int arg1, int arg2, String message)
  {
    // Type 28 carries the effect's location data as JSON
    if (messageType == 28) {
      this.messageJson = message;
    }
  }
  
  /**
   * Decides whether to sample at pts. Example with a message held and lastPts 1000: pts 980 drops
   * points after 980, sets lastPts 980 and returns false; pts 995 and 1200 return false; pts 1301
   * returns true and sets lastPts 1301.
   */
  public final boolean shouldUpdateTracks(int pts)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(pts) }, this, patchRedirect, false, 175896);
    if (proxyResult.isSupported) {
      return ((Boolean)proxyResult.result).booleanValue();
    }
    if (!this.enabled) {
      return false;
    }
    if (pts - this.lastPts < -10)
    {
      removeExpiredTracks(pts);
      this.lastPts = pts;
      return false;
    }
    if (StringUtils.isEmpty(this.messageJson)) {
      return false;
    }
    if ((this.lastPts != -1) && (pts - this.lastPts <= 300)) {
      return false;
    }
    this.lastPts = pts;
    return true;
  }
}
