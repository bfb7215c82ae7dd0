/*
 * Tests the scan result screen and the scanner. The helper show stores a ResultBuilder as JSON
 * under "LatestCode" and then builds the result screen from a plain intent, so the screen takes
 * its code from that entry. Three tests fill builders with different type codes and fields, click
 * an action button, and read the started intent or the clipboard. The last test writes a QR code
 * into an image file, hands it to CameraHost, opens the scanner and dismisses its first-visit
 * dialog. It then polls until the scanner starts an activity and builds the result screen from
 * that intent.
 */
package com.obvania.qrscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvania.buttonmaster.CameraHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AlertDialogBuilder;
import unnamed.EmailDetail;
import unnamed.Note;
import unnamed.Preferences;
import unnamed.ResourceIds;
import unnamed.ResultBuilder;

/**
 * J38: a scanned link (stored as the scanner stores it) shows on the result screen with the link disclaimer, and
 * its action opens the link; a QR code that the camera sees reaches its result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class J38BarcodeScanResultTest {
    /**
     * Each call overwrites "LatestCode", so a later call with the same builder shows its changed
     * fields.
     */
    private static ActivityBarcodeScanResult show(ResultBuilder scanned) {
        Application app = RuntimeEnvironment.getApplication();
        Preferences.forContext(app).store.put("LatestCode", new Gson().toJson(scanned));
        ActivityBarcodeScanResult screen = Robolectric.buildActivity(ActivityBarcodeScanResult.class,
                new Intent(app, ActivityBarcodeScanResult.class)).setup().get();
        // Idling lets work posted while the screen was created fill its views before callers read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void scannedLinkShowsAndOpens() {
        ResultBuilder scanned = new ResultBuilder();
        scanned.type = 8;
        scanned.text = "https://example.org/menu";
        ActivityBarcodeScanResult screen = show(scanned);
        // The screen is expected to show scanned.text unchanged.
        assertEquals(scanned.text, ((TextView) screen.findViewById(ResourceIds.content_text)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.disclaimer).getVisibility());

        screen.findViewById(ResourceIds.btn_action_1).performClick();
        // getNextStartedActivity takes the oldest recorded intent that is still unread; if the
        // click started nothing it returns null, and the next line throws.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(scanned.text, open.getDataString());
    }

    /** A Wi-Fi code shows network and password; its copy button copies the password alone. */
    @Test
    public void wifiCopiesPassword() {
        ResultBuilder scanned = new ResultBuilder();
        scanned.type = 9;
        // The text holds the network and the password on two lines, and the note holds the
        // password alone; the copy must equal the password only.
        scanned.text = "HomeNet\nsecret42";
        scanned.note = new Note();
        scanned.note.value = "secret42";
        ActivityBarcodeScanResult screen = show(scanned);
        screen.findViewById(ResourceIds.btn_action_2).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A geo code's "Open map" opens its place; an e-mail code's "Send email" carries its subject and body. */
    @Test
    public void mapAndMailActionsCarryTheCode() {
        ResultBuilder scanned = new ResultBuilder();
        scanned.type = 10;
        scanned.text = "geo:48.8584,2.2945";
        show(scanned).findViewById(ResourceIds.btn_action_1).performClick();
        assertEquals(scanned.text, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The same builder is reused: show stores the new JSON, replacing the geo code written
        // above.
        scanned.type = 2;
        scanned.text = "ann@example.org\nHello\nSee you";
        scanned.email = new EmailDetail();
        scanned.email.address = "ann@example.org";
        scanned.email.subject = "Hello";
        scanned.email.body = "See you";
        show(scanned).findViewById(ResourceIds.btn_action_1).performClick();
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the address goes into the mailto data, while the subject and body travel as the
        // standard extras.
        assertEquals("mailto:ann@example.org", mail.getDataString());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("See you", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The camera (FileCamera, from a greyscale picture of a QR code) -> the scanner's analyzer -> the link's result screen. */
    @Test
    public void scannedQrCodeOpensItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Encodes a 240 by 240 matrix, in which get(x, y) is true for a dark module.
        BitMatrix code = new QRCodeWriter().encode("https://example.org/scanned", BarcodeFormat.QR_CODE, 240, 240);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Binary PGM header: format, width, height and maximum grey value, followed by one byte
        // per pixel, row by row.
        picture.write("P5 240 240 255\n".getBytes());
        // Dark modules become 0 (black) and light ones 255 (white); y outer and x inner matches
        // the PGM row order.
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) picture.write(code.get(x, y) ? 0 : 255);
        File file = new File(app.getCacheDir(), "qr.pgm");
        Files.write(file.toPath(), picture.toByteArray());
        CameraHost.plugIn(app, file);

        ActivityBarcodeScanner scanner = Robolectric.buildActivity(ActivityBarcodeScanner.class).setup().get();
        // The first visit offers the standalone scanner app; "No" keeps the scanner open.
        AlertDialog tip = (AlertDialog) ((AlertDialogBuilder) scanner.getSupportFragmentManager().findFragmentByTag("install app dialog")).getDialog();
        // The negative button declines the standalone app and leaves the scanner running for the
        // frames below.
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.isFinishing());
        Intent result = null;
        // Up to 50 rounds, each advancing the looper by 100 ms and sleeping 20 ms of real time so
        // analysis off the main thread can finish. This gives at most 5 s of looper time before
        // giving up.
        for (int i = 0; i < 50 && result == null; i++) { // frames come every 100 ms; the scanner waits for a second sighting
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            result = shadowOf(app).getNextStartedActivity();
        }
        // Building from the scanner's own intent shows the result screen exactly as the scanner
        // would start it.
        ActivityBarcodeScanResult screen = Robolectric.buildActivity(ActivityBarcodeScanResult.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/scanned", ((TextView) screen.findViewById(ResourceIds.content_text)).getText().toString());
    }
}
