/*
 * Builds a video title in a caller's StringBuilder while adding text-extra structs to a caller's
 * list, one for each @mention, marking that mention's character span. Each method appends to the
 * end of the builder, then finds the name it just wrote with indexOf to compute the span. Callers
 * can therefore chain several methods on one builder and one list. Hashtags are written as plain
 * "#tag " text and get no struct. A supported patch redirect replaces any method entirely.
 */
package com.ss.android.ugc.aweme.shortvideo.cut

import android.content.Context
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.discover.model.TaskMentionedUser
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.edit.EditVideoModel
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStruct
import com.ss.android.ugc.aweme.shortvideo.model.AVTextExtraStructHelper
import com.tt.appbrandimpl.PublishExtra

object TextExtraBuilder {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    fun appendCommentMention(model: CommentVideoModel?, titleBuilder: StringBuilder, structList: MutableList<AVTextExtraStruct>, context: Context) {
        if (PatchProxy.proxy(arrayOf(model, titleBuilder, structList, context), this, patchRedirect, false, 171784).isSupported) {
            return
        }
        if (model != null && !TextUtils.isEmpty(model.userName)) {
            // The mention text comes from a string resource formatted with "@" plus the user name,
            // followed by a space.
            titleBuilder.append(context.getString(2131560624, "@" + model.userName))
            titleBuilder.append(" ")
            // Stepping back one from the name includes the leading "@" in the span. For example,
            // if the builder holds "@bob ", indexOf gives 1, so atFrom is 0 and atTo is 0 + 1 + 3
            // = 4.
            val atFrom = titleBuilder.indexOf(model.userName ?: "") - 1
            val atTo = atFrom + 1 + (model.userName?.length ?: 0)
            // A comment author with no userId is recorded with the id "0".
            structList.add(AVTextExtraStructHelper.createCommentStruct(atFrom, atTo, if (model.userId != null) model.userId else "0"))
        }
    }

    fun appendPublishExtra(video: EditVideoModel?, titleBuilder: StringBuilder, structList: MutableList<AVTextExtraStruct>) {
        if (PatchProxy.proxy(arrayOf(video, titleBuilder, structList), this, patchRedirect, false, 171785).isSupported) {
            return
        }
        if (video == null || TextUtils.isEmpty(video.extra)) {
            return
        }
        // The extra is JSON parsed with the app's Gson. A null parse returns with nothing
        // appended.
        val extra = AppServices.getInstance().gson().fromJson(video.extra, PublishExtra::class.java) ?: return

        val hashTags = extra.getHashTagList()
        if (!hashTags.isNullOrEmpty()) {
            hashTags.forEach {
                titleBuilder.append("#")
                        .append(it)
                        .append(" ")
            }
        }

        val atTemplate = extra.getVideoTitle()
        val atList = extra.getUserList()
        if (atTemplate != null && !atList.isNullOrEmpty()) {
            val args = mutableListOf<String>()
            atList.forEach { args.add("@" + it.nickname) }
            // The video title is used as a format template, and each "@nickname" fills the next
            // placeholder in list order.
            val atStr = String.format(atTemplate, *args.toTypedArray())
            titleBuilder.append(atStr)
            // Spans are computed only after the whole formatted string is appended, so they are
            // located in the final text.
            atList.forEach {
                val atFrom = titleBuilder.indexOf(it.nickname) - 1
                val atTo = atFrom + 1 + it.nickname.length
                structList.add(AVTextExtraStructHelper.createAtStruct(atFrom, atTo, it.userId, it.secUid))

            }
        }

    }

    fun appendHashTags(hashTagList: ArrayList<String>?, titleBuilder: StringBuilder) {
        if (PatchProxy.proxy(arrayOf(hashTagList, titleBuilder), this, patchRedirect, false, 171783).isSupported) {
            return
        }
        // A null or empty list leaves the builder unchanged.
        if (hashTagList == null || hashTagList.isEmpty()) return
        hashTagList.forEach {
            titleBuilder.append("#")
                    .append(it)
                    .append(" ")
        }

    }

    fun appendMentionedUsers(users: List<TaskMentionedUser>?, titleBuilder: StringBuilder, structList: MutableList<AVTextExtraStruct>) {
        if (PatchProxy.proxy(arrayOf(users, titleBuilder, structList), this, patchRedirect, false, 171786).isSupported) {
            return
        }
        if (users == null || users.isEmpty()) return
        users.forEach {
            // A user missing either a nickname or a user id is skipped and gets neither text nor a
            // struct.
            if (it.getNickname().isNullOrEmpty() || it.getUserId().isNullOrEmpty()) {
                return@forEach
            }
            titleBuilder.append("@")
                    .append(it.getNickname())
                    .append(" ")
            // For example, if the builder holds "ab " and "@amy " is appended, indexOf("amy")
            // gives 4, so atFrom is 3 and atTo is 3 + 1 + 3 = 7, covering "@amy".
            val atFrom = titleBuilder.indexOf(it.getNickname() ?: "") - 1
            val atTo = atFrom + 1 + (it.getNickname()?.length ?: 0)
            structList.add(AVTextExtraStructHelper.createAtStruct(atFrom, atTo, it.getUserId(), it.getSecUid()))
        }
    }
}
