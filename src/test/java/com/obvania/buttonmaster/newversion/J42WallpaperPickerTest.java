/*
 * Checks that the wallpaper picker downloads a chosen photo from a local server and returns it. A
 * 30x40 PNG is written to a cache folder, LocalServiceServer serves that folder, and its base URL
 * is stored as the picker's server URL before the activity starts. The test polls the Compose tree
 * until a photo's click action appears and invokes it. It then waits for the activity to finish
 * and compares the returned file's bytes with the original.
 */
package com.obvania.buttonmaster.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.obvania.buttonmaster.newversion.wallpaper.WallpaperPickerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import kotlin.jvm.functions.Function0;
import localserver.LocalServiceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J42: the wallpaper picker lists the photo service's photos (the local server's folder) and hands the chosen one back, downloaded, to the menu editor. */
@RunWith(RobolectricTestRunner.class)
public class J42WallpaperPickerTest {
    @Test
    public void choosingAPhotoReturnsItsDownloadedImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getCacheDir(), "pictures");
        folder.mkdirs();
        File picture = new File(folder, "sea.png");
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        // try-with-resources closes the server even when an assertion fails.
        try (LocalServiceServer server = new LocalServiceServer(0, folder, Collections.emptyMap())) {
            // commit writes synchronously, so the URL is stored before the activity reads it in
            // onCreate.
            app.getSharedPreferences("WallpaperSource", 0).edit().putString("ServerUrl", server.baseUrl()).commit();
            WallpaperPickerActivity activity = Robolectric.buildActivity(WallpaperPickerActivity.class,
                    new Intent(app, WallpaperPickerActivity.class)).setup().get();
            Function0<?> photo = null;
            // Photos load asynchronously, so this polls up to 50 times at 100 ms, stopping once a
            // photo is found.
            for (int i = 0; i < 50 && photo == null; i++) {
                Thread.sleep(100);
                // A photo is a clickable node without a text of its own (the buttons' clicks also stand under their texts).
                Map<String, Function0<?>> texts = ComposeTexts.of(activity);
                for (Map.Entry<String, Function0<?>> e : texts.entrySet()) {
                    // An action that occurs once among all values belongs only to a textless node.
                    // A button's action also sits under its text key, so it occurs at least twice
                    // and is skipped.
                    if (e.getKey().startsWith("#") && e.getValue() != null && Collections.frequency(texts.values(), e.getValue()) == 1) photo = e.getValue();
                }
            }
            // Throws a NullPointerException if no photo appeared within the polling.
            photo.invoke();
            ShadowActivity shadow = shadowOf(activity);
            for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
                Thread.sleep(100);
                // Called only for its idling and drawing, which let the download's posted work run
                // until the activity finishes.
                ComposeTexts.of(activity);
            }
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            Intent result = shadow.getResultIntent();
            // The -1 default tells a missing extra apart from the expected 0.
            assertEquals(0, result.getIntExtra("imageSource", -1));
            File downloaded = new File(((Uri) result.getParcelableExtra("imageUri")).getPath());
            assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(downloaded.toPath())));
        }
    }
}
