package com.ss.android.ugc.aweme.effect.config;

import com.ss.android.ugc.aweme.effect.download.strategy.EffectSelector;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError;
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * How an effect list downloads its effects: at most maxCount at once, each next one picked by its
 * selector (when it has one) on its own effect platform.
 */
public final class EffectListConfig {
    public final int maxCount;
    private final EffectSelector selector;
    private final EffectPlatform effectPlatform;
    /** The effects being downloaded now. */
    private final Queue<Effect> queue = new ArrayDeque<>();
    /** The effects whose download failed: the list does not try them again. */
    private final Queue<Effect> failed = new ArrayDeque<>();

    private EffectListConfig(Builder builder) {
        this.maxCount = builder.maxCount;
        this.selector = builder.selector;
        this.effectPlatform = new EffectPlatform();
    }

    public EffectPlatform getEffectPlatform() {
        return effectPlatform;
    }

    /** An effect (and the one it was picked for) is on the device: it leaves the queue. */
    public void onEffectDownloaded(Effect effect, Effect picked) {
        queue.remove(effect);
        queue.remove(picked);
    }

    /** Downloads what the selector picks until maxCount run at once or nothing is left; each one done starts the next. */
    public void startDownload() {
        while (selector != null && selector.isEnabled() && queue.size() < maxCount) {
            Queue<Effect> taken = new ArrayDeque<>(queue);
            taken.addAll(failed);
            Effect next = selector.selectNext(taken);
            if (next == null) {
                return;
            }
            queue.add(next);
            effectPlatform.downloadEffect(next, new BaseEffectListener() {
                @Override
                public void onStart(Effect effect) {
                }

                @Override
                public void onSuccess(Object effect) {
                    onEffectDownloaded(next, next);
                    startDownload();
                }

                @Override
                public void onFail(Effect effect, EffectTaskError error) {
                    queue.remove(next);
                    failed.add(next);
                    startDownload();
                }
            });
        }
    }

    public static final class Builder {
        private int maxCount = 1;
        private EffectSelector selector;

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setSelector(EffectSelector selector) {
            this.selector = selector;
            return this;
        }

        public EffectListConfig build() {
            return new EffectListConfig(this);
        }
    }
}
