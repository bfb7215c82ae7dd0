/*
 * Tests the theme colour chooser by clicking Compose nodes found by label. The click helper finds
 * the Compose root under a window's decor view and forces a 1080x1920 layout. It then invokes the
 * first clickable merged semantics node whose text or content description contains the label.
 * Choosing dynamic colours and OK opens a confirmation dialog with its own Compose root.
 * Confirming there as a free user starts the premium screen and leaves the dynamic colour
 * preference off.
 */
package com.obvania.buttonmaster.newversion.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.obvania.buttonmaster.newversion.premium.ui.PremiumActivity;

import java.time.Duration;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences2;

/** J8: the theme colour chooser offers dynamic colours and the palettes; applying asks to confirm, and a free user is sent to premium. */
@RunWith(RobolectricTestRunner.class)
public class J8ThemeColorChooserTest {
    /**
     * Depth-first search for the first view that is a Compose root; returns null when the tree has
     * none.
     */
    private static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the clickable composable whose merged text or description is label, in the window of view. */
    @SuppressWarnings("unchecked")
    private static void click(View window, String label) {
        // getRootView climbs to the window's top view, so any view of the chooser or of a dialog
        // selects that window.
        View decor = window.getRootView();
        // A fixed phone-sized measure and layout gives the composables a size, so their semantics
        // nodes exist before the search.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Merged nodes carry their children's texts, so a button's label is found on the clickable
        // node itself; deactivated nodes are skipped.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(composeRoot(decor).getSemanticsOwner(), true, true)) {
            // Text and description are lists, printed in brackets, and a missing one prints as
            // "null". A button with text ["OK"] and no description gives "[OK]null", which
            // contains "[OK]". A text of ["A", "B"] prints "[A, B]" and does not match "[A]".
            String text = String.valueOf(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText()))
                    + SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            AccessibilityAction<Function0<Boolean>> onClick =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (onClick != null && text.contains("[" + label + "]")) {
                onClick.getAction().invoke();
                // Idling lets the click's effects, such as a new dialog or an activity start,
                // happen before the next step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        // Fails the test with the label when no clickable node matches.
        throw new AssertionError("no " + label);
    }

    @Test
    public void pickingAColourAsksToConfirmAndSendsFreeUserToPremium() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityThemeColorChooser chooser = Robolectric.buildActivity(ActivityThemeColorChooser.class,
                new Intent(app, ActivityThemeColorChooser.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = chooser.getWindow().getDecorView();

        click(screen, app.getString(unnamed.StringResourceIds.lec_dynamic_color_title));
        click(screen, app.getString(android.R.string.ok));
        // The confirmation is the most recent dialog, and its window has its own Compose root to
        // click in.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(composeRoot(confirm));
        click(confirm, app.getString(android.R.string.ok));

        assertEquals(PremiumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A free user's confirmation opens premium without turning dynamic colour on.
        assertFalse(AppPreferences2.instance.isDynamicColor());
    }
}
