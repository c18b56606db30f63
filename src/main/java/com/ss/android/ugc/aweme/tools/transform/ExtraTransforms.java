/*
 * Moves each StructKey's Extra string between Intents, ExtraProviders and ExtraConsumers as the
 * creation flow changes Stage. transferExtras, writeExtras and forwardExtras pass each value
 * through the Transformer looked up for its key. readExtras copies values without transforming
 * them. Every loop visits keys in StructKey.values() order and writes a value for every key, null
 * included.
 */
package com.ss.android.ugc.aweme.tools.transform;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.tools.transform.impl.DraftClearTransformer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ExtraTransforms是工作在视频创作各阶段之间过渡时的转换器工作流的处理类。
 * 它会对每个[StructKey]对应的[Extra]信息，通过[Transformer]转换器进行转换；
 * 未注册转换器的字段在进入草稿箱阶段时被清空。
 */
public final class ExtraTransforms {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Transformers registered by key. The map is static and concurrent, so registrations are
     * shared by all callers and may be added from any thread.
     */
    public static Map<StructKey, Transformer> handlers = new ConcurrentHashMap<>();
    public static boolean enabled = false;

    private static final Transformer fallbackTransformer = new DraftClearTransformer();

    private static Transformer lookup(StructKey key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, patchRedirect, true, 194494);
        if (result.isSupported) {
            return (Transformer) result.result;
        }
        Transformer transformer = handlers.get(key);
        // A key with no handler falls back to DraftClearTransformer. For example, moving from EDIT
        // to DRAFT turns its value into null, while EDIT to PUBLISH keeps it.
        return transformer != null ? transformer : fallbackTransformer;
    }

    /**
     * 同步[Extra]两份[Intent]之间的数据
     *
     * @param fromIntent 源数据
     * @param toIntent 新数据
     * @param fromStage 当前阶段
     * @param toStage 执行转换后到达的阶段
     */
    public static void transferExtras(Intent fromIntent, Intent toIntent, Stage fromStage, Stage toStage) {
        if (PatchProxy.proxy(new Object[]{fromIntent, toIntent, fromStage, toStage}, null, patchRedirect, true, 194492).isSupported) {
            return;
        }
        for (StructKey key : StructKey.values()) {
            // A missing extra reads as null, and the transformed result is always put back. A null
            // result therefore overwrites any value toIntent already held for that key.
            toIntent.putExtra(key.intentKey, lookup(key).transform(fromIntent.getStringExtra(key.intentKey), fromStage, toStage));
        }
    }

    /**
     * 从[Intent]获取到[Extra]保存到[ExtraConsumer]
     *
     * @param fromIntent 源数据
     * @param extraConsumer 获取到的数据会由extraConsumer接收
     */
    public static void readExtras(Intent fromIntent, ExtraConsumer extraConsumer) {
        if (PatchProxy.proxy(new Object[]{fromIntent, extraConsumer}, null, patchRedirect, true, 194498).isSupported) {
            return;
        }
        for (StructKey key : StructKey.values()) {
            // Values reach the consumer exactly as read, with no Transformer and no Stage
            // involved.
            extraConsumer.accept(key, fromIntent.getStringExtra(key.intentKey));
        }
    }

    /**
     * 从[ExtraProvider]获取[Extra]数值，转化后保存到[Intent]
     *
     * @param toIntent 新数据
     * @param extraProvider 源数据，由此提供需要转换的数据
     * @param fromStage 当前阶段
     * @param toStage 执行转换后到达的阶段
     */
    public static void writeExtras(Intent toIntent, ExtraProvider extraProvider, Stage fromStage, Stage toStage) {
        if (PatchProxy.proxy(new Object[]{toIntent, extraProvider, fromStage, toStage}, null, patchRedirect, true, 194495).isSupported) {
            return;
        }
        for (StructKey key : StructKey.values()) {
            toIntent.putExtra(key.intentKey, lookup(key).transform(extraProvider.extract(key), fromStage, toStage));
        }
    }

    /**
     * 通过ExtraProvider获取[Extra]的值，运用转换器处理后，转发到ExtraConsumer消费。
     *
     * @param extraProvider 源数据，由此提供需要转换的数据
     * @param extraConsumer 转换后的数据由extraConsumer接收
     * @param fromStage 当前阶段
     * @param toStage 执行转换后到达的阶段
     */
    public static void forwardExtras(ExtraProvider extraProvider, ExtraConsumer extraConsumer, Stage fromStage, Stage toStage) {
        if (PatchProxy.proxy(new Object[]{extraProvider, extraConsumer, fromStage, toStage}, null, patchRedirect, true, 194493).isSupported) {
            return;
        }
        for (StructKey key : StructKey.values()) {
            // No Intent is involved here; each transformed value goes straight to the consumer,
            // even when it is null.
            extraConsumer.accept(key, lookup(key).transform(extraProvider.extract(key), fromStage, toStage));
        }
    }
}
