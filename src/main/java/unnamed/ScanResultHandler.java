package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzq;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzux;
import com.google.android.gms.internal.mlkit_vision_barcode.zzuy;
import com.google.android.gms.internal.mlkit_vision_barcode.zzuz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzva;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzve;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.obvania.qrscanner.barcodescanner.GraphicOverlay;
import com.obvania.qrscanner.ui.ActivityBarcodeScanResult;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One class serves two unrelated roles, chosen by the constructor. The six-argument constructor
 * builds a scheduling task for schedule(), and the five-argument constructor builds the success
 * listener for onSuccess(). Each field therefore means something different per mode, and calling
 * the other role's method fails on its casts.
 */
public final class ScanResultHandler implements FutureScheduler, OnSuccessListener {
    // 0: fixed rate, 1: fixed delay, 2: barcode result handling
    public final int mode;
    /**
     * Holds a ScheduledExecutorWrapper in modes 0 and 1, and a LatencyStats in mode 2.
     */
    public final Object owner;
    /**
     * Holds the initial delay in modes 0 and 1, and the frame start time in mode 2.
     */
    public final long firstTime;
    /**
     * Holds the period or delay in modes 0 and 1, and the detector start time in mode 2.
     */
    public final long secondTime;
    /**
     * Holds a Runnable in modes 0 and 1, and a GraphicOverlay in mode 2.
     */
    public final Object payload;
    /**
     * Holds a TimeUnit in modes 0 and 1, and a Bitmap in mode 2, where it may be null.
     */
    public final Object extra;

    /**
     * Both times must be SystemClock.elapsedRealtime() values taken when the frame and the
     * detector started. A null bitmap means no background image is drawn.
     */
    public ScanResultHandler(LatencyStats barcodeProcessor, long frameStartTime, long detectorStartTime, GraphicOverlay graphicOverlay, Bitmap bitmap) {
        this.mode = 2;
        this.owner = barcodeProcessor;
        this.firstTime = frameStartTime;
        this.secondTime = detectorStartTime;
        this.payload = graphicOverlay;
        this.extra = bitmap;
    }

    @Override
    public ScheduledFuture schedule(TaskCompleter completer) {
        int mode = this.mode;
        Object extra = this.extra;
        Object payload = this.payload;
        ScheduledExecutorWrapper wrapper = (ScheduledExecutorWrapper) this.owner;
        Runnable runnable = (Runnable) payload;
        TimeUnit unit = (TimeUnit) extra;
        switch (mode) {
            case 0:
                return wrapper.executor.scheduleAtFixedRate(new ScheduledTaskRunnable(wrapper, runnable, completer, 0), firstTime, secondTime, unit);
            default:
                return wrapper.executor.scheduleWithFixedDelay(new ScheduledTaskRunnable(wrapper, runnable, completer, 2), firstTime, secondTime, unit);
        }
    }

    @Override
    public void onSuccess(Object o) {
        LatencyStats barcodeProcessor = (LatencyStats) this.owner;
        long frameStartTime = this.firstTime;
        long detectorStartTime = this.secondTime;
        GraphicOverlay graphicOverlay = (GraphicOverlay) this.payload;
        Bitmap bitmap = (Bitmap) this.extra;

        // Both start times must come from SystemClock.elapsedRealtime(), or these differences are
        // meaningless.
        long now = SystemClock.elapsedRealtime();
        long frameLatency = now - frameStartTime;
        long detectorLatency = now - detectorStartTime;
        // The window resets before the new sample is counted, so runCount stays between 1 and 500
        // and the averages never divide by zero. Min fields restart at Long.MAX_VALUE so the first
        // Math.min takes the sample. Max fields restart at 0 because both latencies come from the
        // same clock and cannot be negative.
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
        barcodeProcessor.logCount++;
        barcodeProcessor.frameSum += frameLatency;
        barcodeProcessor.frameMax = Math.max(frameLatency, barcodeProcessor.frameMax);
        barcodeProcessor.frameMin = Math.min(frameLatency, barcodeProcessor.frameMin);
        barcodeProcessor.detectorSum += detectorLatency;
        barcodeProcessor.detectorMax = Math.max(detectorLatency, barcodeProcessor.detectorMax);
        barcodeProcessor.detectorMin = Math.min(detectorLatency, barcodeProcessor.detectorMin);
        // logCount is never reset here, so these lines run only on the call that brings it to 1.
        // Averages are integer divisions. For example, latencies of 40, 45 and 52 ms sum to 137,
        // and 137 / 3 logs as 45.
        if (barcodeProcessor.logCount == 1) {
            Log.d("no0", "Num of Runs: " + barcodeProcessor.runCount);
            Log.d("no0", "Frame latency: max=" + barcodeProcessor.frameMax + ", min=" + barcodeProcessor.frameMin + ", avg=" + (barcodeProcessor.frameSum / ((long) barcodeProcessor.runCount)));
            Log.d("no0", "Detector latency: max=" + barcodeProcessor.detectorMax + ", min=" + barcodeProcessor.detectorMin + ", avg=" + (barcodeProcessor.detectorSum / ((long) barcodeProcessor.runCount)));
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            barcodeProcessor.activityManager.getMemoryInfo(outInfo);
            // 1048576 bytes is one MB. For example, 3221225472 bytes logs as 3072 MB.
            Log.d("no0", "Memory available in system: " + (outInfo.availMem / 1048576L) + " MB");
        }

        // The graphics list is guarded by the overlay lock, so it is cleared only while the lock
        // is held.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.graphics.clear();
        }

        // Invalidating after the clear removes stale drawings even when no result is added below.
        graphicOverlay.postInvalidate();
        if (bitmap != null) {
            graphicOverlay.addGraphic(new BitmapGraphic(graphicOverlay, bitmap));
        }

        List<BarcodeResult> results = (List<BarcodeResult>) o;
        // An empty list leaves the debounce state untouched. The overlay just ends up cleared,
        // apart from the optional bitmap.
        if (!results.isEmpty()) {
            BarcodeResult barcodeResult;
            // A single result is taken as is, even when its box is null. The distance check
            // applies only when there are several results.
            if (results.size() == 1) {
                barcodeResult = results.get(0);
            } else {
                // pick the barcode closest to the image center
                int width = graphicOverlay.getmImageWidth() / 2;
                int height = graphicOverlay.getmImageHeight() / 2;
                int size = Integer.MAX_VALUE;
                barcodeResult = null;
                // Distance is measured from each box centre to the image centre in image
                // coordinates, truncated to int. For example, with a 1280x720 image the centre is
                // (640, 360). A box centred at (700, 400) gives dx 60 and dy 40, so sqrt(5200)
                // becomes 72. Only a strictly smaller distance replaces the pick, so the earliest
                // of equal candidates wins. Results with a null box are skipped, and if every box
                // is null nothing is chosen.
                for (int i = 0; i < results.size(); i++) {
                    BarcodeResult candidate = results.get(i);
                    Rect rect = candidate.box;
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
                BarcodeValue barcodeValue = barcodeResult.value;
                // This is the debounce. On the first sighting of a text, or a text that differs
                // ignoring case, it records the text and the wall-clock time. A later sighting of
                // the same text fires only once more than 300 ms have passed. For example, seen at
                // 1000, again at 1200 does nothing, and again at 1350 fires because 350 > 300. An
                // empty pending text always counts as a new sighting.
                if (TextUtils.isEmpty(barcodeProcessor.pendingText)
                        || !barcodeProcessor.pendingText.equalsIgnoreCase(barcodeValue.getRawText())) {

                    barcodeProcessor.pendingText = barcodeValue.getRawText();
                    barcodeProcessor.lastMatchTime = System.currentTimeMillis();

                } else if (System.currentTimeMillis() - barcodeProcessor.lastMatchTime > 300L) {
                    ScanContext scanContext = barcodeProcessor.scanContext;
                    // Without a scan context nothing is built or launched.
                    if (scanContext != null) {

                        QrScannerFragment fragment = (QrScannerFragment) scanContext.fragment;
                        FragmentActivity activity = (FragmentActivity) scanContext.activity;

                        ResultBuilder result = new ResultBuilder();
                        result.code = -1;
                        result.type = 0;

                        String homeLabel = activity.getString(StringResourceIds.lec_type_home);
                        String workLabel = activity.getString(StringResourceIds.lec_type_work);
                        String mobileLabel = activity.getString(StringResourceIds.lec_type_mobile);
                        String faxLabel = activity.getString(StringResourceIds.lec_type_fax);

                        int sizeCode = barcodeResult.value.getSize();
                        // Size codes above 4096, or equal to zero, are stored as -1.
                        if (sizeCode > 4096 || sizeCode == 0) {
                            sizeCode = -1;
                        }

                        result.code = sizeCode;
                        result.type = barcodeValue.getFormat();

                        String rawText;
                        // Kind 0 carries one raw layout and every other kind carries the other.
                        // Each switch below casts raw by this rule, so a raw object that does not
                        // match its kind throws ClassCastException.
                        switch (barcodeValue.kind) {
                            case 0 -> rawText = ((zzvj) barcodeValue.raw).c;
                            default -> rawText = ((zzu) barcodeValue.raw).d;
                        }
                        result.text = rawText;

                        byte[] rawBytes;
                        switch (barcodeValue.kind) {
                            case 0 -> rawBytes = ((zzvj) barcodeValue.raw).e;
                            default -> rawBytes = ((zzu) barcodeValue.raw).p;
                        }
                        if (rawBytes != null) {
                            Arrays.copyOf(rawBytes, rawBytes.length);
                        }

                        TextPair twoTexts;
                        switch (barcodeValue.kind) {
                            case 0 -> {
                                zzvh rawWifi = ((zzvj) barcodeValue.raw).l;
                                if (rawWifi != null) {
                                    String base = rawWifi.b;
                                    String spec = rawWifi.c;
                                    twoTexts = new TextPair(base, spec);
                                } else {
                                    twoTexts = null;
                                }
                            }
                            default -> {
                                zzs n = ((zzu) barcodeValue.raw).k;
                                if (n != null) {
                                    String base = n.b;
                                    String spec = n.c;
                                    twoTexts = new TextPair(base, spec);
                                } else {
                                    twoTexts = null;
                                }
                            }
                        }

                        // Only the first text of the pair is kept; the second is dropped.
                        if (twoTexts != null) {
                            Phone rWiFi = new Phone(2);
                            result.phone = rWiFi;
                            rWiFi.value = twoTexts.first;
                        }

                        ListenerRegistrationImpl threeTexts;
                        switch (barcodeValue.kind) {
                            case 0 -> {
                                zzvi location = ((zzvj) barcodeValue.raw).k;
                                if (location != null) {
                                    threeTexts = new ListenerRegistrationImpl(location.b, location.c, location.d);
                                } else {
                                    threeTexts = null;
                                }
                            }
                            default -> {
                                zzt geo = ((zzu) barcodeValue.raw).j;
                                if (geo != null) {
                                    threeTexts = new ListenerRegistrationImpl(geo.b, geo.c, geo.d);
                                } else {
                                    threeTexts = null;
                                }
                            }
                        }

                        // Each block that finds data starts result.text again, so the last block
                        // with data decides the display text. A parsed contact replaces the geo
                        // text, and in the other branch a calendar entry replaces the email text.
                        // The standalone phone never touches the text.
                        if (threeTexts != null) {
                            result.text = "";
                            Note rGeo = new Note();
                            result.note = rGeo;
                            rGeo.value = (String) threeTexts.third;
                            // The first of the three texts is not used. The display text is built
                            // from the second and the third.
                            result.text = ResultBuilder.append(ResultBuilder.append("", (String) threeTexts.second), rGeo.value);
                        }

                        Organization organization;
                        switch (barcodeValue.kind) {
                            case 0 -> {
                                zzvg emailSms = ((zzvj) barcodeValue.raw).j;
                                if (emailSms != null) {
                                    organization = new Organization(emailSms.b, emailSms.c);
                                } else {
                                    organization = null;
                                }
                            }
                            default -> {
                                zzr oc = ((zzu) barcodeValue.raw).i;
                                if (oc != null) {
                                    organization = new Organization(oc.b, oc.c);
                                } else {
                                    organization = null;
                                }
                            }
                        }

                        if (organization != null) {
                            ServiceHolder rEmailSms = new ServiceHolder(6, false);
                            result.service = rEmailSms;
                            rEmailSms.first = organization.name;
                            rEmailSms.second = organization.title;
                        }

                        switch (barcodeValue.kind) {
                            case 0:
                                if (((zzvj) barcodeValue.raw).m != null) {
                                    new SwitchableHandler(23);
                                }
                                break;
                            default:
                                if (((zzu) barcodeValue.raw).l != null) {
                                    new SwitchableHandler(23);
                                }
                                break;
                        }

                        ParsedContent parsedContent;
                        switch (barcodeValue.kind) {
                            case 0: {
                                zzva rawParsed = ((zzvj) barcodeValue.raw).o;
                                if (rawParsed != null) {
                                    Contact contact2 = null;
                                    zzve rawName = rawParsed.b;
                                    if (rawName != null) {
                                        contact2 = new Contact(rawName.b, rawName.c, rawName.d, rawName.e, rawName.f, rawName.g, rawName.h);
                                    }
                                    String summary = rawParsed.c;
                                    String title = rawParsed.d;
                                    zzvf[] phones = rawParsed.e;
                                    ArrayList<PhoneEntry> phonesList = new ArrayList<>();
                                    if (phones != null) {
                                        for (zzvf phone : phones) {
                                            if (phone != null) {
                                                String number = phone.c;
                                                int type = phone.b;
                                                phonesList.add(new PhoneEntry(number, type));
                                            }
                                        }
                                    }
                                    zzvc[] emails = rawParsed.f;
                                    ArrayList<EmailEntry> emailsList = new ArrayList<>();
                                    if (emails != null) {
                                        for (zzvc email : emails) {
                                            if (email != null) {
                                                emailsList.add(new EmailEntry(email.b, email.c, email.d, email.e));
                                            }
                                        }
                                    }

                                    String[] addressesArr = rawParsed.g;
                                    // Arrays.asList returns a fixed-size list backed by the array.
                                    // This list ends up in contactStore.fifth, so adding to or
                                    // removing from it later throws UnsupportedOperationException.
                                    List<String> addressesList = addressesArr != null
                                            ? Arrays.asList(Preconditions.checkNotNull(addressesArr))
                                            : new ArrayList<>();

                                    zzux[] urls = rawParsed.h;
                                    ArrayList<UrlEntry> urlsList = new ArrayList<>();
                                    if (urls != null) {
                                        for (zzux url : urls) {
                                            if (url != null) {
                                                urlsList.add(new UrlEntry(url.b, url.c));
                                            }
                                        }
                                    }

                                    parsedContent = new ParsedContent(contact2, summary, title, phonesList, emailsList, addressesList, urlsList);
                                } else {
                                    parsedContent = null;
                                }
                                break;
                            }
                            default: {
                                zzl rawParsed2 = ((zzu) barcodeValue.raw).n;
                                if (rawParsed2 != null) {
                                    Contact contact4 = null;
                                    zzp rawName2 = rawParsed2.b;
                                    if (rawName2 != null) {
                                        contact4 = new Contact(rawName2.b, rawName2.c, rawName2.d, rawName2.e, rawName2.f, rawName2.g, rawName2.h);
                                    }
                                    String summary2 = rawParsed2.c;
                                    String title2 = rawParsed2.d;
                                    zzq[] phones2 = rawParsed2.e;
                                    ArrayList<PhoneEntry> phonesList2 = new ArrayList<>();
                                    if (phones2 != null) {
                                        for (zzq phone2 : phones2) {
                                            if (phone2 != null) {
                                                String number2 = phone2.c;
                                                int type2 = phone2.b;
                                                phonesList2.add(new PhoneEntry(number2, type2));
                                            }
                                        }
                                    }
                                    zzn[] emails2 = rawParsed2.f;
                                    ArrayList<EmailEntry> emailsList2 = new ArrayList<>();
                                    if (emails2 != null) {
                                        for (zzn email2 : emails2) {
                                            if (email2 != null) {
                                                emailsList2.add(new EmailEntry(email2.b, email2.c, email2.d, email2.e));
                                            }
                                        }
                                    }
                                    String[] addr = rawParsed2.g;
                                    // Same fixed-size list as in the other branch. An absent array
                                    // becomes an empty, growable ArrayList instead.
                                    List<String> addressesList2 = addr != null ? Arrays.asList(addr) : new ArrayList<>();
                                    zzi[] urls2 = rawParsed2.h;
                                    ArrayList<UrlEntry> urlsList2 = new ArrayList<>();
                                    if (urls2 != null) {
                                        for (zzi url2 : urls2) {
                                            if (url2 != null) {
                                                urlsList2.add(new UrlEntry(url2.b, url2.c));
                                            }
                                        }
                                    }
                                    parsedContent = new ParsedContent(contact4, summary2, title2, phonesList2, emailsList2, addressesList2, urlsList2);
                                } else {
                                    parsedContent = null;
                                }
                                break;
                            }
                        }

                        if (parsedContent != null) {
                            result.text = "";
                            AdConfigStore rContact = new AdConfigStore();
                            rContact.third = new ArrayList<>();
                            rContact.fourth = new ArrayList<>();
                            result.contact = rContact;
                            Contact contactInfo2 = (Contact) parsedContent.contact;
                            if (contactInfo2 != null) {
                                Contact cc = new Contact();
                                rContact.first = cc;
                                String fullName = cc.fullName = contactInfo2.fullName;
                                cc.givenName = contactInfo2.givenName;
                                cc.middleName = contactInfo2.middleName;
                                cc.familyName = contactInfo2.familyName;
                                result.text = ResultBuilder.append("", fullName);
                                result.text = ResultBuilder.append(result.text, ((Contact) rContact.first).givenName);
                                result.text = ResultBuilder.append(result.text, ((Contact) rContact.first).middleName);
                                result.text = ResultBuilder.append(result.text, ((Contact) rContact.first).familyName);
                            }

                            rContact.third = new ArrayList<>();
                            for (PhoneEntry p : (ArrayList<PhoneEntry>) parsedContent.phones) {
                                PhoneDetail rPd = new PhoneDetail();
                                int phoneType = p.type;
                                rPd.type = phoneType;
                                rPd.number = p.number;
                                String phoneString;
                                // Phone type 2 maps to the home label, 1 to work, 3 to fax and 4
                                // to mobile. Any other type appends the bare number. For example,
                                // type 4 appends "<mobile label>: <number>".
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

                            result.contact.sixth = new ArrayList<>();
                            for (UrlEntry urlEntry : (ArrayList<UrlEntry>) parsedContent.urls) {
                                UrlDetail rUd = new UrlDetail();
                                rUd.type = urlEntry.type;
                                rUd.lines = urlEntry.lines;
                                ((ArrayList) result.contact.sixth).add(rUd);
                                int urlType = rUd.type;
                                // URL type 2 gets the home label and 1 gets the work label. Other
                                // types get no label line, and every line of the entry follows.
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

                            // The contact text order is name parts, phones, URLs, summary, this
                            // name, emails, and then addresses.
                            result.contact.second = (String) parsedContent.name;
                            String summaryText = (String) parsedContent.summary;
                            result.text = ResultBuilder.append(result.text, summaryText);
                            result.text = ResultBuilder.append(result.text, (String) result.contact.second);
                            result.contact.fourth = new ArrayList<>();
                            for (EmailEntry emailEntry22 : (ArrayList<EmailEntry>) parsedContent.emails) {
                                String emailAddress = emailEntry22.address;
                                int emailType = emailEntry22.type;
                                String emailSubject = emailEntry22.subject;
                                String emailBody = emailEntry22.body;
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
                            List addresses = (List) parsedContent.addresses;
                            contactStore.fifth = addresses;
                            for (String addr2 : (List<String>) addresses) {
                                result.text = ResultBuilder.append(result.text, addr2);
                            }
                        } else {

                            EmailEntry emailEntry;
                            switch (barcodeValue.kind) {
                                case 0 -> {
                                    zzvc rawEmail = ((zzvj) barcodeValue.raw).h;
                                    if (rawEmail != null) {
                                        emailEntry = new EmailEntry(rawEmail.b, rawEmail.c, rawEmail.d, rawEmail.e);
                                    } else {
                                        emailEntry = null;
                                    }
                                }
                                default -> {
                                    zzn n2 = ((zzu) barcodeValue.raw).g;
                                    if (n2 != null) {
                                        emailEntry = new EmailEntry(n2.b, n2.c, n2.d, n2.e);
                                    } else {
                                        emailEntry = null;
                                    }
                                }
                            }
                            if (emailEntry != null) {
                                result.text = "";
                                EmailDetail rEmail = new EmailDetail();
                                result.email = rEmail;
                                int emailType = emailEntry.type;
                                rEmail.type = emailType;
                                rEmail.address = emailEntry.address;
                                rEmail.subject = emailEntry.subject;
                                rEmail.body = emailEntry.body;
                                // This branch uses the fixed strings "Home:" and "Work:", not the
                                // localized labels that contact entries use. Other email types add
                                // no label.
                                if (emailType == 2) {
                                    result.text = ResultBuilder.append("", "Home:");
                                } else if (emailType == 1) {
                                    result.text = ResultBuilder.append("", "Work:");
                                }
                                result.text = ResultBuilder.append(result.text, rEmail.address);
                                result.text = ResultBuilder.append(result.text, rEmail.subject);
                                result.text = ResultBuilder.append(result.text, rEmail.body);
                            }

                            PhoneEntry phoneEntry;
                            switch (barcodeValue.kind) {
                                case 0 -> {
                                    zzvf rawPhone = ((zzvj) barcodeValue.raw).i;
                                    if (rawPhone != null) {
                                        phoneEntry = new PhoneEntry(rawPhone.c, rawPhone.b);
                                    } else {
                                        phoneEntry = null;
                                    }
                                }
                                default -> {
                                    zzq n3 = ((zzu) barcodeValue.raw).h;
                                    if (n3 != null) {
                                        phoneEntry = new PhoneEntry(n3.c, n3.b);
                                    } else {
                                        phoneEntry = null;
                                    }
                                }
                            }
                            // The standalone phone is stored as phoneDetail only and adds nothing
                            // to result.text.
                            if (phoneEntry != null) {
                                PhoneDetail rPhone = new PhoneDetail();
                                result.phoneDetail = rPhone;
                                rPhone.type = phoneEntry.type;
                                rPhone.number = phoneEntry.number;
                            }

                            switch (barcodeValue.kind) {
                                case 0 -> {
                                    if (((zzvj) barcodeValue.raw).p != null) {
                                        new TypeCodec(23);
                                    }
                                }
                                default -> {
                                    if (((zzu) barcodeValue.raw).o != null) {
                                        new TypeCodec(23);
                                    }
                                }
                            }

                            AdConfigStore calendarEntry;
                            switch (barcodeValue.kind) {
                                case 0 -> {
                                    zzuz rawCal = ((zzvj) barcodeValue.raw).n;
                                    if (rawCal != null) {
                                        String summary = rawCal.b;
                                        String description = rawCal.c;
                                        String location = rawCal.d;
                                        String organizer = rawCal.e;
                                        String status = rawCal.f;
                                        zzuy rawStart = rawCal.g;
                                        DateTime start = rawStart == null ? null
                                                : new DateTime(rawStart.b, rawStart.c, rawStart.d,
                                                rawStart.e, rawStart.f, rawStart.g,
                                                rawStart.h, rawStart.i);
                                        zzuy rawEnd = rawCal.h;
                                        DateTime end = rawEnd == null ? null
                                                : new DateTime(rawEnd.b, rawEnd.c, rawEnd.d,
                                                rawEnd.e, rawEnd.f, rawEnd.g,
                                                rawEnd.h, rawEnd.i);
                                        calendarEntry = new AdConfigStore(summary, description, location, organizer, status, start, end);
                                    } else {
                                        calendarEntry = null;
                                    }
                                }
                                default -> {
                                    zzk rawCal = ((zzu) barcodeValue.raw).m;
                                    if (rawCal != null) {
                                        String summary = rawCal.b;
                                        String description = rawCal.c;
                                        String location = rawCal.d;
                                        String organizer = rawCal.e;
                                        String status = rawCal.f;
                                        zzj rawStart = rawCal.g;
                                        DateTime start = rawStart == null ? null
                                                : new DateTime(rawStart.b, rawStart.c, rawStart.d,
                                                rawStart.e, rawStart.f, rawStart.g,
                                                rawStart.h, rawStart.i);
                                        zzj rawEnd = rawCal.h;
                                        DateTime end = rawEnd == null ? null
                                                : new DateTime(rawEnd.b, rawEnd.c, rawEnd.d,
                                                rawEnd.e, rawEnd.f, rawEnd.g,
                                                rawEnd.h, rawEnd.i);
                                        calendarEntry = new AdConfigStore(summary, description, location, organizer, status, start, end);
                                    } else {
                                        calendarEntry = null;
                                    }
                                }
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
                                    // Start and end are copied through the copy constructor, so
                                    // the result does not share DateTime objects with
                                    // calendarEntry.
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
                                    // Calendar.set takes a zero-based month (0 = January), so
                                    // DateTime.month must already be zero-based here. Fields not
                                    // set, such as milliseconds, keep the values from the current
                                    // time taken by getInstance().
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

                        // The whole result is stored as JSON under "LatestCode" before the result
                        // screen starts. The intent below carries no extras.
                        Preferences.forContext(activity).store.put("LatestCode", ((Gson) GsonHolder.getInstance().gson).toJson(result));

                        int requestCode = ActivityBarcodeScanResult.DEFAULT_VALUE;
                        Intent intent = new Intent(activity, ActivityBarcodeScanResult.class);
                        // With CLEAR_TOP, if the result activity is already in the task, the
                        // activities above it are removed and it is brought forward instead of
                        // stacked again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        // This must come directly after startActivity to apply the slide animation
                        // to that transition.
                        activity.overridePendingTransition(
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right);

                        LatencyStats analyzer = fragment.analyzer;
                        if (analyzer != null) {
                            // 只有在未暂停时才执行暂停操作，避免重复调用
                            if (!fragment.isPaused) {
                                analyzer.pause();
                                fragment.isPaused = true;
                            }
                        }
                    }
                    // The pending state is reset even when scanContext is null and nothing was
                    // launched. The same code then has to wait out another full 300 ms before it
                    // can fire again.
                    barcodeProcessor.pendingText = null;
                    barcodeProcessor.lastMatchTime = -1L;
                }
                // The chosen barcode is drawn on every call, whether the debounce fired or is
                // still waiting.
                graphicOverlay.addGraphic(new OverlayDraw(graphicOverlay, barcodeResult));
            }
        }
        // 强制刷新 GraphicOverlay
        graphicOverlay.postInvalidate();
    }

    /**
     * Mode 0 gives fixed rate and any other mode gives fixed delay. The executor rejects a period
     * of zero or less, and a null unit.
     */
    public ScanResultHandler(ScheduledExecutorWrapper wrapper, Runnable runnable, long initialDelay, long period, TimeUnit unit, int mode) {
        this.mode = mode;
        this.owner = wrapper;
        this.payload = runnable;
        this.firstTime = initialDelay;
        this.secondTime = period;
        this.extra = unit;
    }
}
