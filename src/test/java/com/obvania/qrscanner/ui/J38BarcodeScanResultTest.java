package com.obvania.qrscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import unnamed.Preferences;
import unnamed.ResourceIds;
import unnamed.ResultBuilder;

/**
 * J38: a scanned link (stored as the scanner stores it) shows on the result screen with the link disclaimer, and
 * its action opens the link. (The camera scan itself needs Google Play services and a camera: not in Robolectric.)
 */
@RunWith(RobolectricTestRunner.class)
public class J38BarcodeScanResultTest {
    @Test
    public void scannedLinkShowsAndOpens() {
        Application app = RuntimeEnvironment.getApplication();
        ResultBuilder scanned = new ResultBuilder();
        scanned.type = 8;
        scanned.text = "https://example.org/menu";
        Preferences.forContext(app).store.put("LatestCode", new Gson().toJson(scanned));

        ActivityBarcodeScanResult screen = Robolectric.buildActivity(ActivityBarcodeScanResult.class,
                new Intent(app, ActivityBarcodeScanResult.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scanned.text, ((TextView) screen.findViewById(ResourceIds.content_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.disclaimer).getVisibility());

        screen.findViewById(ResourceIds.btn_action_1).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(scanned.text, open.getDataString());
    }
}
