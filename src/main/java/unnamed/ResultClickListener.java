package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.obvania.qrscanner.ui.ActivityBarcodeScanResult;

/**
 * The scan result's buttons. Kind 0 acts on the content by its type: open the link, call, write
 * the e-mail or SMS, search the web, open the map, add the contact or the calendar event, or open
 * the Wi-Fi settings. Kind 1 copies the text (a Wi-Fi code's password).
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ActivityBarcodeScanResult activity;
    public final int kind;

    public ResultClickListener(ActivityBarcodeScanResult activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ResultBuilder result = activity.scanResult;
        if (result == null || result.text == null) {
            return;
        }
        String text = result.text.trim();
        if (kind == 1) {
            // On a Wi-Fi code this is "Copy password": the scanner keeps the password in note.
            if (result.type == 9 && result.note != null && result.note.value != null) {
                text = result.note.value;
            }
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("scan result", text));
            Toast.makeText(activity, StringResourceIds.lec_copied, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        switch (result.type) {
            case 1:
                intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                        .putExtra(ContactsContract.Intents.Insert.NAME, firstLine(text))
                        .putExtra(ContactsContract.Intents.Insert.NOTES, text);
                break;
            case 2:
                // The parsed address; the text may start with a "Home:"/"Work:" label.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (result.email != null && result.email.address != null
                        ? result.email.address : firstLine(text))));
                if (result.email != null) {
                    // The mail's subject and body come with it, as an SMS code's message does.
                    intent.putExtra(Intent.EXTRA_SUBJECT, result.email.subject).putExtra(Intent.EXTRA_TEXT, result.email.body);
                }
                break;
            case 4:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (result.phoneDetail != null && result.phoneDetail.number != null
                        ? result.phoneDetail.number : firstLine(text))));
                break;
            case 6:
                // The SMS part keeps the message (first) and the number (second).
                Object number = result.service != null ? result.service.second : null;
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number != null ? number : firstLine(text))));
                if (result.service != null && result.service.first != null) {
                    intent.putExtra("sms_body", (String) result.service.first);
                }
                break;
            case 8:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
                break;
            case 9:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;
            case 10:
                // A geo code's text is its "geo:lat,lng" link: opened as it is, not searched for.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text.regionMatches(true, 0, "geo:", 0, 4) ? text : "geo:0,0?q=" + Uri.encode(text)));
                break;
            case 11:
                intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.Events.TITLE, firstLine(text))
                        .putExtra(CalendarContract.Events.DESCRIPTION, text);
                break;
            default:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(text)));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, StringResourceIds.lec_no_apps_available, Toast.LENGTH_SHORT).show();
        }
    }

    private static String firstLine(String text) {
        int end = text.indexOf('\n');
        return end < 0 ? text : text.substring(0, end);
    }
}
