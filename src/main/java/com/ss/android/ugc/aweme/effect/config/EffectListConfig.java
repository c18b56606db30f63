package com.ss.android.ugc.aweme.effect.config;

/** How an effect list downloads its effects: at most maxCount at once. */
public final class EffectListConfig {
    public final int maxCount;

    private EffectListConfig(Builder builder) {
        this.maxCount = builder.maxCount;
    }

    public static final class Builder {
        private int maxCount = 1;

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public EffectListConfig build() {
            return new EffectListConfig(this);
        }
    }
}
