/*
 * Starts the app the way a launcher would, under Robolectric with native graphics so drawing
 * yields real pixels. The test resolves the single MAIN/LAUNCHER activity of the package and
 * builds it through setup. It then prints an indented dump of the decor view tree to standard
 * output and draws the decor view into a PNG. dump walks the tree depth first and writes one line
 * per view.
 */
package com.ss.android.ugc.aweme.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start: launches the manifest's launcher activity, prints the view tree that it
 * shows and saves a screenshot to target/launcher.png. README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    @Test
    public void launcherStartsAndShows() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher entry is required. With none or with several, the test fails here
        // rather than launching whichever comes first.
        assertEquals(1, launchers.size());
        Intent intent = new Intent(main).setClassName(context, launchers.get(0).activityInfo.name);

        // The activity class is loaded from the resolved name, so the activity the manifest marks
        // as launcher is the one started, and it receives the same MAIN intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);

        StringBuilder tree = new StringBuilder();
        dump(root, 0, tree);
        System.out.println("View tree of " + activity.getClass().getName() + ":\n" + tree);

        // A view that was not laid out reports 0, and Bitmap.createBitmap rejects sizes of zero or
        // less. In that case 1080 by 1920 is used for the missing dimension.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/launcher.png");
        // Creates target/ when it is absent so the FileOutputStream can open the file; the result
        // of mkdirs is not checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Each line holds two spaces per depth level, the class name, and the id as its resource entry
     * name, or as the raw number when none resolves. It then adds the laid-out size as WxH, plus
     * gone or invisible for a hidden view. For example, a visible 1080x1920 FrameLayout with no id
     * at depth 1 prints as two spaces, android.widget.FrameLayout, then 1080x1920.
     */
    private static void dump(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws a RuntimeException for an id with no resource entry,
            // such as a generated one, and the numeric id is printed instead.
            try {
                out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" id=").append(view.getId());
            }
        }
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
