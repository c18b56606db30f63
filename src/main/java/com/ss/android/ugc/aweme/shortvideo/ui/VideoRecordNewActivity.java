package com.ss.android.ugc.aweme.shortvideo.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.als.ApiCenter;
import com.bytedance.scene.NavigationSceneUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.PlanC;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The record screen, the program's launcher. It hosts the record root scene (PlanC) through the
 * scene framework, and the record components through the activity's ApiCenter.
 */
public class VideoRecordNewActivity extends AppCompatActivity {
    public static ChangeQuickRedirect patchRedirect;

    public final SafeHandler mainHandler = new SafeHandler(this);
    public final Lazy<ApiCenter> apiCenterLazy = LazyKt.lazy(new ApiCenterProvider(this));
    public PlanC planCScene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        planCScene = new PlanC();
        NavigationSceneUtils.setupWithActivity(this, PlanC.class, getIntent().getExtras(), new RecordSceneProvider(this));
    }
}
