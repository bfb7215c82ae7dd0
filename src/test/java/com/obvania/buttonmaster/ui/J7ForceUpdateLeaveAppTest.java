/*
 * Tests the blocking update screen and the leave-app prompt. The first test sets up the update
 * screen, checks its message and clicks its button. It then expects a VIEW intent naming the
 * package and the screen finishing, and after that sets up the leave screen, finds its prompt
 * fragment by tag and clicks yes. The second test recreates the leave screen as a rotation would,
 * and expects exactly one fragment whose yes still finishes the activity.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AlertDialogBuilder;

/** J7: the blocking update screen sends the user to the store; the leave-app prompt's yes leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class J7ForceUpdateLeaveAppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void updateScreenOpensStoreAndLeavePromptLeaves() {
        ActivityForceUpdate update = Robolectric.buildActivity(ActivityForceUpdate.class,
                new Intent(app, ActivityForceUpdate.class)).setup().get();
        // The expected text is read from the same string resource, so the check holds in any
        // locale.
        assertEquals(update.getString(unnamed.StringResourceIds.lec_force_update_message_new_version),
                ((TextView) update.as.sortIndices).getText().toString());
        ((Button) update.as.leaveCallbacks).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the package id must appear in the data string, so the store address may take any
        // form that contains it.
        assertTrue(store.getDataString().contains("com.obvania.buttonmaster.free"));
        // isFinishing is true once finish has been called; Robolectric does not destroy the
        // activity on its own.
        assertTrue(update.isFinishing());

        ActivityLeaveAppDialog leave = Robolectric.buildActivity(ActivityLeaveAppDialog.class,
                new Intent(app, ActivityLeaveAppDialog.class)).setup().get();
        // findFragmentByTag returns null if the tag differs from the one the screen used, and
        // getDialog on the next line would then throw.
        AlertDialogBuilder prompt = (AlertDialogBuilder) leave.getSupportFragmentManager().findFragmentByTag("leave app dlg");
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted, so isFinishing is read after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(leave.isFinishing());
    }

    /** Rotation re-creates the prompt's screen: it shows one whole prompt again, whose yes still leaves. */
    @Test
    public void leavePromptAfterRotationIsOneWholePrompt() {
        ActivityController<ActivityLeaveAppDialog> c = Robolectric.buildActivity(ActivityLeaveAppDialog.class,
                new Intent(app, ActivityLeaveAppDialog.class)).setup();
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // saved fragments into it.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> prompts = c.get().getSupportFragmentManager().getFragments();
        // getFragments counts every fragment regardless of tag, so a prompt that was restored and
        // also shown again would make two.
        assertEquals("prompts after rotation", 1, prompts.size());
        ((AlertDialog) ((AlertDialogBuilder) prompts.get(0)).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // c.get() returns the recreated activity, not the one built first.
        assertTrue(c.get().isFinishing());
    }
}
