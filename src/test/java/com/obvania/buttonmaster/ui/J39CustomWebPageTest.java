/*
 * Starts the in-app web page with a name, a title and an address, then builds the activity from
 * the intent that start sent. It then checks the shown title, the URL last handed to the WebView,
 * and that JavaScript is off in the WebView's settings.
 */
package com.obvania.buttonmaster.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J39: an in-app web page opens with its title and loads its address in the screen's WebView. */
@RunWith(RobolectricTestRunner.class)
public class J39CustomWebPageTest {
    @Test
    public void pageLoadsUrlUnderTitle() {
        Application app = RuntimeEnvironment.getApplication();
        // start takes no Context, yet the intent it sends is still recorded by the application
        // shadow and picked up on the next line.
        ActivityCustomWebPage.start("Faq", "Questions", "https://example.org/faq");
        ActivityCustomWebPage page = Robolectric.buildActivity(ActivityCustomWebPage.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Questions", page.getTitle().toString());
        // The shadow records the URL passed to the WebView's load call, since Robolectric fetches
        // no pages, so this checks what was requested.
        assertEquals("https://example.org/faq", shadowOf(page.webView).getLastLoadedUrl());
        assertFalse(page.webView.getSettings().getJavaScriptEnabled());
    }
}
