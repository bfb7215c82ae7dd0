package unnamed;

import android.content.Intent;
import android.media.Image;
import android.text.TextUtils;

import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The QR scanner's frame analyzer (J38): each camera frame goes to the public ML Kit barcode
 * scanner. A code counts once the same text is seen again more than 300 ms after it was first
 * seen; it is then turned into a ResultBuilder (code = barcode format, -1 when unknown; type =
 * the ML Kit value type 1..11 that ActivityBarcodeScanResult switches on; text = the readable
 * content, its first line being the primary value the result actions use), stored as JSON under
 * "LatestCode" and the result screen is opened.
 *
 * Replaces the original's copy of the ML Kit internals (ScanResultHandler's barcode processor,
 * which read the zz* raw barcode classes). The structured sub-objects the original also stored
 * (contact, email, event, phone details) are not built: the result screen reads text and type.
 */
public final class QrCodeAnalyzer implements ImageAnalysis.Analyzer {
    private final FragmentActivity activity;
    private final QrScannerFragment fragment;
    private final BarcodeScanner scanner;
    /** The text seen last, and when it was first seen. */
    public String pendingText;
    public long lastMatchTime;
    private boolean launched;
    private boolean released;

    public QrCodeAnalyzer(QrScannerFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
        this.scanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                .build());
    }

    @Override
    public void analyze(ImageProxy frame) {
        if (fragment.isAnalysisBound && fragment.binding != null) {
            int rotationDegrees = frame.getImageInfo().getRotationDegrees();
            GraphicOverlay overlay = (GraphicOverlay) fragment.binding.graphicOverlay;
            // For 90 or 270 degrees width and height are swapped, so the overlay matches the
            // upright image.
            if (rotationDegrees != 0 && rotationDegrees != 180) {
                overlay.setImageSize(frame.getHeight(), frame.getWidth());
            } else {
                overlay.setImageSize(frame.getWidth(), frame.getHeight());
            }
            fragment.isAnalysisBound = false;
        }
        processFrame(frame, fragment.binding != null ? (GraphicOverlay) fragment.binding.graphicOverlay : null);
    }

    /** Runs the barcode scanner on frame; the frame is closed when the scan completes. */
    @ExperimentalGetImage
    public void processFrame(ImageProxy frame, GraphicOverlay overlay) {
        Image image = frame.getImage();
        if (image == null || released) {
            frame.close();
            return;
        }
        InputImage input = InputImage.fromMediaImage(image, frame.getImageInfo().getRotationDegrees());
        scanner.process(input)
                .addOnSuccessListener(this::onBarcodes)
                .addOnFailureListener(e -> Logger3.error("QrCodeAnalyzer", "Failed to process image. Error: " + e.getLocalizedMessage()))
                .addOnCompleteListener(task -> frame.close());
    }

    public void release() {
        released = true;
        scanner.close();
    }

    private void onBarcodes(List<Barcode> barcodes) {
        if (barcodes == null || barcodes.isEmpty() || launched) {
            return;
        }
        Barcode barcode = barcodes.get(0);
        String raw = barcode.getRawValue();
        if (raw == null) {
            raw = barcode.getDisplayValue();
        }
        if (raw == null) {
            return;
        }
        // A new text starts the wait; the same text seen again after more than 300 ms counts.
        if (TextUtils.isEmpty(pendingText) || !pendingText.equalsIgnoreCase(raw)) {
            pendingText = raw;
            lastMatchTime = System.currentTimeMillis();
            return;
        }
        if (System.currentTimeMillis() - lastMatchTime <= 300L) {
            return;
        }
        launched = true;
        ResultBuilder result = buildResult(barcode, raw);
        Preferences.forContext(activity).store.putString("LatestCode", new Gson().toJson(result));
        Intent intent = new Intent(activity, ActivityBarcodeScanResult.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Allows a new scan (the scanner screen is shown again). */
    public void reset() {
        launched = false;
        pendingText = null;
    }

    private ResultBuilder buildResult(Barcode barcode, String raw) {
        ResultBuilder result = new ResultBuilder();
        int format = barcode.getFormat();
        // Format codes above 4096, or zero, are unknown: stored as -1.
        result.code = (format > 4096 || format <= 0) ? -1 : format;
        result.type = barcode.getValueType();
        String text = "";
        switch (barcode.getValueType()) {
            case Barcode.TYPE_CONTACT_INFO: {
                Barcode.ContactInfo contact = barcode.getContactInfo();
                if (contact != null) {
                    Barcode.PersonName name = contact.getName();
                    if (name != null) {
                        text = ResultBuilder.append(text, !TextUtils.isEmpty(name.getFormattedName()) ? name.getFormattedName()
                                : join(name.getFirst(), name.getMiddle(), name.getLast()));
                    }
                    text = ResultBuilder.append(text, contact.getOrganization());
                    text = ResultBuilder.append(text, contact.getTitle());
                    for (Barcode.Phone phone : contact.getPhones()) {
                        text = ResultBuilder.append(text, phone.getNumber());
                    }
                    for (Barcode.Email email : contact.getEmails()) {
                        text = ResultBuilder.append(text, email.getAddress());
                    }
                    for (Barcode.Address address : contact.getAddresses()) {
                        text = ResultBuilder.append(text, join(address.getAddressLines()));
                    }
                    for (String url : contact.getUrls()) {
                        text = ResultBuilder.append(text, url);
                    }
                }
                break;
            }
            case Barcode.TYPE_EMAIL: {
                Barcode.Email email = barcode.getEmail();
                if (email != null) {
                    text = ResultBuilder.append(text, email.getAddress());
                    text = ResultBuilder.append(text, email.getSubject());
                    text = ResultBuilder.append(text, email.getBody());
                }
                break;
            }
            case Barcode.TYPE_PHONE: {
                Barcode.Phone phone = barcode.getPhone();
                if (phone != null) {
                    text = ResultBuilder.append(text, phone.getNumber());
                }
                break;
            }
            case Barcode.TYPE_SMS: {
                Barcode.Sms sms = barcode.getSms();
                if (sms != null) {
                    text = ResultBuilder.append(text, sms.getPhoneNumber());
                    text = ResultBuilder.append(text, sms.getMessage());
                }
                break;
            }
            case Barcode.TYPE_URL: {
                Barcode.UrlBookmark url = barcode.getUrl();
                if (url != null) {
                    text = ResultBuilder.append(text, url.getUrl());
                }
                break;
            }
            case Barcode.TYPE_WIFI: {
                Barcode.WiFi wifi = barcode.getWifi();
                if (wifi != null) {
                    text = ResultBuilder.append(text, wifi.getSsid());
                    text = ResultBuilder.append(text, wifi.getPassword());
                }
                break;
            }
            case Barcode.TYPE_GEO: {
                Barcode.GeoPoint geo = barcode.getGeoPoint();
                if (geo != null) {
                    text = geo.getLat() + "," + geo.getLng();
                }
                break;
            }
            case Barcode.TYPE_CALENDAR_EVENT: {
                Barcode.CalendarEvent event = barcode.getCalendarEvent();
                if (event != null) {
                    text = ResultBuilder.append(text, event.getSummary());
                    text = ResultBuilder.append(text, event.getOrganizer());
                    text = ResultBuilder.append(text, event.getLocation());
                    text = ResultBuilder.append(text, event.getDescription());
                    text = ResultBuilder.append(text, formatDate(event.getStart()));
                    text = ResultBuilder.append(text, formatDate(event.getEnd()));
                }
                break;
            }
            default:
                break;
        }
        result.text = TextUtils.isEmpty(text) ? raw : text;
        return result;
    }

    private static String formatDate(Barcode.CalendarDateTime time) {
        if (time == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // CalendarDateTime months run 1..12, Calendar's 0..11.
        calendar.set(time.getYear(), time.getMonth() - 1, time.getDay(), time.getHours(), time.getMinutes(), time.getSeconds());
        return DateFormat.getDateTimeInstance().format(calendar.getTime());
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }
}
