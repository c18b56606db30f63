/*
 * Holds the options for opening the editor from outside the tools, built only through Builder.
 * AsyncAVService.EditService.startEdit reads all five fields: a null nickname or user number is
 * left out of the intent, and a null media means the intent gets no extras and no preview info.
 */
package com.ss.android.ugc.aweme.services.external.ui;

/** How the editor is opened from outside the tools: the video, the creation and who made it. */
public final class EditConfig {
    public final VideoMedia media;
    public final String creationId;
    public final String shootWay;
    public final String nickname;
    public final String userNumber;

    /**
     * Copies the builder's values as they are at build time, so later setter calls on the same
     * builder do not change a config already built; any value never set stays null.
     */
    private EditConfig(Builder builder) {
        media = builder.media;
        creationId = builder.creationId;
        shootWay = builder.shootWay;
        nickname = builder.nickname;
        userNumber = builder.userNumber;
    }

    public static final class Builder {
        private VideoMedia media;
        private String creationId;
        private String shootWay;
        private String nickname;
        private String userNumber;

        public Builder mediaInfo(VideoMedia media) {
            this.media = media;
            return this;
        }

        public Builder creationId(String creationId) {
            this.creationId = creationId;
            return this;
        }

        public Builder shootWay(String shootWay) {
            this.shootWay = shootWay;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder usernumber(String userNumber) {
            this.userNumber = userNumber;
            return this;
        }

        public EditConfig build() {
            return new EditConfig(this);
        }
    }
}
