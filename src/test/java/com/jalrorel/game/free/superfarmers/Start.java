/*
 * Starts one activity under Robolectric with native graphics: the class named by start.activity,
 * or the package's launch intent when that property is empty, with string extras parsed from
 * start.extras. Once the main looper is idle, print walks the decor view depth first, one indented
 * line per view plus the unmerged semantics tree of any Compose root, and the decor view is then
 * drawn into a bitmap saved as a PNG named after the activity's class.
 */
package com.jalrorel.game.free.superfarmers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): runs the launcher activity, or the one named by -Dstart.activity
 * with the extras of -Dstart.extras (key=value, comma separated), under Robolectric; prints its view
 * tree and Compose semantics and writes a screenshot to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // An empty property splits into one empty string; pairs without '=' or with '=' first (eq
        // of 0) are skipped, so "a=1, b = 2" yields extras a="1" and b="2", and a value may itself
        // contain '='.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work that setup posted to the main looper before the tree is printed.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Notes when the activity has already called finish during start-up.
        System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(root, "");
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, type.getSimpleName() + ".png");
        // Math.max keeps the bitmap at least 1×1, since a view laid out at zero size would
        // otherwise make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry throw here and are printed as the raw number
                // instead.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view.getVisibility() != View.VISIBLE) line.append(" (hidden)");
        System.out.println(line);
        // A Compose host view also prints its semantics tree, indented one level under the view's
        // line.
        if (view instanceof RootForTest) {
            semantics(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static void semantics(SemanticsNode node, String indent) {
        System.out.println(indent + "[semantics] " + node.getConfig());
        for (SemanticsNode child : node.getChildren()) semantics(child, indent + "  ");
    }
}
