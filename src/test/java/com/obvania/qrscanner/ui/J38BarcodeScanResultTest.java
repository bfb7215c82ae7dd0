package com.obvania.qrscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Note;
import unnamed.Preferences;
import unnamed.ResourceIds;
import unnamed.ResultBuilder;

/**
 * J38: a scanned link (stored as the scanner stores it) shows on the result screen with the link disclaimer, and
 * its action opens the link. (The camera scan itself needs Google Play services and a camera: not in Robolectric.)
 */
@RunWith(RobolectricTestRunner.class)
public class J38BarcodeScanResultTest {
    private static ActivityBarcodeScanResult show(ResultBuilder scanned) {
        Application app = RuntimeEnvironment.getApplication();
        Preferences.forContext(app).store.put("LatestCode", new Gson().toJson(scanned));
        ActivityBarcodeScanResult screen = Robolectric.buildActivity(ActivityBarcodeScanResult.class,
                new Intent(app, ActivityBarcodeScanResult.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void scannedLinkShowsAndOpens() {
        ResultBuilder scanned = new ResultBuilder();
        scanned.type = 8;
        scanned.text = "https://example.org/menu";
        ActivityBarcodeScanResult screen = show(scanned);
        assertEquals(scanned.text, ((TextView) screen.findViewById(ResourceIds.content_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.disclaimer).getVisibility());

        screen.findViewById(ResourceIds.btn_action_1).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(scanned.text, open.getDataString());
    }

    /** A Wi-Fi code shows network and password; its copy button copies the password alone. */
    @Test
    public void wifiCopiesPassword() {
        ResultBuilder scanned = new ResultBuilder();
        scanned.type = 9;
        scanned.text = "HomeNet\nsecret42";
        scanned.note = new Note();
        scanned.note.value = "secret42";
        ActivityBarcodeScanResult screen = show(scanned);
        screen.findViewById(ResourceIds.btn_action_2).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
