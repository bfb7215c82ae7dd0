/*
 * Handles a successful barcode detection for one camera frame. It folds the frame's and the
 * detector's latency into the shared statistics object, redraws the overlay and picks one barcode.
 * A result record is built only when the same raw value is seen again more than 300 ms after it
 * was first recorded. The constructor captures the processor, both start times, the overlay and an
 * optional bitmap, and onSuccess reads them back. onSuccess then writes the processor's counters
 * and debounce fields without locking. When a record is built, it is serialized to preferences,
 * the result screen is started and the fragment's analyzer is paused.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.gson.Gson;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The QR scanner's success listener (mode 2): takes the codes ML Kit found in one frame, updates
 * the frame processor's latency statistics, picks the code nearest the image centre, debounces it
 * and opens the result screen with the parsed result. (The first commit's class also held a
 * scheduling role, modes 0 and 1, for Firebase's delegating scheduled executor; nothing builds it
 * and it needs that library's package-private classes, so it is left out here.)
 */
public final class ScanResultHandler implements OnSuccessListener {
    // 2: barcode result handling
    public final int mode;
    /** The frame processor (LatencyStats). */
    public final Object owner;
    /** The frame start time. */
    public final long firstTime;
    /** The detector start time. */
    public final long secondTime;
    /** The GraphicOverlay. */
    public final Object payload;
    /** A Bitmap drawn under the results; may be null. */
    public final Object extra;

    /**
     * Stores the frame processor, the frame start time, the detector start time, the overlay and
     * the optional bitmap in the generic fields, and fixes mode at 2. onSuccess casts each field
     * back, so the objects passed here must match those casts.
     */
    public ScanResultHandler(LatencyStats barcodeProcessor, long frameStartTime, long detectorStartTime, GraphicOverlay graphicOverlay, Bitmap bitmap) {
        this.mode = 2;
        this.owner = barcodeProcessor;
        this.firstTime = frameStartTime;
        this.secondTime = detectorStartTime;
        this.payload = graphicOverlay;
        this.extra = bitmap;
    }

    /**
     * Receives the detector's output, which is cast to List<Barcode>. isEmpty is called on it, so
     * it must be that list and not null.
     */
    @Override
    public void onSuccess(Object o) {
        LatencyStats barcodeProcessor = (LatencyStats) this.owner;
        long frameStartTime = this.firstTime;
        long detectorStartTime = this.secondTime;
        GraphicOverlay graphicOverlay = (GraphicOverlay) this.payload;
        Bitmap bitmap = (Bitmap) this.extra;

        // Both latencies are measured against the same now, in elapsed-realtime milliseconds, so
        // the start times must come from the same clock for the differences to mean anything. For
        // example, frame start 1000, detector start 1040 and now 1100 give a frame latency of 100
        // ms and a detector latency of 60 ms.
        long now = SystemClock.elapsedRealtime();
        long frameLatency = now - frameStartTime;
        long detectorLatency = now - detectorStartTime;
        // The window holds at most 500 runs. The reset happens on the call after the 500th, so
        // that call starts a fresh count of 1. Minimums restart at Long.MAX_VALUE so the first new
        // sample always replaces them.
        if (barcodeProcessor.runCount >= 500) {
            barcodeProcessor.runCount = 0;
            barcodeProcessor.frameSum = 0L;
            barcodeProcessor.frameMax = 0L;
            barcodeProcessor.frameMin = Long.MAX_VALUE;
            barcodeProcessor.detectorSum = 0L;
            barcodeProcessor.detectorMax = 0L;
            barcodeProcessor.detectorMin = Long.MAX_VALUE;
        }

        barcodeProcessor.runCount++;
        // logCount is not reset with the window, so the block below logs only on the call where
        // logCount has just become 1.
        barcodeProcessor.logCount++;
        barcodeProcessor.frameSum += frameLatency;
        barcodeProcessor.frameMax = Math.max(frameLatency, barcodeProcessor.frameMax);
        barcodeProcessor.frameMin = Math.min(frameLatency, barcodeProcessor.frameMin);
        barcodeProcessor.detectorSum += detectorLatency;
        barcodeProcessor.detectorMax = Math.max(detectorLatency, barcodeProcessor.detectorMax);
        barcodeProcessor.detectorMin = Math.min(detectorLatency, barcodeProcessor.detectorMin);
        // Averages use integer division of the sums by runCount, which is at least 1 here. For
        // example, a sum of 250 ms over 3 runs logs avg=83.
        if (barcodeProcessor.logCount == 1) {
            Log.d("no0", "Num of Runs: " + barcodeProcessor.runCount);
            Log.d("no0", "Frame latency: max=" + barcodeProcessor.frameMax + ", min=" + barcodeProcessor.frameMin + ", avg=" + (barcodeProcessor.frameSum / ((long) barcodeProcessor.runCount)));
            Log.d("no0", "Detector latency: max=" + barcodeProcessor.detectorMax + ", min=" + barcodeProcessor.detectorMin + ", avg=" + (barcodeProcessor.detectorSum / ((long) barcodeProcessor.runCount)));
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            barcodeProcessor.activityManager.getMemoryInfo(outInfo);
            // availMem is in bytes, and dividing by 1048576 (1024 × 1024) gives whole megabytes.
            // For example, 3221225472 bytes logs 3072 MB.
            Log.d("no0", "Memory available in system: " + (outInfo.availMem / 1048576L) + " MB");
        }

        // Holding the overlay's lock while clearing keeps the clear from overlapping other code
        // that locks the same object. The previous frame's graphics go away even when this frame
        // finds nothing.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }

        graphicOverlay.postInvalidate();
        // The bitmap graphic is added before any barcode graphic, so it sits first in the graphics
        // list.
        if (bitmap != null) {
            graphicOverlay.addGraphic(new BitmapGraphic(graphicOverlay, bitmap));
        }

        // For an empty list nothing else happens beyond the final redraw.
        List<Barcode> results = (List<Barcode>) o;
        if (!results.isEmpty()) {
            Barcode barcodeResult;
            // With a single result, its bounding box is not checked.
            if (results.size() == 1) {
                barcodeResult = results.get(0);
            } else {
                // pick the barcode closest to the image center
                int width = graphicOverlay.getmImageWidth() / 2;
                int height = graphicOverlay.getmImageHeight() / 2;
                int size = Integer.MAX_VALUE;
                barcodeResult = null;
                // Each box's offset from the image centre is squared, summed, square-rooted and
                // truncated to int. For a 640×480 image the centre is (320, 240), and a box
                // centred at (400, 300) is 80 and 60 away, giving a distance of 100. The strict <
                // keeps the earlier barcode on ties. Null boxes are skipped, so if every box is
                // null no barcode is chosen.
                for (int i = 0; i < results.size(); i++) {
                    Barcode candidate = results.get(i);
                    Rect rect = candidate.getBoundingBox();
                    if (rect != null) {
                        int centerX = rect.centerX() - width;
                        int centerY = rect.centerY() - height;
                        int distance = (int) Math.sqrt(centerY * centerY + centerX * centerX);
                        if (distance < size) {
                            barcodeResult = candidate;
                            size = distance;
                        }
                    }
                }
            }

            if (barcodeResult != null) {
                Barcode barcodeValue = barcodeResult;
                // A first sighting, or a value that differs from the pending one ignoring case,
                // only records that value and the time. The same value seen again more than 300 ms
                // later builds the result. If it is seen again sooner, nothing changes, so the
                // wait keeps its first start. For example: first sighting at 1000 ms, again at
                // 1200 (waits), then at 1350 (350 > 300, fires).
                if (TextUtils.isEmpty(barcodeProcessor.pendingText)
                        || !barcodeProcessor.pendingText.equalsIgnoreCase(barcodeValue.getRawValue())) {

                    // A null raw value is stored as pending. Because pendingText is then empty,
                    // the next frame takes this branch again, so such a code never reaches the
                    // result screen.
                    barcodeProcessor.pendingText = barcodeValue.getRawValue();
                    barcodeProcessor.lastMatchTime = System.currentTimeMillis();

                } else if (System.currentTimeMillis() - barcodeProcessor.lastMatchTime > 300L) {
                    ScanContext scanContext = barcodeProcessor.scanContext;
                    // Without a scan context no result is built, but the debounce state below is
                    // still reset.
                    if (scanContext != null) {

                        QrScannerFragment fragment = (QrScannerFragment) scanContext.fragment;
                        FragmentActivity activity = (FragmentActivity) scanContext.activity;

                        // code and type start at -1 and 0 and are then overwritten from the
                        // barcode.
                        ResultBuilder result = new ResultBuilder();
                        result.code = -1;
                        result.type = 0;

                        // The four localized labels are read once and reused for the phone,
                        // typed-entry and email parts of a contact.
                        String homeLabel = activity.getString(StringResourceIds.lec_type_home);
                        String workLabel = activity.getString(StringResourceIds.lec_type_work);
                        String mobileLabel = activity.getString(StringResourceIds.lec_type_mobile);
                        String faxLabel = activity.getString(StringResourceIds.lec_type_fax);

                        int sizeCode = barcodeValue.getFormat();
                        // Formats above 4096, or equal to 0, are stored as -1. For example, 256 is
                        // kept and 0 becomes -1.
                        if (sizeCode > 4096 || sizeCode == 0) {
                            sizeCode = -1;
                        }

                        result.code = sizeCode;
                        result.type = barcodeValue.getValueType();

                        // The display value is the default text. Any structured block below that
                        // finds data starts the text again.
                        String rawText = barcodeValue.getDisplayValue();
                        result.text = rawText;

                        byte[] rawBytes = barcodeValue.getRawBytes();
                        if (rawBytes != null) {
                            Arrays.copyOf(rawBytes, rawBytes.length);
                        }

                        // A URL bookmark keeps only its title, stored in a Phone built with 2, and
                        // leaves the text unchanged.
                        Barcode.UrlBookmark twoTexts = barcodeValue.getUrl();

                        if (twoTexts != null) {
                            Phone rWiFi = new Phone(2);
                            result.phone = rWiFi;
                            rWiFi.value = twoTexts.getTitle();
                        }

                        Barcode.WiFi threeTexts = barcodeValue.getWifi();

                        // Each block that finds data starts result.text again, so the last block
                        // with data decides the display text. A parsed contact replaces the Wi-Fi
                        // text, and in the other branch a calendar entry replaces the email text.
                        // The standalone phone never touches the text.
                        if (threeTexts != null) {
                            result.text = "";
                            Note rGeo = new Note();
                            result.note = rGeo;
                            // The password is kept in the note and is also appended to the text.
                            rGeo.value = threeTexts.getPassword();
                            // The encryption type is not used. The display text is built from the
                            // network name and the password.
                            result.text = ResultBuilder.append(ResultBuilder.append("", threeTexts.getSsid()), rGeo.value);
                        }

                        Barcode.Sms organization = barcodeValue.getSms();

                        // An SMS keeps its message in first and its number in second of a
                        // ServiceHolder built with 6 and false. The text is not changed.
                        if (organization != null) {
                            ServiceHolder rEmailSms = new ServiceHolder(6, false);
                            result.service = rEmailSms;
                            rEmailSms.first = organization.getMessage();
                            rEmailSms.second = organization.getPhoneNumber();
                        }

                        if (barcodeValue.getGeoPoint() != null) {
                            new SwitchableHandler(23);
                        }

                        ParsedContent parsedContent;
                        // Contact data is gathered only when the barcode has contact info. When it
                        // does, the else branch with email, phone and calendar handling is skipped
                        // entirely.
                        Barcode.ContactInfo rawParsed = barcodeValue.getContactInfo();
                        if (rawParsed != null) {
                            // The contact's web addresses, and its postal addresses with a type
                            // and lines.
                            parsedContent = new ParsedContent(rawParsed.getName(), rawParsed.getOrganization(), rawParsed.getTitle(),
                                    rawParsed.getPhones(), rawParsed.getEmails(), rawParsed.getUrls(), rawParsed.getAddresses());
                        } else {
                            parsedContent = null;
                        }

                        if (parsedContent != null) {
                            // The text restarts empty and then collects, in order: the name parts,
                            // the phones, the typed entries with lines, two single fields, the
                            // emails and finally the plain address strings.
                            result.text = "";
                            AdConfigStore rContact = new AdConfigStore();
                            rContact.third = new ArrayList<>();
                            rContact.fourth = new ArrayList<>();
                            result.contact = rContact;
                            Barcode.PersonName contactInfo2 = (Barcode.PersonName) parsedContent.contact;
                            // Without a person name none of its four parts is added, and the text
                            // stays empty until the phone loop.
                            if (contactInfo2 != null) {
                                Contact cc = new Contact();
                                rContact.first = cc;
                                String fullName = cc.fullName = contactInfo2.getFormattedName();
                                cc.givenName = contactInfo2.getFirst();
                                cc.middleName = contactInfo2.getMiddle();
                                cc.familyName = contactInfo2.getLast();
                                result.text = ResultBuilder.append("", fullName);
                                result.text = ResultBuilder.append(result.text, ((Contact) rContact.first).givenName);
                                result.text = ResultBuilder.append(result.text, ((Contact) rContact.first).middleName);
                                result.text = ResultBuilder.append(result.text, ((Contact) rContact.first).familyName);
                            }

                            rContact.third = new ArrayList<>();
                            // Phone types map to labels: 2 is home, 1 is work, 3 is fax and 4 is
                            // mobile. Any other type appends the bare number. For example, type 4
                            // with number 123 appends the mobile label, a colon, a space and 123.
                            for (Barcode.Phone p : (List<Barcode.Phone>) parsedContent.phones) {
                                PhoneDetail rPd = new PhoneDetail();
                                int phoneType = p.getType();
                                rPd.type = phoneType;
                                rPd.number = p.getNumber();
                                String phoneString;
                                if (phoneType == 2) {
                                    phoneString = homeLabel;
                                } else if (phoneType == 1) {
                                    phoneString = workLabel;
                                } else if (phoneType == 3) {
                                    phoneString = faxLabel;
                                } else if (phoneType == 4) {
                                    phoneString = mobileLabel;
                                } else {
                                    phoneString = "";
                                }

                                if (TextUtils.isEmpty(phoneString)) {
                                    result.text = ResultBuilder.append(result.text, rPd.number);
                                } else {
                                    Locale.getDefault();
                                    result.text = ResultBuilder.append(result.text, phoneString + ": " + rPd.number);
                                }
                                ((ArrayList) result.contact.third).add(rPd);
                            }

                            // Each entry is stored with its type and lines. Types 2 and 1 first
                            // append the home or work label with a colon. Other types add no
                            // label, and each line is appended separately.
                            result.contact.sixth = new ArrayList<>();
                            for (Barcode.Address urlEntry : (List<Barcode.Address>) parsedContent.urls) {
                                UrlDetail rUd = new UrlDetail();
                                rUd.type = urlEntry.getType();
                                rUd.lines = urlEntry.getAddressLines();
                                ((ArrayList) result.contact.sixth).add(rUd);
                                int urlType = rUd.type;
                                if (urlType == 2) {
                                    Locale.getDefault();
                                    result.text = ResultBuilder.append(result.text, homeLabel + ":");
                                } else if (urlType == 1) {
                                    Locale.getDefault();
                                    result.text = ResultBuilder.append(result.text, workLabel + ":");
                                }
                                for (String urlLine : rUd.lines) {
                                    result.text = ResultBuilder.append(result.text, urlLine);
                                }
                            }

                            // second holds the ParsedContent's name field, and it is appended
                            // after the ParsedContent's summary field.
                            result.contact.second = (String) parsedContent.name;
                            String summaryText = (String) parsedContent.summary;
                            result.text = ResultBuilder.append(result.text, summaryText);
                            result.text = ResultBuilder.append(result.text, (String) result.contact.second);
                            result.contact.fourth = new ArrayList<>();
                            // Each email is stored with all four parts. Its text is an optional
                            // home or work label, followed by address, subject and body, each
                            // appended separately.
                            for (Barcode.Email emailEntry22 : (List<Barcode.Email>) parsedContent.emails) {
                                String emailAddress = emailEntry22.getAddress();
                                int emailType = emailEntry22.getType();
                                String emailSubject = emailEntry22.getSubject();
                                String emailBody = emailEntry22.getBody();
                                EmailDetail rEd = new EmailDetail();
                                rEd.type = emailType;
                                rEd.address = emailAddress;
                                rEd.subject = emailSubject;
                                rEd.body = emailBody;
                                ((ArrayList) result.contact.fourth).add(rEd);
                                if (emailType == 2) {
                                    Locale.getDefault();
                                    result.text = ResultBuilder.append(result.text, homeLabel + ":");
                                } else if (emailType == 1) {
                                    Locale.getDefault();
                                    result.text = ResultBuilder.append(result.text, workLabel + ":");
                                }
                                result.text = ResultBuilder.append(result.text, emailAddress);
                                result.text = ResultBuilder.append(result.text, emailSubject);
                                result.text = ResultBuilder.append(result.text, emailBody);
                            }
                            AdConfigStore contactStore = result.contact;
                            // The same list object is stored in fifth and then walked, with each
                            // element appended to the text as a string.
                            List addresses = (List) parsedContent.addresses;
                            contactStore.fifth = addresses;
                            for (String addr2 : (List<String>) addresses) {
                                result.text = ResultBuilder.append(result.text, addr2);
                            }
                        } else {

                            // Without contact info, an email, a phone and a calendar entry can all
                            // be filled in. Only email and calendar change the text, and calendar
                            // data, handled last, decides it when present.
                            Barcode.Email emailEntry = barcodeValue.getEmail();
                            if (emailEntry != null) {
                                result.text = "";
                                EmailDetail rEmail = new EmailDetail();
                                result.email = rEmail;
                                int emailType = emailEntry.getType();
                                rEmail.type = emailType;
                                rEmail.address = emailEntry.getAddress();
                                rEmail.subject = emailEntry.getSubject();
                                rEmail.body = emailEntry.getBody();
                                // Unlike the contact branch, the email prefix here is the fixed
                                // text Home: or Work:, not a localized label.
                                if (emailType == 2) {
                                    result.text = ResultBuilder.append("", "Home:");
                                } else if (emailType == 1) {
                                    result.text = ResultBuilder.append("", "Work:");
                                }
                                result.text = ResultBuilder.append(result.text, rEmail.address);
                                result.text = ResultBuilder.append(result.text, rEmail.subject);
                                result.text = ResultBuilder.append(result.text, rEmail.body);
                            }

                            Barcode.Phone phoneEntry = barcodeValue.getPhone();
                            if (phoneEntry != null) {
                                PhoneDetail rPhone = new PhoneDetail();
                                // The standalone phone goes to phoneDetail with its type and
                                // number, and adds nothing to the text.
                                result.phoneDetail = rPhone;
                                rPhone.type = phoneEntry.getType();
                                rPhone.number = phoneEntry.getNumber();
                            }

                            if (barcodeValue.getDriverLicense() != null) {
                                new TypeCodec(23);
                            }

                            AdConfigStore calendarEntry;
                            Barcode.CalendarEvent rawCal = barcodeValue.getCalendarEvent();
                            if (rawCal != null) {
                                // Start and end are each wrapped in a DateTime only when present.
                                // A missing one stays null and is skipped when the text is built.
                                Barcode.CalendarDateTime rawStart = rawCal.getStart();
                                DateTime start = rawStart == null ? null : new DateTime(rawStart);
                                Barcode.CalendarDateTime rawEnd = rawCal.getEnd();
                                DateTime end = rawEnd == null ? null : new DateTime(rawEnd);
                                calendarEntry = new AdConfigStore(rawCal.getSummary(), rawCal.getDescription(), rawCal.getLocation(),
                                        rawCal.getOrganizer(), rawCal.getStatus(), start, end);
                            } else {
                                calendarEntry = null;
                            }

                            if (calendarEntry != null) {
                                result.text = "";
                                EventDetail rCal = new EventDetail(0);
                                result.event = rCal;
                                rCal.summary = (String) calendarEntry.first;
                                rCal.description = (String) calendarEntry.second;
                                rCal.location = (String) calendarEntry.third;
                                rCal.organizer = (String) calendarEntry.fourth;
                                DateTime wrappedStart = (DateTime) calendarEntry.fifth;
                                if (wrappedStart != null) {
                                    // Start and end are copied into new DateTime objects for the
                                    // event.
                                    rCal.start = new DateTime(wrappedStart);
                                }
                                DateTime wrappedEnd = (DateTime) calendarEntry.sixth;
                                if (wrappedEnd != null) {
                                    rCal.end = new DateTime(wrappedEnd);
                                }

                                // 拼接文本
                                result.text = ResultBuilder.append("", (String) rCal.summary);
                                result.text = ResultBuilder.append(result.text, (String) rCal.organizer);
                                result.text = ResultBuilder.append(result.text, (String) rCal.location);
                                result.text = ResultBuilder.append(result.text, (String) rCal.description);

                                // 附加开始时间
                                Calendar calStart = Calendar.getInstance();
                                DateTime calStartTime = (DateTime) rCal.start;
                                if (calStartTime != null) {
                                    // The Calendar fields are set straight from the DateTime
                                    // values and formatted in the default locale's date-time
                                    // style.
                                    calStart.set(calStartTime.year, calStartTime.month,
                                            calStartTime.day, calStartTime.hours,
                                            calStartTime.minutes, calStartTime.seconds);
                                    result.text = ResultBuilder.append(result.text,
                                            DateFormat.getDateTimeInstance().format(calStart.getTime()));
                                }

                                // 附加结束时间
                                Calendar calEnd = Calendar.getInstance();
                                DateTime calEndTime = (DateTime) rCal.end;
                                if (calEndTime != null) {
                                    calEnd.set(calEndTime.year, calEndTime.month,
                                            calEndTime.day, calEndTime.hours,
                                            calEndTime.minutes, calEndTime.seconds);
                                    result.text = ResultBuilder.append(result.text,
                                            DateFormat.getDateTimeInstance().format(calEnd.getTime()));
                                }
                            }
                        }

                        System.currentTimeMillis();

                        // The whole result is serialized to JSON with the shared Gson and stored
                        // under LatestCode. The intent below carries no extras, so this stored
                        // copy is all this method leaves for the next screen.
                        Preferences.forContext(activity).store.put("LatestCode", ((Gson) GsonHolder.getInstance().gson).toJson(result));

                        int requestCode = ActivityBarcodeScanResult.DEFAULT_VALUE;
                        Intent intent = new Intent(activity, ActivityBarcodeScanResult.class);
                        // With CLEAR_TOP, if the result activity is already in the task, the
                        // activities above it are finished rather than stacking a new copy on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        // The slide animation applies to the start just made, so this call has to
                        // follow startActivity.
                        activity.overridePendingTransition(
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right);

                        LatencyStats analyzer = fragment.analyzer;
                        // A null analyzer skips the pause and leaves isPaused unchanged.
                        if (analyzer != null) {
                            // 只有在未暂停时才执行暂停操作，避免重复调用
                            if (!fragment.isPaused) {
                                analyzer.pause();
                                fragment.isPaused = true;
                            }
                        }
                    }
                    // Clearing the pending value and setting the time to -1 means the next
                    // sighting, even of the same code, starts a new 300 ms wait.
                    barcodeProcessor.pendingText = null;
                    barcodeProcessor.lastMatchTime = -1L;
                }
                // The chosen barcode is drawn on every frame it is chosen, whether the debounce is
                // waiting, firing or restarting.
                graphicOverlay.addGraphic(new OverlayDraw(graphicOverlay, barcodeResult));
            }
        }
        // 强制刷新 GraphicOverlay
        graphicOverlay.postInvalidate();
    }
}
