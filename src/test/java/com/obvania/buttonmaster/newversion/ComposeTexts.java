/*
 * Collects the texts of an activity's Compose content together with the click action that would
 * answer a tap on each one. It first idles the main looper and draws the decor view so the
 * semantics tree is up to date. It then walks the nodes breadth first from the unmerged root. Each
 * node's first text, or "#" plus its id when it has none, maps to the action of that node or its
 * nearest clickable ancestor. click looks a text up, invokes its action and idles again.
 */
package com.obvania.buttonmaster.newversion;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Test helper: the texts of an activity's Compose content, each with the click action of its nearest clickable node (null while disabled). */
final class ComposeTexts {
    private ComposeTexts() {
    }

    static Map<String, Function0<?>> of(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Compose lays out a changed tree while drawing; Robolectric draws nothing by itself.
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of zero, which a decor view has before any
        // layout, so each side is at least 1.
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
        Map<String, Function0<?>> out = new LinkedHashMap<>();
        List<SemanticsNode> todo = new ArrayList<>();
        todo.add(root(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!todo.isEmpty()) {
            // Taking from the front and adding children at the back makes the walk breadth first,
            // so parents are keyed before their children.
            SemanticsNode node = todo.remove(0);
            todo.addAll(node.getChildren());
            SemanticsNode clickable = node;
            // Climbs the ancestors until one carries an OnClick action; it ends at null once the
            // root is passed without one.
            while (clickable != null && !clickable.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                clickable = clickable.getParent();
            }
            // A disabled clickable maps to null, which lets a test tell a disabled button apart
            // from an enabled one.
            Function0<?> click = clickable == null || clickable.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) ? null : clickable.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
            // Only the first string of a node's text list becomes the key.
            String key = node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    ? String.valueOf(node.getConfig().get(SemanticsProperties.INSTANCE.getText()).get(0)) : "#" + node.getId();
            // A key keeps its first non-null action. If two nodes read "OK" and the first is
            // disabled, the null entry is replaced by the second's action; a later enabled
            // duplicate never replaces an earlier one.
            if (!out.containsKey(key) || out.get(key) == null) {
                out.put(key, click);
            }
        }
        return out;
    }

    static void click(Activity activity, String text) {
        // Throws a NullPointerException when the text is absent or its clickable is disabled.
        of(activity).get(text).invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Depth-first search of the view tree for the first Compose root; returns null if there is
     * none.
     */
    private static RootForTest root(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RootForTest found = root(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
