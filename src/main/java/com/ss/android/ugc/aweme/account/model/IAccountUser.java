package com.ss.android.ugc.aweme.account.model;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * Read-only account view of a user: profile fields, counts and relationship flags.
 */
public interface IAccountUser {
   UrlModel getAvatar();

   UrlModel getCover();

   String getNickname();

   String getSecUid();

   String getUid();

   /** The user's own handle; empty where the account has none. */
   default String getUniqueId() {
      return "";
   }

   /** The numeric id shown in place of a handle: the user id. */
   default String getShortId() {
      return getUid();
   }

   boolean isFollowing();

   boolean isPrivate();

   boolean isSecret();

   boolean isVerified();

   String getSignature();

   String getBirthday();

   int getFollowingCount();

   int getFollowerCount();

   int getLikeCount();

   int getWorkCount();

   boolean isBlocked();

   boolean isFollower();
}
