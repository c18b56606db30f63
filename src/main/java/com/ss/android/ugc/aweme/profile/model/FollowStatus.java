package com.ss.android.ugc.aweme.profile.model;

/**
 * A user's follow state as it changed: whose (userId) and the new state (0: not followed).
 */
public class FollowStatus {
    private String userId;
    private int followStatus;

    public FollowStatus(String userId, int followStatus) {
        this.userId = userId;
        this.followStatus = followStatus;
    }

    public String getUserId() {
        return userId;
    }

    public int getFollowStatus() {
        return followStatus;
    }
}
