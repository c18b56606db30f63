/*
 * Carries the options for opening the publish page on a finished video, built through Builder,
 * whose setters each store one value and return the builder for chaining.
 * PublishService.startPublish copies creationId, shootWay and videoPath into the page's edit
 * session and passes the whole config as the "publish_config" intent extra, which needs it to be
 * Serializable. Every field is a String or a boolean, so it serializes with no extra handling.
 */
package com.ss.android.ugc.aweme.services.external.ui;

/** How the publish page is opened from outside the tools on a finished video, skipping the editor. */
public final class PublishConfig implements java.io.Serializable {
    public final String videoId;
    public final String shootWay;
    public final String creationId;
    public final String musicId;
    public final String challenge;
    public final String videoPath;
    /**
     * Stays false unless the builder's fastPublish(true) is called before build.
     */
    public final boolean fastPublish;

    /**
     * Copies the builder's values at build time, so later changes to the builder do not reach this
     * config; any string never set stays null.
     */
    private PublishConfig(Builder builder) {
        videoId = builder.videoId;
        shootWay = builder.shootWay;
        creationId = builder.creationId;
        musicId = builder.musicId;
        challenge = builder.challenge;
        videoPath = builder.videoPath;
        fastPublish = builder.fastPublish;
    }

    public static final class Builder {
        private String videoId;
        private String shootWay;
        private String creationId;
        private String musicId;
        private String challenge;
        private String videoPath;
        private boolean fastPublish;

        public Builder videoId(String videoId) {
            this.videoId = videoId;
            return this;
        }

        public Builder shootWay(String shootWay) {
            this.shootWay = shootWay;
            return this;
        }

        public Builder creationId(String creationId) {
            this.creationId = creationId;
            return this;
        }

        public Builder musicId(String musicId) {
            this.musicId = musicId;
            return this;
        }

        public Builder challenge(String challenge) {
            this.challenge = challenge;
            return this;
        }

        public Builder videoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder fastPublish(boolean fastPublish) {
            this.fastPublish = fastPublish;
            return this;
        }

        public PublishConfig build() {
            return new PublishConfig(this);
        }
    }
}
