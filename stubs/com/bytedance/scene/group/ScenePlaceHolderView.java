// Stand-in for the com.bytedance.scene UI framework: a place in a group scene's layout that names
// the scene to put there (its class, made with its no-argument constructor, and its tag). Once the
// group's view is created, the group replaces the place holder by a frame with the same id and
// layout parameters and adds the named scene into it.
package com.bytedance.scene.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScenePlaceHolderView extends View {
    private String sceneName;
    private String sceneTag;

    public ScenePlaceHolderView(Context context) {
        super(context);
    }

    public ScenePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getSceneTag() {
        return sceneTag;
    }

    public void setSceneTag(String sceneTag) {
        this.sceneTag = sceneTag;
    }
}
