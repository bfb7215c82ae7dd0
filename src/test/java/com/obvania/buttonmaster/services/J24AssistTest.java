/*
 * Robolectric checks of the assist session and three in-app notice screens. The first test stores
 * a serialized item under the assistant key, builds a session and attaches a recording proxy as
 * the system manager through reflection. It then shows the session and checks the action helper
 * intent and the hide call. The second test drives the delayed center toast until it finishes, the
 * split-screen tip dialog whose OK saves the choice and requests recents, the permission notice,
 * and the custom toast shown when channel settings are opened.
 */
package com.obvania.buttonmaster.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.service.voice.VoiceInteractionSession;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.obvania.buttonmaster.assist.SessionServiceAssist;
import com.obvania.buttonmaster.item.ButtonItem;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityCustomDialog;
import com.obvania.buttonmaster.ui.ActivityCustomToast;
import com.obvania.buttonmaster.ui.ActivityPerformActionHelper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelper;
import unnamed.ButtonActionStore;
import unnamed.GsonHolder;
import unnamed.ResourceIds;
import unnamed.SettingsProvider;
import unnamed.StringResourceIds;

/** J24: the assist gesture's session runs the item stored for the assistant, then hides; the in-app toast, tip dialog and custom toast screens. */
@RunWith(RobolectricTestRunner.class)
public class J24AssistTest {
    @Test
    public void assistSessionRunsStoredItem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The third argument, 84, comes back below as the actionId extra.
        ButtonItem item = ButtonItem.createFolderOrAppItem(12, -1, 84);
        item.setPackageName("com.android.settings");
        // The item is serialized with the shared Gson under the key "Assistant", which the session
        // reads when shown.
        new ButtonActionStore(app).prefs.putString("Assistant", ((Gson) GsonHolder.getInstance().gson).toJson(item));

        // The session comes from the service's own onNewSession, so it is built as the system
        // would get it.
        VoiceInteractionSession session = Robolectric.buildService(SessionServiceAssist.class).create().get().onNewSession(new Bundle());
        // The system hands the session its token and the voice interaction manager (no Robolectric shadow): record its calls.
        List<String> calls = new ArrayList<>();
        // The manager interface is hidden and has no shadow, so it is loaded by name for the
        // proxy.
        Class<?> manager = Class.forName("com.android.internal.app.IVoiceInteractionManagerService");
        // The proxy records every method name; it returns false for boolean methods because a null
        // result cannot be unboxed to a primitive boolean, and null for all others.
        Object system = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {manager}, (p, m, a) -> {
            calls.add(m.getName());
            return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
        // doCreate is not public, so it is made accessible and called with the proxy and a fresh
        // binder token.
        Method create = VoiceInteractionSession.class.getDeclaredMethod("doCreate", manager, IBinder.class);
        create.setAccessible(true);
        create.invoke(session, system, new Binder());

        // Showing the session starts the item, and idling runs the start it posts.
        session.onShow(new Bundle(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent run = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPerformActionHelper.class.getName(), run.getComponent().getClassName());
        // 2007 marks the launch as coming from the assistant; 84 and the package name come from
        // the stored item.
        assertEquals(2007, run.getIntExtra("fromType", 0));
        assertEquals(84, run.getIntExtra("actionId", 0));
        assertEquals("com.android.settings", run.getStringExtra("pkgName"));
        // The session must ask the recording manager to hide itself after starting the item.
        assertTrue(calls.contains("hideSessionFromSession"));
    }

    @Test
    public void centerToastShowsPromptAndSplitScreenTipOpensRecents() {
        Application app = RuntimeEnvironment.getApplication();
        // After 200 ms of fake time the delayed toast screen has been started and is built from
        // that intent.
        ActivityCustomCenterScreenToast.scheduleToast(5, app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ActivityCustomCenterScreenToast toast = Robolectric.buildActivity(ActivityCustomCenterScreenToast.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView text = toast.findViewById(ResourceIds.text);
        // The shown text must equal the prompt built for the same count, 5, with an empty string.
        assertEquals(ActivityCustomCenterScreenToast.buildPrompt(5, toast, "").toString(), text.getText().toString());
        // Four seconds of fake time is enough for the toast to finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(toast.isFinishing());

        ActivityCustomDialog tip = Robolectric.buildActivity(ActivityCustomDialog.class,
                new Intent(app, ActivityCustomDialog.class).putExtra("type", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) tip.getSupportFragmentManager().findFragmentByTag("floating button pos change dialog");
        ((AlertDialog) dialog.getDialog()).findViewById(ResourceIds.checkbox_group).performClick();
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The stored flag defaults to true; ticking the checkbox group and pressing OK saves
        // false.
        assertFalse(SettingsProvider.getInstance().store.prefs.getBoolean("SplitScreenTipDlg", true));
        // OK also starts the accessibility service with the recents action.
        assertEquals("com.obvania.buttonmaster.free.ServiceAppAccessibility.action.RECENTS", shadowOf(app).getNextStartedService().getAction());
        assertTrue(tip.isFinishing());
        // The permission notice (type 1; no assist settings screen here): its OK closes the screen.
        ActivityCustomDialog notice1 = Robolectric.buildActivity(ActivityCustomDialog.class,
                new Intent(app, ActivityCustomDialog.class).putExtra("type", 1).putExtra("message", "m")).setup().get();
        // Idling commits the dialog fragment so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment guide = (DialogFragment) notice1.getSupportFragmentManager().findFragmentByTag("lock screen guide dlg");
        ((AlertDialog) guide.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the positive button is pressed, and the screen closes after it.
        assertTrue(notice1.isFinishing());

        // A notice over the settings it opens (notifications off) shows on the custom toast screen.
        AppHelper.openChannelSettings("notification_start_service");
        // The first started activity is the channel's settings, read and discarded so the next
        // read returns the notice.
        shadowOf(app).getNextStartedActivity(); // the channel's settings
        // The notice is started after a short delay, so 100 ms of fake time passes before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ActivityCustomToast notice = Robolectric.buildActivity(ActivityCustomToast.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(StringResourceIds.lec_notification_is_disabled_in_settings),
                ((TextView) notice.findViewById(ResourceIds.text)).getText().toString());
    }
}
