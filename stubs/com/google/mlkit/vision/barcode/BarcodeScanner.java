// Stand-in for ML Kit's barcode detector (see BarcodeScanning): decodes an image's luminance (the Y plane of a
// YUV camera frame) with ZXing and hands back ML Kit Barcodes: format, value type, texts and the parsed value
// (link, Wi-Fi, e-mail, phone, SMS, place, contact, calendar event) that the scanner reads.
package com.google.mlkit.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Decodes the luminance plane of a camera frame with ZXing and wraps the result as an ML Kit
 * barcode, taking its format bit, value type and parsed fields from ZXing's own parse. Unlike ML
 * Kit, whose detector runs in the background and reports every barcode in the image, this stub
 * decodes on the calling thread, returns a task that is already complete, and finds at most one
 * barcode.
 */
public class BarcodeScanner {
    /** ZXing's format names in the order of ML Kit's format bits (Barcode.FORMAT_CODE_128 = 1 ... FORMAT_AZTEC = 4096). */
    private static final List<String> FORMATS = Arrays.asList("CODE_128", "CODE_39", "CODE_93", "CODABAR", "DATA_MATRIX",
            "EAN_13", "EAN_8", "ITF", "QR_CODE", "UPC_A", "UPC_E", "PDF_417", "AZTEC");

    /**
     * Only the first image plane is read, so the input must be built from a media Image, whereas
     * ML Kit also takes bitmaps and byte arrays. The image's rotation is ignored here, unlike in
     * ML Kit. The row stride serves as the data width so that padded rows line up.
     */
    public Task<List<Barcode>> process(InputImage input) {
        Image.Plane luma = input.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try {
            Result found = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, luma.getRowStride(), input.getHeight(), 0, 0, input.getWidth(), input.getHeight(), false))));
            // The list holds at most one entry, unlike ML Kit, which lists every barcode it finds.
            return Tasks.forResult(Collections.singletonList(new Barcode(new Source(found))));
        } catch (ReaderException nothingFound) {
            return Tasks.forResult(Collections.<Barcode>emptyList());
        }
    }

    /**
     * There is nothing to release in this stub, whereas ML Kit frees its detector here.
     */
    public void close() {
    }

    private static final class Source implements BarcodeSource {
        private final Result result;
        private final ParsedResult parsed;

        Source(Result result) {
            this.result = result;
            this.parsed = ResultParser.parseResult(result);
        }

        @Override public int getFormat() {
            int bit = FORMATS.indexOf(result.getBarcodeFormat().name());
            return bit < 0 ? Barcode.FORMAT_UNKNOWN : 1 << bit;
        }

        @Override public int getValueType() {
            switch (parsed.getType()) {
                case ADDRESSBOOK: return Barcode.TYPE_CONTACT_INFO;
                case EMAIL_ADDRESS: return Barcode.TYPE_EMAIL;
                case ISBN: return Barcode.TYPE_ISBN;
                case TEL: return Barcode.TYPE_PHONE;
                case PRODUCT: return Barcode.TYPE_PRODUCT;
                case SMS: return Barcode.TYPE_SMS;
                case URI: return Barcode.TYPE_URL;
                case WIFI: return Barcode.TYPE_WIFI;
                case GEO: return Barcode.TYPE_GEO;
                case CALENDAR: return Barcode.TYPE_CALENDAR_EVENT;
                case TEXT: return Barcode.TYPE_TEXT;
                default: return Barcode.TYPE_UNKNOWN;
            }
        }

        @Override public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints();
            Point[] corners = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < corners.length; i++) corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            return corners;
        }

        @Override public Rect getBoundingBox() {
            Rect box = null;
            for (Point p : getCornerPoints()) {
                if (box == null) box = new Rect(p.x, p.y, p.x, p.y); else box.union(p.x, p.y);
            }
            return box;
        }

        @Override public String getRawValue() { return result.getText(); }
        @Override public String getDisplayValue() { return parsed.getDisplayResult(); }
        @Override public byte[] getRawBytes() { return result.getRawBytes(); }

        @Override public Barcode.UrlBookmark getUrl() {
            return parsed instanceof URIParsedResult ? new Barcode.UrlBookmark(((URIParsedResult) parsed).getTitle(), ((URIParsedResult) parsed).getURI()) : null;
        }

        @Override public Barcode.WiFi getWifi() {
            if (!(parsed instanceof WifiParsedResult)) return null;
            WifiParsedResult wifi = (WifiParsedResult) parsed;
            String kind = wifi.getNetworkEncryption() == null ? "" : wifi.getNetworkEncryption().toUpperCase();
            int encryption = kind.startsWith("WPA") ? Barcode.WiFi.TYPE_WPA : kind.equals("WEP") ? Barcode.WiFi.TYPE_WEP : Barcode.WiFi.TYPE_OPEN;
            return new Barcode.WiFi(wifi.getSsid(), wifi.getPassword(), encryption);
        }

        @Override public Barcode.Email getEmail() {
            if (!(parsed instanceof EmailAddressParsedResult)) return null;
            EmailAddressParsedResult mail = (EmailAddressParsedResult) parsed;
            String[] to = mail.getTos();
            return new Barcode.Email(Barcode.Email.TYPE_UNKNOWN, to == null || to.length == 0 ? null : to[0], mail.getSubject(), mail.getBody());
        }

        @Override public Barcode.Phone getPhone() {
            return parsed instanceof TelParsedResult ? new Barcode.Phone(((TelParsedResult) parsed).getNumber(), Barcode.Phone.TYPE_UNKNOWN) : null;
        }

        @Override public Barcode.Sms getSms() {
            return parsed instanceof SMSParsedResult ? new Barcode.Sms(((SMSParsedResult) parsed).getBody(), ((SMSParsedResult) parsed).getNumbers()[0]) : null;
        }

        @Override public Barcode.GeoPoint getGeoPoint() {
            return parsed instanceof GeoParsedResult ? new Barcode.GeoPoint(((GeoParsedResult) parsed).getLatitude(), ((GeoParsedResult) parsed).getLongitude()) : null;
        }

        @Override public Barcode.ContactInfo getContactInfo() {
            if (!(parsed instanceof AddressBookParsedResult)) return null;
            AddressBookParsedResult card = (AddressBookParsedResult) parsed;
            List<Barcode.Phone> phones = new ArrayList<>();
            for (int i = 0; i < count(card.getPhoneNumbers()); i++) phones.add(new Barcode.Phone(card.getPhoneNumbers()[i], kind(card.getPhoneTypes(), i)));
            List<Barcode.Email> emails = new ArrayList<>();
            for (int i = 0; i < count(card.getEmails()); i++) emails.add(new Barcode.Email(kind(card.getEmailTypes(), i), card.getEmails()[i], null, null));
            List<Barcode.Address> addresses = new ArrayList<>();
            for (int i = 0; i < count(card.getAddresses()); i++) addresses.add(new Barcode.Address(kind(card.getAddressTypes(), i), card.getAddresses()[i].split("\n")));
            String name = count(card.getNames()) == 0 ? null : card.getNames()[0];
            return new Barcode.ContactInfo(new Barcode.PersonName(name, card.getPronunciation(), null, null, null, null, null), card.getOrg(),
                    card.getTitle(), phones, emails, card.getURLs() == null ? new ArrayList<>() : Arrays.asList(card.getURLs()), addresses);
        }

        @Override public Barcode.CalendarEvent getCalendarEvent() {
            if (!(parsed instanceof CalendarParsedResult)) return null;
            CalendarParsedResult event = (CalendarParsedResult) parsed;
            return new Barcode.CalendarEvent(event.getSummary(), event.getDescription(), event.getLocation(), event.getOrganizer(), null,
                    time(event.getStartTimestamp()), event.getEndTimestamp() < 0 ? null : time(event.getEndTimestamp()));
        }

        // Driving licences (PDF417 AAMVA data) are not parsed here.
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
    }

    private static int count(String[] values) {
        return values == null ? 0 : values.length;
    }

    /** ML Kit's kind of a contact's phone, e-mail or address (work 1, home 2, fax 3, mobile 4) from its vCard type. */
    private static int kind(String[] types, int i) {
        String type = types == null || i >= types.length || types[i] == null ? "" : types[i].toUpperCase();
        return type.contains("FAX") ? 3 : type.contains("CELL") ? 4 : type.contains("WORK") ? 1 : type.contains("HOME") ? 2 : 0;
    }

    /** A local date and time, its month counted from 1 as ML Kit counts it. */
    private static Barcode.CalendarDateTime time(long millis) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        return new Barcode.CalendarDateTime(at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH),
                at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), at.get(Calendar.SECOND), false, null);
    }
}
